/*
 * Presenter contract for searching friends: load from request parameters, then detach the view
 * when done.
 */
package com.hh.DG11.my.addfriend.searchfriend.presenter;

import java.util.HashMap;

public interface ISearchFriendPresenter {

    //加载数据
    void loadStart(HashMap<String, Object> param);

    void loadDetail();

    void loadConfig(HashMap<String, Object> param);

    void detachView();
}
