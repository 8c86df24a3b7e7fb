/*
 * View callback contract; T is the payload handed to refreshCheckLinkPeopleView.
 */
package com.hh.DG11.my.addfriend.checklinkpeople.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface ICheckLinkPeopleView<T> extends IBaseLoadingView {

    public void refreshCheckLinkPeopleView(T t);
}
