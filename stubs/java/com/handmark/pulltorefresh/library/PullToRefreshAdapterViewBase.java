// Stand-in for handmark's pull-to-refresh over a list or grid (not served): the adapter and item
// clicks go to the refreshable view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** 用布局里的属性（列数、分隔线等）创建内部View后，去掉它从同一属性得到的id、背景、边距和可见性 */
    static <V extends AbsListView> V fromLayout(V view) {
        view.setId(NO_ID);
        view.setBackground(null);
        view.setPadding(0, 0, 0, 0);
        view.setVisibility(VISIBLE);
        return view;
    }
}
