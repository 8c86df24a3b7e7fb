/*
 * Operations a destination country presenter offers, from loading config to releasing its view.
 */
package com.hh.DG11.destination.countryindexinfo.presenter;

import java.util.HashMap;

/**
 * 目的地国家详情
 */
public interface ICountryIndexInfoPresenter {

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();

    void loadStart(HashMap<String, Object> params);

    void detachView();
}
