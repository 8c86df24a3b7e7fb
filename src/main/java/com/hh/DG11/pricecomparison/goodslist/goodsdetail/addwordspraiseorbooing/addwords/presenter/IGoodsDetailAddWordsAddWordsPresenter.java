/*
 * Declares the presenter contract for the add-words screen: send a request from a parameter map, a
 * detail load, a start entry point, and release of the view.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.presenter;

import java.util.HashMap;

public interface IGoodsDetailAddWordsAddWordsPresenter {
	void loadConfig(HashMap<String, Object> params);
	void loadDetail();
	void loadStart(HashMap<String, Object> params);
	void detachView();
}
