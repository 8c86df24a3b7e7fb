/*
 * Contract for the delete-message presenter: start a request, load config or detail, and detach
 * its view.
 */
package com.hh.DG11.my.message.delete.presenter;

import java.util.HashMap;

public interface IDeleteMessagePresenter {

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
