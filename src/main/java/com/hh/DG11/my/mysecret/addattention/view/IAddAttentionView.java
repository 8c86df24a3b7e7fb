/*
 * Callback a view implements to receive the add-attention result, along with loading control.
 */
package com.hh.DG11.my.mysecret.addattention.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAddAttentionView <T> extends IBaseLoadingView {

    void refreshAddAttentionView(T t);

}
