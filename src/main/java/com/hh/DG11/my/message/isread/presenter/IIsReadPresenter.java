/*
 * Contract for the mark-as-read presenter: start, config and detail requests, plus detaching its
 * view.
 */
package com.hh.DG11.my.message.isread.presenter;

import java.util.HashMap;

public interface IIsReadPresenter {

    void loadStart(HashMap<String, Object> params);

    /**
     * 销毁
     */
    void detachView();

    //请求Config
    void loadConfig(HashMap<String, Object> params);
    //请求详情
    void loadDetail();
}
