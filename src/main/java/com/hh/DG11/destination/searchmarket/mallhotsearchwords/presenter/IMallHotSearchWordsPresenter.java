/*
 * Declares what the hot-search-words screen asks of its presenter: start a load with request
 * parameters, and drop its view reference.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.presenter;

import java.util.HashMap;

public interface IMallHotSearchWordsPresenter {
    void detachView();

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);
}
