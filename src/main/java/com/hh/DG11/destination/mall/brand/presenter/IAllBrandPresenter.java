/*
 * Contract for the all-brands presenter: detaching the view, starting a load, and loading details
 * and config.
 */
package com.hh.DG11.destination.mall.brand.presenter;

import java.util.HashMap;

public interface IAllBrandPresenter {
    void detachView();

    void loadStart(HashMap<String,Object> params);

    void loadDetail();

    void loadConfig(HashMap<String,Object> params);
}
