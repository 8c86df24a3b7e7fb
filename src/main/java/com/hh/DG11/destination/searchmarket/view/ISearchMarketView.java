/*
 * View side of market search: loading state plus a refresh with the response.
 */
package com.hh.DG11.destination.searchmarket.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ISearchMarketView<T> extends IBaseLoadingView{
    void refreshSearchMarketView(T t);
}
