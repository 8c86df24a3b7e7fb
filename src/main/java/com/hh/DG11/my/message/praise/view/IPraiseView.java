/*
 * View contract that receives a parsed reply, plus the inherited loading toggle.
 */
package com.hh.DG11.my.message.praise.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IPraiseView<T> extends IBaseLoadingView {

    void refreshPraiseView(T Response);
}
