/*
 * Receives a loaded response of type T from a presenter.
 */
package com.hh.DG11.my.mysecret.globalcollect.view;

public interface IGlobalCollectView<T> {
    void refreshGlobalCollectView(T collectResponse);//刷新收藏数据方法
}
