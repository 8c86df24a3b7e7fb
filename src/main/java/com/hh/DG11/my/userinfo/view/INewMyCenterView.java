/*
 * View contract for the personal-center screen; T is the delivered result type.
 */
package com.hh.DG11.my.userinfo.view;

public interface INewMyCenterView<T> {

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);

    void myCenterBack(T obj);
}
