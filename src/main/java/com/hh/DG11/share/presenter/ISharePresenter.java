/*
 * Presenter contract: request the share configuration with a parameter map, and release the view.
 */
package com.hh.DG11.share.presenter;

import java.util.HashMap;

public interface ISharePresenter {
    void loadConfig(HashMap<String, Object> map);

    /** Detail data */
    void loadDetail();

    void loadStart(HashMap<String, Object> map);

    void detachView();
}
