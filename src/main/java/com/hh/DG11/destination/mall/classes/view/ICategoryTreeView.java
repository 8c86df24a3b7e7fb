/*
 * Screen side of the category tree flow, which receives the reply and a loading toggle.
 */
package com.hh.DG11.destination.mall.classes.view;

public interface ICategoryTreeView<T> {
    void refreshCategoryTreeView(T data);
    void showOrHideLoading(boolean isShow);
}
