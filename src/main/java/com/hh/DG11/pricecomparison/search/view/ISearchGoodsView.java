/*
 * Interface for a search-goods screen: toggle error and loading views, then render search data of
 * type T.
 */
package com.hh.DG11.pricecomparison.search.view;

public interface ISearchGoodsView<T> {

    void showOrHideErrorView(boolean show);

    void showOrHideLoading(boolean show);

    void refreshSearchGoodsView(T data);
}
