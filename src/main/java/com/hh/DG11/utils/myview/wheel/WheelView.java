/*
 * Draws a vertical picker whose selected item sits between two lines at the centre, with its
 * neighbours above and below. Dragging moves mOffset through scrollBy, which changes the current
 * item each time the offset passes half an item height. A fast release starts a Scroller fling
 * that computeScroll feeds into the same scrollBy. Every motion ends with snap animating the
 * leftover offset back to zero. Listeners hear onScrollingStarted once a drag begins and
 * onScrollingFinished once the wheel has settled. With cyclic on, indices wrap around.
 */
package com.hh.DG11.utils.myview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列的选项，当前项在中间；拖动或快速滑动后停在最近的一项，
 * 开始滚动和停止时通知OnWheelScrollListener
 */
public class WheelView extends View {
    /**
     * Rows that the measured height allows; onDraw also paints one extra row beyond each end so
     * that rows sliding in are already drawn.
     */
    private int visibleItems = 5;
    /**
     * mScrollMode is 0 when idle, MODE_FLING while a release fling runs and MODE_SNAP while
     * settling onto an item.
     */
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    /**
     * 40dp, the height of every row and the unit in which mOffset is compared and corrected.
     */
    private final int mItemHeight;
    private final int mTouchSlop;
    private final int mMinFling;
    private NumericWheelAdapter mAdapter;
    private boolean mCyclic;
    private int mCurrentItem;
    /**
     * 内容向下偏移的像素，|mOffset| < mItemHeight
     */
    private int mOffset;
    /**
     * True from the first drag past the touch slop until finishScrolling, so the start and finish
     * listeners fire once each per gesture.
     */
    private boolean mScrolling;
    private int mScrollMode;
    /**
     * Last Scroller position already applied, so computeScroll can pass scrollBy only the change
     * since the previous frame.
     */
    private int mLastScrollerY;
    /**
     * Last touch y already applied to the offset; mDownY stays at the press position for the
     * touch-slop test.
     */
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0, for example, a row is 80 px, so five visible rows measure 400 px plus
        // padding.
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffcccccc);
        mLinePaint.setStrokeWidth(density);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFling = config.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        mAdapter = adapter;
        mOffset = 0;
        // Reapplies the stored index against the new item count: index 7 with 5 items becomes 4,
        // or 2 when cyclic.
        setCurrentItem(mCurrentItem);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        // Only redraws; the current index is not re-wrapped, so cyclic affects out-of-range
        // indices only in later setCurrentItem calls.
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        // With no adapter or no items, the index is stored as given and brought into range when
        // setAdapter calls this again.
        if (count == 0) {
            mCurrentItem = index;
            return;
        }
        if (index < 0 || index >= count) {
            // Cyclic wraps, so -1 with 10 items gives ((-1 % 10) + 10) % 10 = 9; otherwise the
            // index is clamped to 0..count-1.
            index = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        changeCurrentItem(index);
        mOffset = 0;
        invalidate();
    }

    /**
     * 显示的项数
     */
    protected void setVisibleItemCount(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    protected int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    protected String itemText(int index) {
        return mAdapter.getItem(index);
    }

    private void changeCurrentItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = index;
        // onCurrentItemChanged fires only on a real change, so setting the same index again stays
        // silent.
        if (old != index) {
            onCurrentItemChanged(old, index);
        }
    }

    /**
     * 当前项改变
     */
    protected void onCurrentItemChanged(int oldValue, int newValue) {
    }

    /**
     * 当前项之外第k项的下标，没有则为-1
     */
    private int indexAt(int k) {
        int count = itemsCount();
        // k is relative to the current item: -1 is the row above, 1 the row below. With 10 items,
        // current 9 and k = 2, a cyclic wheel gives 1 and a non-cyclic one gives -1 (no row).
        int index = mCurrentItem + k;
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (int i = 0; i < itemsCount(); i++) {
            textWidth = Math.max(textWidth, (int) mTextPaint.measureText(itemText(i)));
        }
        // The width fits the widest item's text plus one item height of margin; resolveSize then
        // applies the parent's limits.
        int width = resolveSize(textWidth + mItemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        // drawText takes the baseline, so this shift puts the text's vertical middle on the row's
        // y.
        float textOffset = -(mTextPaint.descent() + mTextPaint.ascent()) / 2;
        // With 5 visible items, k runs from -3 to 3: one row beyond each visible end.
        for (int k = -visibleItems / 2 - 1; k <= visibleItems / 2 + 1; k++) {
            int index = indexAt(k);
            if (index < 0) {
                continue;
            }
            // Row centre: with 80 px rows, centre 200 and offset 30, row -1 is drawn at 150.
            int y = centerY + k * mItemHeight + mOffset;
            mTextPaint.setColor(k == 0 ? 0xff333333 : 0xffaaaaaa);
            canvas.drawText(itemText(index), centerX, y + textOffset, mTextPaint);
        }
        // The two lines bound the centre row, half an item height above and below it.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
    }

    /**
     * 内容移动dy像素（向下为正），越过一项时换当前项
     */
    private void scrollBy(int dy) {
        mOffset += dy;
        // Passing half a row changes the current item: with 80 px rows, an offset of 50 makes the
        // row above current and leaves -30. The loops repeat for moves that cross several rows in
        // one step.
        while (mOffset >= mItemHeight / 2 && indexAt(-1) >= 0) {
            changeCurrentItem(indexAt(-1));
            mOffset -= mItemHeight;
        }
        while (mOffset <= -mItemHeight / 2 && indexAt(1) >= 0) {
            changeCurrentItem(indexAt(1));
            mOffset += mItemHeight;
        }
        // 不循环时到头即停
        if ((mOffset > 0 && indexAt(-1) < 0) || (mOffset < 0 && indexAt(1) < 0)) {
            mOffset = 0;
            // Stopping the scroller ends a fling at the edge; computeScroll then finds it finished
            // and moves on to snap.
            if (mScrollMode == MODE_FLING) {
                mScroller.forceFinished(true);
            }
        }
        invalidate();
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            // Listeners are notified from a copy, so one may add a listener during the call
            // without a ConcurrentModificationException.
            for (OnWheelScrollListener l : new ArrayList<>(mScrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void snap() {
        if (mOffset == 0) {
            finishScrolling();
            return;
        }
        mScrollMode = MODE_SNAP;
        mLastScrollerY = 0;
        // Animates from 0 to -mOffset over 200 ms; computeScroll applies the changes, which add up
        // to exactly -mOffset.
        mScroller.startScroll(0, 0, 0, -mOffset, 200);
        invalidate();
    }

    private void finishScrolling() {
        mScrollMode = 0;
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener l : new ArrayList<>(mScrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Called each frame while a scroll runs; only the difference from mLastScrollerY is
        // applied, because scrollBy takes relative moves.
        if (mScrollMode != 0 && mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollBy(y - mLastScrollerY);
            mLastScrollerY = y;
            // A finished fling hands over to snap to settle on a whole item; a finished snap
            // clears any rounding left in mOffset and notifies the listeners.
            if (mScroller.isFinished()) {
                if (mScrollMode == MODE_FLING) {
                    snap();
                } else {
                    mOffset = 0;
                    finishScrolling();
                }
            }
            postInvalidateOnAnimation();
        } else if (mScrollMode != 0 && mScroller.isFinished()) {
            if (mScrollMode == MODE_FLING) {
                snap();
            } else {
                mOffset = 0;
                finishScrolling();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the event isn't consumed, so it passes on to the parent.
        if (itemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press stops any running fling or snap at its current offset.
                mScroller.forceFinished(true);
                mScrollMode = 0;
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves within the touch slop are ignored, so a tap never scrolls the wheel or
                // notifies listeners.
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    startScrolling();
                }
                if (mDragging) {
                    // Each move is applied relative to the last y, truncated to whole pixels.
                    scrollBy((int) (event.getY() - mLastY));
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; the tracker is recycled at the end of each
                // gesture and a new one is obtained on the next event.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // A fling starts only after a real drag faster than the system minimum; otherwise
                // the wheel settles on the nearest item.
                if (mDragging && Math.abs(velocity) > mMinFling) {
                    mScrollMode = MODE_FLING;
                    mLastScrollerY = 0;
                    // Flings from 0 with limits so wide that in a non-cyclic wheel the edge check
                    // in scrollBy ends it, while a cyclic wheel runs until the Scroller slows to a
                    // stop.
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    snap();
                }
                return true;
            default:
                return true;
        }
    }
}
