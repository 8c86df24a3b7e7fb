/*
 * Loading-aware view that shows the exposure config result and the outcome of a topic edit.
 */
package com.hh.DG11.secret.writereview.addglobeexposure.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAddGlobeExposureView<T> extends IBaseLoadingView {

    void refreshAddGlobeExposureView(T message);

    void backEditSend(boolean isSuccess, String msg);
}
