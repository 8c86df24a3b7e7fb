/*
 * Sends the ID card bind request through AccountSettingService and passes the network lifecycle on
 * to the view. It adds token, device id and key, app version and "jf" to the caller's map before
 * sending. The view sees loading shown on start and hidden on failure; on success loading is
 * hidden and bindBack is called. After detachView every callback skips the view.
 */
package com.hh.DG11.my.setting.accountBind.persenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.setting.accountBind.BindIdCardResponse;
import com.hh.DG11.my.setting.accountBind.view.IBindIDCardView;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingService;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * 用户绑定
 */
public class AccountBindPresenter {

    private IBindIDCardView mIBindIDCardView;
    public AccountBindPresenter(IBindIDCardView iBindIDCardView){

        mIBindIDCardView = iBindIDCardView;
    }

    /**
     * 用户绑定（支付宝）
     */
    public void bindIDCard(HashMap<String,Object> map){
        // These puts change the caller's own map, so the activity's static map also ends up
        // holding these keys until its next clear.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        AccountSettingService.getExitLoginService().getBindIDCardConfig(map, new NetCallBack<BindIdCardResponse>() {
            @Override
            public void onNetStart() {
                if (mIBindIDCardView != null){
                    mIBindIDCardView.showOrHideLoading(true);
                }
            }

            // Failure only hides loading; bindBack is not called, so the activity shows no message
            // and records no analytics.
            @Override
            public void onNetFail(BindIdCardResponse e) {
                if (mIBindIDCardView != null){
                    mIBindIDCardView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(BindIdCardResponse bindIdCardResponse) {
                if (mIBindIDCardView != null){
                    mIBindIDCardView.showOrHideLoading(false);
                    mIBindIDCardView.bindBack(bindIdCardResponse);
                }
            }
        });
    }

    /**
     * Called from onDestroy; calling it again is harmless.
     */
    public void detachView(){
        if (mIBindIDCardView != null){
            mIBindIDCardView = null;
        }
    }
}
