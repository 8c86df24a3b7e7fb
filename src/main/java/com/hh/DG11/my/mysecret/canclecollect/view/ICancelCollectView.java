/*
 * View contract: loading toggling inherited from IBaseLoadingView, plus a refresh carrying the
 * result as T.
 */
package com.hh.DG11.my.mysecret.canclecollect.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICancelCollectView <T>extends IBaseLoadingView {
    void refreshCancelCollectView(T obj);
}
