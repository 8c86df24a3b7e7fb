package com.hh.DG11.home.unionpaycoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 银联特惠（job 27）：按国家分标签，点优惠进详情
 */
@RunWith(RobolectricTestRunner.class)
public class UnionPayCouponListActivityTest {

    @Test
    public void groupsOffersByCountryAndOpensTheDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionPayCouponListActivity.class).putExtra("UnionPayCouponList", 1);
        UnionPayCouponListActivity activity = Robolectric.buildActivity(UnionPayCouponListActivity.class, intent).setup().get();
        activity.refreshUnionPayCouponListView(PernodRicardCouponListResponse.objectFromData("{\"success\":true,\"obj\":{\"name\":\"银联优惠\","
                + "\"countryUnionPayCouponVoList\":[{\"countryName\":\"日本\",\"couponVoList\":[{\"couponId\":\"u1\",\"isSkipDetail\":1,\"countryName\":\"日本\"}]},"
                + "{\"countryName\":\"韩国\",\"couponVoList\":[{\"couponId\":\"u2\",\"isSkipDetail\":1}]}]}}"));
        assertEquals("银联优惠", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_activity_union_pay_coupon_list)).getTabCount());

        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_union_pay_coupon_list);
        HomeTestUtil.layout(list);
        RecyclerView japan = list.findViewById(R.id.swipe_recycler_union_coupon_list_item);
        HomeTestUtil.item(japan, 0).performClick();
        Intent next = HomeTestUtil.nextStarted();
        assertEquals(UnionPayCouponListDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", next.getStringExtra("UnionPayCouponListDetail"));
    }

    /** 服务器的银联优惠：从列表进详情领取，新领的券码可用，显示券码和条形码 */
    @Test
    public void aClaimedCodeIsUsable() {
        Replies.startServer();
        try {
            Replies.signIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionPayCouponListActivity.class).putExtra("UnionPayCouponList", 1);
            RecyclerView list = Robolectric.buildActivity(UnionPayCouponListActivity.class, intent).setup().get()
                    .findViewById(R.id.swipe_recycler_activity_union_pay_coupon_list);
            Replies.await(() -> HomeTestUtil.layout(list).findViewById(R.id.swipe_recycler_union_coupon_list_item) != null);
            HomeTestUtil.item(list.findViewById(R.id.swipe_recycler_union_coupon_list_item), 0).performClick();
            UnionPayCouponListDetailActivity detail = Robolectric.buildActivity(UnionPayCouponListDetailActivity.class, HomeTestUtil.nextStarted()).setup().get();
            detail.findViewById(R.id.get_activity_union_pay_union_coupon_list_detail).performClick();
            RecyclerView codes = detail.findViewById(R.id.swipe_recycler_union_coupon_code_activity_union_pay_union_coupon_list_detail);
            Replies.await(() -> codes.getAdapter().getItemCount() == 1);
            View code = HomeTestUtil.item(codes, 0);
            assertEquals(View.VISIBLE, code.findViewById(R.id.union_pay_detail_usable).getVisibility());
            assertNotNull(((ImageView) code.findViewById(R.id.union_pay_detail_usable_barcode)).getDrawable());
        } finally {
            Replies.stopServer();
        }
    }
}
