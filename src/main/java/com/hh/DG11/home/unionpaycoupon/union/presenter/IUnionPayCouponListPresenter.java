/*
 * Contract for a presenter that loads this coupon list into its view and drops the view through
 * detachView.
 */
package com.hh.DG11.home.unionpaycoupon.union.presenter;

import java.util.HashMap;

public interface IUnionPayCouponListPresenter {

    void loadConfig(HashMap<String, Object> hashMap);

    void loadDetail();

    void detachView();

    void loadStart(HashMap<String, Object> hashMap);
}
