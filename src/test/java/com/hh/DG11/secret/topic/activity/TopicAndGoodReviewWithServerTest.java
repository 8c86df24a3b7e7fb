package com.hh.DG11.secret.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicAndGoodReviewWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 话题详情：显示话题名、参与人数和浏览数、话题下的帖子；登录后点关注变为已关注 */
    @Test
    public void followTopicAndBrowseItsPosts() {
        Replies.signIn();
        Intent intent = new Intent().putExtra("topic_name", "免税店攻略");
        TopicListDetailActivity activity = Robolectric.buildActivity(TopicListDetailActivity.class, intent).setup().get();
        Replies.await(() -> !text(activity, R.id.tv_topic_name).isEmpty());
        assertEquals("1人参与话题  ·  89次浏览", text(activity, R.id.tv_topic_count));
        assertEquals("关注", text(activity, R.id.tv_attention));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        activity.findViewById(R.id.tv_attention).performClick();
        Replies.await(() -> text(activity, R.id.tv_attention).equals("已关注"));
    }

    /** 单品点评：显示商品、点评数和点评帖，点商品打开商品详情 */
    @Test
    public void goodsReviewShowsGoodsAndItsPosts() {
        GoodCommentActivity activity = Robolectric.buildActivity(GoodCommentActivity.class, new Intent().putExtra("id", "g7")).setup().get();
        Replies.await(() -> !text(activity, R.id.tv_content).isEmpty());
        assertEquals("2", text(activity, R.id.tv_count));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        activity.findViewById(R.id.rl_good).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g7", goods.getBundleExtra("GoodsDetail").getString("goodsId"));
    }
}
