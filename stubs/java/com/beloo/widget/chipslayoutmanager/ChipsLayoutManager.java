// Stand-in for ChipsLayoutManager (not served): chips laid out in wrapping rows, handed on to the
// served flexbox FlexboxLayoutManager; scrolling can be turned off so the list sizes to its rows.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    private boolean mScrollingEnabled = true;

    private ChipsLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled && super.canScrollVertically();
    }

    public static class Builder {
        private final Context mContext;
        private boolean mScrollingEnabled = true;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            mScrollingEnabled = enabled;
            return this;
        }

        public ChipsLayoutManager build() {
            ChipsLayoutManager manager = new ChipsLayoutManager(mContext);
            manager.mScrollingEnabled = mScrollingEnabled;
            return manager;
        }
    }
}
