// Part of the swipe-menu list stand-ins (cn.swu and com.cose.tiancb, not served): wraps a list's
// adapter so each row carries its menu to its right, and moves a row left by a horizontal drag;
// a row opens when dragged past half its menu, and a tap on a button reports (position, menu, index).
package cn.swu.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuSupport {

    /** 为某种行类型创建菜单，无菜单时返回null */
    public interface MenuFactory {
        SwipeMenu create(int viewType);
    }

    /** 菜单按钮点击，返回true时保持菜单打开 */
    public interface ItemClick {
        boolean onClick(int position, SwipeMenu menu, int index);
    }

    private static final int NONE = 0;
    private static final int SWIPE = 1;
    private static final int LIST = 2;

    private final ListView mList;
    private final int mTouchSlop;
    private MenuFactory mFactory;
    private ItemClick mItemClick;
    private Row mTouchedRow;
    private Row mOpenRow;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private int mState = NONE;

    public SwipeMenuSupport(ListView list) {
        mList = list;
        mTouchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
    }

    public void setMenuFactory(MenuFactory factory) {
        mFactory = factory;
    }

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    public ListAdapter wrap(ListAdapter adapter) {
        mOpenRow = null;
        return adapter == null ? null : new MenuAdapter(adapter);
    }

    public boolean isSwiping() {
        return mState == SWIPE;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return decide(ev);
            default:
                return false;
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mState != NONE) {
                    down(ev);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mState == NONE) {
                    decide(ev);
                }
                if (mState == SWIPE) {
                    int offset = (int) (mStartOffset + mDownX - ev.getX());
                    mTouchedRow.setOffset(Math.max(0, Math.min(offset, mTouchedRow.menuWidth())));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean swiped = mState == SWIPE;
                mState = NONE;
                if (swiped) {
                    if (mTouchedRow.mOffset > mTouchedRow.menuWidth() / 2) {
                        mTouchedRow.smoothTo(mTouchedRow.menuWidth());
                        mOpenRow = mTouchedRow;
                    } else {
                        mTouchedRow.smoothTo(0);
                    }
                }
                return swiped;
            default:
                return mState == SWIPE;
        }
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mState = NONE;
        mTouchedRow = rowAt((int) ev.getX(), (int) ev.getY());
        if (mOpenRow != null && mOpenRow != mTouchedRow) {
            mOpenRow.smoothTo(0);
            mOpenRow = null;
        }
        mStartOffset = mTouchedRow == null ? 0 : mTouchedRow.mOffset;
    }

    private boolean decide(MotionEvent ev) {
        if (mState != NONE) {
            return mState == SWIPE;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (mTouchedRow != null && mTouchedRow.menuWidth() > 0 && dx > mTouchSlop && dx > dy) {
            mState = SWIPE;
            if (mList.getParent() != null) {
                mList.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        if (dy > mTouchSlop) {
            mState = LIST;
        }
        return false;
    }

    private Row rowAt(int x, int y) {
        int position = mList.pointToPosition(x, y);
        if (position == AbsListView.INVALID_POSITION) {
            return null;
        }
        View child = mList.getChildAt(position - mList.getFirstVisiblePosition());
        return child instanceof Row ? (Row) child : null;
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mInner;

        MenuAdapter(ListAdapter inner) {
            mInner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = mInner.getItemViewType(position);
            Row row = convertView instanceof Row && ((Row) convertView).mViewType == type ? (Row) convertView : null;
            View content = mInner.getView(position, row == null ? null : row.mContent, parent);
            if (row == null) {
                row = new Row(parent.getContext(), type, mFactory == null ? null : mFactory.create(type));
            }
            row.setContent(content);
            row.mPosition = position;
            if (row == mOpenRow) {
                mOpenRow = null;
            }
            row.setOffset(0);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mInner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mInner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mInner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mInner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mInner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mInner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mInner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mInner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mInner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mInner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mInner.isEmpty();
        }
    }

    /** 一行：内容在左，菜单紧接其右，整体左移mOffset */
    private class Row extends ViewGroup {
        final int mViewType;
        final SwipeMenu mMenu;
        final LinearLayout mMenuView;
        View mContent;
        int mPosition;
        int mOffset;
        private ValueAnimator mAnimator;

        Row(Context context, int viewType, SwipeMenu menu) {
            super(context);
            mViewType = viewType;
            mMenu = menu;
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            if (menu != null) {
                for (int i = 0; i < menu.mItems.size(); i++) {
                    mMenuView.addView(button(context, menu.mItems.get(i), i));
                }
            }
            addView(mMenuView);
        }

        private View button(Context context, SwipeMenuItem item, final int index) {
            LinearLayout button = new LinearLayout(context);
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.background);
            button.setLayoutParams(new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            if (item.iconRes != 0) {
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.iconRes);
                button.addView(icon);
            }
            if (item.title != null) {
                TextView title = new TextView(context);
                title.setText(item.title);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(item.titleColor);
                if (item.titleSize > 0) {
                    title.setTextSize(item.titleSize);
                }
                button.addView(title);
            }
            button.setOnClickListener(v -> {
                boolean keepOpen = mItemClick != null && mItemClick.onClick(mPosition, mMenu, index);
                if (!keepOpen) {
                    smoothTo(0);
                    if (mOpenRow == this) {
                        mOpenRow = null;
                    }
                }
            });
            return button;
        }

        void setContent(View content) {
            if (mContent == content) {
                return;
            }
            if (mContent != null) {
                removeView(mContent);
            }
            mContent = content;
            addView(content, 0);
        }

        int menuWidth() {
            int width = 0;
            if (mMenu != null) {
                for (SwipeMenuItem item : mMenu.mItems) {
                    width += item.width;
                }
            }
            return width;
        }

        void setOffset(int offset) {
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
            applyOffset(offset);
        }

        private void applyOffset(int offset) {
            if (mOffset != offset) {
                mOffset = offset;
                requestLayout();
            }
        }

        void smoothTo(int target) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofInt(mOffset, target);
            mAnimator.setDuration(150);
            mAnimator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue()));
            mAnimator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = mContent.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int widthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? widthMeasureSpec
                    : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            mContent.measure(widthSpec, heightSpec);
            int height = mContent.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(mContent.getMeasuredWidth(), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            mContent.layout(-mOffset, 0, width - mOffset, height);
            mMenuView.layout(width - mOffset, 0, width - mOffset + mMenuView.getMeasuredWidth(), height);
        }
    }
}
