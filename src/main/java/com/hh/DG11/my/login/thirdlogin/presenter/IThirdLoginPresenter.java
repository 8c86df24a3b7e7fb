/*
 * Presenter contract for third-party login: load requests carry a caller-filled parameter map, and
 * detachView severs the view link.
 */
package com.hh.DG11.my.login.thirdlogin.presenter;

import java.util.HashMap;

public interface IThirdLoginPresenter {

    /**
     * 销毁绑定
     */
    void detachView();

    /**
     * 加载数据
     *
     * @param param
     */
    void loadConfig(HashMap<String, Object> param);


    /**
     * 开始加载
     */
    void loadStart(HashMap<String, Object> param);

    /**
     * 获取详细信息
     */
    void loadDetail();

}
