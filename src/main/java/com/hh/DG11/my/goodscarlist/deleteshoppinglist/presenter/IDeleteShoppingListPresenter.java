/*
 * Operations a delete-shopping-list presenter offers: view detach, detail load, and two map-driven
 * request entry points.
 */
package com.hh.DG11.my.goodscarlist.deleteshoppinglist.presenter;

import java.util.HashMap;

public interface IDeleteShoppingListPresenter {

    void detachView();

    void loadDetail();

    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);
}
