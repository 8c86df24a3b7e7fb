package com.hh.DG11.secret.report.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * T is the response type handed to refreshReportView.
 */
public interface IReportView<T> extends IBaseLoadingView {

    //刷新
    void refreshReportView(T data);
}
