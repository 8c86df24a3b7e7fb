/*
 * Loading-indicator view that also receives loaded data of type T.
 */
package com.hh.DG11.secret.reportcommon.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IReportCommonView<T> extends IBaseLoadingView {
    public void refreshReportCommonView(T data);
}
