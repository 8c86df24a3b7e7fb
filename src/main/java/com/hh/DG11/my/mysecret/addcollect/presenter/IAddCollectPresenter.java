/*
 * Calls a view makes on its add-collect presenter: start or repeat the request, and detach.
 */
package com.hh.DG11.my.mysecret.addcollect.presenter;

import java.util.HashMap;

public interface IAddCollectPresenter {

    void detachView();

    void loadConfig(HashMap<String,Object> hashMap);

    void loadDetail();

    void loadStart(HashMap<String,Object> hashMap);
}
