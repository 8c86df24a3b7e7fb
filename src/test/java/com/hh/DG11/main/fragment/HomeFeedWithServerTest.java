/*
 * Drives MainActivity's home feed end to end inside Robolectric. One server is started for the
 * whole class, and the single test first waits for the feed's title cell. It then walks the
 * exchange-rate card, the tab strip, pull-to-refresh and a goods cell, checking the Intent each
 * tap starts. Queued main-looper work runs only when the test idles the looper, so the test idles
 * it after each step that posts work. The last step stops the StubServer, opens a fresh
 * MainActivity and restarts the server, so the class-level stop still finds a running server.
 */
package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.model.TangramCell.GoodLItemViewCell;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/**
 * 首页信息流经 HomePresenter → HomeService → ApiHome 从（替身）服务器取数据；
 * 标题单元格打开的商城列表见 HomeMallListActivityTest
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedWithServerTest {

    /**
     * Runs once before any test, so every test in the class shares one server run; stopServer
     * below is its pair.
     */
    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Lays the list out first so its children exist, then returns the first attached child of the
     * given class. It sees only rows that are currently laid out, so callers scroll first, and
     * null means no such row was on screen.
     */
    private static View find(RecyclerView list, Class<?> type) {
        HomeTestUtil.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (type.isInstance(child)) return child;
        }
        return null;
    }

    /**
     * 汇率卡片标出最便宜的方式，点开它这对币种的汇率换算；标签打开它的商品列表；下拉刷新重新载入；
     * 商品单元格打开商品详情；连不上服务器时显示上次取到的信息流（缓存一天）
     */
    @Test
    public void feedComesFromTheServerAndItsCellsOpen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        // The feed arrives asynchronously, so the test polls until the title cell is laid out
        // before reading it.
        Replies.await(() -> HomeTestUtil.layout(list).findViewById(R.id.home_title_cell_title) != null);
        TextView title = HomeTestUtil.layout(list).findViewById(R.id.home_title_cell_title);
        assertEquals("热门好物", title.getText().toString());

        RecyclerView rates = list.findViewById(R.id.home_fragment_item_rate_list);
        // Row 0 shows the cheapest-way marker and row 1 keeps it INVISIBLE rather than GONE, so
        // only the first row carries it.
        assertEquals(View.VISIBLE, HomeTestUtil.item(rates, 0).findViewById(R.id.recycler_item_home_fragment_item_change).getVisibility());
        assertEquals(View.INVISIBLE, HomeTestUtil.item(rates, 1).findViewById(R.id.recycler_item_home_fragment_item_change).getVisibility());
        // Tapping row 1 rather than row 0 checks that the rate screen receives that row's own
        // currency, here JPY.
        HomeTestUtil.item(rates, 1).performClick();
        Intent rate = HomeTestUtil.nextStarted();
        assertEquals(ExchangeRateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("JPY", rate.getBundleExtra("exchangeRate").getString("originalCurrency"));
        ((TabLayout) list.findViewById(R.id.home_tab_layout)).getTabAt(1).select();
        // Selecting a tab posts its work, so the looper is drained before the next started Intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("资生堂", HomeTestUtil.nextStarted().getBundleExtra("GOODSLIST").getString("name"));

        // pulling down reloads the feed and the header closes when it has arrived
        SmartRefreshLayout refresh = activity.findViewById(R.id.home_refresh_layout);
        // autoRefresh returns true when a refresh actually began; two seconds of idled looper time
        // let the reload and the header's closing finish, which brings the state back to None.
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());

        // Goods cells sit below the first screen, so the list is scrolled 3000 px before
        // searching; a shorter scroll can leave find returning null.
        list.scrollBy(0, 3000);
        View goods = find(list, GoodLItemViewCell.class);
        assertNotNull("a goods cell is shown", goods);
        goods.performClick();
        Intent detail = HomeTestUtil.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getBundleExtra("GoodsDetail").getString("goodsId"));

        // With the server stopped, the second MainActivity loads without a connection, and
        // reaching its title cell shows the feed was kept from the earlier load; the finally
        // restarts the server even if the wait fails.
        StubServer.stop();
        try {
            RecyclerView offline = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.home_recycler_view);
            Replies.await(() -> HomeTestUtil.layout(offline).findViewById(R.id.home_title_cell_title) != null);
        } finally {
            StubServer.start();
        }
    }
}
