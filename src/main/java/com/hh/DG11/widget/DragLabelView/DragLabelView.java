/*
 * A label that sits on a picture and can be dragged by its margins or flipped by a tap.
 * onTouchEvent tells a tap from a drag by the system touch slop. A drag moves the label's left and
 * top margins, writes the final position into the attached LabelBean, then calls finishViewMove. A
 * tap instead calls setLabelD with the opposite side, which swaps the two dot images.
 * onSizeChanged keeps the bean's width current, and setLabelBean should run before any touch so
 * that these writes reach a bean.
 */
package com.hh.DG11.widget.DragLabelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.secret.topic.bean.LabelBean;

/**
 * 图片上可拖动的标签：拖动时回调onViewMove，松手时回调finishViewMove；点击切换标签朝向（圆点在左或右）
 */
public class DragLabelView extends LinearLayout {

    private final TextView mTvText;
    private final ImageView mIvLeft;
    private final ImageView mIvRight;
    /**
     * Distance in pixels a finger must travel before a touch counts as a drag and not a tap.
     */
    private final int mTouchSlop;
    private LabelBean mLabelBean;
    private OnViewMoveListener mOnViewMoveListener;
    private float mDownX;
    private float mDownY;
    /**
     * Margins at ACTION_DOWN. Each move adds the finger's total offset to these values instead of
     * adding up small steps.
     */
    private int mStartLeft;
    private int mStartTop;
    /**
     * Stays false until the slop is first passed, so onViewMove fires at most once per gesture.
     */
    private boolean mMoving;

    public DragLabelView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_drag_lable_view, this, true);
        mTvText = findViewById(R.id.tv_text);
        mIvLeft = findViewById(R.id.iv_left);
        mIvRight = findViewById(R.id.iv_right);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * labelBean must not be null, because its name is read straight away.
     */
    public void setLabelBean(LabelBean labelBean) {
        mLabelBean = labelBean;
        mTvText.setText(labelBean.getLabelName());
    }

    public LabelBean getLabelBean() {
        return mLabelBean;
    }

    /**
     * true：圆点在左边；false：圆点在右边
     */
    public void setLabelD(boolean labelD) {
        if (mLabelBean != null) {
            mLabelBean.setLabelD(labelD);
        }
        mIvLeft.setVisibility(labelD ? View.VISIBLE : View.INVISIBLE);
        mIvRight.setVisibility(labelD ? View.INVISIBLE : View.VISIBLE);
    }

    public void setOnViewMoveListener(OnViewMoveListener onViewMoveListener) {
        mOnViewMoveListener = onViewMoveListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent must give this view MarginLayoutParams, or the cast throws. Dragging works
        // only by changing these margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartLeft = params.leftMargin;
                mStartTop = params.topMargin;
                mMoving = false;
                // Taking the down event is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // With a slop of 16, a down at raw (100,200) and a move to (108,203) stays a tap.
                // A move to (130,205) passes it, since dx is 30.
                if (!mMoving && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                    mMoving = true;
                    if (mOnViewMoveListener != null) {
                        mOnViewMoveListener.onViewMove();
                    }
                }
                if (mMoving) {
                    // From start margins (40,60), an offset of (30,5) places the label at (70,65).
                    // The float is cut toward zero.
                    params.leftMargin = (int) (mStartLeft + dx);
                    params.topMargin = (int) (mStartTop + dy);
                    setLayoutParams(params);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a drag, the last margins become the bean's saved position, and this also
                // happens on ACTION_CANCEL.
                if (mMoving) {
                    if (mLabelBean != null) {
                        mLabelBean.setLabelX(params.leftMargin);
                        mLabelBean.setLabelY(params.topMargin);
                    }
                    if (mOnViewMoveListener != null) {
                        mOnViewMoveListener.finishViewMove();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mLabelBean != null) {
                    setLabelD(!mLabelBean.isLabelD());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mLabelBean != null) {
            // Keeps the bean's width equal to the laid-out width, so it follows text changes.
            mLabelBean.setLabelW(w);
        }
    }

    public interface OnViewMoveListener {
        void finishViewMove();

        void onViewMove();
    }
}
