/*
 * Contract for the store-detail presenter: start a request from a parameter map, or release the
 * view it reports to.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.presenter;

import java.util.HashMap;

public interface IPhysicalStoreDetailPresenter {


    void loadConfig(HashMap<String, Object> map);

    void detachView();

    void loadDetail();

    void loadStart(HashMap<String, Object> map);
}
