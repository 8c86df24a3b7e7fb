/*
 * Marquee view that reports the index of the displayed child to an optional OnViewAttachListener
 * each time showNext advances.
 */
package com.hh.DG11.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gongwen.marqueen.MarqueeView;

public class MyMarqueeView<T extends View, E> extends MarqueeView<T, E> {
    private OnViewAttachListener mOnViewAttachListener;

    public MyMarqueeView(Context context) {
        super(context);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewAttachListener(OnViewAttachListener onViewAttachListener) {
        mOnViewAttachListener = onViewAttachListener;
    }

    @Override
    public void showNext() {
        super.showNext();
        // The listener runs after super.showNext, so getDisplayedChild already returns the new
        // child's index; without a listener nothing is reported.
        if (mOnViewAttachListener != null) {
            mOnViewAttachListener.viewAttach(getDisplayedChild());
        }
    }

    public interface OnViewAttachListener {
        void viewAttach(int index);
    }
}
