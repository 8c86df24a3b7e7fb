package com.hh.DG11.destination.mall.physicalstore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.physicalstore.model.PhysicalStoreResponse;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 实体店：按城市分组列出门店，没有热线的门店不显示电话；点地址卡打开卡片页显示店名和地址
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalStoreActivityTest {

    @Test
    public void listsStoresByCityAndShowsCard() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("mallId", "m1");
        bundle.putString("countryId", "Japan");
        bundle.putString("mallName", "三越");
        PhysicalStoreActivity activity = Robolectric.buildActivity(PhysicalStoreActivity.class,
                new Intent().putExtra("PhysicalStore", bundle)).setup().get();
        assertEquals("m1", SentRequests.last("/actualShops/list.html").get("mallId"));

        activity.refreshPhysicalStoreView(PhysicalStoreResponse.objectFromData("{\"success\":true,\"obj\":[{\"cityName\":\"东京\","
                + "\"actualshops\":[{\"id\":\"s1\",\"shopsName\":\"Ginza\",\"shopsAddress\":\"4-6-16 Ginza\",\"hotline\":\"03-3562\"},"
                + "{\"id\":\"s2\",\"shopsChinesename\":\"日本桥店\"}]}]}"));
        RecyclerView cities = activity.findViewById(R.id.swipe_recycler_physical_store_activity);
        View tokyo = DestinationTestUtil.item(cities, 0);
        assertEquals("城市：东京", ((TextView) tokyo.findViewById(R.id.name_physical_store_present)).getText().toString());
        RecyclerView shops = tokyo.findViewById(R.id.swipe_recycler_physical_store_present);
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals(View.GONE, DestinationTestUtil.item(shops, 1).findViewById(R.id.shop_phone_linear_physical_store_child).getVisibility());

        DestinationTestUtil.item(shops, 0).findViewById(R.id.shop_card_physical_store_child).performClick();
        Intent card = DestinationTestUtil.nextStarted();
        PhysicalStoreCardActivity cardActivity = Robolectric.buildActivity(PhysicalStoreCardActivity.class, card).setup().get();
        assertEquals("Ginza", ((TextView) cardActivity.findViewById(R.id.store_name)).getText().toString());
        assertEquals("4-6-16 Ginza", ((TextView) cardActivity.findViewById(R.id.store_address)).getText().toString());
    }
}
