/*
 * View callback that receives the loaded result of type T.
 */
package com.hh.DG11.my.message.accorref.view;

public interface IAccOrRefView<T> {

    void refreshAccOrRefView(T t);

}
