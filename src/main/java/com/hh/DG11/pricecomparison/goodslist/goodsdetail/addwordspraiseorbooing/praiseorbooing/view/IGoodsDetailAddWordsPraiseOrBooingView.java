/*
 * View contract that adds a refresh callback, typed by T, to the base loading view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsDetailAddWordsPraiseOrBooingView<T> extends IBaseLoadingView {

    void refreshGoodsDetailAddWordsPraiseOrBooingView(T response);
}
