/*
 * Checks the banner list screen, with a reply server for the class. The first test reaches the
 * screen from the home feed's banner indicator, waits for three banners, and taps two of them to
 * see which screen each opens. Screens and HomeTestUtil turn taps into the intents they started
 * and launch them. The second test builds the screen directly, then feeds backBannerList a reply
 * whose obj is null and checks the shown rows are removed.
 */
package com.hh.DG11.home.bannerList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.morecouponlist.MoreCouponListActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * 活动列表：首页轮播图的页码打开全部活动，点一个按它的类型打开
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void bannerIndicatorListsTheBannersAndOpensTheTappedOne() {
        RecyclerView feed = Screens.main(0).findViewById(R.id.home_recycler_view);
        // The feed is laid out on each poll, since the indicator only exists once its row has been
        // bound.
        Replies.await(() -> HomeTestUtil.layout(feed).findViewById(R.id.home_fragment_item_indicator) != null);
        View indicator = feed.findViewById(R.id.home_fragment_item_indicator);
        // Screens.tap returns the intent the tap started, and Screens.start launches it, giving
        // the banner list screen.
        HomeBannerListActivity banners = Screens.start(Screens.tap(indicator));
        RecyclerView list = banners.findViewById(R.id.home_banner_list_list);
        Replies.await(() -> list.getAdapter().getItemCount() == 3);

        HomeTestUtil.item(list, 0).findViewById(R.id.home_banner_list_item_img).performClick();
        // The first banner must open the more-coupon list.
        assertEquals(MoreCouponListActivity.class.getName(), HomeTestUtil.nextStartedClass());

        // “乐天免税满减”（打开类型 208）进它那组优惠券
        HomeTestUtil.item(list, 1).findViewById(R.id.home_banner_list_item_img).performClick();
        // nextStarted returns the whole intent, so it can be started next to check that the coupon
        // group loads.
        Intent group = HomeTestUtil.nextStarted();
        assertEquals(DestinationMoreCouponActivity.class.getName(), group.getComponent().getClassName());
        RecyclerView coupons = Screens.start(group).findViewById(R.id.destinatio_coupon_list);
        Replies.await(() -> coupons.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aReplyWithoutBannersTakesTheShownOnesAway() {
        // Built without the indicator, the screen still loads its three banners by itself.
        HomeBannerListActivity banners = Robolectric.buildActivity(HomeBannerListActivity.class).setup().get();
        RecyclerView list = banners.findViewById(R.id.home_banner_list_list);
        Replies.await(() -> list.getAdapter().getItemCount() == 3);
        // Forces a layout so the three rows exist as child views before they are counted.
        HomeTestUtil.layout(list);
        assertEquals(3, list.getChildCount());

        // A reply with success true but obj null must empty the list. The looper then runs up to
        // 100 ms of queued work so the update is applied before the child count is read.
        banners.backBannerList(new Gson().fromJson("{\"success\":true,\"obj\":null}", HomeBannerListBean.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }
}
