/*
 * Goes from the main screen's destination page into the brand ad "more" list, then on to one
 * brand's goods. The server is started once before the test and stopped after it. The test waits
 * for the more button to become visible, taps it, waits for the list to fill, then checks the list
 * length and the intent sent by the second row's image.
 */
package com.hh.DG11.destination;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 品牌专区：目的地（日本）品牌广告的“更多”列出这个国家的全部品牌广告，点一个打开它的品牌商品
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationADMoreActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void moreListsTheCountrysBrandAdsAndOpensOne() {
        MainActivity main = Screens.main(1);
        View more = main.findViewById(R.id.destination_ad_more);
        // Visibility of the button is the sign that the ad data has arrived, and the tap comes
        // only after it.
        Replies.await(() -> more.getVisibility() == View.VISIBLE);
        DestinationADMoreActivity activity = Screens.start(Screens.tap(more));
        RecyclerView list = activity.findViewById(R.id.destination_ad_more_list);
        Replies.await(() -> list.getAdapter().getItemCount() > 0);
        // The count is checked only once it is above zero, so the empty adapter seen before
        // loading is never asserted on; four ads are expected.
        assertEquals(4, list.getAdapter().getItemCount());

        // Position 1 is the second ad, and its image rather than the row is tapped; the intent
        // must name GoodsListActivity and carry brandId b5 inside the GOODSLIST bundle.
        Intent brand = Screens.tap(HomeTestUtil.item(list, 1).findViewById(R.id.destination_buy_item_img));
        assertEquals(GoodsListActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("b5", brand.getBundleExtra("GOODSLIST").getString("brandId"));
    }
}
