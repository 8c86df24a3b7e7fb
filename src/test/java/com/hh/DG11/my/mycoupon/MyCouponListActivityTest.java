/*
 * Checks the coupon list in two ways. The first test signs in against the reply server and opens
 * the page from the My menu. It checks the country tab and the two mall rows, then uses the
 * top-right popup to hide expired coupons. The other tests build the activity directly and feed
 * hand-made CouponListResponse JSON into refreshMyCouponListView. They cover section titles per
 * coupon type, replacing a one-item list with an empty one, and the empty page.
 */
package com.hh.DG11.my.mycoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的优惠券: coupons are split into one tab per country, then grouped by mall.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 我的 ▸ 我的优惠券：按国家分标签、按商场列出；右上菜单（弹窗）隐藏失效券后服务器只给有效券 */
    @Test
    public void myCouponsAndHidingTheExpiredOnes() {
        Replies.signIn();
        MyCouponListActivity activity = Screens.start(Screens.myMenu("我的优惠券"));
        TabLayout tabs = activity.findViewById(R.id.my_coupon_list_tab);
        RecyclerView list = activity.findViewById(R.id.my_coupon_list_swipe_recycler);
        // Two rows are expected, and the first tab must read 日本. Both come from the server's
        // coupons for the signed-in account.
        Replies.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("日本", tabs.getTabAt(0).getText().toString());

        Screens.tap(activity.findViewById(R.id.right_icon));
        // The toggle sits in a popup window, so it is looked up through the activity's decor view
        // after the right icon is tapped. isShown confirms the popup is really open.
        TextView hide = activity.getWindow().getDecorView().findViewById(R.id.coupon_show_hide);
        assertTrue(hide.isShown());
        assertEquals("失效券隐藏", hide.getText().toString());
        // Clicking asks for valid coupons only, so the count falls from 2 to 1. The label flips to
        // the show wording, so the same view toggles back.
        hide.performClick();
        Replies.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("失效券显示", hide.getText().toString());
    }

    /**
     * Builds one coupon JSON object for mall A in 日本 with an end time far in the future. Only the
     * id and mallCouponType vary, and an empty type is accepted.
     */
    private static String coupon(String id, String type) {
        return "{\"couponId\":\"" + id + "\",\"countryName\":\"日本\",\"mallName\":\"A\",\"mallCouponType\":\"" + type
                + "\",\"endTime\":\"2099-01-01 00:00:00\"}";
    }

    /** 一家商场的券按类型排，每种类型只有第一张带小标题（替身里一家商场的券只有一种类型） */
    @Test
    public void aMallsCouponsAreSectionedByType() {
        MyCouponListActivity activity = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        // Types arrive in the order B, A, B.
        CouponListResponse response = CouponListResponse.objectFromData("{\"success\":true,\"obj\":["
                + coupon("1", "B") + "," + coupon("3", "A") + "," + coupon("5", "B") + "]}");
        // The refresh writes section titles onto the response's own coupon objects, which is why
        // they are read from response.obj afterwards. The first coupon of each type gets its type
        // as title, so index 0 gets B and index 1 gets A, while the second B at index 2 gets null.
        activity.refreshMyCouponListView(response);
        assertEquals("A", response.obj.get(1).getMallCouponTypeFirstTitle());
        assertEquals("B", response.obj.get(0).getMallCouponTypeFirstTitle());
        assertNull(response.obj.get(2).getMallCouponTypeFirstTitle());
    }

    /** 删掉最后一张券后列表为空，不留已删的券 */
    @Test
    public void deletingTheLastCouponEmptiesTheList() {
        MyCouponListActivity activity = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_coupon_list_swipe_recycler);
        // A one-coupon reply followed by an empty one must leave the adapter at 0. So a refresh
        // replaces the rows instead of appending to or keeping the old ones.
        activity.refreshMyCouponListView(CouponListResponse.objectFromData("{\"success\":true,\"obj\":[" + coupon("1", "") + "]}"));
        assertEquals(1, list.getAdapter().getItemCount());
        activity.refreshMyCouponListView(CouponListResponse.objectFromData("{\"success\":true,\"obj\":[]}"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** 没有券时显示空页面（示例账号总有券） */
    @Test
    public void emptyReplyShowsEmptyHint() {
        MyCouponListActivity activity = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
        // An empty obj array makes my_coupon_list_empty visible and builds no country tabs at all.
        activity.refreshMyCouponListView(CouponListResponse.objectFromData("{\"success\":true,\"obj\":[]}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_coupon_list_empty).getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.my_coupon_list_tab)).getTabCount());
    }
}
