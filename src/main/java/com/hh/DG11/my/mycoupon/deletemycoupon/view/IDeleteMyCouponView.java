/*
 * Screen contract: loading toggles come from the base interface, and results arrive through the
 * refresh method.
 */
package com.hh.DG11.my.mycoupon.deletemycoupon.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteMyCouponView<T> extends IBaseLoadingView {


    /**
     * 刷新视图
     */
    void refreshDeleteMyCouponView(T t);

}
