package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.model.TangramCell.GoodLItemViewCell;
import com.hh.DG11.home.model.TangramCell.TitleTextViewCell;
import com.hh.DG11.main.HomeMallListActivity;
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
 * 首页信息流（job 17）经 HomePresenter → HomeService → ApiHome 从（替身）服务器取数据：
 * 标题单元格、商品单元格显示并能点开；下拉刷新重新载入；连不上时用缓存
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private static View find(RecyclerView list, Class<?> type) {
        HomeTestUtil.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (type.isInstance(child)) return child;
        }
        return null;
    }

    @Test
    public void feedComesFromTheServerAndItsCellsOpen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        Replies.await(() -> HomeTestUtil.layout(list).findViewById(R.id.home_title_cell_title) != null);
        TextView title = HomeTestUtil.layout(list).findViewById(R.id.home_title_cell_title);
        assertEquals("热门好物", title.getText().toString());

        // pulling down reloads the feed and the header closes when it has arrived
        SmartRefreshLayout refresh = activity.findViewById(R.id.home_refresh_layout);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(RefreshState.RefreshFinish, refresh.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());

        HomeTestUtil.nextStarted();
        find(list, TitleTextViewCell.class).performClick();
        Intent more = HomeTestUtil.nextStarted();
        assertEquals(HomeMallListActivity.class.getName(), more.getComponent().getClassName());

        list.scrollBy(0, 3000);
        View goods = find(list, GoodLItemViewCell.class);
        assertNotNull("a goods cell is shown", goods);
        goods.performClick();
        Intent detail = HomeTestUtil.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getBundleExtra("GoodsDetail").getString("goodsId"));
    }

    /** 连不上服务器时首页显示上次取到的信息流（缓存一天） */
    @Test
    public void withoutTheServerTheLastFeedIsShown() {
        RecyclerView first = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.home_recycler_view);
        Replies.await(() -> HomeTestUtil.layout(first).findViewById(R.id.home_title_cell_title) != null);
        StubServer.stop();
        try {
            RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.home_recycler_view);
            Replies.await(() -> HomeTestUtil.layout(list).findViewById(R.id.home_title_cell_title) != null);
            assertEquals("热门好物", ((TextView) HomeTestUtil.layout(list).findViewById(R.id.home_title_cell_title)).getText().toString());
        } finally {
            StubServer.start();
        }
    }
}
