/*
 * A TextView drawn on a GradientDrawable background whose corner radius is kept at half its
 * height, which makes pill ends.
 */
package com.hh.DG11.widget.DragLabelView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角背景的TextView（圆角为高度的一半）
 */
public class RCTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public RCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Carries a plain colour background set in the layout over to the drawable, since the next
        // line replaces that background.
        if (getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            mBackground.setColor(((android.graphics.drawable.ColorDrawable) getBackground()).getColor());
        }
        setBackground(mBackground);
    }

    /**
     * 背景颜色
     */
    public void setBackgroungColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a height of 48 the radius is 24, so each end becomes a half circle.
        mBackground.setCornerRadius(h / 2f);
    }
}
