/*
 * Presenter contract to start or configure a coupon-list load from request parameters and to
 * release the view.
 */
package com.hh.DG11.my.unioncoupon.presenter;

import java.util.HashMap;

public interface IUnionCouponListPresenter {
    void loadStart(HashMap<String, Object> params);
    void loadDetail();
    void loadConfig(HashMap<String, Object> params);
    void detachView();
}
