package com.hh.DG11.home.mallGrade;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 商城价格排行（目的地入口）：按国家请求排行；前三名用图标，之后显示名次；满分显示“10分”；点商城进商城首页
 */
@RunWith(RobolectricTestRunner.class)
public class MallGradeActivityTest {

    @Test
    public void ranksMallsOfCountry() throws Exception {
        SentRequests.start();
        MallGradeActivity activity = Robolectric.buildActivity(MallGradeActivity.class,
                new Intent().putExtra("countryId", "Japan")).setup().get();
        assertEquals("Japan", SentRequests.last("/mall/mallRanking.html").get("countryIds"));

        activity.backMallGrade(new Gson().fromJson("{\"success\":true,\"obj\":{\"pageData\":{\"hasNext\":false,\"data\":["
                + "{\"mallId\":\"m1\",\"mallName\":\"三越\",\"mallRanking\":1,\"score\":10.0},"
                + "{\"mallId\":\"m4\",\"mallName\":\"大丸\",\"mallRanking\":4,\"score\":9.5}]}}}", MallGradeBean.class));
        RecyclerView list = activity.findViewById(R.id.country_coupon_list);
        View first = DestinationTestUtil.item(list, 0);
        assertEquals("10分", ((TextView) first.findViewById(R.id.item_mall_grade_mall_grade)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.item_mall_grade_ranking_text).getVisibility());
        View fourth = DestinationTestUtil.item(list, 1);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.item_mall_grade_ranking_text)).getText().toString());
        assertEquals("9.5分", ((TextView) fourth.findViewById(R.id.item_mall_grade_mall_grade)).getText().toString());

        fourth.performClick();
        Intent mall = DestinationTestUtil.nextStarted();
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("m4", mall.getBundleExtra("Mall").getString("mallId"));
    }

    /** 服务器的日本商城排行：按价格评分排名，点“价格评分”倒过来排 */
    @Test
    public void thePriceScoreTabTurnsTheServersRankingAround() {
        Replies.startServer();
        try {
            MallGradeActivity activity = Robolectric.buildActivity(MallGradeActivity.class,
                    new Intent().putExtra("countryId", "Japan")).setup().get();
            RecyclerView list = activity.findViewById(R.id.country_coupon_list);
            Replies.await(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("心斋桥药妆", firstMall(list));
            ((TabLayout) activity.findViewById(R.id.mall_grade_tablayout)).getTabAt(1).select();
            Replies.await(() -> "银座三越".equals(firstMall(list)));
        } finally {
            Replies.stopServer();
        }
    }

    private static String firstMall(RecyclerView list) {
        return ((TextView) DestinationTestUtil.item(list, 0).findViewById(R.id.item_mall_grade_mall_name)).getText().toString();
    }
}
