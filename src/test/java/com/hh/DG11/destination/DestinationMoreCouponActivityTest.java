/*
 * Lists Japan's coupons grouped by mall, claims one coupon on its detail screen, and checks that
 * the claim count rises on return. The test signs in, waits for the destination to read 日本, and
 * opens the coupon tab. It reads the first coupon of the first mall, opens its detail, claims it,
 * goes back, and hands the detail's result to the list by hand.
 */
package com.hh.DG11.destination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 国家、商城的优惠券：目的地 ▸ 优惠列出日本的券，按商城分组；进券详情领取回来后，这张券的已领数加一
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationMoreCouponActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void countryCouponsByMallAndAClaimCountsOnReturn() {
        // Signing in comes first so that the claim below runs for a signed-in user.
        Replies.signIn();
        MainActivity main = Screens.main(1);
        TextView country = main.findViewById(R.id.text_city_destination);
        // The coupon list opens only after the destination shows 日本, which ties the groups below
        // to Japan.
        Replies.await(() -> country.getText().toString().startsWith("日本"));
        DestinationMoreCouponActivity list = Screens.start(Screens.tap(main.findViewById(R.id.destination_tab_coupon_sale)));
        RecyclerView malls = list.findViewById(R.id.destinatio_coupon_list);
        Replies.await(() -> malls.getAdapter().getItemCount() > 0);
        // Two mall groups are expected; the first is 银座三越, and its first coupon starts at 120
        // claims.
        assertEquals(2, malls.getAdapter().getItemCount());
        View mall = HomeTestUtil.item(malls, 0);
        assertEquals("银座三越", ((TextView) mall.findViewById(R.id.coupon_first_title)).getText().toString());
        View coupon = HomeTestUtil.item(mall.findViewById(R.id.coupon_first_recycler), 0);
        TextView count = coupon.findViewById(R.id.coupon_receive_count);
        assertEquals("已领120", count.getText().toString());

        coupon.performClick();
        // The detail screen is started for a result, so its intent is taken from the
        // started-for-result queue and reused below when the result is delivered.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        CouponDetailActivity detail = Screens.start(open);
        TextView take = detail.findViewById(R.id.go_official_web_activity_coupon_detail);
        Replies.await(() -> "领取".contentEquals(take.getText()));
        take.performClick();
        // The button's label changing from 领取 to 已领取 shows that the claim request has come back.
        Replies.await(() -> "已领取".contentEquals(take.getText()));
        detail.findViewById(R.id.back_activity_coupon_detail).performClick();
        // The result is passed back explicitly with the detail's result code, and the same count
        // view must then read one more than before: 120 becomes 121.
        shadowOf(list).receiveResult(open, shadowOf(detail).getResultCode(), null);
        assertEquals("已领121", count.getText().toString());
    }
}
