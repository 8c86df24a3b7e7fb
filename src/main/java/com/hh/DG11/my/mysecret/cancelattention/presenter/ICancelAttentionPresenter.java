/*
 * Calls a screen makes on its presenter: loadStart sends the request and detachView stops later
 * callbacks reaching the screen.
 */
package com.hh.DG11.my.mysecret.cancelattention.presenter;

import java.util.HashMap;

public interface ICancelAttentionPresenter{
    void detachView();
    void loadStart(HashMap<String, Object> params);
    void loadConfig(HashMap<String, Object> params);
    void loadDetail();
}
