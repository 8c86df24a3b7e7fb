/*
 * Callbacks the presenter uses to show data, loading and error states.
 */
package com.hh.DG11.destination.mall.marketcomment.view;

public interface IMarketCommentView<T> {
    void refreshMarketCommentView(T t);

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);
}
