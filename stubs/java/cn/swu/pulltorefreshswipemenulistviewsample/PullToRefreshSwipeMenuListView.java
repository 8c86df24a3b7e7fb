// Stand-in for the cn.swu pull-to-refresh swipe-menu ListView (not served): a ListView whose
// header (list position 0) refreshes when pulled down past its height, whose footer loads more
// when pulled up or tapped, and whose rows open a swipe menu (positions of the adapter's data).
package cn.swu.pulltorefreshswipemenulistviewsample;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.swu.pulltorefresh.PullToRefreshListFooter;
import cn.swu.swipemenulistview.SwipeMenu;
import cn.swu.swipemenulistview.SwipeMenuCreator;
import cn.swu.swipemenulistview.SwipeMenuSupport;

public class PullToRefreshSwipeMenuListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final float PULL_RATE = 1.8f;
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private final SwipeMenuSupport mSwipe;
    private final Header mHeader;
    private final PullToRefreshListFooter mFooter;
    private ListAdapter mAdapter;
    private IXListViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mFooterAdded;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMore;
    private float mLastY = -1;

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipe = new SwipeMenuSupport(this);
        mHeader = new Header(context);
        addHeaderView(mHeader);
        mFooter = new PullToRefreshListFooter(context);
        mFooter.setOnClickListener(v -> startLoadMore());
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
        mSwipe.setItemClick((position, menu, index) -> {
            listener.onMenuItemClick(position, menu, index);
            return false;
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable) {
            mHeader.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (enable && !mFooterAdded) {
            addFooterView(mFooter);
            mFooterAdded = true;
        }
        mFooter.setShown(enable);
        mFooter.setState(PullToRefreshListFooter.STATE_NORMAL);
    }

    public void setRefreshTime(String time) {
        mHeader.mTime.setText(time);
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setVisibleHeight(0);
            mHeader.setReady(false);
        }
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setState(PullToRefreshListFooter.STATE_NORMAL);
        }
    }

    /** 没有更多数据：结束加载，底部显示没有更多，直到下次下拉刷新 */
    public void noMessageMore() {
        mLoading = false;
        mNoMore = true;
        mFooter.setState(PullToRefreshListFooter.STATE_NO_MORE);
    }

    private void startLoadMore() {
        if (!mPullLoadEnable || mLoading || mNoMore) {
            return;
        }
        mLoading = true;
        mFooter.setState(PullToRefreshListFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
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
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnable && !mRefreshing && getFirstVisiblePosition() == 0
                        && (mHeader.visibleHeight() > 0 || dy > 0)) {
                    mHeader.setVisibleHeight((int) (mHeader.visibleHeight() + dy / PULL_RATE));
                    mHeader.setReady(mHeader.visibleHeight() > mHeader.mContentHeight);
                    setSelection(0);
                    return true;
                }
                if (mPullLoadEnable && !mLoading && !mNoMore && getLastVisiblePosition() == getCount() - 1
                        && (mFooter.getBottomMargin() > 0 || dy < 0)) {
                    mFooter.setBottomMargin((int) (mFooter.getBottomMargin() - dy / PULL_RATE));
                    mFooter.setState(mFooter.getBottomMargin() > PULL_LOAD_MORE_DELTA
                            ? PullToRefreshListFooter.STATE_READY : PullToRefreshListFooter.STATE_NORMAL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mHeader.visibleHeight() > 0 && !mRefreshing) {
                    if (up && mHeader.visibleHeight() > mHeader.mContentHeight) {
                        mRefreshing = true;
                        mNoMore = false;
                        mFooter.setState(PullToRefreshListFooter.STATE_NORMAL);
                        mHeader.setVisibleHeight(mHeader.mContentHeight);
                        mHeader.mState.setText("正在刷新...");
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        mHeader.setVisibleHeight(0);
                        mHeader.setReady(false);
                    }
                }
                if (mFooter.getBottomMargin() > 0) {
                    boolean load = up && mFooter.getBottomMargin() > PULL_LOAD_MORE_DELTA;
                    mFooter.setBottomMargin(0);
                    if (load) {
                        startLoadMore();
                    } else if (!mLoading) {
                        mFooter.setState(PullToRefreshListFooter.STATE_NORMAL);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 列表头：状态和上次刷新时间，可见高度随下拉变化 */
    private static class Header extends LinearLayout {
        final LinearLayout mContent;
        final TextView mState;
        final TextView mTime;
        final int mContentHeight;

        Header(Context context) {
            super(context);
            setGravity(Gravity.BOTTOM);
            mContentHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
            mContent = new LinearLayout(context);
            mContent.setOrientation(VERTICAL);
            mContent.setGravity(Gravity.CENTER);
            mState = new TextView(context);
            mState.setTextColor(0xff666666);
            mTime = new TextView(context);
            mTime.setTextColor(0xff999999);
            mTime.setTextSize(12);
            mContent.addView(mState);
            mContent.addView(mTime);
            addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            setReady(false);
        }

        int visibleHeight() {
            return mContent.getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            lp.height = Math.max(0, height);
            mContent.setLayoutParams(lp);
        }

        void setReady(boolean ready) {
            mState.setText(ready ? "松开刷新数据" : "下拉刷新");
        }
    }
}
