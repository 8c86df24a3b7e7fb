/*
 * Comment screen contract: base loading behaviour plus showing a result of type T.
 */
package com.hh.DG11.my.message.comment.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICommentView<T> extends IBaseLoadingView {
    void refreshCommentView(T CommentResponse);
}
