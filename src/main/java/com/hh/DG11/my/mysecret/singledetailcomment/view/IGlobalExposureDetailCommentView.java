package com.hh.DG11.my.mysecret.singledetailcomment.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * A loading-aware view that redraws itself from data of type T.
 */
public interface IGlobalExposureDetailCommentView<T> extends IBaseLoadingView {

    void refreshGlobalExposureDetailCommentView(T data);
}
