/*
 * Sends the global category-list request and turns its network callbacks into loading, error and
 * refresh calls on an attached view. It also requests or closes the global guide. Each request
 * carries the token, device id, device key, app version and jf path, read from
 * SharedPreferencesUtils and MyApplication at call time. The view reference is the only state.
 * detachView clears it, and each callback that touches the view checks it first, so responses
 * arriving after detach change nothing on screen. loadStart forwards straight to loadConfig.
 */
package com.hh.DG11.pricecomparison.category.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoService;
import com.hh.DG11.destination.countryindexinfo.model.GuideBean;
import com.hh.DG11.pricecomparison.category.model.GlobalCategoryListResponse;
import com.hh.DG11.pricecomparison.category.model.GlobalCategoryListService;
import com.hh.DG11.pricecomparison.category.view.IGlobalCategoryListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GlobalCategoryListPresenter implements IGlobalCategoryListPresenter {
    /**
     * Target of the UI updates. It is null when the no-argument constructor is used or after
     * detachView, and then results are dropped.
     */
    private IGlobalCategoryListView mIGlobalCategoryListView;

    /**
     * Leaves the view unset, so loadConfig and getGuide still send their requests but the results
     * reach no view.
     */
    public GlobalCategoryListPresenter() {
    }

    public GlobalCategoryListPresenter(IGlobalCategoryListView iGlobalCategoryListView) {
        mIGlobalCategoryListView = iGlobalCategoryListView;
    }

    /**
     * Call this when the view is going away; pending callbacks then find null and skip their
     * updates.
     */
    @Override
    public void detachView() {
        if (mIGlobalCategoryListView != null) {
            mIGlobalCategoryListView = null;
        }
    }
    @Override
    public void loadConfig(HashMap<String, Object> searchStr) {
        //构建网络请求前传参
        searchStr.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        // These puts write into the caller's map in place, so the five keys overwrite any values
        // the caller already put under the same names.
        searchStr.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        searchStr.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        searchStr.put("version", MyApplication.packageInfo().versionName);
        searchStr.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The handlers read the view field when each callback runs, not when the request is made,
        // so a later detach still takes effect.
        GlobalCategoryListService.getGlobalCategoryListService().getConfig(searchStr, new NetCallBack<GlobalCategoryListResponse>() {
            @Override
            public void onNetStart() {
                // Starting a request shows the spinner and clears any error view left from an
                // earlier failure.
                if(mIGlobalCategoryListView != null){
                    mIGlobalCategoryListView.showOrHideLoading(true);
                    mIGlobalCategoryListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GlobalCategoryListResponse globalCategoryListResponse) {
                // The failure payload is not used; the view only swaps the spinner for the error
                // view.
                if(mIGlobalCategoryListView != null){
                    mIGlobalCategoryListView.showOrHideLoading(false);
                    mIGlobalCategoryListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GlobalCategoryListResponse globalCategoryListResponse) {
                // Both overlays are hidden before the list is refreshed with the whole response
                // object.
                if(mIGlobalCategoryListView != null){
                    mIGlobalCategoryListView.showOrHideLoading(false);
                    mIGlobalCategoryListView.showOrHideErrorView(false);
                    mIGlobalCategoryListView.refreshGlobalCategoryListView(globalCategoryListResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    /**
     * Same as loadConfig, so the caller's map receives the same added keys.
     */
    @Override
    public void loadStart(HashMap<String, Object> searchStr) {
        loadConfig(searchStr);
    }

    /**
     * 获取引导
     */
    public void getGuide(){
        // Not declared on IGlobalCategoryListPresenter, so callers need a
        // GlobalCategoryListPresenter reference to use it.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The guide is requested with type global. A new map is built on each call, unlike
        // loadConfig, which adds to the caller's map.
        hashMap.put("type", "global");
        // Only a successful response reaches the view. Start and failure are ignored, so no
        // loading or error state is shown for the guide.
        CountryIndexInfoService.getCountryIndexInfoService().getGuide(hashMap, new NetCallBack<GuideBean>() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetFail(GuideBean guideBean) {

            }

            @Override
            public void onNetSuccess(GuideBean guideBean) {
                if(mIGlobalCategoryListView != null){
                    mIGlobalCategoryListView.getGuideView(guideBean);
                }
            }
        });
    }
    /**
     * 关闭引导
     */
    public void closeGuide(){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        hashMap.put("type", "global");
        // Sends the same parameters as getGuide to the close endpoint. Every callback is empty, so
        // the screen does not change whatever the outcome.
        CountryIndexInfoService.getCountryIndexInfoService().closeGuide(hashMap, new NetCallBack<GuideBean>() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetFail(GuideBean guideBean) {

            }

            @Override
            public void onNetSuccess(GuideBean guideBean) {

            }
        });
    }
}
