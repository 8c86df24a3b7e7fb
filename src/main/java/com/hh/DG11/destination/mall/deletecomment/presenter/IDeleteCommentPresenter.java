/*
 * Contract for the delete-comment presenter: it starts a request from a parameter map and releases
 * the view.
 */
package com.hh.DG11.destination.mall.deletecomment.presenter;

import java.util.HashMap;

public interface IDeleteCommentPresenter {
    void loadConfig(HashMap<String,Object> config);
    void loadDetail();
    void loadStart(HashMap<String,Object> config);
    void detachView();
}
