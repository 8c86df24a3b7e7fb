/*
 * Contract for a loading-capable view that receives theme-based global-list data.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGlobalListByThemeView<T> extends IBaseLoadingView {

    void refreshGlobalListByThemeView(T t);
}
