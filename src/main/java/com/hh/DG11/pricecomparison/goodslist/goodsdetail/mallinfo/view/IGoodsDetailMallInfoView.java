/*
 * View contract adding a refresh with a result of type T to loading control.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsDetailMallInfoView<T> extends IBaseLoadingView {
    void refreshGoodsDetailMallInfoView(T obj);
}
