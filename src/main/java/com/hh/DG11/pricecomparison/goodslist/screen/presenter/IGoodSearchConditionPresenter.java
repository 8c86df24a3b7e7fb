/*
 * Contract for presenters that load search conditions from a request parameter map and can release
 * their view.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.presenter;

import java.util.HashMap;

public interface IGoodSearchConditionPresenter {

            void loadConfig(HashMap<String, Object> params);

            void loadDetail();

            void loadStart(HashMap<String, Object> params);

            /**
             * 释放view
             */
            void detachView();


}
