/*
 * Declares the callbacks a collection list screen uses for errors, loading and data.
 */
package com.hh.DG11.my.collection.collectionlist.view;

public interface IMyCollectionView<T> {

    void showOrHideErrorView(boolean isShow);

    void refreshMyCollectionView(T model);

    void showOrHideLoading(boolean isShow);

}
