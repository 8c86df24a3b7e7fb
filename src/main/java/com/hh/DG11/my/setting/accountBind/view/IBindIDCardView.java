/*
 * Callback contract through which an ID-card binding result is handed back to a view that can also
 * show loading state.
 */
package com.hh.DG11.my.setting.accountBind.view;

import com.hh.DG11.base.IBaseLoadingView;
import com.hh.DG11.my.setting.accountBind.BindIdCardResponse;

public interface IBindIDCardView extends IBaseLoadingView {
   void bindBack(BindIdCardResponse response);
}
