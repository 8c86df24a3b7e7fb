/*
 * Wraps an array as wheel data, showing each element's toString.
 */
package com.hh.DG11.utils.myview.wheel2.adapters;

import android.content.Context;

/**
 * 数组滚轮数据
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    /**
     * The context is not kept. The array is held by reference, so later writes to it show on the
     * wheel.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItemText(int index) {
        // A null array, an out-of-range index and a null element all show as an empty string.
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return "";
        }
        return items[index].toString();
    }
}
