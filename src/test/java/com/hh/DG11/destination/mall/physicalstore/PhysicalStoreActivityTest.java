/*
 * Goes from mall 银座三越's page to its physical stores grouped by city, opens the first store's
 * detail, then its card. Location permissions are granted before any screen opens. Each screen's
 * data is awaited before it is read.
 */
package com.hh.DG11.destination.mall.physicalstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.PhysicalStoreDetailActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 实体店：商城首页 ▸ 实体店按城市列出门店，点门店看详情，再打开名片
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalStoreActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Reads the text of a TextView found by id under view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mallStoresByCityThenDetailAndCard() {
        // Both location permissions are granted before the store screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MallActivity mall = Screens.start(Screens.push("108", "Japan,m1,,银座三越,日本"));
        PhysicalStoreActivity stores = Screens.start(Screens.tap(mall.findViewById(R.id.shop_mall_activity)));
        RecyclerView cities = stores.findViewById(R.id.swipe_recycler_physical_store_activity);
        // The adapter can be null before loading, and exactly one city group is expected.
        Replies.await(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 1);
        View city = HomeTestUtil.item(cities, 0);
        RecyclerView shops = city.findViewById(R.id.swipe_recycler_physical_store_present);
        // The city row holds a nested list of its stores, and two are expected.
        assertEquals(2, shops.getAdapter().getItemCount());

        PhysicalStoreDetailActivity detail = Screens.start(Screens.tap(HomeTestUtil.item(shops, 0)));
        // The first store's detail must show 银座三越本馆.
        Replies.await(() -> "银座三越本馆".equals(text(detail.getWindow().getDecorView(), R.id.name_physical_store_detail)));
        PhysicalStoreCardActivity card = Screens.start(Screens.tap(detail.findViewById(R.id.card_physical_store_detail)));
        // The card shows the store's name and address in English.
        assertEquals("Ginza Mitsukoshi Main", text(card.getWindow().getDecorView(), R.id.store_name));
        assertEquals("4-6-16 Ginza, Chuo-ku", text(card.getWindow().getDecorView(), R.id.store_address));
    }
}
