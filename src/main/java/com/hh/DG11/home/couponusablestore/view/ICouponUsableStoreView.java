/*
 * View callbacks for the loading state and for showing a result of type T.
 */
package com.hh.DG11.home.couponusablestore.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICouponUsableStoreView<T> extends IBaseLoadingView {
    public abstract void refreshCouponUsableStoreView(T t);
}
