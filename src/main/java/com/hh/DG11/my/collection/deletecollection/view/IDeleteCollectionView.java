/*
 * View callbacks for delete results, with loading control inherited from IBaseLoadingView.
 */
package com.hh.DG11.my.collection.deletecollection.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IDeleteCollectionView<T> extends IBaseLoadingView {

    void refreshDeleteCollectionView(T resTypesList);

}
