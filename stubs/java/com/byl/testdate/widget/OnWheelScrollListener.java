// Stand-in for com.byl.testdate's wheel scroll listener (not served).
package com.byl.testdate.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
