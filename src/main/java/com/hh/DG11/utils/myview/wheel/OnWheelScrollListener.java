/*
 * Callbacks for when a wheel starts and stops scrolling.
 */
package com.hh.DG11.utils.myview.wheel;

/**
 * 滚轮滚动的开始和结束
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
