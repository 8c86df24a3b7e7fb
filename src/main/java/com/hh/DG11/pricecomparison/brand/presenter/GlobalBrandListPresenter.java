/*
 * Fills the caller's request map with session and device details, asks GlobalBrandListService for
 * the brand list and passes a parsed reply to the attached view. loadConfig sends it to
 * refreshGlobalBrandListView and loadStart to refreshGlobalHotBrandListView. The view reference is
 * the only state; detachView clears it, and later replies are then dropped by the null checks. The
 * start and failure callbacks are empty, so the view gets no signal when a request fails.
 */
package com.hh.DG11.pricecomparison.brand.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListService;
import com.hh.DG11.pricecomparison.brand.view.IGlobalBrandListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 全球品牌列表Presenter，响应UI请求并交给Service处理，持有View的引用以更新View
 */
public class GlobalBrandListPresenter implements IGlobalBrandListPresenter {

    private IGlobalBrandListView mIGlobalBrandListView;

    /**
     * No view is attached with this constructor, so successful replies are discarded.
     */
    public GlobalBrandListPresenter() {
    }

    public GlobalBrandListPresenter(IGlobalBrandListView feedBackView) {
        mIGlobalBrandListView = feedBackView;
    }

    @Override
    public void detachView() {
        if (mIGlobalBrandListView != null) {
            mIGlobalBrandListView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> deviceMap) {
        // The caller's map is changed in place, and any existing values under these four keys are
        // overwritten. Token, device id and device key come from SharedPreferencesUtils; version
        // is the installed package's versionName.
        deviceMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        deviceMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        deviceMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        deviceMap.put("version", MyApplication.packageInfo().versionName);

        GlobalBrandListService.getGlobalBrandListService().getConfig(deviceMap, new NetCallBack<GlobalBrandListResponse>() {

            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(GlobalBrandListResponse mAttentionOwnBrandResponse) {
            }

            @Override
            public void onNetSuccess(GlobalBrandListResponse mAttentionOwnBrandResponse) {
                // The reply can arrive after detachView, and this check keeps the callback from
                // touching a released view.
                if (mIGlobalBrandListView != null) {
                    mIGlobalBrandListView.refreshGlobalBrandListView(mAttentionOwnBrandResponse);
                }
            }

        });
    }

    @Override
    public void loadStart(HashMap<String, Object> deviceMap) {
        deviceMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        deviceMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        deviceMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        deviceMap.put("version", MyApplication.packageInfo().versionName);
        // Sends the same parameters as loadConfig plus "jf", read through
        // SharedPreferencesUtils.getAppPath. The service and request are the same; only the view
        // method that receives the result differs.
        deviceMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        GlobalBrandListService.getGlobalBrandListService().getConfig(deviceMap, new NetCallBack<GlobalBrandListResponse>() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetFail(GlobalBrandListResponse mAttentionOwnBrandResponse) {
            }

            @Override
            public void onNetSuccess(GlobalBrandListResponse mAttentionOwnBrandResponse) {
                if (mIGlobalBrandListView != null) {
                    mIGlobalBrandListView.refreshGlobalHotBrandListView(mAttentionOwnBrandResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }
}
