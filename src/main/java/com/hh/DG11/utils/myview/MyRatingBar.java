/*
 * Row of five star ImageViews that shows a rating as whole filled stars. Once a listener is set, a
 * tap chooses a new rating. setStar keeps the given value and repaints each star as filled or
 * empty. The drawable setters repaint with the kept value, so changing the images does not lose
 * the rating. Tapping star n fills n stars and reports n to the listener.
 */
package com.hh.DG11.utils.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.hh.DG11.R;

/**
 * 五星评分：setStar设置星数（四舍五入到整颗）；设置了OnRatingChangeListener后可点击评分
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    /**
     * The last value given to setStar, kept unrounded so the drawable setters can repaint with it.
     */
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starEmptyDrawable = ContextCompat.getDrawable(context, R.drawable.core_star_empty);
        starFillDrawable = ContextCompat.getDrawable(context, R.drawable.core_star_fill);
        // Stars are 16dp squares with a 2dp margin on each side, converted to pixels with the
        // display density.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied to a final local because the anonymous click listener captures it; index 0 is
            // the leftmost star.
            final int index = i;
            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(padding, 0, padding, 0);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while no listener is set, so such a bar is display-only.
                    if (onRatingChangeListener != null) {
                        setStar(index + 1);
                        onRatingChangeListener.onRatingChange(MyRatingBar.this, index + 1);
                    }
                }
            });
            addView(imageView);
        }
        // The bar starts with all five stars empty.
        setStar(0);
    }

    public void setStar(float starCount) {
        this.starCount = starCount;
        // Math.round rounds halves up: 3.5 fills 4 stars and 3.4 fills 3. Values of 5 or more fill
        // all five stars, and values under 0.5 fill none.
        int fill = Math.round(starCount);
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < fill ? starFillDrawable : starEmptyDrawable);
        }
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        setStar(starCount);
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        setStar(starCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(View view, float RatingCount);
    }
}
