/*
 * Buy-count presenter contract: view detach, detail load, and two map-taking request entry points.
 */
package com.hh.DG11.my.goodscarlist.editcount.presenter;

import java.util.HashMap;

public interface IEditCountPresenter {

    void detachView();

    void loadDetail();

    void loadConfig(HashMap<String, Object> params);

    void loadStart(HashMap<String, Object> params);
}
