// Stand-in for com.cose.tiancb's MySwipeMenuListView (not served): the swipe-menu list sized to
// all its rows, for a list that sits inside another list's row.
package com.cose.tiancb.pullandsidesliplistview.lib;

import android.content.Context;
import android.util.AttributeSet;

public class MySwipeMenuListView extends SwipeMenuListView {

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
