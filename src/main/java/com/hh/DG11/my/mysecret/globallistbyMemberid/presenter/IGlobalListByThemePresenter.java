/*
 * Presenter operations a view uses: list loading with caller parameters, detail loading, and
 * detach.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.presenter;

import java.util.HashMap;

public interface IGlobalListByThemePresenter {
    void loadConfig(HashMap<String, Object> mHashMap);
    void loadStart(HashMap<String, Object> mHashMap);

    void loadDetail();

    void detachView();
}
