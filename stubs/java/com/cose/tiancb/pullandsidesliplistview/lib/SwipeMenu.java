// Stand-in for com.cose.tiancb's swipe-menu list menu (not served): the same menu as the
// cn.swu stand-in, under this library's name.
package com.cose.tiancb.pullandsidesliplistview.lib;

public class SwipeMenu extends cn.swu.swipemenulistview.SwipeMenu {

    public SwipeMenu(int viewType) {
        super(viewType);
    }
}
