/*
 * A TextView that always reports itself focused, so marquee scrolling runs without real focus.
 */
package com.hh.DG11.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯TextView：始终当作有焦点，单行文字超长时滚动显示
 */
public class FocusTextView extends AppCompatTextView {

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
