/*
 * Screen contract that shows loading state and receives a buy-goods result of type T.
 */
package com.hh.DG11.my.message.buygoods.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IBuyGoodsView<T> extends IBaseLoadingView {
    void refreshBuyGoodsView(T buyGoodsResponse);
}
