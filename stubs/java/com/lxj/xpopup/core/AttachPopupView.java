// Stand-in for XPopup's AttachPopupView (not served): the implementation's layout next to the
// view given by XPopup.Builder.atView(), below it when it fits, else above; its background is
// getPopupBackground().
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    void addImplView(View impl) {
        Drawable background = getPopupBackground();
        if (background != null) {
            impl.setBackground(background);
        }
        super.addImplView(impl);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (implView == null || anchor == null) {
            return;
        }
        int[] anchorPos = new int[2];
        int[] myPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        getLocationInWindow(myPos);
        int ax = anchorPos[0] - myPos[0];
        int ay = anchorPos[1] - myPos[1];
        int w = implView.getMeasuredWidth();
        int h = implView.getMeasuredHeight();
        int x = ax;
        if (x + w > getWidth()) {
            // 右边放不下时与依附的View右对齐
            x = Math.max(0, ax + anchor.getWidth() - w);
        }
        int y = ay + anchor.getHeight();
        if (y + h > getHeight() && ay - h >= 0) {
            y = ay - h;
        }
        implView.layout(x, y, x + w, y + h);
    }
}
