/*
 * Fetches default search words for one display position and hands them to a view. The presenter
 * keeps a view reference and builds a request map from stored token, device and version values
 * plus the position. It passes the map to the service's getSearchWords with a callback and
 * forwards only successful results to the view, together with the position they were requested
 * for. Once detachView clears the reference, late responses are dropped.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftHotSearchKeyWordService;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

//左侧
public class DafaultSearchKeyWordPresenter {

    /**
     * Receives results; null after detachView, so the success callback checks it before use.
     */
    private IDefaultSearchKeyWordView mIDefaultSearchKeyWordView;

    public DafaultSearchKeyWordPresenter(IDefaultSearchKeyWordView IDefaultSearchKeyWordView) {
        mIDefaultSearchKeyWordView=IDefaultSearchKeyWordView;
    }

    public void detachView(){
        if(mIDefaultSearchKeyWordView!=null){
            mIDefaultSearchKeyWordView=null;
        }
    }

    //按展示位置加载默认搜索词
    public void loadHotSerach(final String showPosition) {
        // A new map is built on each call, so loads for different positions never share
        // parameters.
        HashMap<String,Object> mHashMap=new HashMap<>();
        mHashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        mHashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        mHashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        mHashMap.put("version", MyApplication.packageInfo().versionName);
        mHashMap.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        mHashMap.put("showPosition",showPosition);
        LeftHotSearchKeyWordService.getLeftHotSearchKeyWordService().getSearchWords(mHashMap, new NetCallBack<LeftDefaultSearchWordBean>() {
            @Override
            public void onNetStart() {

            }

            // Failures are swallowed; the view is not told, so it keeps whatever it showed before.
            @Override
            public void onNetFail(LeftDefaultSearchWordBean LeftHotSearchKeyWordResponse) {

            }

            @Override
            public void onNetSuccess(LeftDefaultSearchWordBean leftHotSearchKeyWordResponse) {
                if (mIDefaultSearchKeyWordView != null) {
                    // The position is passed back so one view can tell which slot a response
                    // belongs to when several loads are in flight.
                    mIDefaultSearchKeyWordView.refreshDafaultSearchKeyWordView(showPosition,leftHotSearchKeyWordResponse);
                }
            }
        });
    }
}
