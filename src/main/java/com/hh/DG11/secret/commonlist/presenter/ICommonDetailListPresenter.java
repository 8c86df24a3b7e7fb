/*
 * The presenter contract that the comment-list screen calls to start loads and to detach on
 * teardown.
 */
package com.hh.DG11.secret.commonlist.presenter;

import java.util.HashMap;

public interface ICommonDetailListPresenter {

    void loadStart(HashMap<String, Object> params);
    void loadDetail();
    void loadConfig(HashMap<String, Object> params);
    void detachView();

}
