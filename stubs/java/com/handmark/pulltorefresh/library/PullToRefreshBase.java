// Stand-in for handmark's Android-PullToRefresh (not served): a vertical container of a header,
// the refreshable view and a footer. Pulling the view down at its top (or up at its bottom)
// past the header's height and letting go starts a refresh through OnRefreshListener2;
// onRefreshComplete() closes it. Mode defaults to both ends; setMode narrows it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only two modes exist here, and the start is always pullable; the library's Mode also has
     * DISABLED, PULL_FROM_END and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START, BOTH;

        boolean showStart() {
            return true;
        }

        boolean showEnd() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 头部/底部：状态文字和最后更新时间 */
    public static class LoadingLayout extends LinearLayout {
        private final TextView mState;
        private final TextView mLastUpdated;
        private final boolean mStart;
        private final int mContentHeight;

        LoadingLayout(Context context, boolean start) {
            super(context);
            mStart = start;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            mState = new TextView(context);
            mState.setTextColor(0xff666666);
            mState.setGravity(Gravity.CENTER);
            mLastUpdated = new TextView(context);
            mLastUpdated.setTextColor(0xff999999);
            mLastUpdated.setTextSize(12);
            mLastUpdated.setGravity(Gravity.CENTER);
            mLastUpdated.setVisibility(GONE);
            addView(mState);
            addView(mLastUpdated);
            mContentHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
            reset();
        }

        public void setLastUpdatedLabel(CharSequence label) {
            mLastUpdated.setText(label);
            mLastUpdated.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }

        void pulled(boolean beyond) {
            if (mStart) {
                mState.setText(beyond ? "松开刷新" : "下拉刷新");
            } else {
                mState.setText(beyond ? "松开加载更多" : "上拉加载更多");
            }
        }

        void refreshing() {
            mState.setText(mStart ? "正在刷新..." : "正在加载...");
        }

        void reset() {
            pulled(false);
        }

        /**
         * The header or footer is resized at once on each call, with none of the library's smooth
         * scrolling back after release.
         */
        void setShownHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null && lp.height != height) {
                lp.height = height;
                setLayoutParams(lp);
            }
        }
    }

    private static final int IDLE = 0;
    private static final int PULL_START = 1;
    private static final int PULL_END = 2;

    private final T mRefreshableView;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    private final int mTouchSlop;
    /**
     * Starts as BOTH, whereas the library's default mode is PULL_FROM_START.
     */
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mListener;
    private int mPulling = IDLE;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LoadingLayout(context, true);
        mFooter = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** 创建被刷新的View */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * Returns the header alone, so a last-updated label set through it shows only at the top; the
     * library's proxy passes such calls to both header and footer.
     */
    public LoadingLayout getLoadingLayoutProxy() {
        return mHeader;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mPulling = IDLE;
        mHeader.reset();
        mFooter.reset();
        mHeader.setShownHeight(0);
        mFooter.setShownHeight(0);
    }

    private boolean isReadyForPullStart() {
        return !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mMode.showStart() && isReadyForPullStart()) {
                    mPulling = PULL_START;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && mMode.showEnd() && isReadyForPullEnd()) {
                    mPulling = PULL_END;
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mPulling == IDLE) {
            return super.onTouchEvent(ev);
        }
        LoadingLayout layout = mPulling == PULL_START ? mHeader : mFooter;
        int distance = (int) Math.max(0, (mPulling == PULL_START ? 1 : -1) * (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                layout.setShownHeight(distance);
                layout.pulled(distance >= layout.mContentHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (distance >= layout.mContentHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(mPulling == PULL_START);
                } else {
                    layout.setShownHeight(0);
                    layout.reset();
                    mPulling = IDLE;
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        LoadingLayout layout = fromStart ? mHeader : mFooter;
        layout.setShownHeight(layout.mContentHeight);
        layout.refreshing();
        if (mListener != null) {
            if (fromStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }
}
