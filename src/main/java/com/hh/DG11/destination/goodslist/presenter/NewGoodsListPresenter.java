/*
 * Adds session and device fields to the caller's request parameters, asks NewGoodsListService for
 * the goods list, and forwards the loading state and the parsed reply to the attached view. The
 * view can be null, either from the no-argument constructor or after detachView, and in that case
 * every callback does nothing.
 */
package com.hh.DG11.destination.goodslist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.goodslist.model.NewGoodsListResponse;
import com.hh.DG11.destination.goodslist.model.NewGoodsListService;
import com.hh.DG11.destination.goodslist.view.INewGoodsListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class NewGoodsListPresenter implements INewGoodsListPresenter {

    private INewGoodsListView mINewGoodsListView;

    @Override
    public void detachView() {
        if (mINewGoodsListView != null) {
            // The in-flight Call is not kept, so detaching does not stop the request; the null
            // checks in the callbacks make its later results no-ops.
            mINewGoodsListView = null;
        }
    }

    public NewGoodsListPresenter(INewGoodsListView mINewGoodsListView) {
        this.mINewGoodsListView = mINewGoodsListView;
    }

    public NewGoodsListPresenter() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Writes into the caller's own map, so these five keys overwrite any values already stored
        // under the same names and remain in the map after the call.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        NewGoodsListService.getNewGoodsListService().getConfig(params, new NetCallBack<NewGoodsListResponse>() {
            @Override
            public void onNetStart() {
                if (mINewGoodsListView != null) mINewGoodsListView.showOrHideLoading(true);
            }

            @Override
            public void onNetFail(NewGoodsListResponse HomeResponse) {
                // On failure the loading indicator is hidden, but the view gets no error callback
                // and keeps showing its previous list.
                if (mINewGoodsListView != null) {
                    mINewGoodsListView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(NewGoodsListResponse HomeResponse) {
                if (mINewGoodsListView != null) {
                    mINewGoodsListView.showOrHideLoading(false);
                    mINewGoodsListView.refreshNewGoodsListView(HomeResponse);
                }
            }
        });
    }

    @Override
    public void loadDetail() {

    }
}
