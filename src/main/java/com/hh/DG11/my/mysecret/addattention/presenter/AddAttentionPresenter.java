/*
 * Adds session and device fields to the request, starts the add-attention call and reflects its
 * progress in an IAddAttentionView. loadStart and loadConfig do the same work. The callbacks show
 * or hide the loading state, and on success they hand the parsed response to the view. The view is
 * optional: with the no-argument constructor or after detachView, the request still runs but every
 * callback skips the view.
 */
package com.hh.DG11.my.mysecret.addattention.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionService;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AddAttentionPresenter implements IAddAttentionPresenter{

    private IAddAttentionView mIAddAttentionView;

    public AddAttentionPresenter (){
    }

    public AddAttentionPresenter (IAddAttentionView view){
        mIAddAttentionView = view;
    }

    @Override
    public void detachView (){
        if (mIAddAttentionView != null)
            mIAddAttentionView = null;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's map, so these keys overwrite any entries of the same name, and
        // the map passed in stays changed after the call.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AddAttentionService.getAddAttentionService().getConfig(params, new NetCallBack<AddAttentionResponse>() {
            @Override
            public void onNetStart() {
                // Each callback checks the view again, because a reply may arrive after detachView
                // has cleared it.
                if (mIAddAttentionView != null)
                    mIAddAttentionView.showOrHideLoading(true);
            }

            @Override
            public void onNetFail(AddAttentionResponse addAttentionResponse) {
                // Failure only hides the loading state; the view gets no response or message.
                if (mIAddAttentionView != null)
                    mIAddAttentionView.showOrHideLoading(false);
            }

            @Override
            public void onNetSuccess(AddAttentionResponse addAttentionResponse) {
                // The response is forwarded even when its success flag is false, so the view has
                // to check it.
                if (mIAddAttentionView != null) {
                    mIAddAttentionView.showOrHideLoading(false);
                    mIAddAttentionView.refreshAddAttentionView(addAttentionResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {
    }
}
