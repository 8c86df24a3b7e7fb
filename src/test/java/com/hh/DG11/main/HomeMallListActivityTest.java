package com.hh.DG11.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseResponse;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.home.model.MallsByarameterBean;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页主题商城列表：按 parameter 请求，列出商城，点赞后数字加一，点商城进商城首页
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMallListActivityTest {

    @Test
    public void listsMallsAndPraises() throws Exception {
        SentRequests.start();
        SharedPreferencesUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveToken(true, "t");
        Bundle bundle = new Bundle();
        bundle.putString("title", "热门商城");
        bundle.putString("parameter", "hotMall");
        HomeMallListActivity activity = Robolectric.buildActivity(HomeMallListActivity.class,
                new Intent().putExtra("parameter", bundle)).setup().get();
        assertEquals("热门商城", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("hotMall", SentRequests.last("/mall/getMallsByParameter.html").get("parameter"));

        activity.backMalls(new Gson().fromJson("{\"success\":true,\"obj\":[{\"mallId\":\"m1\",\"mallName\":\"三越\",\"praiseCount\":4},"
                + "{\"mallId\":\"m2\",\"mallName\":\"大丸\"}]}", MallsByarameterBean.class));
        RecyclerView list = activity.findViewById(R.id.home_mall_list);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView praise = DestinationTestUtil.item(list, 0).findViewById(R.id.praise_count_destination_mall_list_item);
        praise.performClick();
        assertEquals("m1", SentRequests.last("/mall/praise.html").get("mallId"));
        activity.refreshMarketPraiseView(new Gson().fromJson("{\"success\":true}", MarketPraiseResponse.class));
        assertEquals("5", praise.getText().toString());

        DestinationTestUtil.item(list, 1).performClick();
        Intent mall = DestinationTestUtil.nextStarted();
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("m2", mall.getBundleExtra("Mall").getString("mallId"));
    }
}
