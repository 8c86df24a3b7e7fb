/*
 * Fetches a physical store's details. loadStart passes the caller's map to loadConfig, which adds
 * the saved session token, device id and key, the app version name and the saved app path, then
 * sends the map to the service along with a callback. The callback shows the view's loading
 * indicator when the request starts, hides it on failure, and passes a successful response to the
 * view's refresh method. The held view reference is the only shared state, and every callback
 * checks it for null, so a response that arrives after detachView is dropped.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.model.PhysicalStoreDetailResponse;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.model.PhysicalStoreDetailService;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.view.IPhysicalStoreDetailView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PhysicalStoreDetailPresenter implements IPhysicalStoreDetailPresenter {

    /**
     * Set only by the one-argument constructor and cleared by detachView; while it is null,
     * callbacks do nothing.
     */
    private IPhysicalStoreDetailView mIPhysicalStoreDetailView;


    public PhysicalStoreDetailPresenter() {

    }


    public PhysicalStoreDetailPresenter(IPhysicalStoreDetailView iPhysicalStoreDetailView) {
        this.mIPhysicalStoreDetailView = iPhysicalStoreDetailView;
    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {
        // The caller's map is changed in place, so keys it already holds under these names are
        // overwritten; a null map throws here, before any request is sent.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The response type comes from the callback's type argument, and the view is reached only
        // through the null-checked field.
        PhysicalStoreDetailService.getPhysicalStoreDetailService().getConfig(map, new NetCallBack<PhysicalStoreDetailResponse>() {

            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
                if (mIPhysicalStoreDetailView != null) {
                    mIPhysicalStoreDetailView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(PhysicalStoreDetailResponse physicalStoreDetailResponse) {
                if (mIPhysicalStoreDetailView != null) {
                    mIPhysicalStoreDetailView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(PhysicalStoreDetailResponse physicalStoreDetailResponse) {
                if (mIPhysicalStoreDetailView != null) {
                    mIPhysicalStoreDetailView.refreshPhysicalStoreDetailView(physicalStoreDetailResponse);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Clearing the reference lets a request still in flight finish without touching a view
        // that has gone away; calling this twice has no further effect.
        if (mIPhysicalStoreDetailView != null) {
            mIPhysicalStoreDetailView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        // Starting a load is the same as building and sending the request in loadConfig with the
        // same map.
        loadConfig(map);
    }

}
