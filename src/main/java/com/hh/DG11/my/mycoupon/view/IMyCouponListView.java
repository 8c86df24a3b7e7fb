/*
 * Callbacks a coupon presenter drives: loading and error toggles, plus one result method per
 * request, with T the coupon-list payload type.
 */
package com.hh.DG11.my.mycoupon.view;

import com.hh.DG11.care.ResponseBean.BaseResponseBean;
import com.hh.DG11.my.mycoupon.model.MyCouponStateResBean;

/**
 * 文 件 名: IMyCouponListView
 */

public interface IMyCouponListView<T> {

    void showOrHideLoading(boolean boo);

    void showOrHideErrorView(boolean boo);

    void backCouponState(MyCouponStateResBean myCouponStateResBean);

    void refreshMyCouponListView(T t);

    void backdeleteAllCouponState(BaseResponseBean baseResponseBean);

    void backShowHide(BaseResponseBean baseResponseBean);
}
