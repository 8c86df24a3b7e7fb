/*
 * Actions a mall coupon list screen can ask its presenter for, plus detaching the view.
 */
package com.hh.DG11.home.couponlist.mallcouponlist.presenter;

import java.util.HashMap;

public interface IMallCouponListPresenter {
    void loadStart(HashMap<String, Object> hashMap);

    void loadDetail();

    void loadConfig(HashMap<String, Object> hashMap);

    void detachView();
}
