/*
 * A loading-aware view that receives the parsed change-status reply, with its type given by T.
 */
package com.hh.DG11.my.goodscarlist.changestatus.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IChangeStatusView<T> extends IBaseLoadingView {
    void refreshChangeStatusView(T response);
}
