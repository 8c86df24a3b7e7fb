/*
 * Contract for sending a click request and releasing the attached view.
 */
package com.hh.DG11.exposureandclick.click.presenter;

import java.util.HashMap;

public interface IClickPresenter {
    void loadConfig(HashMap<String,Object> hashMap);
    void loadDetail();
    void loadStart(final HashMap<String, Object> params);
    void detachView();
}
