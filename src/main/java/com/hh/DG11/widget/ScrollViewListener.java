/*
 * Callback for scroll changes of an ObservableScrollView, carrying the new and previous x/y.
 */
package com.hh.DG11.widget;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
