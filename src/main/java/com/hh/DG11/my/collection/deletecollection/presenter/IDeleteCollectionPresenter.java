/*
 * Lists what a delete-collection presenter offers: detaching its view and starting requests from
 * parameter maps.
 */
package com.hh.DG11.my.collection.deletecollection.presenter;

import java.util.HashMap;

public interface IDeleteCollectionPresenter {

    void detachView();

    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();
}
