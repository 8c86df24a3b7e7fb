/*
 * Actions for the comment screen: load from a parameter map, load details, and release the view.
 */
package com.hh.DG11.destination.mall.marketcomment.presenter;

import java.util.HashMap;

public interface IMarketCommentPresenter {

    void loadStart(HashMap<String, Object> map);

    void loadConfig(HashMap<String, Object> map);

    void loadDetail();

    void detachView();
}
