/*
 * Loads hot search words and passes the result to a view. loadStart only delegates to loadConfig.
 * loadConfig adds stored token, device, version and jf values to the caller's map, calls the
 * service's getConfig, and on success forwards the response to the view if it is still attached.
 * The start and fail callbacks do nothing, and loadDetail is empty.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftHotSearchKeyWordResponse;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftHotSearchKeyWordService;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.ILeftHotSearchKeyWordView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class LeftHotSearchKeyWordPresenter implements ILeftHotSearchKeyWordPresenter {

    /**
     * Held as the raw generic type; set to null by detachView so late callbacks skip it.
     */
    private ILeftHotSearchKeyWordView mILeftHotSearchKeyWordView;

    public LeftHotSearchKeyWordPresenter(ILeftHotSearchKeyWordView ILeftHotSearchKeyWordView) {
        mILeftHotSearchKeyWordView=ILeftHotSearchKeyWordView;
    }

    @Override
    public void detachView(){
        if(mILeftHotSearchKeyWordView!=null){
            mILeftHotSearchKeyWordView=null;
        }
    }

    //加载热门搜索词
    @Override
    public void loadConfig(HashMap<String, Object> mHashMap) {
        // These puts write into the caller's own map and overwrite any entries it already had
        // under these keys.
        mHashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        mHashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        mHashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        mHashMap.put("version", MyApplication.packageInfo().versionName);
        mHashMap.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));
        LeftHotSearchKeyWordService.getLeftHotSearchKeyWordService().getConfig(mHashMap, new NetCallBack<LeftHotSearchKeyWordResponse>() {
            @Override
            public void onNetStart() {

            }

            // Errors are ignored, so a failed load leaves the view unchanged.
            @Override
            public void onNetFail(LeftHotSearchKeyWordResponse LeftHotSearchKeyWordResponse) {

            }

            @Override
            public void onNetSuccess(LeftHotSearchKeyWordResponse leftHotSearchKeyWordResponse) {
                // Guards against a response arriving after the view was detached.
                if (mILeftHotSearchKeyWordView != null) {
                    mILeftHotSearchKeyWordView.refreshLeftHotSearchKeyWordView(leftHotSearchKeyWordResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> mHashMap) {
        // Same effect as calling loadConfig directly.
        loadConfig(mHashMap);
    }

    @Override
    public void loadDetail() {

    }
}
