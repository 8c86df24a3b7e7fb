/*
 * Tests SearchGoodsActivity: a word typed into the search box and the search button tapped lists
 * the matching goods from the Replies server, a sort control orders them by price, and tapping a
 * goods starts its detail page. The second test builds the screen directly, without the price tab,
 * and checks the search history list it keeps. Rows are read through HomeTestUtil.item, and taps
 * go through Screens.tap, which returns the intent that a tap starts.
 */
package com.hh.DG11.pricecomparison.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 搜索商品比价：全球比价页的搜索按词列出服务器的商品，按价格排序，点开商品详情；搜索历史
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * The word must be in the box before the tap, because the search reads the box at that moment.
     */
    private static void search(SearchGoodsActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.coupon_area_search_edit)).setText(word);
        Screens.tap(activity.findViewById(R.id.coupon_area_search));
    }

    private static String first(RecyclerView goods) {
        return ((TextView) HomeTestUtil.item(goods, 0).findViewById(R.id.recycler_item_goods_list_name)).getText().toString();
    }

    /** 全球比价 ▸ 搜索“资生堂”：两件；按价格先升后降；点第一件进它的商品详情 */
    @Test
    public void priceTabSearchListsTheGoodsSortedByPrice() {
        // Opens the search screen from the search view on the main screen's price comparison tab,
        // the way a user reaches it.
        SearchGoodsActivity activity = Screens.start(Screens.tap(Screens.main(2).findViewById(R.id.search_fragment_price_comparison)));
        search(activity, "资生堂");
        RecyclerView goods = activity.findViewById(R.id.swipe_recycler_activity_goods_search);
        // Two goods match "资生堂", and the results arrive asynchronously, so the count is awaited.
        Replies.await(() -> goods.getAdapter().getItemCount() == 2);
        // While results show, the history and hot word area stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_activity_goods_search).getVisibility());

        // The first tap sorts ascending, so the cheaper lotion comes first; the second tap turns
        // the order around and the serum leads.
        Screens.tap(activity.findViewById(R.id.price_lowest_highest_goods_list));
        Replies.await(() -> "资生堂悦薇乳液 100ml".equals(first(goods)));
        Screens.tap(activity.findViewById(R.id.price_lowest_highest_goods_list));
        Replies.await(() -> "资生堂红腰子精华 50ml".equals(first(goods)));

        Intent detail = Screens.tap(HomeTestUtil.item(goods, 0));
        // The detail intent carries the goods id under "goodsId" inside the "GoodsDetail" bundle;
        // after the descending sort row 0 is g1.
        assertEquals("g1", detail.getBundleExtra("GoodsDetail").getString("goodsId"));
    }

    /** 搜索历史：同一个词只留一条、最近的在前，清空后隐藏 */
    @Test
    public void searchHistoryListsNewestFirstWithoutRepeatsUntilCleared() {
        SearchGoodsActivity activity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        search(activity, "shoes");
        search(activity, "bag");
        search(activity, "shoes");
        RecyclerView history = activity.findViewById(R.id.swipe_recycler_activity_goods_search_history_search_keyword);
        // Searching "shoes" again does not add a row but moves it to the front, so three searches
        // leave two entries with "shoes" first.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("shoes", ((TextView) HomeTestUtil.item(history, 0).findViewById(R.id.recycler_item_left_hot_search_keyword)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_search_keyword_layout).getVisibility());

        activity.findViewById(R.id.delete_history_search_keyword).performClick();
        // Clearing the history hides its whole layout, not only the rows.
        assertEquals(View.GONE, activity.findViewById(R.id.history_search_keyword_layout).getVisibility());
    }
}
