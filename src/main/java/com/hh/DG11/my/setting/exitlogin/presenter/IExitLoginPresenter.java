/*
 * Operations a logout presenter exposes to its screen, including request start and view
 * detachment.
 */
package com.hh.DG11.my.setting.exitlogin.presenter;

import java.util.HashMap;

public interface IExitLoginPresenter {
    void loadStart(HashMap<String, Object> query);
    void loadConfig(HashMap<String, Object> query);

    void loadDetail();

    void detachView();
}
