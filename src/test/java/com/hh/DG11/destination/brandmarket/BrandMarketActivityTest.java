/*
 * Opens the brand's mall list directly, with country Japan and brand b1, and taps the second mall.
 * The intent it sends must open MarketGoodsListActivity for mall m2, carrying type BRAND and the
 * same brand id.
 */
package com.hh.DG11.destination.brandmarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 品牌所在商城（程序里没有入口，从它自己的页面开始）：列出一国卖该品牌的商城，点商城打开该商城的品牌商品列表
 */
@RunWith(RobolectricTestRunner.class)
public class BrandMarketActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void listsMallsOfBrandAndOpensBrandGoods() {
        Bundle bundle = new Bundle();
        // countryId, brandId and brandName travel together in a Bundle stored under the extra key
        // BrandMarket.
        bundle.putString("countryId", "Japan");
        bundle.putString("brandId", "b1");
        bundle.putString("brandName", "资生堂");
        BrandMarketActivity activity = Robolectric.buildActivity(BrandMarketActivity.class,
                new Intent().putExtra("BrandMarket", bundle)).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_brand_market);
        // The wait is for more than one row, because position 1 is tapped next.
        Replies.await(() -> list.getAdapter().getItemCount() > 1);

        Intent goods = Screens.tap(HomeTestUtil.item(list, 1));
        assertEquals(MarketGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        Bundle extras = goods.getBundleExtra("MarketGoodsList");
        // The brand id b1 given at the start must come back unchanged, alongside the second mall's
        // id m2 and type BRAND.
        assertEquals("m2", extras.getString("mallId"));
        assertEquals("BRAND", extras.getString("type"));
        assertEquals("b1", extras.getString("brandId"));
    }
}
