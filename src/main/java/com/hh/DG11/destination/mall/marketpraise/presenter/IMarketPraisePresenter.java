/*
 * Presenter contract for the market praise screen: loadStart begins a load, loadConfig sends the
 * request, and detachView releases the view.
 */
package com.hh.DG11.destination.mall.marketpraise.presenter;

import java.util.HashMap;

public interface IMarketPraisePresenter {

    void loadConfig(HashMap<String,Object> hashMap);

    void loadDetail();

    void detachView();

    void loadStart(HashMap<String,Object> hashMap);
}
