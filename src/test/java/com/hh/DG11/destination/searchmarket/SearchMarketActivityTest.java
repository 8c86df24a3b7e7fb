package com.hh.DG11.destination.searchmarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.searchmarket.model.SearchMarketResponse;
import com.hh.DG11.pricecomparison.SentRequests;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * 搜索商城：键盘搜索按输入的商城名和当前国家请求，结果替换列表，无结果显示空页面
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMarketActivityTest {

    @Test
    public void searchesMallsOfCountry() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("countryName", "日本");
        bundle.putString("countryId", "Japan");
        SearchMarketActivity activity = Robolectric.buildActivity(SearchMarketActivity.class,
                new Intent().putExtra("Dest_SearchMarket", bundle)).setup().get();
        EditText edit = activity.findViewById(R.id.edit_search_market_activity);
        edit.setText("三越");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> request = SentRequests.last("/mall/searchMall.html");
        assertEquals("三越", request.get("mallName"));
        assertEquals("Japan", request.get("countryId"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_hot_history_activity_search_market).getVisibility());

        activity.refreshSearchMarketView(new Gson().fromJson("{\"success\":true,\"obj\":[{\"mallId\":\"m1\",\"mallName\":\"三越\"},"
                + "{\"mallId\":\"m2\",\"mallName\":\"三越银座\"}]}", SearchMarketResponse.class));
        activity.refreshSearchMarketView(new Gson().fromJson("{\"success\":true,\"obj\":[{\"mallId\":\"m1\",\"mallName\":\"三越\"}]}",
                SearchMarketResponse.class));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_search_market_activity);
        assertEquals(1, list.getAdapter().getItemCount());
        activity.refreshSearchMarketView(new Gson().fromJson("{\"success\":true,\"obj\":[]}", SearchMarketResponse.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_search_market_activity).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
