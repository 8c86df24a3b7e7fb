/*
 * Contract for a coupon detail presenter: three loading calls and detaching its view.
 */
package com.hh.DG11.home.coupondetail.presenter;

import java.util.HashMap;

public interface ICouponDetailPresenter {
    void loadDetail();

    void detachView();

    void loadConfig(HashMap<String, Object> data);

    void loadStart(HashMap<String, Object> data);
}
