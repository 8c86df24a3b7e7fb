package com.hh.DG11.destination.mall.marketcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.marketeditcomment.MarketEditCommentActivity;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private static MarketCommentActivity open(String mallId) {
        Bundle bundle = new Bundle();
        bundle.putString("mallId", mallId);
        return Robolectric.buildActivity(MarketCommentActivity.class, new Intent().putExtra("MarketComment", bundle)).setup().get();
    }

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

    /** 分数为星级的两倍：写一条四星点评后它算好评；“好评”只列出四五星的点评 */
    @Test
    public void fourStarReviewIsGoodAndGoodListsOnlyGoodOnes() {
        Replies.signIn();
        MarketCommentActivity list = open("m1");
        list.findViewById(R.id.write_market_comment_activity).performClick();
        MarketEditCommentActivity edit = Robolectric.buildActivity(MarketEditCommentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        for (int star : new int[]{R.id.edit_comprehensive_star_activity_market_edit_comment, R.id.edit_price_star_activity_market_edit_comment,
                R.id.edit_environment_star_activity_market_edit_comment, R.id.edit_service_star_activity_market_edit_comment}) {
            edit.onRatingChange(edit.findViewById(star), 4);
        }
        ((EditText) edit.findViewById(R.id.edit_activity_market_edit_comment)).setText("退税很快，店员也很耐心");
        edit.findViewById(R.id.commit_activity_market_edit_comment).performClick();
        Replies.await(edit::isFinishing);

        MarketCommentActivity again = open("m1");
        TextView good = again.findViewById(R.id.good_market_comment_head_label);
        Replies.await(() -> good.getText().toString().startsWith("好评("));
        assertEquals("好评(2)", good.getText().toString());
        RecyclerView rows = again.findViewById(R.id.swipe_recycler_market_comment_activity);
        int all = rows.getAdapter().getItemCount();
        good.performClick();
        Replies.await(() -> rows.getAdapter().getItemCount() < all);
        assertEquals(all - 1, rows.getAdapter().getItemCount());
    }
}
