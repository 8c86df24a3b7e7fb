// Stand-in for handmark's PullToRefreshListView (not served): pull-to-refresh over a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The library sets android.R.id.list on its list; fromLayout leaves none.
        return fromLayout(new ListView(context, attrs));
    }
}
