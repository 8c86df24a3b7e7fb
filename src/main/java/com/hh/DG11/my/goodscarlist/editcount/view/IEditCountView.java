/*
 * Screen callback for the count edit; the loading toggle comes from the base interface.
 */
package com.hh.DG11.my.goodscarlist.editcount.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IEditCountView<T> extends IBaseLoadingView {

    void refreshEditCountView(T response);
}
