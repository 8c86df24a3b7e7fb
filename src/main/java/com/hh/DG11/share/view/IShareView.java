/*
 * Lets a share screen receive the loaded value of type T and redraw from it.
 */
package com.hh.DG11.share.view;

/**
 * share View
 */
public interface IShareView<T> {
    void refreshShareView(T t);
}
