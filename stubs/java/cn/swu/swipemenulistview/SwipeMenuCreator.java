// Stand-in for the cn.swu swipe-menu list's menu creator (not served).
package cn.swu.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
