/*
 * Opens a coupon's detail screen through its push and taps the applicable-stores link. It checks
 * the stores the server returns for the coupon's mall: their count, the first store's name and
 * address, and that its phone field is shown so it can be dialled.
 */
package com.hh.DG11.home.couponusablestore;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 适用门店：优惠券详情的“适用门店”列出该券商场的门店，店名、地址、可拨打的电话
 */
@RunWith(RobolectricTestRunner.class)
public class CouponUsableStoreActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void couponDetailListsTheStoresWithTheirPhones() {
        // No sign-in is done, so the store list must load without an account.
        CouponDetailActivity coupon = Screens.start(Screens.push("109", "cp1"));
        CouponUsableStoreActivity stores = Screens.start(Screens.tap(coupon.findViewById(R.id.shop_more_activity_union_pay_union_coupon_list_detail)));
        RecyclerView list = stores.findViewById(R.id.swipe_recycler_activity_coupon_usable_store);
        // Waiting for exactly two rows also waits for the reply to arrive.
        Replies.await(() -> list.getAdapter().getItemCount() == 2);
        View first = HomeTestUtil.item(list, 0);
        // Store names come as the mall name and the store name joined by a hyphen.
        assertEquals("银座三越-银座三越本馆", ((TextView) first.findViewById(R.id.unionpay_shop_name)).getText().toString());
        assertEquals("东京都中央区银座4-6-16", ((TextView) first.findViewById(R.id.unionpay_shop_adress)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.unionpay_shop_phone).getVisibility());
    }
}
