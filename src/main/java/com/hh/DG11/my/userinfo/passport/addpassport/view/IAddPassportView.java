/*
 * Screen side that receives the parsed add-passport reply and loading-indicator toggles.
 */
package com.hh.DG11.my.userinfo.passport.addpassport.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAddPassportView<T> extends IBaseLoadingView {
    void refreshAddPassportView(T t);
}
