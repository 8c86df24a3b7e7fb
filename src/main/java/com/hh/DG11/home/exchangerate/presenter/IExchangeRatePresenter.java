/*
 * Presenter contract: three load entry points and detachView, which releases the attached view.
 */
package com.hh.DG11.home.exchangerate.presenter;

import java.util.HashMap;

public interface IExchangeRatePresenter {

    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);

    void loadDetail();

    void detachView();

}
