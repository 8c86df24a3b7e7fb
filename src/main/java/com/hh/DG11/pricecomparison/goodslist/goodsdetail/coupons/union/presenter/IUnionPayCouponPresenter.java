/*
 * Contract for a presenter that loads coupon configuration from request parameters and can release
 * its view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.union.presenter;

import java.util.HashMap;

public interface IUnionPayCouponPresenter {
    void loadConfig(HashMap<String,Object> params);

    void detachView();

    void loadStart(HashMap<String,Object> params);

    void loadDetail();
}
