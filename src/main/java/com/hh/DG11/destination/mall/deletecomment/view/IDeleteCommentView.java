/*
 * Screen side of delete-comment, with the loading toggle inherited from IBaseLoadingView.
 */
package com.hh.DG11.destination.mall.deletecomment.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteCommentView<T> extends IBaseLoadingView {
    void refreshDeleteCommentView(T data);
}
