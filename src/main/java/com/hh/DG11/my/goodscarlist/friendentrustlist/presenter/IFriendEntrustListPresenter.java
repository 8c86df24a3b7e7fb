/*
 * Presenter contract for the friend-entrust list: load with a parameter map, and detach the view
 * when done.
 */
package com.hh.DG11.my.goodscarlist.friendentrustlist.presenter;

import java.util.HashMap;

/**
 * @describe 请求购物车业务处理
 */
public interface IFriendEntrustListPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object> param);

    void loadDetail();

    void loadStart(HashMap<String, Object> param);

}
