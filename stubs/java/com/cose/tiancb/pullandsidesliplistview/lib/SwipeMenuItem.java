// Stand-in for com.cose.tiancb's swipe-menu button (not served): the cn.swu stand-in's button
// under this library's name.
package com.cose.tiancb.pullandsidesliplistview.lib;

import android.content.Context;

public class SwipeMenuItem extends cn.swu.swipemenulistview.SwipeMenuItem {

    public SwipeMenuItem(Context context) {
        super(context);
    }
}
