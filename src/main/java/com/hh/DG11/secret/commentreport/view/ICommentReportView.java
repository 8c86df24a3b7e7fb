/*
 * View contract that shows or hides loading and receives fetched data of type T to display.
 */
package com.hh.DG11.secret.commentreport.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICommentReportView<T> extends IBaseLoadingView {

    //刷新
    void refreshCommentReportView(T data);
}
