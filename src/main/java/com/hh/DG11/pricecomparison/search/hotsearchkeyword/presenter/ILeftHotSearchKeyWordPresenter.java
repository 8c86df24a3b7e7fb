/*
 * Contract for a presenter that loads hot search words from a caller-supplied parameter map and
 * can release its view.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter;

import java.util.HashMap;

//左侧
public interface ILeftHotSearchKeyWordPresenter {
    public void loadConfig(HashMap<String,Object> mHashMap);

    public void loadDetail();

    public void loadStart(HashMap<String,Object> mHashMap);

    public void detachView();

}
