package com.hh.DG11.pricecomparison.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.HistorySearch;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Job 43: search goods and compare prices across malls (SearchGoodsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    private static final String SEARCH = "/goods/searchPageList.html";
    private SearchGoodsActivity activity;

    @Before
    public void setUp() throws Exception {
        SentRequests.start();
        activity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        SentRequests.stop();
    }

    private void search(String word) {
        ((EditText) activity.findViewById(R.id.coupon_area_search_edit)).setText(word);
        activity.findViewById(R.id.coupon_area_search).performClick();
    }

    @Test
    public void searchSendsTheWordPriceRangeAndOrderAndShowsTheGoods() {
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText("1 00");
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_high_price)).setText("500");
        search(" iphone ");
        Map<String, String> sent = SentRequests.last(SEARCH);
        assertEquals("iphone", sent.get("searchWord"));
        assertEquals("100.0", sent.get("minPrice"));
        assertEquals("500.0", sent.get("maxPrice"));
        assertEquals("1", sent.get("page"));
        assertFalse(sent.containsKey("orderType"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_activity_goods_search).getVisibility());

        // the price tab sorts ascending first, then flips to descending
        activity.findViewById(R.id.price_lowest_highest_goods_list).performClick();
        assertEquals("ASC", SentRequests.last(SEARCH).get("orderType"));
        activity.findViewById(R.id.price_lowest_highest_goods_list).performClick();
        assertEquals("DESC", SentRequests.last(SEARCH).get("orderType"));
        assertEquals("price", SentRequests.last(SEARCH).get("orderValue"));

        activity.refreshSearchGoodsView(GoodsListResponse.objectFromData("{success:true,obj:{hasNext:false,data:["
                + "{id:'g1',name:'iPhone 15',lowestPrice:5000,sellPrice:6000},{id:'g2',name:'iPhone 14',lowestPrice:4000,sellPrice:4500}]}}"));
        RecyclerView goods = activity.findViewById(R.id.swipe_recycler_activity_goods_search);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_activity_goods_search).getVisibility());
    }

    @Test
    public void searchHistoryIsKeptNewestLastWithoutRepeatsUntilCleared() {
        search("shoes");
        search("bag");
        search("shoes");
        List<String> words = new ArrayList<>();
        for (HistorySearch row : MyApplication.getInstance().getSearchHistoryDaoSession().getHistorySearchDao().loadAll()) {
            words.add(row.getHistorySearch());
        }
        assertEquals(Arrays.asList("bag", "shoes"), words);
        RecyclerView history = activity.findViewById(R.id.swipe_recycler_activity_goods_search_history_search_keyword);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_search_keyword_layout).getVisibility());

        activity.findViewById(R.id.delete_history_search_keyword).performClick();
        assertEquals(0, MyApplication.getInstance().getSearchHistoryDaoSession().getHistorySearchDao().count());
        assertEquals(View.GONE, activity.findViewById(R.id.history_search_keyword_layout).getVisibility());
    }
}
