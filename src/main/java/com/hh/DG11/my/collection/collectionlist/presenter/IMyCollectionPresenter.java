/*
 * Contract for the collection-list presenter: start loading, load config, detach the view.
 */
package com.hh.DG11.my.collection.collectionlist.presenter;

import java.util.HashMap;

public interface IMyCollectionPresenter {

    void loadDetail();

    void loadStart(HashMap<String, Object> params);

    void detachView();

    void loadConfig(HashMap<String, Object> params);

}
