/*
 * View side of the market praise screen: a loading indicator plus a callback that receives the
 * loaded data.
 */
package com.hh.DG11.destination.mall.marketpraise.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IMarketPraiseView<T> extends IBaseLoadingView {

    void refreshMarketPraiseView(T t);
}
