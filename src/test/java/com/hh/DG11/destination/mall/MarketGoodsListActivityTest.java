/*
 * Opens mall m1's full goods list and filters it through the screening panel by brand and by
 * minimum price. One test resets the filters, another deselects the brand and enters a lone
 * decimal point, and both must return to all six goods. A third test feeds seven brands to the
 * panel directly and checks that the sixth selection is refused.
 */
package com.hh.DG11.destination.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.model.GoodsRSearchConditionResponse;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 商城商品：商城首页的“全部商品”列出服务器上这家商城的商品；按品牌、价格筛选，重置后回到全部
 */
@RunWith(RobolectricTestRunner.class)
public class MarketGoodsListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Scans the panel's brand list for the chip whose text equals name; when no chip matches it
     * throws an AssertionError carrying the name, so a missing brand shows in the failure.
     */
    private static TextView brand(MarketGoodsListActivity activity, String name) {
        RecyclerView chips = activity.findViewById(R.id.rv_commodity_screen_brand);
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            TextView chip = HomeTestUtil.item(chips, i).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
            if (name.contentEquals(chip.getText())) {
                return chip;
            }
        }
        throw new AssertionError(name);
    }

    /** 商城推送（108）▸ 银座三越 ▸ 全部商品：六件；筛选里选资生堂两件，再限最低价只剩一件；重置后六件 */
    @Test
    public void mallGoodsFilteredByBrandAndPriceThenReset() {
        // Push code 108 with this comma-separated value opens the 银座三越 mall page, whose 全部商品
        // button leads to the list.
        MallActivity mall = Screens.start(Screens.push("108", "Japan,m1,,银座三越,日本"));
        MarketGoodsListActivity activity = Screens.start(Screens.tap(mall.findViewById(R.id.all_goods_mall_activity)));
        RecyclerView goods = activity.findViewById(R.id.goods_lowest_highest_goods_list);
        RecyclerView chips = activity.findViewById(R.id.rv_commodity_screen_brand);
        Replies.await(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(6, goods.getAdapter().getItemCount());
        // The screening panel is opened so that its brand chips load before one is picked.
        Screens.tap(activity.findViewById(R.id.screen_new_lowest_highest_goods_list));
        Replies.await(() -> chips.getAdapter().getItemCount() > 0);

        brand(activity, "资生堂").performClick();
        Screens.tap(activity.findViewById(R.id.btn_commodity_screen_yes));
        Replies.await(() -> goods.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText("400");
        Screens.tap(activity.findViewById(R.id.btn_commodity_screen_yes));
        Replies.await(() -> goods.getAdapter().getItemCount() == 1);

        // Reset clears both the brand and the price, bringing the list back to all six goods.
        Screens.tap(activity.findViewById(R.id.btn_commodity_screen_reset));
        Replies.await(() -> goods.getAdapter().getItemCount() == 6);
    }

    /** 选资生堂确认后两件；再取消资生堂、最低价只填一个小数点，确认后回到六件（小数点不算价格） */
    @Test
    public void deselectedBrandAndALoneDecimalPointFilterNothing() {
        MallActivity mall = Screens.start(Screens.push("108", "Japan,m1,,银座三越,日本"));
        MarketGoodsListActivity activity = Screens.start(Screens.tap(mall.findViewById(R.id.all_goods_mall_activity)));
        RecyclerView goods = activity.findViewById(R.id.goods_lowest_highest_goods_list);
        RecyclerView chips = activity.findViewById(R.id.rv_commodity_screen_brand);
        Replies.await(() -> goods.getAdapter().getItemCount() == 6);
        Screens.tap(activity.findViewById(R.id.screen_new_lowest_highest_goods_list));
        Replies.await(() -> chips.getAdapter().getItemCount() > 0);
        brand(activity, "资生堂").performClick();
        Screens.tap(activity.findViewById(R.id.btn_commodity_screen_yes));
        Replies.await(() -> goods.getAdapter().getItemCount() == 2);

        // Clicking the selected chip a second time deselects it.
        brand(activity, "资生堂").performClick();
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText(".");
        // With no brand selected and "." in the minimum price field, the filter must select
        // nothing, so all six goods return.
        Screens.tap(activity.findViewById(R.id.btn_commodity_screen_yes));
        Replies.await(() -> goods.getAdapter().getItemCount() == 6);
    }

    /** 品牌最多选 5 个（替身一家商城没有这么多品牌，这里给出 7 个） */
    @Test
    public void atMostFiveBrands() {
        Bundle bundle = new Bundle();
        bundle.putString("countryId", "Japan");
        bundle.putString("mallId", "m1");
        // The screen is opened directly for mall m1 with type PRICEPRAITY; its brand list comes
        // from the response built below, not from the server.
        bundle.putString("type", "PRICEPRAITY");
        MarketGoodsListActivity activity = Robolectric.buildActivity(MarketGoodsListActivity.class,
                new Intent().putExtra("MarketGoodsList", bundle)).setup().get();
        StringBuilder brands = new StringBuilder();
        // Builds seven hot-brand entries; for example, i = 2 appends
        // {"brandId":"b2","chineseName":"品牌2"}, with a comma before every entry except the first.
        for (int i = 0; i < 7; i++) {
            brands.append(i == 0 ? "" : ",").append("{\"brandId\":\"b").append(i).append("\",\"chineseName\":\"品牌").append(i).append("\"}");
        }
        // Passing the parsed response to refreshGoodsRSearchConditionView fills the brand chips
        // without a network request.
        activity.refreshGoodsRSearchConditionView(GoodsRSearchConditionResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"brandAndHotVo\":{\"hotBrandList\":[" + brands + "],\"mainLandBrandList\":[]},\"categoryVoList\":[]}}"));
        // Six clicks: the first five select brands, and the sixth must be refused with the toast
        // checked below.
        for (int i = 0; i < 6; i++) {
            brand(activity, "品牌" + i).performClick();
        }
        assertEquals("最多可以选择5个品牌哦！", ShadowToast.getTextOfLatestToast());
    }
}
