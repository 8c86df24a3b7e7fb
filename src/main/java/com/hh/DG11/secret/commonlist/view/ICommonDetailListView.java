/*
 * Presenter-driven view contract: toggle the loading or error display, then deliver a T.
 */
package com.hh.DG11.secret.commonlist.view;

public interface ICommonDetailListView <T>{

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);

    void refreshCommonDetailListView(T t);

}
