/*
 * Robolectric tests of LowestOrHighestGoodsListActivity against the reply server, opened either
 * from a push code with its payload or directly with a "LowestOrHighest" bundle holding countryId.
 * Each test waits for the goods RecyclerView to reach a given count, filters through the brand
 * strip or through the filter drawer's price field and brand list, and then waits for the new
 * count.
 */
package com.hh.DG11.destination.goodslist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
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
 * 价高不要买：按国家列出最高价商品；品牌条首项“全部”合计数量，点品牌只列该品牌的商品
 */
@RunWith(RobolectricTestRunner.class)
public class LowestOrHighestGoodsListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * The brand strip and the drawer's brand list use the same item text id, so this helper serves
     * both.
     */
    private static TextView chip(RecyclerView chips, int position) {
        return HomeTestUtil.item(chips, position).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
    }

    @Test
    public void highestGoodsOfACountryFilteredByBrand() {
        LowestOrHighestGoodsListActivity activity = Screens.start(Screens.push("117", "Japan,1"));
        assertEquals("价高不要买", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        RecyclerView goods = activity.findViewById(R.id.goods_lowest_highest_goods_list);
        RecyclerView chips = activity.findViewById(R.id.swipe_recycler_brand_lowest_highest_goods_list);
        // The first load gives six goods; the strip's first chip shows that total and each brand
        // chip shows its own count.
        Replies.await(() -> goods.getAdapter().getItemCount() == 6);
        assertEquals("全部(6)", chip(chips, 0).getText().toString());
        assertEquals("资生堂(2)", chip(chips, 1).getText().toString());

        // Tapping the brand whose chip shows 2 must leave exactly those 2 goods.
        chip(chips, 1).performClick();
        Replies.await(() -> goods.getAdapter().getItemCount() == 2);
    }

    /** 服务器的日本低价榜：筛选最低价 560 元，只留列表所示价格不低于 560 元的两件 */
    @Test
    public void priceFilterGoesByTheListedPrice() {
        Bundle bundle = new Bundle();
        bundle.putString("countryId", "Japan");
        // Opened with countryId only, which the test comment takes as the low-price list.
        LowestOrHighestGoodsListActivity activity = Robolectric.buildActivity(LowestOrHighestGoodsListActivity.class,
                new Intent().putExtra("LowestOrHighest", bundle)).setup().get();
        RecyclerView goods = activity.findViewById(R.id.goods_lowest_highest_goods_list);
        Replies.await(() -> goods.getAdapter().getItemCount() == 6);
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText("560");
        activity.findViewById(R.id.btn_commodity_screen_yes).performClick();
        // Waits for the count to drop first, so the exact check doesn't run against the unfiltered
        // list.
        Replies.await(() -> goods.getAdapter().getItemCount() < 6);
        assertEquals(2, goods.getAdapter().getItemCount());

        // 筛选里选资生堂和兰蔻两个品牌：列出这两个品牌的三件商品（品牌号以逗号连起来发）
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText("");
        activity.findViewById(R.id.screen_new_lowest_highest_goods_list).performClick();
        RecyclerView brands = activity.findViewById(R.id.rv_commodity_screen_brand);
        Replies.await(() -> brands.getAdapter().getItemCount() >= 2);
        // Selects the drawer's first two brands; together they have three goods.
        chip(brands, 0).performClick();
        chip(brands, 1).performClick();
        activity.findViewById(R.id.btn_commodity_screen_yes).performClick();
        Replies.await(() -> goods.getAdapter().getItemCount() == 3);
    }

    /** 筛选里选了两个品牌后，点品牌条上的一个品牌：只列该品牌的商品 */
    @Test
    public void brandChipReplacesTheDrawerBrands() {
        LowestOrHighestGoodsListActivity activity = Screens.start(Screens.push("117", "Japan,1"));
        RecyclerView goods = activity.findViewById(R.id.goods_lowest_highest_goods_list);
        RecyclerView chips = activity.findViewById(R.id.swipe_recycler_brand_lowest_highest_goods_list);
        Replies.await(() -> goods.getAdapter().getItemCount() == 6);
        activity.findViewById(R.id.screen_new_lowest_highest_goods_list).performClick();
        RecyclerView brands = activity.findViewById(R.id.rv_commodity_screen_brand);
        Replies.await(() -> brands.getAdapter().getItemCount() >= 2);
        chip(brands, 0).performClick();
        chip(brands, 1).performClick();
        activity.findViewById(R.id.btn_commodity_screen_yes).performClick();
        Replies.await(() -> goods.getAdapter().getItemCount() == 3);

        // After the drawer filter the strip still shows the brand's count from the unfiltered
        // list.
        assertEquals("资生堂(2)", chip(chips, 1).getText().toString());
        // The chip replaces the drawer's two-brand choice, giving that brand's two goods rather
        // than narrowing the three.
        chip(chips, 1).performClick();
        Replies.await(() -> goods.getAdapter().getItemCount() == 2);
    }
}
