package com.hh.DG11.my.membercenter.presenter;

import java.util.HashMap;

/**
 * Contract for loading the member-center configuration; detachView must be called when the view
 * goes away.
 */
public interface IMemberCenterPresenter {
    //获取
    void loadConfig(HashMap<String, Object> map);

    void loadStart(HashMap<String, Object> map);


    void loadDetail();


    void detachView();
}
