package com.hh.DG11.destination.goodslist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.goodslist.model.NewGoodsListResponse;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * 价高不要买：按国家请求最高价商品；品牌条首项“全部”合计数量，点品牌按该品牌重新请求第一页
 */
@RunWith(RobolectricTestRunner.class)
public class LowestOrHighestGoodsListActivityTest {

    @Test
    public void highestListFiltersByBrandChip() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("countryId", "JP");
        bundle.putString("type", "hightest");
        LowestOrHighestGoodsListActivity activity = Robolectric.buildActivity(LowestOrHighestGoodsListActivity.class,
                new Intent().putExtra("LowestOrHighest", bundle)).setup().get();
        assertEquals("价高不要买", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        Map<String, String> first = SentRequests.last("/lowestGoods/newList.html");
        assertEquals("JP", first.get("countryId"));
        assertEquals("hightest", first.get("type"));

        activity.refreshNewGoodsListView(NewGoodsListResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"pdata\":{\"hasNext\":false,\"data\":[]},"
                + "\"lowestGoodsBrandVolist\":[{\"brandId\":\"b1\",\"chineseName\":\"资生堂\",\"goodsCount\":3},"
                + "{\"brandId\":\"b2\",\"chineseName\":\"花王\",\"goodsCount\":2}]}}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brand_lowest_highest_goods_list).getVisibility());
        RecyclerView chips = activity.findViewById(R.id.swipe_recycler_brand_lowest_highest_goods_list);
        TextView all = DestinationTestUtil.item(chips, 0).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
        assertEquals("全部(5)", all.getText().toString());

        DestinationTestUtil.item(chips, 2).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand).performClick();
        Map<String, String> byBrand = SentRequests.last("/lowestGoods/newList.html");
        assertEquals("b2", byBrand.get("brandId"));
        assertEquals("1", byBrand.get("page"));
    }

    /** 服务器的日本低价榜：筛选最低价 560 元，只留列表所示价格不低于 560 元的两件 */
    @Test
    public void priceFilterGoesByTheListedPrice() {
        Replies.startServer();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("countryId", "Japan");
            LowestOrHighestGoodsListActivity activity = Robolectric.buildActivity(LowestOrHighestGoodsListActivity.class,
                    new Intent().putExtra("LowestOrHighest", bundle)).setup().get();
            RecyclerView goods = activity.findViewById(R.id.goods_lowest_highest_goods_list);
            Replies.await(() -> goods.getAdapter().getItemCount() == 6);
            ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText("560");
            activity.findViewById(R.id.btn_commodity_screen_yes).performClick();
            Replies.await(() -> goods.getAdapter().getItemCount() < 6);
            assertEquals(2, goods.getAdapter().getItemCount());
        } finally {
            Replies.stopServer();
        }
    }
}
