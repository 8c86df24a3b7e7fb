/*
 * Screen side that receives the parsed edit-passport reply and loading-indicator toggles.
 */
package com.hh.DG11.my.userinfo.passport.editpassport.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IEditPassportView<T> extends IBaseLoadingView {
    void refreshEditPassportView(T t);
}
