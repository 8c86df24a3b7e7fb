// Stand-in for RTextView (not served): a TextView, as the layouts use it.
package com.ruffian.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    /**
     * Reads none of the library's shape and state attributes.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
