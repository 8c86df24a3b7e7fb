/*
 * Contract a linked-people view uses to start requests on its presenter and to release itself.
 */
package com.hh.DG11.my.addfriend.checklinkpeople.presenter;

import java.util.HashMap;

public interface ICheckLinkPeoplePresenter {
    public void loadStart(HashMap<String, Object> map);
    public void loadDetail();
    public void loadConfig(HashMap<String, Object> map);
    public void detachView();
}
