/*
 * Tests the older price tab reached from MainallActivity. The first test uses the class's reply
 * server and a signed-in account to go from the category grid to a goods list, then to a goods
 * detail, then save it as a favourite. Intents are passed between screens with Screens.next and
 * Screens.start. The other two tests swap NetHttpClient's static client for a FakeNetClient, whose
 * answers map request paths to JSON bodies. The saved client is put back in finally so the next
 * tests get the usual one. goods builds a goods-list reply of any length, so a reload can be seen
 * as a change in the grid's count.
 */
package com.hh.DG11.pricepraiy.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_Detil_Activity;
import com.hh.DG11.activity.Goods_List_Activity;
import com.hh.DG11.activity.OldAccountWithServerTest;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.modle.GoodsListCategoryNo;
import com.hh.DG11.modle.GoodsListUtils;
import com.hh.DG11.utils.net.FakeNetClient;
import com.hh.DG11.utils.net.NetHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The older price tab: the categories come from getCategoryList, a category opens its
 * goods, a goods opens its detail, and it can be saved as a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class PricepraityFragmentTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void categoryThenGoodsThenFavourite() {
        OldAccountWithServerTest.signIn();

        MainallActivity activity = Robolectric.buildActivity(MainallActivity.class).setup().get();
        ((android.view.View) activity.findViewById(R.id.btn_price_parity).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.pricepraity_gridview);
        // Waits for the three categories from getCategoryList.
        Replies.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // Position 1 is the second category. It must open the goods list with type PRICEPRAITY and
        // value c2.
        grid.performItemClick(null, 1, 1);
        Intent next = Screens.next();
        GoodsListUtils category = (GoodsListUtils) next.getSerializableExtra("goodslist");
        assertEquals("PRICEPRAITY", category.getType());
        assertEquals("c2", category.getValye());

        Goods_List_Activity list = Screens.start(next);
        // The grid sits inside the pull-to-refresh wrapper; getRefreshableView gives the GridView
        // whose adapter holds the loaded goods.
        GridView goods = ((PullToRefreshGridView) list.findViewById(R.id.yt_shop_listview)).getRefreshableView();
        Replies.await(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
        goods.performItemClick(null, 0, 0);
        Goods_Detil_Activity detail = Screens.start(Screens.next());
        Replies.await(() -> "蔻驰托特包".contentEquals(((TextView) detail.findViewById(R.id.shop_detile_name)).getText()));

        detail.findViewById(R.id.collect).performClick();
        // After the favourite click the label must read 取消收藏, which shows the goods is now saved.
        Replies.await(() -> "取消收藏".contentEquals(((TextView) detail.findViewById(R.id.hui_mCollect)).getText()));
    }

    /** 热门品牌不足六个时，品牌页第一行照样列出这几个 */
    @Test
    public void fewerThanSixHotBrandsShow() throws Exception {
        // Reads the private static client by reflection before FakeNetClient.install replaces it,
        // so finally can restore it.
        Field client = NetHttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        Object kept = client.get(null);
        FakeNetClient server = FakeNetClient.install();
        try {
            // Two hot brands and an empty full brand list.
            server.answers.put("/json/getBrandInfoList.html", "{\"obj\":{\"hotBrandList\":["
                    + "{\"no\":\"b1\",\"brandName\":\"COACH\"},{\"no\":\"b2\",\"brandName\":\"SK-II\"}],\"brandListInfo\":[]}}");
            MainallActivity activity = Robolectric.buildActivity(MainallActivity.class).setup().get();
            ((android.view.View) activity.findViewById(R.id.btn_price_parity).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.TextView_Brand).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                    activity.findViewById(R.id.yt_buand_A_list)).getRefreshableView();
            // The first row after the headers holds the hot brand grid. It must list both brands
            // even though there are fewer than six.
            android.view.View hot = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
            assertEquals(2, ((GridView) hot.findViewById(R.id.demo_ab_gridview)).getAdapter().getCount());
        } finally {
            client.set(null, kept);
        }
    }

    /**
     * Builds a reply with count items, NO g0, g1 and so on, each named 蔻驰托特包, with hasNext false
     * and rowCount as a string. goods(2) gives two items joined by one comma; goods(0) gives an
     * empty data array.
     */
    private static String goods(int count) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < count; i++) {
            data.append(i == 0 ? "" : ",").append("{\"NO\":\"g").append(i).append("\",\"NAME\":\"蔻驰托特包\"}");
        }
        return "{\"obj\":{\"hasNext\":false,\"rowCount\":\"" + count + "\",\"data\":[" + data + "]}}";
    }

    /** 商品列表的分类只由本页的分类弹窗换：别的应用发来同名广播时列表不变，弹窗里选分类照常重载 */
    @Test
    public void onlyThePagesOwnCategoryPickReloadsTheList() throws Exception {
        Field client = NetHttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        Object kept = client.get(null);
        FakeNetClient server = FakeNetClient.install();
        try {
            // Setup loads category c1 once with one goods.
            server.answers.put("/json/globalPriceComparisonJson.html", goods(1));
            server.answers.put("/json/getCategoryList.html",
                    "{\"obj\":{\"categoryList\":[{\"categoryNo\":\"c9\",\"categoryName\":\"香水\"}]}}");
            GoodsListUtils category = new GoodsListUtils();
            category.setType("PRICEPRAITY");
            category.setValye("c1");
            Goods_List_Activity list = Robolectric.buildActivity(Goods_List_Activity.class,
                    new Intent().putExtra("goodslist", category)).setup().get();
            GridView goods = ((PullToRefreshGridView) list.findViewById(R.id.yt_shop_listview)).getRefreshableView();
            assertEquals(1, goods.getAdapter().getCount());

            // From now on a reload returns two items, so any reload would change the count to 2.
            server.answers.put("/json/globalPriceComparisonJson.html", goods(2));
            GoodsListCategoryNo other = new GoodsListCategoryNo();
            other.setValue("c9");
            // A broadcast with the page's action and category c9 must leave the count at 1.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.csoe.YtShopListActivity")
                    .putExtra("type", "categoryNo").putExtra("goodsListCategoryNo", other));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, goods.getAdapter().getCount());

            // Opening the category popup and picking position 1 must reload, giving the two-item
            // reply.
            list.findViewById(R.id.rel_shop_scort).performClick();
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.yt_pop_list)).performItemClick(null, 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, goods.getAdapter().getCount());
        } finally {
            client.set(null, kept);
        }
    }
}
