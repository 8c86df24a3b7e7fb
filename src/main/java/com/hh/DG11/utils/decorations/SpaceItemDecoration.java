/*
 * Adds spacing between RecyclerView items and paints the gaps with a color resource.
 * getItemOffsets reserves a gap before every item except the first, sized by scaling space to the
 * screen. onDraw fills a strip after each visible child, but only for a LinearLayoutManager.
 * Offsets follow the orientation field, whereas drawing follows the layout manager's own
 * orientation.
 */
package com.hh.DG11.utils.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;


    private int space;
    private Context context;
    /**
     * Defaults to 1, the value of LinearLayoutManager.VERTICAL, so the two-argument constructor
     * gives vertical gaps.
     */
    private int orientation = 1;
    /**
     * A color resource id, resolved through getResources().getColor at each draw, so setColor must
     * receive a resource id as well.
     */
    private int mColor = R.color.country_select_continent_bg;

    private SpaceItemDecoration() {
    }

    /**
     * Each strip starts at the child's right edge plus its right margin and rounded X translation,
     * so it moves with animated children. It spans getX(space) pixels across the padded height.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        mPaint.setColor(context.getResources().getColor(mColor));
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + getX(space);
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    public SpaceItemDecoration setColor(int color) {
        mColor = color;
        return this;
    }

    /**
     * Mirrors drawHorizontal: a strip getX(space) pixels tall below each child, across the padded
     * width.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        mPaint.setColor(context.getResources().getColor(mColor));
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + getX(space);
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Position 0 gets no gap, and neither does a view whose layout position is
            // NO_POSITION.
            if (parent.getChildCount() > 0 && parent.getChildLayoutPosition(view) != 0 && parent.getChildLayoutPosition(view) != RecyclerView.NO_POSITION) {
                outRect.top = getY(space);
            }
        } else {
            if (parent.getChildCount() > 0 && parent.getChildLayoutPosition(view) != 0 && parent.getChildLayoutPosition(view) != RecyclerView.NO_POSITION) {
                outRect.left = getX(space);
            }
        }
    }

    /**
     * Scales by screen width over 750. On a 1080-pixel-wide screen, 20 becomes 1080 / 750 * 20 =
     * 28.8, truncated to 28.
     */
    public int getX(float a) {
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float actualwidth = 750f;
        return (int) (width / actualwidth * a);
    }

    /**
     * Same scaling against a height of 1334. On a 1920-pixel-tall screen, 20 becomes about 28.79,
     * truncated to 28.
     */
    public int getY(float a) {
        float height = context.getResources().getDisplayMetrics().heightPixels;
        float actualheight = 667f * 2;
        return (int) (height / actualheight * a);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL)
                drawVertical(c, parent);
            else
                drawHorizontal(c, parent);
        }
    }

    public SpaceItemDecoration(Context context, int space) {
        this.context = context;
        this.space = space;
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(mColor));
    }

    /**
     * Leaves the paint without a color; drawVertical or drawHorizontal sets it before each draw.
     */
    public SpaceItemDecoration(Context context, int space, int orientation) {
        this.context = context;
        this.orientation = orientation;
        this.space = space;
        mPaint = new Paint();
    }
}
