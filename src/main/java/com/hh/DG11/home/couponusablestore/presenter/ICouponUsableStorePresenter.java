/*
 * Operations a coupon usable-store screen uses to load its data and release its view.
 */
package com.hh.DG11.home.couponusablestore.presenter;

import java.util.HashMap;

public interface ICouponUsableStorePresenter {
    void loadStart(final HashMap<String, Object> result);
    void detachView();
    void loadConfig(HashMap<String, Object> hashMap);
    void loadDetail();
}
