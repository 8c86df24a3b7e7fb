/*
 * Sends a buy-count change for a view. loadStart forwards to loadConfig, which stamps token,
 * device and version fields onto the caller's map and passes it to EditCountService. The service's
 * start, fail and success callbacks become loading toggles, and on success the parsed reply goes
 * to refreshEditCountView. Failures only hide the indicator, so the view gets no error signal. The
 * view is the only state: detachView nulls it and each callback checks it for null.
 */
package com.hh.DG11.my.goodscarlist.editcount.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.goodscarlist.editcount.model.EditCountResponse;
import com.hh.DG11.my.goodscarlist.editcount.model.EditCountService;
import com.hh.DG11.my.goodscarlist.editcount.view.IEditCountView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class EditCountPresenter implements IEditCountPresenter {

    private IEditCountView mIEditCountView;

    public EditCountPresenter() {
    }

    public EditCountPresenter(IEditCountView IEditCountView) {
        this.mIEditCountView = IEditCountView;
    }

    @Override
    public void detachView() {
        if (mIEditCountView != null) {
            mIEditCountView = null;
        }
    }


    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Mutates the caller's map: caller keys with the same names are replaced, and a null map
        // throws before any request is made.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        EditCountService.getEditCountService().getConfig(params, new NetCallBack<EditCountResponse>() {
            @Override
            public void onNetStart() {
                if (mIEditCountView != null) {
                    // Runs synchronously inside getConfig, before the request is queued.
                    mIEditCountView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(EditCountResponse editCountResponse) {
                if (mIEditCountView != null) {
                    mIEditCountView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(EditCountResponse editCountResponse) {
                if (mIEditCountView != null) {
                    mIEditCountView.showOrHideLoading(false);
                    mIEditCountView.refreshEditCountView(editCountResponse);
                }
            }
        });
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }
}
