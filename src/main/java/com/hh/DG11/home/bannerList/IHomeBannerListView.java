/*
 * Callbacks a screen implements to receive banner-list loading, error and result updates.
 */
package com.hh.DG11.home.bannerList;

public interface IHomeBannerListView<T> {

    void showOrHideLoading(boolean show);

    void showOrHideErrorView(boolean show);

    void backBannerList(T bannerList);
}
