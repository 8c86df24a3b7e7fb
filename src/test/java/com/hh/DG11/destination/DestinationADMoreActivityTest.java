package com.hh.DG11.destination;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.DestinationBuyBean;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 品牌专区更多：按国家请求第一页；第一页替换列表，空页显示空页面
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationADMoreActivityTest {

    @Test
    public void listsBrandAdsOfCountry() throws Exception {
        SentRequests.start();
        DestinationADMoreActivity activity = Robolectric.buildActivity(DestinationADMoreActivity.class,
                new android.content.Intent().putExtra("countryId", "JP")).setup().get();
        assertEquals("JP", SentRequests.last("/country/buyActivitys.html").get("countryId"));
        assertEquals("1", SentRequests.last("/country/buyActivitys.html").get("page"));

        activity.refreshADMoreList(new Gson().fromJson("{\"success\":true,\"obj\":[{\"id\":\"a1\"},{\"id\":\"a2\"}]}", DestinationBuyBean.class));
        activity.refreshADMoreList(new Gson().fromJson("{\"success\":true,\"obj\":[{\"id\":\"a3\"}]}", DestinationBuyBean.class));
        RecyclerView list = activity.findViewById(R.id.destination_ad_more_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.destination_coupon_list_empty).getVisibility());
        activity.refreshADMoreList(new Gson().fromJson("{\"success\":true,\"obj\":[]}", DestinationBuyBean.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.destination_coupon_list_empty).getVisibility());
    }
}
