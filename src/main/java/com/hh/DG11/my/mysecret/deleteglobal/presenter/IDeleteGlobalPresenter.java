/*
 * Contract for a presenter that loads data into a view and can drop its view reference.
 */
package com.hh.DG11.my.mysecret.deleteglobal.presenter;

import java.util.HashMap;

public interface IDeleteGlobalPresenter {

    void detachView();

    void loadConfig(HashMap<String, Object> hashMap);

    void loadDetail();

    void loadStart(HashMap<String, Object> hashMap);

}
