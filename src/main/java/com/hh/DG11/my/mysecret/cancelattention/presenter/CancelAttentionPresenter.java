/*
 * Adds session and device fields to the caller's parameter map, sends it through
 * CancelAttentionService with a NetCallBack, and turns each callback into loading toggles and a
 * refresh on an ICancelAttentionView. The view is set only by the one-argument constructor and
 * cleared by detachView. Every callback checks it for null, so results that arrive after detach
 * are dropped without error.
 */
package com.hh.DG11.my.mysecret.cancelattention.presenter;

import com.hh.DG11.base.BasePresenter;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionResponse;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionService;
import com.hh.DG11.my.mysecret.cancelattention.view.ICancelAttentionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CancelAttentionPresenter extends BasePresenter implements ICancelAttentionPresenter {

    /**
     * Held as a raw type, so refreshCancelAttentionView takes the response with no type check. It
     * is null after the no-argument constructor or after detachView.
     */
    private ICancelAttentionView mICancelAttentionView;

    public CancelAttentionPresenter(){

    }

    @Override
    public void detachView(){
        if(mICancelAttentionView != null){
            mICancelAttentionView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params){
        // These five puts write into the caller's own map and overwrite any entries with the same
        // keys. A null map throws NullPointerException here, before any request is made.
        params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version",MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        CancelAttentionService.getCancelAttentionService().getConfig(params, new NetCallBack<CancelAttentionResponse>() {
            @Override
            public void onNetStart() {
                if(mICancelAttentionView != null){
                    mICancelAttentionView.showOrHideLoading(true);
                }
            }

            // The argument is ignored: a failure only hides loading, and the view gets no refresh.
            @Override
            public void onNetFail(CancelAttentionResponse CancelAttentionResponse) {

                if(mICancelAttentionView != null){
                    mICancelAttentionView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(CancelAttentionResponse cancelAttentionResponse) {
                if(mICancelAttentionView != null){
                    // Loading is hidden first, then the response is passed on unchanged.
                    mICancelAttentionView.showOrHideLoading(false);
                    mICancelAttentionView.refreshCancelAttentionView(cancelAttentionResponse);
                }
            }
        });
    }


    @Override
    public void loadDetail(){

    }

    @Override
    public void loadStart(HashMap<String, Object> params){
        // Only forwards to loadConfig.
        loadConfig(params);
    }

    /**
     * This is the only constructor that attaches a view; with the other one, every callback does
     * nothing.
     */
    public CancelAttentionPresenter(ICancelAttentionView aICancelAttentionView){
        mICancelAttentionView = aICancelAttentionView;
    }

}
