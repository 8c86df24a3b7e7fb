/*
 * Fills the caller's map with token, device and version fields, then starts CancelCollectService.
 * Its callbacks drive loading and refresh on an ICancelCollectView. A view is attached only
 * through the one-argument constructor. detachView nulls it, and each callback checks for null, so
 * replies that come after detach are discarded.
 */
package com.hh.DG11.my.mysecret.canclecollect.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.canclecollect.model.CancelCollectResponse;
import com.hh.DG11.my.mysecret.canclecollect.model.CancelCollectService;
import com.hh.DG11.my.mysecret.canclecollect.view.ICancelCollectView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CancelCollectPresenter implements ICancelCollectPresenter {

    /**
     * Raw type, so refreshCancelCollectView gets the CancelCollectResponse unchecked. It is null
     * when the no-argument constructor was used.
     */
    private ICancelCollectView mICancelCollectView;

    public CancelCollectPresenter(){

    }

    @Override
    public void detachView(){
        if(mICancelCollectView != null){
            mICancelCollectView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params){
        // Mutates the caller's map and replaces same-named keys. A null map fails here with
        // NullPointerException, before onNetStart.
        params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version",MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CancelCollectService.getCancelCollectService().getConfig(params, new NetCallBack<CancelCollectResponse>() {
            @Override
            public void onNetStart() {
                if(mICancelCollectView != null){
                    mICancelCollectView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(CancelCollectResponse CancelCollectResponse) {

                // Every failure path in CancelCollectService passes null, so this handler only
                // hides loading.
                if(mICancelCollectView != null){
                    mICancelCollectView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(CancelCollectResponse cancelCollectResponse) {
                if(mICancelCollectView != null){
                    // The response is delivered whether or not its success field is true.
                    mICancelCollectView.showOrHideLoading(false);
                    mICancelCollectView.refreshCancelCollectView(cancelCollectResponse);
                }
            }
        });
    }


    @Override
    public void loadDetail(){

    }

    @Override
    public void loadStart(HashMap<String, Object> params){
        // Forwards to loadConfig with the same map.
        loadConfig(params);
    }

    /**
     * Attaches the view that callbacks report to; the no-argument constructor leaves them with no
     * effect.
     */
    public CancelCollectPresenter(ICancelCollectView aICancelCollectView){
        mICancelCollectView = aICancelCollectView;
    }

}
