/*
 * ViewPager for browsing images that catches IllegalArgumentException thrown by ViewPager's own
 * touch handling, so a bad gesture event is dropped.
 */
package com.hh.DG11.utils.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览用的ViewPager：子View（可缩放的图片）处理手势时不抛出多点触控的异常
 */
public class SlideViewPager extends ViewPager {

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A failed event is reported as not intercepted, so the touch stays with the child
            // view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A failed event is reported as unhandled.
            return false;
        }
    }
}
