/*
 * Presenter contract for the message center: loading with a parameter map and detaching the view.
 */
package com.hh.DG11.my.message.center.presenter;

import java.util.HashMap;

public interface ICenterPresenter {
    void loadDetail();

    void detachView();

    void loadConfig(HashMap<String, Object> map);

    void loadStart(HashMap<String, Object> map);
}
