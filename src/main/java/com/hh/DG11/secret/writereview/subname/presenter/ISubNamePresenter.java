/*
 * Presenter contract: request the subname list with a parameter map, and release the view.
 */
package com.hh.DG11.secret.writereview.subname.presenter;

import java.util.HashMap;

public interface ISubNamePresenter {
    void loadConfig(HashMap<String, Object> map);

    /** Detail data */
    void loadDetail();

    void loadStart(HashMap<String, Object> map);

    void detachView();
}
