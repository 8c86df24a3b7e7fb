/*
 * Presenter contract for the report config: start or reload the request, load detail, and release
 * the view.
 */
package com.hh.DG11.secret.reportcommon.presenter;

import java.util.HashMap;

public interface IReportCommonPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();

    void loadStart(HashMap<String, Object> params);
}
