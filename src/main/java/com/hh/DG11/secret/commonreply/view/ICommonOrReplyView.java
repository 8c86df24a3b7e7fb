/*
 * View for comment-or-reply results; loading toggles come from IBaseLoadingView, and results
 * arrive as T.
 */
package com.hh.DG11.secret.commonreply.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICommonOrReplyView<T> extends IBaseLoadingView {
    void refreshCommonOrReplyView(T t);
}
