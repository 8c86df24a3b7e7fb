/*
 * Operations a feedback view calls to start requests and release itself.
 */
package com.hh.DG11.my.setting.feedback.presenter;

import java.util.HashMap;

public interface IFeedBackPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();
}
