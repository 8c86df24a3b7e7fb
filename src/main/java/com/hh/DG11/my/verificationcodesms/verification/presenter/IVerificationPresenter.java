/*
 * Presenter contract for the verification screen: detach the view, and load using a parameter map.
 */
package com.hh.DG11.my.verificationcodesms.verification.presenter;

import java.util.HashMap;

public interface IVerificationPresenter {
    void detachView();

    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();
}
