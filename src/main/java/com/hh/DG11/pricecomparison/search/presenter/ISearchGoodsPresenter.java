/*
 * Contract for a presenter that searches goods from a caller-supplied parameter map and can
 * release its view.
 */
package com.hh.DG11.pricecomparison.search.presenter;

import java.util.HashMap;

//搜索商品
public interface ISearchGoodsPresenter {
    public void loadConfig(HashMap<String,Object> mHashMap);

    public void loadDetail();

    public void loadStart(HashMap<String,Object> mHashMap);

    public void detachView();
}
