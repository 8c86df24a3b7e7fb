package com.hh.DG11.destination.brandmarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.brandmarket.model.MallByCountryAndBrandResponse;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.pricecomparison.SentRequests;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * 品牌所在商城：按国家和品牌请求商城，点商城打开该商城的品牌商品列表
 */
@RunWith(RobolectricTestRunner.class)
public class BrandMarketActivityTest {

    @Test
    public void listsMallsOfBrandAndOpensBrandGoods() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("countryId", "Japan");
        bundle.putString("brandId", "b1");
        bundle.putString("brandName", "资生堂");
        BrandMarketActivity activity = Robolectric.buildActivity(BrandMarketActivity.class,
                new Intent().putExtra("BrandMarket", bundle)).setup().get();
        Map<String, String> sent = SentRequests.last("/mall/getMallByCountryAndBrank.html");
        assertEquals("b1", sent.get("leftBrandId"));
        assertEquals("Japan", sent.get("countryId"));

        activity.refreshMallByCountryAndBrandView(new Gson().fromJson("{\"success\":true,\"obj\":{\"hasNext\":false,"
                + "\"data\":[{\"mallId\":\"m1\",\"mallName\":\"三越\",\"popularPic\":\"m1.jpg\"},{\"mallId\":\"m2\",\"mallName\":\"大丸\",\"popularPic\":\"m2.jpg\"}]}}",
                MallByCountryAndBrandResponse.class));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_brand_market);
        DestinationTestUtil.item(list, 1).performClick();
        Intent goods = DestinationTestUtil.nextStarted();
        assertEquals(MarketGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        Bundle extras = goods.getBundleExtra("MarketGoodsList");
        assertEquals("m2", extras.getString("mallId"));
        assertEquals("BRAND", extras.getString("type"));
        assertEquals("b1", extras.getString("brandId"));
    }
}
