/*
 * Requests a presenter accepts from its view: start loads, or release the view.
 */
package com.hh.DG11.loading.updateversion.presenter;

import java.util.HashMap;

public interface IUpdateVersionPresenter {

     void loadDetail();
     void loadConfig(HashMap<String,Object> map);
     void loadStart(HashMap<String,Object> map);
     void detachView();
}
