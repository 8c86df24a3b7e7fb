/*
 * Loading view extended with one callback that receives the update result, typed T.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGoodsDetailUpdateUpcView<T> extends IBaseLoadingView {

    void refreshGoodsDetailUpdateUpcView(T t);

}
