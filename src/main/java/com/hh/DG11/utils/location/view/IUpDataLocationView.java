/*
 * A loading view that also receives the upload result as a value of type T.
 */
package com.hh.DG11.utils.location.view;

import com.hh.DG11.base.IBaseLoadingView;

/**
 * 上传位置的结果
 */
public interface IUpDataLocationView<T> extends IBaseLoadingView {
    void refreshUpDataLocationView(T t);
}
