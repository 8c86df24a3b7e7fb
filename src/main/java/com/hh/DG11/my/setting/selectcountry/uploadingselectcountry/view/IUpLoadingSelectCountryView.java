/*
 * View callback that receives the server reply for this request.
 */
package com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.view;

public interface IUpLoadingSelectCountryView<T> {
    void refreshUpLoadingSelectCountryView(T bean);
}
