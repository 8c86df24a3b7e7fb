package com.hh.DG11.home.couponusablestore;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.couponusablestore.model.CouponUsableStoreResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 适用门店（job 26）：门店名、地址，有电话的门店才能拨打
 */
@RunWith(RobolectricTestRunner.class)
public class CouponUsableStoreActivityTest {

    @Test
    public void listsTheStoresWithTheirPhones() {
        CouponUsableStoreActivity activity = Robolectric.buildActivity(CouponUsableStoreActivity.class).setup().get();
        activity.refreshCouponUsableStoreView(CouponUsableStoreResponse.objectFromData("{\"success\":true,\"obj\":["
                + "{\"mallBrandName\":\"松屋\",\"storeInfoName\":\"银座店\",\"address\":\"银座3-6-1\",\"mobileNumber\":\"0312345678\"},"
                + "{\"mallBrandName\":\"松屋\",\"storeInfoName\":\"浅草店\"}]}"));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_coupon_usable_store);
        View first = HomeTestUtil.item(list, 0);
        assertEquals("松屋-银座店", ((TextView) first.findViewById(R.id.unionpay_shop_name)).getText().toString());
        assertEquals("银座3-6-1", ((TextView) first.findViewById(R.id.unionpay_shop_adress)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.unionpay_shop_phone).getVisibility());
        assertEquals(View.GONE, HomeTestUtil.item(list, 1).findViewById(R.id.unionpay_shop_phone).getVisibility());
    }
}
