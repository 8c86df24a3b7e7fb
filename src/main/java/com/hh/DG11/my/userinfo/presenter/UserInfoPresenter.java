/*
 * Loads the user's profile and membership-card data for an IUserInfoView. loadStart forwards to
 * loadConfig, which adds the session and device fields to the caller's map and requests the
 * profile through UserInfoService. loadVipCard builds its own map with the same fields and
 * requests the card. Callbacks reach the view only while it is attached, and detachView drops the
 * reference so that later responses are ignored.
 */
package com.hh.DG11.my.userinfo.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;
import com.hh.DG11.my.userinfo.model.UserInfoResponse;
import com.hh.DG11.my.userinfo.model.UserInfoService;
import com.hh.DG11.my.userinfo.view.IUserInfoView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UserInfoPresenter implements IUserInfoPresenter {

    private IUserInfoView mIUserInfoView;

    public UserInfoPresenter(IUserInfoView mMainView) {
        this.mIUserInfoView = mMainView;
    }


    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIUserInfoView != null) {
            mIUserInfoView = null;
        }
    }


    @Override
    public void loadConfig(HashMap<String, Object> requestData) {
        requestData.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        requestData.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        requestData.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        requestData.put("version", MyApplication.packageInfo().versionName);
        requestData.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        UserInfoService.getUserInfoService().getConfig(requestData, new NetCallBack<UserInfoResponse>() {
            @Override
            public void onNetStart() {
                if (mIUserInfoView != null) {
                    mIUserInfoView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(UserInfoResponse obj) {
                if (mIUserInfoView != null) {
                    mIUserInfoView.showOrHideLoading(false);
                    // On failure the view receives null after the loading indicator is hidden, so
                    // refreshUserInfoView must accept null.
                    mIUserInfoView.refreshUserInfoView(null);
                }
            }

            @Override
            public void onNetSuccess(UserInfoResponse userInfoResponse) {
                if (mIUserInfoView != null) {
                    mIUserInfoView.showOrHideLoading(false);
                    mIUserInfoView.refreshUserInfoView(userInfoResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> requestData) {
        // Carries all of loadConfig's side effects, including filling the passed map.
        loadConfig(requestData);
    }

    /**
     * Unlike loadConfig, this builds a fresh map, so callers pass nothing in; it never touches the
     * loading indicator.
     */
    public void loadVipCard() {
        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        requestData.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        requestData.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        requestData.put("version", MyApplication.packageInfo().versionName);
        requestData.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        UserInfoService.getUserInfoService().getVipCardConfig(requestData, new NetCallBack<MyVipCardBean>() {
            // Does nothing at start, so the card request does not toggle the view's loading
            // indicator.
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetFail(MyVipCardBean myVipCardBean) {
                if (mIUserInfoView != null) {
                    // A failed card request reaches the view as null.
                    mIUserInfoView.vipCardInfoView(null);
                }
            }

            @Override
            public void onNetSuccess(MyVipCardBean myVipCardBean) {
                if (mIUserInfoView != null) {
                    mIUserInfoView.vipCardInfoView(myVipCardBean);
                }
            }
        });
    }


}
