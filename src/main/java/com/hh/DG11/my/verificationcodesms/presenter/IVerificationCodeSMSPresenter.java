/*
 * Presenter contract for the SMS verification-code flow: load, start and view detachment.
 */
package com.hh.DG11.my.verificationcodesms.presenter;

import java.util.HashMap;

public interface IVerificationCodeSMSPresenter {

    //加载详情
    void loadDetail();

    void detachView();

    void loadConfig(HashMap<String, Object> requestData);

    void loadStart(HashMap<String, Object> requestData);
}
