/*
 * Fills the caller's parameter map with session and device values, then asks HotWordListService
 * for hot-word data and passes a successful response to the attached view. The only state is the
 * view reference. Each callback checks it before use, so after detachView a late response is
 * dropped rather than sent to a discarded view. loadStart simply forwards to loadConfig.
 */
package com.hh.DG11.secret.search.hotword.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.secret.search.hotword.model.HotWordListResponse;
import com.hh.DG11.secret.search.hotword.model.HotWordListService;
import com.hh.DG11.secret.search.hotword.view.IHotWordListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class HotWordListPresenter implements IHotWordListPresenter {
    /**
     * Null when built with the no-argument constructor or after detachView; callbacks treat null
     * as nothing to update.
     */
    private IHotWordListView mIHotWordListView;

    public HotWordListPresenter() {
    }

    public HotWordListPresenter(IHotWordListView IHotWordListView) {
        mIHotWordListView = IHotWordListView;
    }

    @Override
    public void detachView() {
        if (mIHotWordListView != null) {
            mIHotWordListView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> parameters) {
        // The map is changed in place, so these five keys stay in the caller's map afterwards and
        // overwrite any same-named entries.
        parameters.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        parameters.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        parameters.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        parameters.put("version", MyApplication.packageInfo().versionName);
        parameters.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        HotWordListService.getHotWordListService().getConfig(parameters, new NetCallBack<HotWordListResponse>() {

            @Override
            public void onNetStart() {
                // Start and failure reach no view method here; only success updates the view.
                if (mIHotWordListView != null) {
                }
            }

            @Override
            public void onNetFail(HotWordListResponse hotWordListResponse) {
                if (mIHotWordListView != null) {
                }
            }

            @Override
            public void onNetSuccess(HotWordListResponse hotWordListResponse) {
                if (mIHotWordListView != null) {
                    mIHotWordListView.refreshHotWordListView(hotWordListResponse);
                }
            }
        });
    }


    @Override
    public void loadStart(HashMap<String, Object> parameters) {
        loadConfig(parameters);
    }
}
