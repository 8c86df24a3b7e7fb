/*
 * Contract for the add-collection presenter: start loading, load config, detach the view.
 */
package com.hh.DG11.my.collection.addcollection.presenter;

import java.util.HashMap;

public interface IAddCollectionPresenter {

    void loadDetail();

    void loadStart(HashMap<String, Object> params);

    void detachView();

    void loadConfig(HashMap<String, Object> params);
}
