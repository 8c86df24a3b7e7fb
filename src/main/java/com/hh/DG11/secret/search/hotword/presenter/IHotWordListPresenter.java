/*
 * Declares how a presenter detaches its view and starts a load from a parameter map.
 */
package com.hh.DG11.secret.search.hotword.presenter;

import java.util.HashMap;

public interface IHotWordListPresenter {
    void detachView();

    void loadDetail();

    void loadConfig(HashMap<String, Object> parameters);

    void loadStart(HashMap<String, Object> parameters);
}
