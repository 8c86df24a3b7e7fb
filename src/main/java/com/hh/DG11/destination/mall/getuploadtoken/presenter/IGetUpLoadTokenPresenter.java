/*
 * Contract for the upload token presenter: two loaders that take a request map, a parameterless
 * loader and detachView to release the view.
 */
package com.hh.DG11.destination.mall.getuploadtoken.presenter;

import java.util.HashMap;

public interface IGetUpLoadTokenPresenter {

    void loadStart(HashMap<String, Object> params);
    void loadDetail();
    void loadConfig(HashMap<String, Object> params);
    void detachView();
}
