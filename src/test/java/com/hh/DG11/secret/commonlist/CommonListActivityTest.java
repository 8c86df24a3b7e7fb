/*
 * Tests CommonListActivity, the goods comment screen, reached from g1's detail page through its
 * comment link. comments opens the detail page, waits for the goods name, taps the link and
 * returns once the list has an adapter. The first test, as the default account, posts a comment,
 * reports another user's comment, replies to its own and then sees its name on the detail page's
 * comment preview. The second signs in as an admin account to shield 阿樱's comment, then signs back
 * in as the default account to see the shielded text in the same row.
 */
package com.hh.DG11.secret.commonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods comments, opened from the goods detail page's comment link: a signed-in user in
 * good standing comments (a plain comment, not a reply), reports another user's comment and replies
 * to their own, and the goods detail page then shows them as the author; a community admin shields
 * a comment for every reader.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** Opens g1's comments from its goods detail page; returns the screen once its list is loaded. */
    private static CommonListActivity comments() {
        GoodsDetailActivity goods = Screens.start(Screens.push("106", "g1"));
        TextView name = goods.findViewById(R.id.name_activity_goods_detail);
        Replies.await(() -> name.length() > 0);
        CommonListActivity activity = Screens.start(Screens.tap(goods.findViewById(R.id.comment_more_include_activity_goods_detail)));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_comment_detail);
        Replies.await(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * Positions count from the top of the list, where the newest comments are.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) ListTestUtil.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void commentThenReportAnotherAndReplyToOwn() {
        Replies.signIn();
        CommonListActivity activity = comments();
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_comment_detail);
        EditText edit = activity.findViewById(R.id.edit_comment_detail);
        // The count is taken before posting so that growth by exactly one can be checked.
        int before = list.getAdapter().getItemCount();

        edit.setText("刚买了一瓶");
        activity.findViewById(R.id.tv_send_comment_detail).performClick();
        // Waits for either a new row or a toast, so a refused comment ends the wait and fails on
        // the count check below instead of hanging.
        Replies.await(() -> list.getAdapter().getItemCount() > before || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // The new comment is the newest, so it sits in row 0.
        assertEquals("刚买了一瓶", text(list, 0, R.id.commentcontext));

        // Row 1 is another user's comment; a long press opens the report dialog, and confirming it
        // sends the report.
        ListTestUtil.row(list, 1).performLongClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());

        // Tapping a comment sets up a reply to its author, shown in the input hint.
        ListTestUtil.row(list, 0).performClick();
        assertEquals("回复旅行家小林:", edit.getHint().toString());
        edit.setText("补一句，不油腻");
        activity.findViewById(R.id.tv_send_comment_detail).performClick();
        Replies.await(() -> list.getAdapter().getItemCount() > before + 1);
        // the two newest rows are this user's, in either order when both came within one second
        String newest = text(list, 0, R.id.commentcontext) + "|" + text(list, 1, R.id.commentcontext);
        // The two posts may swap places when they share a timestamp second, so both rows are
        // joined and searched; the stored reply begins with a full-width colon, unlike the hint.
        assertTrue(newest, newest.contains("回复旅行家小林：补一句，不油腻"));

        GoodsDetailActivity goods = Screens.start(Screens.push("106", "g1"));
        RecyclerView onGoods = goods.findViewById(R.id.swipe_recycler_comment_include_activity_goods_detail);
        Replies.await(() -> onGoods.getAdapter() != null);
        // The comment preview on the goods page now leads with this account's newest comment.
        assertEquals("旅行家小林", text(onGoods, 0, R.id.commentname));
    }

    /** The admin (巴黎小鹿) shields 阿樱's comment: the admin sees 已屏蔽 on it, a reader sees it shielded */
    @Test
    public void adminShieldsForEveryone() {
        Replies.signIn("13800000003", "paris77");
        RecyclerView list = comments().findViewById(R.id.swipe_recycler_comment_detail);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // The count is kept to show that shielding leaves the row in place rather than removing
        // it.
        int count = shown.getItemCount(), row = 0;
        // Scans down the rows until the author is 阿樱.
        while (!"阿樱".equals(text(list, row, R.id.commentname))) {
            row++;
        }
        ListTestUtil.row(list, row).findViewById(R.id.single_detil_comment_shield).performClick();
        // A reload sets a new adapter instance, so comparing references shows that the list was
        // rebuilt after the shield request.
        Replies.await(() -> list.getAdapter() != shown);
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals("已屏蔽", text(list, row, R.id.single_detil_comment_shield_text));

        Replies.signIn();
        // Reopened as the default account, the same row shows the shield notice instead of the
        // comment; trim removes surrounding whitespace from the bound text.
        assertEquals("该评论包含敏感词汇，已被屏蔽。", text(comments().findViewById(R.id.swipe_recycler_comment_detail), row, R.id.commentcontext).trim());
    }
}
