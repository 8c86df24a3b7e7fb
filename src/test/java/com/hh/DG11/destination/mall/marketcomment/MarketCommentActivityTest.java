package com.hh.DG11.destination.mall.marketcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * 商城点评列表：筛选标签按类型重新请求第一页，“全部”不带类型
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCommentActivityTest {

    @Test
    public void labelsFilterCommentsByType() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("mallId", "m1");
        MarketCommentActivity activity = Robolectric.buildActivity(MarketCommentActivity.class,
                new Intent().putExtra("MarketComment", bundle)).setup().get();
        assertEquals("m1", SentRequests.last("/mall/commentList.html").get("mallId"));

        activity.findViewById(R.id.have_pic_market_comment_head_label).performClick();
        Map<String, String> havePic = SentRequests.last("/mall/commentList.html");
        assertEquals("havePic", havePic.get("type"));
        assertEquals("1", havePic.get("page"));
        activity.findViewById(R.id.all_market_comment_head_label).performClick();
        assertFalse(SentRequests.last("/mall/commentList.html").containsKey("type"));
    }
}
