/*
 * Contract for the country coupon list presenter: detach its view, and start or configure a list
 * load.
 */
package com.hh.DG11.home.couponlist.countrycouponlist.presenter;

import java.util.HashMap;

/**
 * 国家话卷List
 */
public interface ICountryCouponListPresenter {
    void detachView();

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();
}
