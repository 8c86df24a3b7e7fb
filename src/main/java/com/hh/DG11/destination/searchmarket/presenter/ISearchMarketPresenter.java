/*
 * Contract the market-search screen uses to start its config request and to detach itself from the
 * presenter.
 */
package com.hh.DG11.destination.searchmarket.presenter;

import java.util.HashMap;

public interface ISearchMarketPresenter {
    void loadConfig(HashMap<String,Object> hashMap);
    void loadDetail();
    void loadStart(final HashMap<String, Object> params);
    void detachView();
}
