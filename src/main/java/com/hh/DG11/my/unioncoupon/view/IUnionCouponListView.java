package com.hh.DG11.my.unioncoupon.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * T is the payload type passed to refreshUnionCouponListView.
 */
public interface IUnionCouponListView<T> extends IBaseLoadingView{
        void refreshUnionCouponListView(T t);
}
