/*
 * Presenter contract for the coupon-activity list screen: releasing the view and starting loads,
 * two of them taking a parameter map.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.presenter;

import java.util.HashMap;

public interface IDiscountCouponActivityListPresenter {


    void detachView();

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();

    
}
