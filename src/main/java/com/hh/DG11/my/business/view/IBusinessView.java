/*
 * Loading view that receives one generic business response and redraws itself.
 */
package com.hh.DG11.my.business.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IBusinessView<T> extends IBaseLoadingView {
    void refreshBusinessView(T myCollectionResponse);
}
