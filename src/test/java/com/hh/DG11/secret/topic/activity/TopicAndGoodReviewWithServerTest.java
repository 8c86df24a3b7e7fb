/*
 * Covers the topic screen reached from a post's topic tag and the single-goods review screen
 * reached from a deep link. All of it runs against one reply server that is shared by the whole
 * class. The text and rows helpers read values from whichever screen a test has open. They are
 * called only after a Replies.await, because the values arrive asynchronously. Data left by one
 * test, such as the deleted post p3, stays on the shared server for the tests that follow.
 */
package com.hh.DG11.secret.topic.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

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

    /**
     * Reads a TextView's current text by id and throws if the view is missing or is not a
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items in the screen's R.id.recyclerView. It throws while the adapter is still
     * unset, which is why it is called only after an await.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * 帖子的话题 ▸ 话题详情：话题名、参与人数和浏览数、话题下的帖子；登录后点关注变为已关注；
     * 从列表打开自己的帖子并删除，列表随之去掉这一条
     */
    @Test
    public void followTopicAndBrowseItsPosts() {
        Replies.signIn();
        // Opens post p3 the way a push of type 116 would. p3 belongs to the signed-in user, which
        // is what lets the later steps delete it.
        TopicDetailActivity post = Screens.start(Screens.push("116", "p3"));
        Replies.await(() -> "#免税店攻略".equals(text(post, R.id.tv_topic_detail_fenlei)));
        TopicListDetailActivity activity = Screens.start(Screens.tap(post.findViewById(R.id.tv_topic_detail_fenlei)));
        Replies.await(() -> !text(activity, R.id.tv_topic_name).isEmpty());
        // The count line is matched exactly, including the two spaces on each side of the dot.
        assertEquals("1人参与话题  ·  89次浏览", text(activity, R.id.tv_topic_count));
        assertEquals("关注", text(activity, R.id.tv_attention));
        assertEquals(1, rows(activity));

        // Following the topic needs the sign-in at the start of the test, and the label changes
        // only once the server has answered.
        activity.findViewById(R.id.tv_attention).performClick();
        Replies.await(() -> text(activity, R.id.tv_attention).equals("已关注"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TopicDetailActivity mine = Screens.start(Screens.tap(ListTestUtil.row(list, 0)));
        Replies.await(() -> "#免税店攻略".equals(text(mine, R.id.tv_topic_detail_fenlei)));
        Screens.tap(mine.findViewById(R.id.right_icon));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Deleting finishes the detail screen. The topic list, still in memory, must then have
        // dropped its one row.
        Replies.await(mine::isFinishing);
        assertEquals(0, rows(activity));
    }

    /** 单品点评链接：显示商品、点评数和点评帖，点帖子打开帖子，点商品打开商品详情 */
    @Test
    public void goodsReviewLinkShowsGoodsAndItsPosts() {
        // The deep link is stored in shared preferences before MainActivity starts, so that its
        // setup reads the link and starts the review screen, which Screens.next then picks up.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication())
                .setJMLinkUri("dg11://link?mw_mk=Secret_GoodsReviewList&globalGoodsCommentId=g7");
        Robolectric.buildActivity(MainActivity.class).setup();
        GoodCommentActivity activity = Screens.start(Screens.next());
        Replies.await(() -> !text(activity, R.id.tv_content).isEmpty());
        // The count text and the row count both come from review g7's reply: two review posts.
        assertEquals("2", text(activity, R.id.tv_count));
        assertEquals(2, rows(activity));

        // Only the intents from the taps are checked; neither the post screen nor the goods screen
        // is started here.
        Intent post = Screens.tap(HomeTestUtil.item(activity.findViewById(R.id.recyclerView), 0));
        assertEquals(TopicDetailActivity.class.getName(), post.getComponent().getClassName());
        Intent goods = Screens.tap(activity.findViewById(R.id.rl_good));
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id reaches the detail inside the "GoodsDetail" bundle, not as a top-level
        // extra.
        assertEquals("g7", goods.getBundleExtra("GoodsDetail").getString("goodsId"));
    }

    /** 单品点评已不存在（服务器答应失败、没有 obj）：不一直转圈，显示点击重试 */
    @Test
    public void goneGoodsReviewShowsRetry() {
        // The id "gone" makes the server answer with a failure and no obj, so the screen must
        // leave its loading state.
        GoodCommentActivity activity = Robolectric.buildActivity(GoodCommentActivity.class,
                new Intent().putExtra("globalGoodsCommentId", "gone")).setup().get();
        ArrayList<View> retry = new ArrayList<>();
        // findViewsWithText appends to the same list on each poll, so once a view with "点击重试" has
        // been found the list stays non-empty and the wait ends.
        Replies.await(() -> {
            activity.getWindow().getDecorView().findViewsWithText(retry, "点击重试", View.FIND_VIEWS_WITH_TEXT);
            return !retry.isEmpty();
        });
    }
}
