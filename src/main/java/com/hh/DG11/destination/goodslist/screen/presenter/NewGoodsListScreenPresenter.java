/*
 * Loads the filter options for the goods-list screen and passes them to an attached view.
 * loadStart and loadConfig both add session and device fields to the caller's map and start the
 * request through NewGoodsListScreenService. The callbacks show and hide the loading indicator
 * and, on success, refresh the view. detachView clears the view, so replies that arrive later are
 * dropped.
 */
package com.hh.DG11.destination.goodslist.screen.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenService;
import com.hh.DG11.destination.goodslist.screen.view.INewGoodsListScreenView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class NewGoodsListScreenPresenter implements INewGoodsListScreenPresenter {
    /**
     * Null when built with the no-arg constructor or after detachView; every callback checks it
     * before use.
     */
    private INewGoodsListScreenView mINewGoodsListScreenView;

    @Override
    public void detachView() {
        if (mINewGoodsListScreenView != null) {
            mINewGoodsListScreenView = null;
        }
    }

    /**
     * Does nothing; only loadConfig starts a request.
     */
    @Override
    public void loadDetail() {
    }

    @Override
    public void loadConfig(HashMap<String, Object> parameters) {
        // The caller's map is changed in place. These five keys overwrite any values it already
        // held under the same names.
        parameters.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        parameters.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        parameters.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        parameters.put("version", MyApplication.packageInfo().versionName);
        parameters.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        NewGoodsListScreenService.getNewGoodsListScreenService().getConfig(parameters, new NetCallBack<NewGoodsListScreenResponse>() {
            @Override
            public void onNetStart() {
                if (mINewGoodsListScreenView != null) {
                    mINewGoodsListScreenView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(NewGoodsListScreenResponse HomeResponse) {
                // A failure only hides the loader; the view gets no error call and keeps what it
                // showed before.
                if (mINewGoodsListScreenView != null) {
                    mINewGoodsListScreenView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(NewGoodsListScreenResponse homeResponse) {
                if (mINewGoodsListScreenView != null) {
                    mINewGoodsListScreenView.showOrHideLoading(false);
                    mINewGoodsListScreenView.refreshNewGoodsListScreenView(homeResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> parameters) {
        loadConfig(parameters);
    }

    public NewGoodsListScreenPresenter() {
    }

    public NewGoodsListScreenPresenter(INewGoodsListScreenView iNewGoodsListScreenView) {
        mINewGoodsListScreenView = iNewGoodsListScreenView;
    }

}
