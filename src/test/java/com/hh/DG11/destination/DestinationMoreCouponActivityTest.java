package com.hh.DG11.destination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 商城优惠券：按商城分组，同类型只有第一张显示类型标题；从详情领取回来后已领数量加一（过万按 w 显示）
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationMoreCouponActivityTest {

    @Test
    public void groupsMallCouponsAndCountsClaim() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("mallId", "m1");
        DestinationMoreCouponActivity activity = Robolectric.buildActivity(DestinationMoreCouponActivity.class,
                new Intent().putExtra("MallCouponList", bundle)).setup().get();
        assertEquals("m1", SentRequests.last("/discountCoupon/newMallCouponList.html").get("mallId"));

        activity.refreshMallCouponListView(CouponListResponse.objectFromData("{\"success\":true,\"obj\":["
                + "{\"couponId\":\"c1\",\"mallName\":\"三越\",\"mallCouponType\":\"满减\",\"isSkipDetail\":1,\"scopeType\":\"mall\",\"couponReceiveCount\":12344},"
                + "{\"couponId\":\"c2\",\"mallName\":\"大丸\"},"
                + "{\"couponId\":\"c3\",\"mallName\":\"三越\",\"mallCouponType\":\"满减\"},"
                + "{\"couponId\":\"c4\",\"mallName\":\"三越\"}]}"), false);
        RecyclerView malls = activity.findViewById(R.id.destinatio_coupon_list);
        assertEquals(2, malls.getAdapter().getItemCount());
        View sanyue = DestinationTestUtil.item(malls, 0);
        assertEquals("三越", ((TextView) sanyue.findViewById(R.id.coupon_first_title)).getText().toString());
        RecyclerView coupons = sanyue.findViewById(R.id.coupon_first_recycler);
        assertEquals(3, coupons.getAdapter().getItemCount());
        View c1 = DestinationTestUtil.item(coupons, 1);
        assertEquals("满减", ((TextView) c1.findViewById(R.id.mycoupon_coupon_title)).getText().toString());
        assertEquals(View.GONE, DestinationTestUtil.item(coupons, 2).findViewById(R.id.mycoupon_coupon_title).getVisibility());

        c1.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CouponDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK, new Intent());
        assertEquals("已领1.2w", ((TextView) c1.findViewById(R.id.coupon_receive_count)).getText().toString());
    }
}
