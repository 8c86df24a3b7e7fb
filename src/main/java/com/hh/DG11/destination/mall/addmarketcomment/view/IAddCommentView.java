/*
 * A loading view that also receives a result of type T.
 */
package com.hh.DG11.destination.mall.addmarketcomment.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAddCommentView<T> extends IBaseLoadingView {
    void refreshAddCommentView(T mt);

}
