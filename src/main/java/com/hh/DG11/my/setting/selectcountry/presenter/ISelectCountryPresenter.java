/*
 * Presenter contract: load country-selection configuration for a view, then detach it.
 */
package com.hh.DG11.my.setting.selectcountry.presenter;

import java.util.HashMap;

public interface ISelectCountryPresenter {
    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();

    void detachView();

}
