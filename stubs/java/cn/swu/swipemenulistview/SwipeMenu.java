// Stand-in for the cn.swu swipe-menu list's menu (not served): the buttons shown when a row of
// the given view type is swiped left.
package cn.swu.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final int mViewType;
    final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(int viewType) {
        mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}
