/*
 * Presenter contract for loading the home configuration and releasing the view with detachView.
 */
package com.hh.DG11.home.presenter;

import java.util.HashMap;

public interface IHomePresenter{
    void loadConfig(HashMap<String,Object> params);
    void loadDetail();
    void loadStart(HashMap<String,Object> params);
    void detachView();
}
