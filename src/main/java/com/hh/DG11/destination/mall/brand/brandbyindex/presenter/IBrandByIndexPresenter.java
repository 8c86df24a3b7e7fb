/*
 * Defines the contract a brand-by-index view uses to start requests and to release itself via
 * detachView.
 */
package com.hh.DG11.destination.mall.brand.brandbyindex.presenter;

import java.util.HashMap;

public interface IBrandByIndexPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object>  map);

    void loadDetail();

    void loadStart(HashMap<String, Object>  map);
}
