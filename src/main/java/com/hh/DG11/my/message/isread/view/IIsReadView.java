/*
 * Callback a mark-as-read presenter uses to pass its reply to a screen.
 */
package com.hh.DG11.my.message.isread.view;

public interface IIsReadView<T> {
    void refreshIsReadView(T t);
}
