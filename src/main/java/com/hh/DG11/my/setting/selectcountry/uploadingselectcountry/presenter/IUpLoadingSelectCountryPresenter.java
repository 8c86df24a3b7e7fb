/*
 * Presenter contract: send caller parameters to the server for a view, then detach it.
 */
package com.hh.DG11.my.setting.selectcountry.uploadingselectcountry.presenter;

import java.util.HashMap;

public interface IUpLoadingSelectCountryPresenter {
    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();

    void detachView();

}
