/*
 * Loading-capable view that receives a use-coupon result of type T.
 */
package com.hh.DG11.home.coupondetail.usecoupon.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IUseCouponView<T> extends IBaseLoadingView {
    void refreshUseCouponView(T t);
}
