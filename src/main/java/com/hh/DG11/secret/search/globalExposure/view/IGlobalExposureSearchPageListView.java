/*
 * View contract that receives a loaded result of type T and inherits the loading display.
 */
package com.hh.DG11.secret.search.globalExposure.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGlobalExposureSearchPageListView<T> extends IBaseLoadingView {

    void refreshGlobalExposureSearchPageListView(T object);
}
