package com.hh.DG11.pricecomparison.goodslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Job 44: goods list of a category or brand, with sort tabs (GoodsListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private static final String LIST = "/goods/pageList.html";

    @Before
    public void setUp() throws Exception {
        SentRequests.start();
    }

    @After
    public void tearDown() throws Exception {
        SentRequests.stop();
    }

    private GoodsListActivity open(String key, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("name", "Acme");
        bundle.putString(key, id);
        bundle.putString("type", key.equals("brandId") ? "BRAND" : "CATEGORY");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("GOODSLIST", bundle);
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void brandPageAsksForTheBrandsNewestGoodsAndShowsThem() {
        GoodsListActivity activity = open("brandId", "b7");
        assertEquals("Acme", ((TextView) activity.findViewById(R.id.title_goods_list_activity)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brand_search_layout).getVisibility());
        Map<String, String> sent = SentRequests.last(LIST);
        assertEquals("b7", sent.get("brandId"));
        assertEquals("companyTime", sent.get("orderValue"));
        assertEquals("DESC", sent.get("orderType"));
        assertEquals("20", sent.get("pageSize"));

        activity.refreshGoodsListView(GoodsListResponse.objectFromData("{success:true,obj:{hasNext:true,data:["
                + "{id:'g1',name:'Bag',lowestPrice:10,sellPrice:20},{id:'g2',name:'Hat',lowestPrice:5,sellPrice:9}]}}"), "");
        RecyclerView goods = activity.findViewById(R.id.swipe_recycler_goods_list_activity);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_goods_list_activity).getVisibility());
    }

    @Test
    public void categoryPageStartsByPopularityAndThePriceTabTogglesTheOrder() {
        GoodsListActivity activity = open("categoryId", "c3");
        Map<String, String> sent = SentRequests.last(LIST);
        assertEquals("c3", sent.get("categoryId"));
        assertFalse(sent.containsKey("brandId"));
        assertEquals("popularity", sent.get("orderValue"));

        activity.findViewById(R.id.price_lowest_highest_goods_list).performClick();
        assertEquals("ASC", SentRequests.last(LIST).get("orderType"));
        activity.findViewById(R.id.price_lowest_highest_goods_list).performClick();
        assertEquals("DESC", SentRequests.last(LIST).get("orderType"));
        assertEquals("price", SentRequests.last(LIST).get("orderValue"));
    }
}
