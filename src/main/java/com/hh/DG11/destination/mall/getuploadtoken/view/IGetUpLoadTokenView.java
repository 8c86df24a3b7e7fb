/*
 * Screen contract that receives either parsed response as type T, on top of the inherited loading
 * and error toggles.
 */
package com.hh.DG11.destination.mall.getuploadtoken.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IGetUpLoadTokenView<T> extends IBaseLoadingView {
    void refreshGetUpLoadTokenView(T response);
    void getRecordVideoTimeBack(T response);
}
