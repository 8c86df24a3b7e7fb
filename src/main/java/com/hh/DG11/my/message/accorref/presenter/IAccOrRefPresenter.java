/*
 * Presenter contract for loading the account config and releasing the view.
 */
package com.hh.DG11.my.message.accorref.presenter;

import java.util.HashMap;

public interface IAccOrRefPresenter {

    void detachView();

    void loadConfig(HashMap<String, Object> hashMap);

    void loadDetail();

    void loadStart(HashMap<String, Object> hashMap);
}
