/*
 * Adds session and device fields to a request map, starts the favourite list request through
 * FavoriteGlobalListByMemberIdService, and drives an attached view from the callback. Start shows
 * loading; failure hides it and shows the error view; success hides loading and the error view,
 * then passes the parsed response to the view. detachView clears the only view reference, and each
 * callback checks it for null, so responses arriving after detach are dropped. loadStart only
 * delegates to loadConfig.
 */
package com.hh.DG11.my.mysecret.favoritegloballistbymemberid.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mysecret.favoritegloballistbymemberid.model.FavoriteGlobalListByMemberIdService;
import com.hh.DG11.my.mysecret.favoritegloballistbymemberid.view.IFavoriteGlobalListByMemberIdView;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class FavoriteGlobalListByMemberIdPresenter implements IFavoriteGlobalListByMemberIdPresenter {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, so
     * every callback is skipped.
     */
    private IFavoriteGlobalListByMemberIdView mIFavoriteGlobalListByMemberIdView;

    public FavoriteGlobalListByMemberIdPresenter() {
    }

    public FavoriteGlobalListByMemberIdPresenter(IFavoriteGlobalListByMemberIdView iView) {
        mIFavoriteGlobalListByMemberIdView = iView;
    }

    @Override
    public void detachView() {
        if (mIFavoriteGlobalListByMemberIdView != null) {
            mIFavoriteGlobalListByMemberIdView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // The caller's map is changed in place; token, deviceId, deviceKey, version and jf replace
        // any values already stored under those keys.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The callback reads the view field when it runs, not when the request starts, so a
        // detachView during the request takes effect.
        FavoriteGlobalListByMemberIdService.getFavoriteGlobalListByMemberIdService().getConfig(hashMap, new NetCallBack<GlobalListByThemeResponse>() {
            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
                if (mIFavoriteGlobalListByMemberIdView != null) {
                    mIFavoriteGlobalListByMemberIdView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GlobalListByThemeResponse object) {
                // Failure hides loading and shows the error view, whose retry reloads from page 1;
                // the view gets no refresh and no error object.
                if (mIFavoriteGlobalListByMemberIdView != null) {
                    mIFavoriteGlobalListByMemberIdView.showOrHideLoading(false);
                    mIFavoriteGlobalListByMemberIdView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GlobalListByThemeResponse object) {
                if (mIFavoriteGlobalListByMemberIdView != null) {
                    mIFavoriteGlobalListByMemberIdView.showOrHideLoading(false);
                    // Clears an error view left over from an earlier failed load before the new
                    // data is shown.
                    mIFavoriteGlobalListByMemberIdView.showOrHideErrorView(false);
                    mIFavoriteGlobalListByMemberIdView.refreshFavoriteGlobalListByMemberIdView(object);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        loadConfig(hashMap);
    }
}
