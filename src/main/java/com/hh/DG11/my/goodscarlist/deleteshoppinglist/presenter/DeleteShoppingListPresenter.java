/*
 * Drives the delete-shopping-list request for a view. loadStart or loadConfig adds session and
 * device fields to the caller's map and hands it to DeleteShoppingListService. The callback's
 * start, fail and success events then become loading-indicator changes, and on success a refresh
 * of the view. The view reference is the only state: detachView clears it and every callback
 * checks it for null first, so a reply that arrives after detach reaches no view. loadDetail does
 * nothing.
 */
package com.hh.DG11.my.goodscarlist.deleteshoppinglist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.model.DeleteShoppingListResponse;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.model.DeleteShoppingListService;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.view.IDeleteShoppingListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteShoppingListPresenter implements IDeleteShoppingListPresenter {

    private IDeleteShoppingListView mIDeleteShoppingListView;

    /**
     * With this constructor the view stays null, so every callback below updates nothing.
     */
    public DeleteShoppingListPresenter() {
    }

    public DeleteShoppingListPresenter(IDeleteShoppingListView IDeleteShoppingListView) {
        this.mIDeleteShoppingListView = IDeleteShoppingListView;
    }

    @Override
    public void detachView() {
        if (mIDeleteShoppingListView != null) {
            mIDeleteShoppingListView = null;
        }
    }


    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // The passed map is changed in place. These five keys overwrite any the caller set, and a
        // null map throws here before any request is made.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        DeleteShoppingListService.getDeleteShoppingListPostRequestService().getConfig(params, new NetCallBack<DeleteShoppingListResponse>() {
            @Override
            public void onNetStart() {
                if (mIDeleteShoppingListView != null) {
                    mIDeleteShoppingListView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(DeleteShoppingListResponse deleteShoppingListResponse) {
                if (mIDeleteShoppingListView != null) {
                    mIDeleteShoppingListView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(DeleteShoppingListResponse deleteShoppingListResponse) {
                if (mIDeleteShoppingListView != null) {
                    mIDeleteShoppingListView.showOrHideLoading(false);
                    mIDeleteShoppingListView.refreshDeleteShoppingView(deleteShoppingListResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Only forwards, so both entry points send the same request.
        loadConfig(params);
    }
}
