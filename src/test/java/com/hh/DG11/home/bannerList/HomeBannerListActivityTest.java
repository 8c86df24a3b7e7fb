package com.hh.DG11.home.bannerList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.morecouponlist.MoreCouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 活动列表（job 18）
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerListActivityTest {

    @Test
    public void showsTheBannersAndOpensTheTappedOne() {
        HomeBannerListActivity activity = Robolectric.buildActivity(HomeBannerListActivity.class).setup().get();
        activity.backBannerList(new Gson().fromJson("{\"success\":true,\"obj\":[{\"id\":\"b1\",\"title\":\"优惠\",\"goType\":212},"
                + "{\"id\":\"b2\",\"goType\":210}]}", HomeBannerListBean.class));
        RecyclerView list = activity.findViewById(R.id.home_banner_list_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // a failed answer keeps the list
        activity.backBannerList(new Gson().fromJson("{\"success\":false}", HomeBannerListBean.class));
        assertEquals(2, list.getAdapter().getItemCount());

        HomeTestUtil.item(list, 0).findViewById(R.id.home_banner_list_item_img).performClick();
        assertEquals(MoreCouponListActivity.class.getName(), HomeTestUtil.nextStartedClass());
    }

    /** 服务器的活动列表：点“乐天免税满减”（打开类型 208）进它那组优惠券 */
    @Test
    public void theServersCouponBannerOpensItsCouponGroup() {
        Replies.startServer();
        try {
            HomeBannerListActivity activity = Robolectric.buildActivity(HomeBannerListActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.home_banner_list_list);
            Replies.await(() -> list.getAdapter().getItemCount() == 3);
            HomeTestUtil.item(list, 1).findViewById(R.id.home_banner_list_item_img).performClick();
            Intent group = HomeTestUtil.nextStarted();
            assertEquals(DestinationMoreCouponActivity.class.getName(), group.getComponent().getClassName());
            RecyclerView coupons = Robolectric.buildActivity(DestinationMoreCouponActivity.class, group).setup().get().findViewById(R.id.destinatio_coupon_list);
            Replies.await(() -> coupons.getAdapter().getItemCount() > 0);
        } finally {
            Replies.stopServer();
        }
    }
}
