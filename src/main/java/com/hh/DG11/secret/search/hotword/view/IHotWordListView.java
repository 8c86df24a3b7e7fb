/*
 * Callback a view implements to receive a loaded result of type T.
 */
package com.hh.DG11.secret.search.hotword.view;

public interface IHotWordListView<T>{

    void refreshHotWordListView(T t);
}
