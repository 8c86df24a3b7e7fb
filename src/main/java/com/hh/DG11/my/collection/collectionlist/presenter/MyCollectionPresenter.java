/*
 * Loads the user's collection list and drives the list screen's loading, error and content states.
 * loadStart delegates to loadConfig, which adds session and device fields to the caller's map and
 * asks MyCollectionService for the list. The callbacks read the view field when they run, so
 * detachView silences any reply that arrives later.
 */
package com.hh.DG11.my.collection.collectionlist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionService;
import com.hh.DG11.my.collection.collectionlist.view.IMyCollectionView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class MyCollectionPresenter implements IMyCollectionPresenter {
    /**
     * Null after detachView or with the no-argument constructor, in which case every callback is a
     * no-op.
     */
    private IMyCollectionView mIMyCollectionView;
    private CustomProgressDialog dialog;

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIMyCollectionView != null) {
            mIMyCollectionView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Put overwrites, so these five keys always carry the stored values even if the caller set
        // them.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        MyCollectionService.getMyCollectionService().getConfig(params, new NetCallBack<MyCollectionResponse>() {
            @Override
            public void onNetStart() {
                if (mIMyCollectionView != null) {
                    mIMyCollectionView.showOrHideLoading(true);
                    // Hides a leftover error view from an earlier failed load when a retry starts.
                    mIMyCollectionView.showOrHideErrorView(false);
                }

            }

            @Override
            public void onNetFail(MyCollectionResponse myCollectionResponse) {
                if (mIMyCollectionView != null) {
                    // Shows the error view; the loading state is left as it is.
                    mIMyCollectionView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(MyCollectionResponse myCollectionResponse) {
                if (mIMyCollectionView != null) {
                    mIMyCollectionView.showOrHideLoading(false);
                    mIMyCollectionView.showOrHideErrorView(false);
                    // Loading and error are both cleared before the data is handed over.
                    mIMyCollectionView.refreshMyCollectionView(myCollectionResponse);
                }
            }
        });
    }

    public MyCollectionPresenter(IMyCollectionView mIMyCollectionView) {
        this.mIMyCollectionView = mIMyCollectionView;
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    public MyCollectionPresenter() {

    }
}
