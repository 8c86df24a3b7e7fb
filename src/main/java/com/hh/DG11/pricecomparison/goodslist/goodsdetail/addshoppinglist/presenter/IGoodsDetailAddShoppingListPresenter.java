/*
 * Declares the presenter contract for the add-to-shopping-list screen: send a request built from a
 * parameter map, a detail load, a start entry point, and release of the view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.presenter;

import java.util.HashMap;

public interface IGoodsDetailAddShoppingListPresenter {
	void loadConfig(HashMap<String, Object> params);
	void loadDetail();
	void loadStart(HashMap<String, Object> params);
	void detachView();
}
