/*
 * Connects an add-comment view to AddCommentService. loadStart passes the caller's map to
 * loadConfig, which adds session and device fields and starts the request. The callback shows the
 * loading indicator at start and hides it on failure. On success it hides the indicator and hands
 * the response to the view. The view reference is the only state, and detachView clears it so
 * callbacks that arrive later do nothing.
 */
package com.hh.DG11.destination.mall.addmarketcomment.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.addmarketcomment.model.AddCommentResponse;
import com.hh.DG11.destination.mall.addmarketcomment.model.AddCommentService;
import com.hh.DG11.destination.mall.addmarketcomment.view.IAddCommentView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AddCommentPresenter implements IAddCommentPresenter {

    private IAddCommentView mIAddCommentView;

    public AddCommentPresenter( IAddCommentView mIAddCommentView) {
        this.mIAddCommentView = mIAddCommentView;
    }

    @Override
    public void detachView() {
        if (this.mIAddCommentView != null) {
            this.mIAddCommentView = null;
        }
    }

    @Override
    public void loadStart( HashMap<String,Object> param) {
        loadConfig( param);
    }
    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(  HashMap<String,Object> param) {
        // Writes into the caller's map, so these five keys overwrite any entries of the same name
        // and stay in the map after the call.
        param.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        param.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        param.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        param.put("version", MyApplication.packageInfo().versionName);
        param.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AddCommentService.getAddCommentService().getConfig( param,new NetCallBack<AddCommentResponse>() {

            @Override
            public void onNetStart() {
                if (null != mIAddCommentView){
                    mIAddCommentView.showOrHideLoading(true);
                }

            }

            @Override
            public void onNetFail(AddCommentResponse userModel) {
                // Failure only hides the loading indicator; the view gets no response and no error
                // view is shown here.
                if (null != mIAddCommentView){

                    mIAddCommentView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AddCommentResponse userModel) {
                if (null != mIAddCommentView){

                    mIAddCommentView.showOrHideLoading(false);
                    mIAddCommentView.refreshAddCommentView(userModel);
                }
            }
        });
    }
}
