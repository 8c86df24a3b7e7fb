package com.hh.DG11.destination.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.model.GoodsRSearchConditionResponse;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * 商城商品筛选：品牌最多选5个，确认时按品牌、价格区间走筛选接口，重置后回到普通列表
 */
@RunWith(RobolectricTestRunner.class)
public class MarketGoodsListActivityTest {

    private void clickBrand(RecyclerView chips, int position) {
        DestinationTestUtil.item(chips, position).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand).performClick();
    }

    @Test
    public void brandAndPriceFilterGoesToSearchAndResetClearsIt() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("countryId", "JP");
        bundle.putString("mallId", "m1");
        bundle.putString("type", "PRICEPRAITY");
        Intent intent = new Intent().putExtra("MarketGoodsList", bundle);
        MarketGoodsListActivity activity = Robolectric.buildActivity(MarketGoodsListActivity.class, intent).setup().get();

        StringBuilder brands = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            brands.append(i == 0 ? "" : ",").append("{\"brandId\":\"b").append(i).append("\",\"chineseName\":\"品牌").append(i).append("\"}");
        }
        activity.refreshGoodsRSearchConditionView(GoodsRSearchConditionResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"brandAndHotVo\":{\"hotBrandList\":[" + brands + "],\"mainLandBrandList\":[]},\"categoryVoList\":[]}}"));
        RecyclerView chips = activity.findViewById(R.id.rv_commodity_screen_brand);
        assertEquals(6, chips.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            clickBrand(chips, i);
        }
        assertEquals("最多可以选择5个品牌哦！", ShadowToast.getTextOfLatestToast());
        clickBrand(chips, 4);
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_low_price)).setText("100");
        ((EditText) activity.findViewById(R.id.edit_commodity_screen_high_price)).setText("500");
        activity.findViewById(R.id.btn_commodity_screen_yes).performClick();

        Map<String, String> search = SentRequests.last("/goodsR/searchPageList.html");
        assertEquals("b0,b1,b2,b3", search.get("brandId"));
        assertEquals("100.0", search.get("minPrice"));
        assertEquals("500.0", search.get("maxPrice"));
        assertEquals("m1", search.get("mallId"));
        assertFalse(search.containsKey("countryId"));

        SentRequests.start();
        activity.findViewById(R.id.btn_commodity_screen_reset).performClick();
        Map<String, String> plain = SentRequests.last("/goodsR/pageList.html");
        assertEquals("", plain.get("brandId"));
        assertFalse(plain.containsKey("minPrice"));
        assertEquals("JP", plain.get("countryId"));
    }
}
