package com.hh.DG11.my.mycoupon.presenter;

/**
 * 文 件 名: IMyCouponListPresenter
 */

public interface IMyCouponListPresenter {

    void detachView();
}
