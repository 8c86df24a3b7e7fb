// Stand-in for the cn.swu swipe-menu list's menu button (not served): width, background, icon
// and title of one button.
package cn.swu.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    int width;
    Drawable background;
    int iconRes;
    String title;
    int titleSize;
    int titleColor = 0xff000000;

    public SwipeMenuItem(Context context) {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setIcon(int resId) {
        this.iconRes = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int sp) {
        this.titleSize = sp;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }
}
