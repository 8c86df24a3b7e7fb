/*
 * Robolectric tests of the mall review list against the reply server. One writes a review through
 * MarketEditCommentActivity and checks the good-review count and filter; the other deletes a
 * mall's only review. Screens open either from the mall screen or directly with a "MarketComment"
 * bundle holding mallId.
 */
package com.hh.DG11.destination.mall.marketcomment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.destination.mall.marketeditcomment.MarketEditCommentActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * 商城点评：读、写，按好评筛选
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

    /**
     * 商城推送（108）▸ 银座三越 ▸ 点评：写一条四星点评（分数为星级的两倍）后它算好评；“好评”只列出四五星的点评
     */
    @Test
    public void fourStarReviewIsGoodAndGoodListsOnlyGoodOnes() {
        // Writing a review needs a signed-in user.
        Replies.signIn();
        MallActivity mall = Screens.start(Screens.push("108", "Japan,m1,,银座三越,日本"));
        MarketCommentActivity list = Screens.start(Screens.tap(mall.findViewById(R.id.market_common_mall_activity)));
        MarketEditCommentActivity edit = Screens.start(Screens.tap(list.findViewById(R.id.write_market_comment_activity)));
        for (int star : new int[]{R.id.edit_comprehensive_star_activity_market_edit_comment, R.id.edit_price_star_activity_market_edit_comment,
                R.id.edit_environment_star_activity_market_edit_comment, R.id.edit_service_star_activity_market_edit_comment}) {
            // Calls the rating callback directly with 4 for each of the four star bars instead of
            // touching the stars.
            edit.onRatingChange(edit.findViewById(star), 4);
        }
        ((EditText) edit.findViewById(R.id.edit_activity_market_edit_comment)).setText("退税很快，店员也很耐心");
        edit.findViewById(R.id.commit_activity_market_edit_comment).performClick();
        Replies.await(edit::isFinishing);

        // A fresh screen, so the counts come from the server after the new review.
        MarketCommentActivity again = open("m1");
        TextView good = again.findViewById(R.id.good_market_comment_head_label);
        Replies.await(() -> good.getText().toString().startsWith("好评("));
        // The count includes the review just written.
        assertEquals("好评(2)", good.getText().toString());
        RecyclerView rows = again.findViewById(R.id.swipe_recycler_market_comment_activity);
        // Total rows before filtering, header and footer included.
        int all = rows.getAdapter().getItemCount();
        good.performClick();
        Replies.await(() -> rows.getAdapter().getItemCount() < all);
        // The good filter removes exactly one row, so the list holds one review below four stars.
        assertEquals(all - 1, rows.getAdapter().getItemCount());
    }

    /** 阿樱删掉乐天免税店（m3）唯一的一条点评：列表清空，不再留着删掉的那条 */
    @Test
    public void deletingTheOnlyReviewEmptiesTheList() {
        // Signs in with a second account instead of the default one.
        Replies.signIn("13800000002", "sakura88");
        MarketCommentActivity list = open("m3");
        RecyclerView rows = list.findViewById(R.id.swipe_recycler_market_comment_activity);
        // 头部、这条点评、加载更多的尾部
        Replies.await(() -> rows.getAdapter().getItemCount() == 3);
        // Row 1 is the review itself; deleting asks for confirmation in a dialog, accepted with
        // its right button.
        HomeTestUtil.item(rows, 1).findViewById(R.id.market_comment_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_right).performClick();
        Replies.await(() -> list.findViewById(R.id.empty_market_comment_activity).getVisibility() == View.VISIBLE);
        // Only the header and footer remain, and the empty view shows.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
