/*
 * Adds a refresh callback for the loaded result to the base loading view.
 */
package com.hh.DG11.my.mysecret.favoritegloballistbymemberid.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IFavoriteGlobalListByMemberIdView<T> extends IBaseLoadingView {
    void refreshFavoriteGlobalListByMemberIdView(T t);
}
