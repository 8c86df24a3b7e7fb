/*
 * Declares the add-comment presenter's loading entry points and detachView, which releases the
 * view.
 */
package com.hh.DG11.destination.mall.addmarketcomment.presenter;

import java.util.HashMap;

public interface IAddCommentPresenter {


    void loadStart( HashMap<String,Object> param);
    void loadConfig( HashMap<String,Object> param);
    void loadDetail();

    void detachView();
}
