/*
 * Loading view that also receives the loaded data of type T.
 */
package com.hh.DG11.my.collection.addcollection.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IAddCollectionView<T> extends IBaseLoadingView {

    void refreshAddCollectionView(T collectionData);
}
