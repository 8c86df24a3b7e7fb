/*
 * Declares a loading view that receives one typed response for each successful request.
 */
package com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGlobalExposurePageListByMemberIdView<T> extends IBaseLoadingView {

    void refreshGlobalExposurePageListByMemberIdView(T t);

}
