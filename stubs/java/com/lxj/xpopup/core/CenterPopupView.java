// Stand-in for XPopup's CenterPopupView (not served): the implementation's layout in the middle
// of a dimmed window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7f000000);
    }

    @Override
    void addImplView(View impl) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) impl.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        addView(impl, lp);
    }
}
