/*
 * Contract for a presenter that loads the favourite list into a view and can release that view.
 */
package com.hh.DG11.my.mysecret.favoritegloballistbymemberid.presenter;

import java.util.HashMap;

public interface IFavoriteGlobalListByMemberIdPresenter {

    void detachView();

    void loadConfig(HashMap<String, Object> hashMap);

    void loadDetail();

    void loadStart(HashMap<String, Object> hashMap);

}
