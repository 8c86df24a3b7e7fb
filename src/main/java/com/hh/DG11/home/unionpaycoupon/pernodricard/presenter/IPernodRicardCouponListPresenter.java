/*
 * Contract for a presenter that loads the coupon list into its view and lets go of that view
 * through detachView.
 */
package com.hh.DG11.home.unionpaycoupon.pernodricard.presenter;

import java.util.HashMap;

public interface IPernodRicardCouponListPresenter {

    void loadConfig(HashMap<String, Object> hashMap);

    void loadDetail();

    void detachView();

    void loadStart(HashMap<String, Object> hashMap);
}
