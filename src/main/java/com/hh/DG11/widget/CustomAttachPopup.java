/*
 * An attach popup that inflates the menu item layout and swaps the library's default background
 * for a transparent color resource, so only the layout's own drawing shows.
 */
package com.hh.DG11.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomAttachPopup extends AttachPopupView {

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.color.transparent);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_item_layout;
    }


}
