/*
 * View contract: loading toggling from IBaseLoadingView plus a refresh that receives the request
 * result as T.
 */
package com.hh.DG11.my.mysecret.cancelattention.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICancelAttentionView <T>extends IBaseLoadingView {
    void refreshCancelAttentionView(T obj);
}
