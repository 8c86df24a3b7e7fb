/*
 * Receives a loaded reply of type T so the view can redraw with it.
 */
package com.hh.DG11.my.mysecret.attention.view;

public interface IAttentionView<T> {
    void refreshAttentionView(T attentionResponse);

}
