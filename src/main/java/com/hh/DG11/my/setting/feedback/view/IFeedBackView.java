/*
 * Loading view that also receives a request's result, typed as T.
 */
package com.hh.DG11.my.setting.feedback.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IFeedBackView<T> extends IBaseLoadingView {

    void refreshFeedBackView(T data);
}
