/*
 * Loading view that also receives a response of type T.
 */
package com.hh.DG11.my.userinfo.edituserinfo.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IEditUserInfoView <T> extends IBaseLoadingView {
   void refreshEditUserInfoView(T t);
}
