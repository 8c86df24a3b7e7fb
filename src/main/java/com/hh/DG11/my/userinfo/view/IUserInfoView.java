/*
 * Profile-screen callbacks: loading and error toggles, a profile result of type T, and card data.
 */
package com.hh.DG11.my.userinfo.view;

import com.hh.DG11.my.userinfo.model.MyVipCardBean;

public interface IUserInfoView<T> {

    void showOrHideLoading(boolean isShow);

    void showOrHideErrorView(boolean isShow);

    void refreshUserInfoView(T obj);

    void vipCardInfoView(MyVipCardBean myVipCardBean);
}
