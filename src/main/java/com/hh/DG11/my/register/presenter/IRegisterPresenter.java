/*
 * Presenter operations the register screen calls: start a load, and detach the view.
 */
package com.hh.DG11.my.register.presenter;

import java.util.HashMap;

public interface IRegisterPresenter {
    void detachView();

    void loadStart(HashMap<String, Object> param);

    void loadConfig(HashMap<String, Object> param);

    void loadDetail();
}
