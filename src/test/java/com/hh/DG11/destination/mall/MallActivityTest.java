package com.hh.DG11.destination.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.destination.mall.model.MallResponse;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 商城首页：显示商城信息，品牌直营店不显示品牌入口；分类成为标签并请求第一个分类的商品；未登录写点评先登录
 */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    @Test
    public void showsMallAndLoadsFirstCategory() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("mallId", "m1");
        bundle.putString("countryId", "Japan");
        MallActivity activity = Robolectric.buildActivity(MallActivity.class, new Intent().putExtra("Mall", bundle)).setup().get();
        assertEquals("m1", SentRequests.last("/mall/mallIndex.html").get("mallId"));

        activity.refreshMallView(MallResponse.objectFromData("{\"success\":true,\"obj\":{\"mallInfo\":{\"mallName\":\"三越\","
                + "\"mallType\":\"品牌直营店\",\"presetCount\":3,\"praiseCount\":12,\"comprehensiveScore\":8,\"mallgrade\":0},"
                + "\"categoryList\":[{\"categoryId\":\"c1\",\"categoryName\":\"美妆\"},{\"categoryId\":\"c2\",\"categoryName\":\"服饰\"}]}}"));
        assertEquals("三越", ((TextView) activity.findViewById(R.id.market_name_one_mall_activity)).getText().toString());
        assertEquals("3预订", ((TextView) activity.findViewById(R.id.reserve_count_mall_activity)).getText().toString());
        assertEquals("12赞", ((TextView) activity.findViewById(R.id.praise_count_mall_activity)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.brand_mall_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.price_index_mall_activity).getVisibility());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_mall_activity)).getTabCount());
        assertEquals("c1", SentRequests.last("/goodsR/pageList.html").get("categoryId"));
        activity.refreshGoodsRPageListView(GoodsRPageListResponse.objectFromData("{\"success\":true,\"obj\":{\"hasNext\":false,"
                + "\"data\":[{\"id\":\"g1\",\"masterImage\":\"\",\"name\":\"面霜\",\"currencyType\":\"日元\",\"displayPrice\":1000,\"ratioPrice\":60,\"goodsScore\":4.5}]}}"));
        TextView goodsName = DestinationTestUtil.item(activity.findViewById(R.id.swipe_recycler_goods_list_mall_activity), 0)
                .findViewById(R.id.goods_name_recycler_item_mall_goods_list);
        assertEquals("面霜", goodsName.getText().toString());
        assertTrue(goodsName.getWidth() > 0);

        activity.findViewById(R.id.write_common_mall_activity).performClick();
        assertEquals(LoginActivity.class.getName(), DestinationTestUtil.nextStarted().getComponent().getClassName());
    }
}
