/*
 * Robolectric test for HomeMallListActivity, opened from a title cell in the home feed. Signed in,
 * the test likes the first mall and then unlikes it, and checks that the count returns to its
 * starting text. It finally opens the mall from the same row.
 */
package com.hh.DG11.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.model.TangramCell.TitleTextViewCell;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 主题商城列表：首页“热门好物”的“更多”按服务器给的参数（免税）列出商城；点赞、再点取消，
 * 数字随之加一减一；点商城进商城首页
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMallListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void homeMoreListsTheMallsAndTheyAreLikedAndUnliked() {
        Replies.signIn();
        RecyclerView feed = Screens.main(0).findViewById(R.id.home_recycler_view);
        // The feed is filled from the server, so the title cell is awaited before it is searched
        // for.
        Replies.await(() -> HomeTestUtil.layout(feed).findViewById(R.id.home_title_cell_title) != null);
        View title = HomeTestUtil.layout(feed).findViewById(R.id.home_title_cell_title);
        // The id points at the title text inside the cell; walking up the parents reaches the
        // TitleTextViewCell itself, which is then tapped.
        while (!(title instanceof TitleTextViewCell)) {
            title = (View) title.getParent();
        }
        HomeMallListActivity list = Screens.start(Screens.tap(title));
        RecyclerView malls = list.findViewById(R.id.home_mall_list);
        Replies.await(() -> malls.getAdapter().getItemCount() > 0);
        View row = HomeTestUtil.item(malls, 0);
        TextView praise = row.findViewById(R.id.praise_count_destination_mall_list_item);
        // The count is kept as text, so the test does not depend on its starting number.
        String before = praise.getText().toString();
        praise.performClick();
        // Each click waits for a change, and the second click must restore the first value, for
        // example 15 → 16 → 15.
        Replies.await(() -> !before.contentEquals(praise.getText()));
        String after = praise.getText().toString();
        praise.performClick();
        Replies.await(() -> !after.contentEquals(praise.getText()));
        assertEquals(before, praise.getText().toString());

        Intent mall = Screens.tap(row);
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        // The name shown in the row must match the "mallName" passed in the "Mall" bundle.
        assertEquals(((TextView) row.findViewById(R.id.name_destination_mall_list_item)).getText().toString(),
                mall.getBundleExtra("Mall").getString("mallName"));
    }
}
