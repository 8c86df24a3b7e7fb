/*
 * Opens the points centre directly, since nothing in the app leads to it. It checks the signed-in
 * account's level, balance and first record, then taps through to the full record list. The server
 * is started and stopped inside the one test, and the finally block stops it even when an
 * assertion fails.
 */
package com.hh.DG11.my.myscore;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 积分中心 (nothing in the program opens it, so it starts on its own page).
 */
@RunWith(RobolectricTestRunner.class)
public class MyScoreCenterActivityTest {

    /** 登录账号的积分、会员等级和最近的积分记录；积分明细列出全部记录 */
    @Test
    public void pointsLevelAndRecords() {
        Replies.startServer();
        try {
            Replies.signIn();
            MyScoreCenterActivity activity = Robolectric.buildActivity(MyScoreCenterActivity.class).setup().get();
            TextView vipName = activity.findViewById(R.id.vipName);
            // The level name arrives asynchronously, so the test waits for non-empty text. The
            // balance and first record are read without waiting, so they must be filled in the
            // same pass as the level name.
            Replies.await(() -> vipName.getText().length() > 0);
            assertEquals("白银会员", vipName.getText().toString());
            assertEquals("当前积分:  320", ((TextView) activity.findViewById(R.id.currentScore)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.scoreListView);
            assertEquals("注册奖励", ((TextView) ListTestUtil.row(list, 0).findViewById(R.id.score_name)).getText().toString());

            MyScoreCenterListActivity all = Screens.start(Screens.tap(activity.findViewById(R.id.score_detail_layout)));
            RecyclerView records = all.findViewById(R.id.score_detailListView);
            // The detail list has no adapter until its data arrives, hence the null check. Row 1
            // of its two records shows a signed amount, +20.
            Replies.await(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2);
            assertEquals("+20", ((TextView) ListTestUtil.row(records, 1).findViewById(R.id.score_text)).getText().toString());
        } finally {
            Replies.stopServer();
        }
    }
}
