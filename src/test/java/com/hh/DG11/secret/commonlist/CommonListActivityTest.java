package com.hh.DG11.secret.commonlist;

import static org.junit.Assert.assertEquals;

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
 * Job 51, goods comments, opened from the goods detail page's comment link: a signed-in user in
 * good standing comments, and reports another user's comment.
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

    @Test
    public void commentThenReportAnother() {
        Replies.signIn();
        GoodsDetailActivity goods = Screens.start(Screens.push("106", "g1"));
        TextView name = goods.findViewById(R.id.name_activity_goods_detail);
        Replies.await(() -> name.length() > 0);
        CommonListActivity activity = Screens.start(Screens.tap(goods.findViewById(R.id.comment_more_include_activity_goods_detail)));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_comment_detail);
        Replies.await(() -> list.getAdapter() != null);
        int before = list.getAdapter().getItemCount();

        ((EditText) activity.findViewById(R.id.edit_comment_detail)).setText("刚买了一瓶");
        activity.findViewById(R.id.tv_send_comment_detail).performClick();
        Replies.await(() -> list.getAdapter().getItemCount() > before || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(before + 1, list.getAdapter().getItemCount());

        ListTestUtil.row(list, 1).performLongClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());
    }
}
