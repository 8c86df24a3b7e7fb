/*
 * Declares the operations a presenter offers its view: loading the comment page and releasing the
 * view.
 */
package com.hh.DG11.secret.newpagelistcommon.presenter;

import java.util.HashMap;

public interface INewPageListCommonPresenter {

    void loadConfig(HashMap<String, Object> maps);

    void loadDetail();

    void detachView();

    void loadStart(HashMap<String,Object> params);

}
