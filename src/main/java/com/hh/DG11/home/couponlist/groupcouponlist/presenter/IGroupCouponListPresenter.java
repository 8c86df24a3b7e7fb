/*
 * Contract for the group coupon list presenter: detach its view, and start or configure a list
 * load.
 */
package com.hh.DG11.home.couponlist.groupcouponlist.presenter;

import java.util.HashMap;

/**
 * 成团话卷List
 */
public interface IGroupCouponListPresenter {
    void detachView();

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();
}
