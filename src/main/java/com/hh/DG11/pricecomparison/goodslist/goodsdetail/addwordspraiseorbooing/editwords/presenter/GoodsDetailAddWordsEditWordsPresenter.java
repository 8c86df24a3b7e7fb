/*
 * Connects the edit-text view to the network service. loadStart or loadConfig adds the shared
 * request parameters, and the service callbacks then switch the view's loading indicator and pass
 * the parsed reply to refreshGoodsDetailAddWordsEditWordsView. The view reference is the only
 * shared state. detachView clears it and each callback checks it for null, so a reply that arrives
 * after detach updates nothing.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.model.GoodsDetailAddWordsEditWordsResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.model.GoodsDetailAddWordsEditWordsService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.view.IGoodsDetailAddWordsEditWordsView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailAddWordsEditWordsPresenter implements IGoodsDetailAddWordsEditWordsPresenter {

    /**
     * 视图接口
     */
    private IGoodsDetailAddWordsEditWordsView mIGoodsDetailAddWordsEditWordsView;

    public GoodsDetailAddWordsEditWordsPresenter(IGoodsDetailAddWordsEditWordsView mIGoodsDetailAddWordsEditWordsView) {
        this.mIGoodsDetailAddWordsEditWordsView = mIGoodsDetailAddWordsEditWordsView;
    }

    /**
     * Leaves the view null, so requests still go out but every callback skips the view.
     */
    public GoodsDetailAddWordsEditWordsPresenter() {
    }

    @Override
    public void detachView() {
        if (mIGoodsDetailAddWordsEditWordsView != null) {
            mIGoodsDetailAddWordsEditWordsView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> params) {
        // Only forwards to loadConfig; no other setup happens here.
        loadConfig(params);
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {

        // Writes into the caller's map, so the map must not be null. These five keys overwrite any
        // values the caller already stored under the same names.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));


        // The reply reaches onNetSuccess even when its success field is false, and this presenter
        // passes it to the view without checking that flag.
        GoodsDetailAddWordsEditWordsService.getGoodsDetailAddWordsEditWordsService().getConfig(params, new NetCallBack<GoodsDetailAddWordsEditWordsResponse>() {
            private CustomProgressDialog dialog;

            @Override
            public void onNetStart() {
                if (mIGoodsDetailAddWordsEditWordsView != null) {
                    mIGoodsDetailAddWordsEditWordsView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(GoodsDetailAddWordsEditWordsResponse shareLinkResponse) {
                // Failure only hides the loading indicator; the view gets no refresh call and no
                // error value.
                if (mIGoodsDetailAddWordsEditWordsView != null) {
                    mIGoodsDetailAddWordsEditWordsView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(GoodsDetailAddWordsEditWordsResponse shareLinkResponse) {
                if (mIGoodsDetailAddWordsEditWordsView != null) {
                    mIGoodsDetailAddWordsEditWordsView.showOrHideLoading(false);
                    mIGoodsDetailAddWordsEditWordsView.refreshGoodsDetailAddWordsEditWordsView(shareLinkResponse);
                }
            }
        });

    }

}
