/*
 * View callback for country configuration, plus the base loading indicator.
 */
package com.hh.DG11.my.setting.selectcountry.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ISelectCountryView<T>  extends IBaseLoadingView{
    void refreshSelectCountryView(T bean);
}
