/*
 * Operations a view calls to load its data and to release itself from the presenter.
 */
package com.hh.DG11.my.mysecret.attention.presenter;

import java.util.HashMap;

public interface IAttentionPresenter {
    void loadConfig(HashMap<String, Object> paramsMap);
    void loadDetail();
    void loadStart(HashMap<String, Object> paramsMap);
    void detachView();
}
