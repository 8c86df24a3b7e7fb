/*
 * Drives the old main screen's shop-list page under Robolectric. A reply server is started once
 * for the class, and each test first signs in through OldAccountWithServerTest. shopList builds a
 * new MainallActivity and opens the page, and row and text read the first data row below the list
 * headers by having the adapter build it again. Loads happen in the background, so the tests wait
 * with Replies.await, which polls a condition rather than sleeping. The three tests cover editing
 * then refreshing, a broadcast the page must ignore, and showing the stored list offline after a
 * simulated restart.
 */
package com.hh.DG11.goodslist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.activity.OldAccountWithServerTest;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.utils.CacheShopListUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * 旧版旅行购物单, the older main screen's shop-list button: the list is a pull-to-refresh
 * list with swipe menus, kept on the device as well.
 */
@RunWith(RobolectricTestRunner.class)
public class TestMyGoodsListFragmentTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Clicks the parent view of btn_shop_list, then idles the main looper so work queued by that
     * click, such as a fragment transaction, runs before test_id_listview is looked up.
     */
    private static ListView shopList() {
        MainallActivity main = Robolectric.buildActivity(MainallActivity.class).setup().get();
        ((View) main.findViewById(R.id.btn_shop_list).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.test_id_listview);
    }

    /**
     * Builds the item at the position equal to the header count, so with one header it builds
     * position 1, the first data row. No view is passed for reuse, so each call shows the
     * adapter's current data rather than an old row.
     */
    private static View row(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /**
     * Callers poll this inside await, so the row and its text are built again on each check.
     */
    private static String text(ListView list, int id) {
        return ((TextView) row(list).findViewById(id)).getText().toString();
    }

    /**
     * Sends down, move and up at x 100 with one timestamp. With 10 and 400 this is a 390 pixel
     * drag downward from near the top, which the first test uses as the pull-to-refresh gesture.
     */
    private static void pull(ListView list, float from, float to) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /**
     * “+” 加一件，重绘后仍是新数量；左滑菜单确认已购买；下拉刷新从服务器重载，两样都记下了；
     * 筛选“未购买”没有了，说明没搜到
     */
    @Test
    public void countBoughtRefreshAndFilter() {
        OldAccountWithServerTest.signIn();
        ListView list = shopList();
        // Waits until there are rows beyond the headers and the first one reads 未购买, so the steps
        // below start from an item not yet bought.
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()
                && "未购买".equals(text(list, R.id.shop_state)));
        assertEquals("资生堂红腰子精华 50ml", text(list, R.id.introduction));
        // The count is read from a row built again, so 2 shows the adapter's data changed, not
        // only the old view.
        row(list).findViewById(R.id.shop_li_add).performClick();
        Replies.await(() -> "2".equals(text(list, R.id.shop_li_num)));

        ((ViewGroup) ((ViewGroup) row(list)).getChildAt(1)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        Replies.await(() -> "已购买".equals(text(list, R.id.shop_state)));

        // The refresh is detected by the list getting a new adapter instance. After it, both the
        // bought state and the count 2 must come back in the reload.
        ListAdapter before = list.getAdapter();
        pull(list, 10, 400);
        Replies.await(() -> list.getAdapter() != before);
        assertEquals("已购买", text(list, R.id.shop_state));
        assertEquals("2", text(list, R.id.shop_li_num));

        View main = list.getRootView();
        // The title opens a filter popup. Picking lv_wei leaves nothing, since the only item is
        // now bought, so the no-goods text appears.
        main.findViewById(R.id.lv_title_name).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_wei).performClick();
        TextView none = main.findViewById(R.id.text_no_goods_lsit);
        Replies.await(() -> "没有搜到符合条件的商品哦~".contentEquals(none.getText()));
    }

    /** 清单的购买状态只由本页的筛选弹窗换：别的应用发来同名广播时清单不重载 */
    @Test
    public void anotherAppsBroadcastLeavesTheListAsIs() {
        OldAccountWithServerTest.signIn();
        ListView list = shopList();
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        // Compared by identity: a reload would install a new adapter.
        ListAdapter before = list.getAdapter();

        // Sends the action the page registers for, with buyStatus 1. Idling the main looper
        // delivers it before the adapter is compared.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.csoe.MyShopListFragment").putExtra("buyStatus", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        Replies.await(() -> true);
        assertSame(before, list.getAdapter());
    }

    /** 清单存在手机上：重新启动 App 又没有网络时，仍显示上次的清单 */
    @Test
    public void offlineAfterARestartTheKeptListShows() throws Exception {
        OldAccountWithServerTest.signIn();
        ListView online = shopList();
        Replies.await(() -> online.getAdapter() != null && online.getAdapter().getCount() > online.getHeaderViewsCount());
        // The online load stores the list on the device. The first item's name is kept so the
        // offline screen can be compared with it.
        String name = text(online, R.id.introduction);

        // Clears the static in-memory copy collectBeans by reflection, so the next screen can only
        // read what was written to storage.
        Field kept = CacheShopListUtils.class.getDeclaredField("collectBeans");
        kept.setAccessible(true);
        kept.set(null, null); // a new process has only the file
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page cannot fetch, yet its first row must still show the same
        // name.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListView offline = shopList();
        assertEquals(name, text(offline, R.id.introduction));
    }
}
