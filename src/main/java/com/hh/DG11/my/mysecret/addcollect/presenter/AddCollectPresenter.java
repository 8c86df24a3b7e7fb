/*
 * Adds session and device fields to the caller's map, asks AddCollectService to send it, and
 * passes the network events on to the attached IAddCollectView. Start shows loading; success hides
 * it and hands the parsed response to the view; failure only hides it. After detachView the
 * callbacks still fire, but they find no view and do nothing.
 */
package com.hh.DG11.my.mysecret.addcollect.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.addcollect.model.AddCollectResponse;
import com.hh.DG11.my.mysecret.addcollect.model.AddCollectService;
import com.hh.DG11.my.mysecret.addcollect.view.IAddCollectView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AddCollectPresenter implements IAddCollectPresenter {

    private IAddCollectView mIAddCollectView;

    /**
     * With this constructor no view is attached, so every reply is dropped.
     */
    public AddCollectPresenter() {

    }

    public AddCollectPresenter(IAddCollectView mIAddCollectView) {
        this.mIAddCollectView = mIAddCollectView;
    }

    @Override
    public void detachView() {
        if (mIAddCollectView != null) {
            mIAddCollectView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String,Object> hashMap) {

        // The caller's map is changed in place, and these keys overwrite any the caller already
        // set.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        // 手机唯一标识
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        // 版本
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AddCollectService.getAddCollectService().getConfig(hashMap,new NetCallBack<AddCollectResponse>() {
            @Override
            public void onNetStart() {
                if (mIAddCollectView != null) {
                    mIAddCollectView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetSuccess(AddCollectResponse response) {
                if (mIAddCollectView != null) {
                    mIAddCollectView.showOrHideLoading(false);
                    mIAddCollectView.refreshAddCollectView(response);
                }
            }

            @Override
            public void onNetFail(AddCollectResponse response) {
                // AddCollectService always passes null here, so the view is not told of the
                // failure beyond loading ending.
                if (mIAddCollectView != null) {
                    mIAddCollectView.showOrHideLoading(false);
                }
            }
        });
    }

    @Override
    public void loadDetail() {
    }

    @Override
    public void loadStart(HashMap<String,Object> hashMap) {
        // loadStart and loadConfig send the same request.
        loadConfig(hashMap);
    }
}
