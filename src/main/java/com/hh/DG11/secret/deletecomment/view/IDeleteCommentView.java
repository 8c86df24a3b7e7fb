/*
 * Contract a screen implements to receive a delete-comment result of type T.
 */
package com.hh.DG11.secret.deletecomment.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteCommentView<T> extends IBaseLoadingView {
    void refreshDeleteCommentView(T t);
}
