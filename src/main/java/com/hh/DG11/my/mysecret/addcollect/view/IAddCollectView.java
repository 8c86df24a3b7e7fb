/*
 * Callback a view implements to receive the add-collect result, along with loading control.
 */
package com.hh.DG11.my.mysecret.addcollect.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAddCollectView<T> extends IBaseLoadingView {

    void refreshAddCollectView(T t);

}
