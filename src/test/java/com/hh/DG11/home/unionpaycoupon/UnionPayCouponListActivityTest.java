/*
 * Robolectric test for the country-tabbed coupon list that opens on push type "205". A signed-in
 * user opens the first coupon, and the test starts the detail screen from the intent the list
 * produced. The user then claims the coupon and sees one usable code with a barcode image.
 */
package com.hh.DG11.home.unionpaycoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 银联特惠：按国家分标签，点优惠进详情领取
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPayCouponListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 银联推送（205）：按国家列出银联优惠，进详情领取，新领的券码可用，显示券码和条形码 */
    @Test
    public void aClaimedCodeIsUsable() {
        Replies.signIn();
        UnionPayCouponListActivity activity = Screens.start(Screens.push("205", ""));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_union_pay_coupon_list);
        // The inner list's id exists only once the first page is laid out, so its presence is
        // awaited.
        Replies.await(() -> HomeTestUtil.layout(list).findViewById(R.id.swipe_recycler_union_coupon_list_item) != null);
        assertEquals("法国", ((TabLayout) activity.findViewById(R.id.tab_activity_union_pay_coupon_list)).getTabAt(0).getText().toString());
        // Coupon rows sit in a nested RecyclerView with that id, so the item is taken from the
        // inner list and not the outer one.
        HomeTestUtil.item(list.findViewById(R.id.swipe_recycler_union_coupon_list_item), 0).performClick();
        Intent open = HomeTestUtil.nextStarted();
        // The detail screen receives only the coupon id, "cp5", as a plain string extra.
        assertEquals("cp5", open.getStringExtra("UnionPayCouponListDetail"));
        UnionPayCouponListDetailActivity detail = Screens.start(open);
        detail.findViewById(R.id.get_activity_union_pay_union_coupon_list_detail).performClick();
        RecyclerView codes = detail.findViewById(R.id.swipe_recycler_union_coupon_code_activity_union_pay_union_coupon_list_detail);
        // The code list fills from the claim's reply, so its single entry appears only after that
        // reply returns.
        Replies.await(() -> codes.getAdapter().getItemCount() == 1);
        View code = HomeTestUtil.item(codes, 0);
        assertEquals(View.VISIBLE, code.findViewById(R.id.union_pay_detail_usable).getVisibility());
        // A non-null drawable shows that a barcode image was set for the claimed code.
        assertNotNull(((ImageView) code.findViewById(R.id.union_pay_detail_usable_barcode)).getDrawable());
    }
}
