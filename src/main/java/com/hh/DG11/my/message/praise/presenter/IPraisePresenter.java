/*
 * Presenter contract: load with request options, load details, and detach the view.
 */
package com.hh.DG11.my.message.praise.presenter;

import java.util.HashMap;

public interface IPraisePresenter {

    void detachView();

    void loadDetail();

    void loadConfig(HashMap<String, Object> options);

    void loadStart(HashMap<String, Object> options);

}
