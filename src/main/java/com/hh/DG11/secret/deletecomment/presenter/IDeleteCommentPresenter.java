/*
 * Presenter contract for comment deletion: detach the view, load details, and send a parameter map
 * via loadConfig or loadStart.
 */
package com.hh.DG11.secret.deletecomment.presenter;

import java.util.HashMap;

public interface IDeleteCommentPresenter {
    /**
     * 解绑View
     */
    void detachView();

    /**
     * 加载详情数据
     */
    void loadDetail();

    /**
     * 加载配置
     */
    void loadConfig(HashMap<String, Object> map);



    /**
     * 启动加载界面
     */
    void loadStart(HashMap<String, Object> map);
}
