// Stand-in for com.byl.testdate's WheelView (not served): the project's own wheel
// (com.hh.DG11.utils.myview.wheel.WheelView) under this library's names, so one layout serves the
// older screen that casts to this class and the newer ones that cast to the project's.
package com.byl.testdate.widget;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.hh.DG11.utils.myview.wheel.WheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollingListener(final OnWheelScrollListener listener) {
        super.addScrollingListener(new com.hh.DG11.utils.myview.wheel.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(com.hh.DG11.utils.myview.wheel.WheelView wheel) {
                listener.onScrollingStarted(WheelView.this);
            }

            @Override
            public void onScrollingFinished(com.hh.DG11.utils.myview.wheel.WheelView wheel) {
                listener.onScrollingFinished(WheelView.this);
            }
        });
    }
}
