// Stand-in for com.cose.tiancb's swipe-menu creator (not served).
package com.cose.tiancb.pullandsidesliplistview.lib;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
