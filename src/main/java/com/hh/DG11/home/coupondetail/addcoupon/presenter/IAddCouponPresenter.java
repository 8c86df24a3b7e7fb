/*
 * Presenter contract for the coupon-claim screen: callers pass request parameters as a map to
 * loadStart or loadConfig, and call detachView when the view goes away.
 */
package com.hh.DG11.home.coupondetail.addcoupon.presenter;

import java.util.HashMap;

/*******************************************************************************
 * File Name     : IAddCouponPresenter
 * Abstract      : IAddCouponPresenter接口
 ******************************************************************************/

public interface IAddCouponPresenter {


    void loadDetail();

    void loadStart(HashMap<String, Object> param);

    void loadConfig(HashMap<String, Object> param);

    void detachView();
}
