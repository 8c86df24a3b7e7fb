/*
 * Comment-list presenter contract: loading with a parameter map and detaching the view.
 */
package com.hh.DG11.my.message.comment.presenter;

import java.util.HashMap;

public interface ICommentPresenter {
    void loadDetail();

    void detachView();

    void loadConfig(HashMap<String, Object> map);

    void loadStart(HashMap<String, Object> map);
}
