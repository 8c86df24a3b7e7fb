/*
 * View contract: refresh from a reply of type T, plus loading toggles.
 */
package com.hh.DG11.secret.writereview.subname.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * subname IView
 */

 public interface ISubNameView<T> extends IBaseLoadingView {

     void refreshSubNameView(T t);

}
