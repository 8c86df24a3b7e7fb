/*
 * Records exposure and click statistics. Live exposures are packed into a bundle under "Exposure"
 * and queued on ExposureIntentService. Deferred ones are appended to a JSON list in
 * SharedPreferences and sent together by ExposureDataOnlyPush, which clears the list only after a
 * successful response. Clicks go straight to the caller's ClickPresenter as a map. Apart from the
 * local store in ExposureDataCoopen, each path returns early while Constant.isPoll is false.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.base.Constant;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.RequestBean.ExposureReqBean;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.exposure.model.ExposureResponse;
import com.hh.DG11.exposureandclick.exposure.presenter.ExposurePresenter;
import com.hh.DG11.exposureandclick.exposure.view.IExposureView;
import com.hh.DG11.home.model.ExposureIntentService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 点击量曝光量数据收集接口
 */
public class ExposureClickDataUtils {
    public static String openScreen = "openScreen";
    public static String banner00ho = "banner00ho";
    public static String bannerBrand = "bannerBrand";
    public static String brand01 = "brand01";
    public static String ADitem05 = "ADitem05";
    public static String ADdestination = "ADdestination";
    public static String countryitem05 = "countryitem05";
    public static String countryBrandAd = "countryBrandAd";
    public static String rateDetailAd = "rateDetailAd";
    public static String banner00des = "banner00des";
    public static String disc00ho = "disc00ho";
    public static String item = "item";
    public static String categoryGoods = "categoryGoods";
    public static String mallHot = "mallHot";

    /**
     * 曝光
     */
    public static void ExposureData(Context context, int frameBit, String mProductCount, String itemId) {
        // Delegates with an empty itemModule, so the queued bundle still carries that key, but
        // with an empty value.
        ExposureData(context, frameBit, mProductCount, itemId, "");
    }

    /**
     * 曝光数据存入本地，待统一发送
     */
    public static void ExposureDataCoopen(Context context, int frameBit, String mProductCount, String itemId) {
        // Each call builds one record with a fixed count of "1", so repeated exposures of the same
        // item become separate entries in the stored list rather than a larger count.
        ExposureReqBean bean = new ExposureReqBean();
        bean.setExposureTime(StringUtils.sysDataTime());
        bean.setFrameBit(frameBit);
        bean.setModule(mProductCount);
        bean.setExposureCount("1");
        bean.setBusinessId(itemId);
        bean.setItemModule("");
        String json = null;
        // Reads the pending list, appends the new record and writes the whole list back, so
        // earlier unsent records stay until a successful push clears them.
        String exposureJson = SharedPreferencesUtils.getExposure();
        if (StringUtils.isNotEmpty(exposureJson)) {
            Type listType = new TypeToken<ArrayList<ExposureReqBean>>() {
            }.getType();
            ArrayList<ExposureReqBean> mlist = new Gson().fromJson(exposureJson, listType);
            mlist.add(bean);
            json = new Gson().toJson(mlist);
        } else {
            ArrayList<ExposureReqBean> mlist = new ArrayList<>();
            mlist.add(bean);
            json = new Gson().toJson(mlist);
        }
        SharedPreferencesUtils.getInstance(context).setExposure(json);
        // The stored time is replaced with the current time only when it is 0. Otherwise the value
        // set by the first stored record or by the last successful push is kept.
        Long time = SharedPreferencesUtils.getExposureTime();
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        SharedPreferencesUtils.getInstance(context).setExposureTime(time);
    }

    /**
     * 发送本地存储的曝光数据
     */
    public static void ExposureDataOnlyPush() {
        if (!Constant.isPoll)
            return;
        // The callback clears the stored list and sets the exposure time to now only when
        // body.success is true, so after any other response the records stay stored for the next
        // push.
        ExposurePresenter mNewsPresenter = new ExposurePresenter(new IExposureView<ExposureResponse>() {
            @Override
            public void refreshExposureView(ExposureResponse body) {
                if (body.success) {
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).setExposureTime(System.currentTimeMillis());
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).setExposure("");
                }
            }
        });
        String exposureJson = SharedPreferencesUtils.getExposure();
        //不为空。代表有数据，发送当前存的数据
        if (!TextUtils.isEmpty(exposureJson)) {
            Type listType = new TypeToken<ArrayList<ExposureReqBean>>() {
            }.getType();
            ArrayList<ExposureReqBean> mlist = new Gson().fromJson(exposureJson, listType);
            // The parsed list is serialised again and sent as one string under "data", so the
            // request carries the list's JSON text. An empty list sends nothing.
            if (mlist != null && mlist.size() > 0) {
                HashMap<String, Object> map = new HashMap<>();
                Gson gson = new Gson();
                String data = gson.toJson(mlist);
                map.put("data", data);
                mNewsPresenter.loadStart(map);
            }
        }
    }

    /**
     * 曝光
     */
    public static void ExposureData(Context context, int frameBit, String mProductCount, String businessId, String itemModule) {
        // Returns without queuing when context is null, polling is off, or businessId is null or
        // empty, checked in that order.
        if (context == null) {
            return;
        }
        if (!Constant.isPoll)
            return;
        if (TextUtils.isEmpty(businessId))
            return;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("frameBit", frameBit);
        bundle.putString("module", mProductCount);
        bundle.putString("businessId", businessId);
        bundle.putString("itemModule", itemModule);
        intent.putExtra("Exposure", bundle);
        // 10000 is the JobIntentService job id, and every exposure enqueues work for
        // ExposureIntentService under this same id.
        JobIntentService.enqueueWork(context, ExposureIntentService.class, 10000, intent);
    }

    /**
     * 发送点击量
     */
    public static void clickData(int frameBit, String mProductCount, String productId, ClickPresenter clickPresenter) {
        // Passes empty sku and source strings, which the full overload leaves out of the map.
        clickData(frameBit, mProductCount, productId, "", "", clickPresenter);
    }

    /**
     * 发送点击量
     */
    public static void clickData(int frameBit, String mProductCount, String productId, String productIdSku, String sourceType, ClickPresenter clickPresenter) {
        if (!Constant.isPoll)
            return;
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // The keys frameBit, module and businessId match the names used in the exposure bundle.
        // skuId and sourceType are added only when non-empty; for example, sku "" with sourceType
        // "a" gives four keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("frameBit", frameBit);
        map.put("module", mProductCount);
        map.put("businessId", productId);
        if (!TextUtils.isEmpty(productIdSku))
            map.put("skuId", productIdSku);//商品skuid
        if (!TextUtils.isEmpty(sourceType))
            map.put("sourceType", sourceType);
        clickPresenter.loadStart(map);
    }

}
