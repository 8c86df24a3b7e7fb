// Stand-in for com.cose.tiancb's SwipeMenuListView (not served): a ListView whose rows open the
// menu made by the creator when swiped left; a button tap reports (position, menu, index) and
// closes the menu unless the listener returns true.
package com.cose.tiancb.pullandsidesliplistview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.swu.swipemenulistview.SwipeMenuSupport;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final SwipeMenuSupport mSwipe;
    private ListAdapter mAdapter;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeMenuSupport(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(mSwipe.wrap(adapter));
    }

    public void setMenuCreator(final SwipeMenuCreator creator) {
        mSwipe.setMenuFactory(viewType -> {
            SwipeMenu menu = new SwipeMenu(viewType);
            creator.create(menu);
            return menu;
        });
        if (mAdapter != null) {
            super.setAdapter(mSwipe.wrap(mAdapter));
        }
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        mSwipe.setItemClick((position, menu, index) -> listener.onMenuItemClick(position, (SwipeMenu) menu, index));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipe.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasSwiping = mSwipe.isSwiping();
        if (mSwipe.onTouchEvent(ev)) {
            if (!wasSwiping) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
