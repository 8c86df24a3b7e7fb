/*
 * Claims a coupon by adding session and device fields to the caller's request map, sending it
 * through AddCouponService, and turning the network callbacks into loading, error and refresh
 * calls on an IAddCouponView. loadStart only forwards to loadConfig. detachView clears the view
 * reference, and every callback checks that reference first, so a response that arrives after
 * detach updates nothing. The caller's map is changed in place and is not copied.
 */
package com.hh.DG11.home.coupondetail.addcoupon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponResponse;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponService;
import com.hh.DG11.home.coupondetail.addcoupon.view.IAddCouponView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

/*******************************************************************************
 * File Name     : AddCouponPresenter
 * Abstract      : 领券的Presenter实现类
 ******************************************************************************/

public class AddCouponPresenter implements IAddCouponPresenter {

    /**
     * Set by the constructor and cleared by detachView; null means there is no view left to
     * update.
     */
    private IAddCouponView mIAddCouponView;

    public AddCouponPresenter(IAddCouponView mIHomeView) {
        this.mIAddCouponView = mIHomeView;
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadStart(HashMap<String, Object> param) {
        loadConfig(param);
    }

    /**
     * detach该Presenter对应的View
     */
    @Override
    public void detachView() {
        if (mIAddCouponView != null) {
            mIAddCouponView = null;
        }
    }

    /**
     * 调用AddCouponService类的接口，通过传参获取数据，结果以AddCouponResponse返回给View
     */
    @Override
    public void loadConfig(HashMap<String, Object> param) {
        // The keys token, deviceId, deviceKey, version and jf are written with put, so any
        // same-named entries the caller already put in the map are overwritten.
        String token = SharedPreferencesUtils.getToken(MyApplication.instance);
        param.put("token", token);

        SharedPreferencesUtils utils = SharedPreferencesUtils.getInstance(MyApplication.instance);
        String devicedd = utils.getDeviceId();
        param.put("deviceId", devicedd);

        String devicekey = utils.getDeviceToken();
        param.put("deviceKey", devicekey);

        String versionname = MyApplication.packageInfo().versionName;
        param.put("version", versionname);

        String appid = SharedPreferencesUtils.getAppPath(MyApplication.instance);
        param.put("jf", appid);

        AddCouponService.getAddCouponService().getConfig(param, new NetCallBack<AddCouponResponse>() {

            @Override
            public void onNetStart() {
                // The loading indicator is shown when the request starts and hidden again by both
                // the failure and success callbacks.
                if (mIAddCouponView != null) {
                    mIAddCouponView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AddCouponResponse getCouponResponse) {
                // On failure the error view is shown and refreshAddCouponView is not called.
                if (mIAddCouponView != null) {
                    mIAddCouponView.showOrHideLoading(false);
                    mIAddCouponView.showOrHideErrorView(true);
                }
            }

            @Override
            public void onNetSuccess(AddCouponResponse getCouponResponse) {
                // On success the error view is hidden before the response is handed to the view,
                // which clears any error left by an earlier failed attempt.
                if (mIAddCouponView != null) {
                    mIAddCouponView.showOrHideLoading(false);
                    mIAddCouponView.showOrHideErrorView(false);
                    mIAddCouponView.refreshAddCouponView(getCouponResponse);
                }
            }
        });
    }

}
