/*
 * Contract for the store-list presenter: start a request from a parameter map, or detach the view.
 */
package com.hh.DG11.destination.mall.physicalstore.presenter;

import java.util.HashMap;

public interface IPhysicalStorePresenter {


    void loadConfig(HashMap<String, Object> map);

    void detachView();

    void loadDetail();

    void loadStart(HashMap<String, Object> map);
}
