/*
 * Callback a delete-message presenter uses to hand its reply to a screen.
 */
package com.hh.DG11.my.message.delete.view;

public interface IDeleteMessageView<T> {
    void refreshDeleteMessageView(T t);
}
