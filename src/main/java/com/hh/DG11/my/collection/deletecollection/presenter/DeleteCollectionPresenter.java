/*
 * Adds session and device fields to a delete-collection request, sends it through
 * DeleteCollectionService, and mirrors the result on an attached view. Loading shows on start and
 * hides on failure or success; only success passes the response on. After detachView, callbacks
 * can still arrive but touch no view.
 */
package com.hh.DG11.my.collection.deletecollection.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.collection.deletecollection.model.DeleteCollectionResponse;
import com.hh.DG11.my.collection.deletecollection.model.DeleteCollectionService;
import com.hh.DG11.my.collection.deletecollection.view.IDeleteCollectionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteCollectionPresenter implements IDeleteCollectionPresenter {

    private IDeleteCollectionView mIDeleteCollectionView;

    /**
     * Leaves the view null, so requests still run but update nothing.
     */
    public DeleteCollectionPresenter() {

    }

    public DeleteCollectionPresenter(IDeleteCollectionView IDeleteCollectionView) {

        mIDeleteCollectionView = IDeleteCollectionView;
    }
    @Override
    public void detachView() {
        if (mIDeleteCollectionView != null) {
            mIDeleteCollectionView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // 获取token
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        // These keys and the token are written into the caller's map in place, overwriting any
        // values it already held under the same names.
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteCollectionService.getDeleteCollectionService().getConfig(params, new NetCallBack<DeleteCollectionResponse>() {
            @Override
            public void onNetStart() {
                if (mIDeleteCollectionView != null) {
                    mIDeleteCollectionView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(DeleteCollectionResponse DeleteCollectionResponse) {
                // Failure only hides the loading state; the view gets no error call and no
                // response.
                if (mIDeleteCollectionView != null) {
                    mIDeleteCollectionView.showOrHideLoading(false);
                }
            }

            @Override

            public void onNetSuccess(DeleteCollectionResponse result) {
                if (mIDeleteCollectionView != null) {
                    mIDeleteCollectionView.showOrHideLoading(false);
                    mIDeleteCollectionView.refreshDeleteCollectionView(result);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Behaves exactly like loadConfig; no extra setup happens first.
        loadConfig(params);
    }

    @Override
    public void loadDetail() {

    }

}
