/*
 * Wheel subclass that answers the base wheel's itemsCount and itemText hooks from an
 * ArrayWheelAdapter. It passes each current-item change on to every registered
 * OnWheelChangedListener, in the order they were added.
 */
package com.hh.DG11.utils.myview.wheel2;

import android.content.Context;
import android.util.AttributeSet;

import com.hh.DG11.utils.myview.wheel2.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区滚轮：数据来自ArrayWheelAdapter，当前项改变时通知OnWheelChangedListener
 */
public class WheelView extends com.hh.DG11.utils.myview.wheel.WheelView {

    private ArrayWheelAdapter<?> mViewAdapter;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        mViewAdapter = viewAdapter;
        // Layout and redraw are both requested because the item count and the labels may have
        // changed.
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        setVisibleItemCount(count);
    }

    @Override
    protected int itemsCount() {
        // With no adapter set, the wheel has zero items.
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    @Override
    protected String itemText(int index) {
        // An adapter must be set before this is called; out-of-range indexes give an empty string
        // from the adapter.
        return mViewAdapter.getItemText(index);
    }

    @Override
    protected void onCurrentItemChanged(int oldValue, int newValue) {
        // The loop runs over a copy, so a listener can add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
