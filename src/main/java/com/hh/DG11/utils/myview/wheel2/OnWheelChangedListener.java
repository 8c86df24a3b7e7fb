/*
 * Callback that receives a wheel's previous and new current item.
 */
package com.hh.DG11.utils.myview.wheel2;

/**
 * 滚轮当前项改变
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
