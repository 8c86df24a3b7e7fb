/*
 * Presenter for the goods page list. loadStart and loadConfig add session and device fields to the
 * caller's map and pass it to GoodsRPageListService, whose callbacks drive the view. On start it
 * shows loading and hides any earlier error. On failure it swaps loading for the error view, and
 * on success it hides both and hands the parsed response to refreshGoodsRPageListView. detachView
 * nulls the only stored reference, and each callback checks it first, so responses that arrive
 * after detach are ignored.
 */
package com.hh.DG11.destination.mall.goodsrpagelist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListService;
import com.hh.DG11.destination.mall.goodsrpagelist.view.IGoodsRPageListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsRPageListPresenter implements IGoodsRPageListPresenter {
    /**
     * Set in the constructor and cleared by detachView; read only inside the service callbacks.
     */
    private IGoodsRPageListView mIGoodsRPageListView;

    public GoodsRPageListPresenter(IGoodsRPageListView mIGoodsRPageListView){
        this.mIGoodsRPageListView = mIGoodsRPageListView;
    }

    @Override
    public void detachView() {
        if (mIGoodsRPageListView !=null){
            mIGoodsRPageListView = null;
        }
    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // A pure pass-through, so the caller's map is modified in place.
        loadConfig(params);

    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // put overwrites existing keys: a caller map holding one unrelated entry goes out with six
        // entries, or with fewer if it already used one of these five keys.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version",MyApplication.packageInfo().versionName);
        params.put("jf",SharedPreferencesUtils.getAppPath(MyApplication.instance));

        GoodsRPageListService.getGoodsRPageListService().getConfig(params, new NetCallBack<GoodsRPageListResponse>() {
            @Override
            public void onNetStart() {
                if (mIGoodsRPageListView != null) {
                    mIGoodsRPageListView.showOrHideLoading(true);
                    // Hiding an earlier error here means a retry after a failure starts from a
                    // clean screen.
                    mIGoodsRPageListView.showOrHideErrorView(false);
                }
            }

            @Override
            public void onNetFail(GoodsRPageListResponse HomeResponse) {
                if (mIGoodsRPageListView != null) {
                    mIGoodsRPageListView.showOrHideLoading(false);
                    mIGoodsRPageListView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(GoodsRPageListResponse homeResponse) {
                if (mIGoodsRPageListView != null) {
                    mIGoodsRPageListView.showOrHideLoading(false);
                    mIGoodsRPageListView.showOrHideErrorView(false);
                    // Called only after loading and error are both hidden, so the refreshed
                    // content is what the screen shows.
                    mIGoodsRPageListView.refreshGoodsRPageListView(homeResponse);
                }
            }
        });
    }
}
