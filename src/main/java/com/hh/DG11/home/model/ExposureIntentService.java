/*
 * Records one exposure event per unit of work and batches these events in shared preferences. It
 * reads frame bit, module, business id and item module from the "Exposure" bundle and builds a
 * request bean stamped with the current time and a count of "1". The bean is appended to a JSON
 * list of pending beans. When a stored list exists and its batch time is more than three minutes
 * old, the list plus the new bean is sent through ExposurePresenter instead of being stored.
 * Otherwise the bean is only stored, and the batch time keeps the moment the first pending bean
 * was saved.
 */
package com.hh.DG11.home.model;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.RequestBean.ExposureReqBean;
import com.hh.DG11.exposureandclick.exposure.model.ExposureResponse;
import com.hh.DG11.exposureandclick.exposure.presenter.ExposurePresenter;
import com.hh.DG11.exposureandclick.exposure.view.IExposureView;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：监测
 */
public class ExposureIntentService extends JobIntentService {

    /**
     * Runs on the JobIntentService worker thread, off the main thread; returns without recording
     * anything when the intent has no "Exposure" bundle.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final Bundle bundle1 = intent.getBundleExtra("Exposure");
        if (bundle1 == null) {
            return;
        }
        // A missing frameBit reads as 0, and missing string keys give null values on the bean.
        int frameBit = bundle1.getInt("frameBit");
        String module = bundle1.getString("module");
        String businessId = bundle1.getString("businessId");
        String itemModule = bundle1.getString("itemModule");
        //构建请求数据
        ExposureReqBean ExposureReqBean = new ExposureReqBean();
        ExposureReqBean.setExposureTime(StringUtils.sysDataTime());
        ExposureReqBean.setFrameBit(frameBit);
        ExposureReqBean.setModule(module);
        ExposureReqBean.setExposureCount("1");
        ExposureReqBean.setBusinessId(businessId);
        ExposureReqBean.setItemModule(itemModule);
        //查找历史数据，拼接或设置
        String exposure = SharedPreferencesUtils.getExposure();
        // Example: the batch time is 0 ms and now is 200000 ms, so 200000 > 180000 and the batch
        // is sent; at 100000 ms the bean is appended instead. An empty store never sends, however
        // old the time.
        if (StringUtils.isNotEmpty(exposure) && System.currentTimeMillis() - SharedPreferencesUtils.getExposureTime() > 3 * 60000) {
            //先请求原数据
            ExposurePresenter exposurePresenter = new ExposurePresenter(new IExposureView<ExposureResponse>() {
                @Override
                public void refreshExposureView(ExposureResponse response) {
                    // Only a successful response resets the batch time to zero and empties the
                    // stored list, so the next event opens a new three-minute window.
                    if (response.success) {
                        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).setExposureTime(0L);
                        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).setExposure("");
                    }
                }
            });
            ArrayList<ExposureReqBean> list = new Gson().fromJson(exposure, new TypeToken<ArrayList<ExposureReqBean>>() {
            }.getType());
            list.add(ExposureReqBean);
            // The whole list travels as one JSON string under the "data" key, not as separate
            // request fields.
            String jsonString = new Gson().toJson(list);
            HashMap<String, Object> map = new HashMap<>();
            map.put("data", jsonString);
            exposurePresenter.loadStart(map);
        } else {
            String result;
            if (StringUtils.isNotEmpty(exposure)) {
                ArrayList<ExposureReqBean> list = new Gson().fromJson(exposure, new TypeToken<ArrayList<ExposureReqBean>>() {
                }.getType());
                list.add(ExposureReqBean);
                result = new Gson().toJson(list);
            } else {
                ArrayList<ExposureReqBean> list = new ArrayList<>();
                list.add(ExposureReqBean);
                result = new Gson().toJson(list);
            }
            SharedPreferencesUtils.getInstance(this).setExposure(result);
            // Zero means no batch is open, so the window starts now; otherwise the first event's
            // time is kept so the window is not pushed back by each new event.
            long exposureTime = SharedPreferencesUtils.getExposureTime() == 0 ? System.currentTimeMillis() : SharedPreferencesUtils.getExposureTime();
            SharedPreferencesUtils.getInstance(this).setExposureTime(exposureTime);
        }

    }
}
