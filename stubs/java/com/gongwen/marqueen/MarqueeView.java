// Stand-in for the gongwen MarqueeView (not served): a ViewFlipper that shows the factory's views
// one after another, each sliding up into place.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private final AnimationSet mIn = new AnimationSet(true);
    private final AnimationSet mOut = new AnimationSet(true);

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIn.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0));
        mIn.addAnimation(new AlphaAnimation(0f, 1f));
        mOut.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1));
        mOut.addAnimation(new AlphaAnimation(1f, 0f));
        setAnimDuration(500);
        setInAnimation(mIn);
        setOutAnimation(mOut);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attach(this);
    }

    public void setAnimDuration(long duration) {
        mIn.setDuration(duration);
        mOut.setDuration(duration);
    }

    void showViews(List<T> views) {
        removeAllViews();
        for (T view : views) {
            if (view.getParent() instanceof MarqueeView) {
                ((MarqueeView<?, ?>) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
