package com.hh.DG11.my.myscore;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.ListTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 积分中心: the current and total points and the latest point records are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MyScoreCenterActivityTest {

    @Test
    public void pointsAndRecordsAreShown() {
        MyScoreCenterActivity activity = Robolectric.buildActivity(MyScoreCenterActivity.class).setup().get();
        activity.refreshMyScoreDetailView(new Gson().fromJson("{\"success\":true,\"obj\":{\"actualScore\":120,\"totalScore\":300,"
                + "\"userType\":\"VIP\",\"scoreDetilList\":{\"data\":[{\"scoreName\":\"签到\",\"time\":\"2024-05-01\",\"actualScore\":5}]}}}",
                MyScoreBean.class));

        assertEquals("当前积分:  120", ((TextView) activity.findViewById(R.id.currentScore)).getText().toString());
        assertEquals("所有积分:  300", ((TextView) activity.findViewById(R.id.allScore)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.scoreListView);
        assertEquals("签到", ((TextView) ListTestUtil.row(list, 0).findViewById(R.id.score_name)).getText().toString());
    }

    /** 积分中心的会员名是登录账号的会员等级 */
    @Test
    public void vipNameIsTheMembersLevel() {
        Replies.startServer();
        try {
            Replies.signIn();
            MyScoreCenterActivity activity = Robolectric.buildActivity(MyScoreCenterActivity.class).setup().get();
            TextView vipName = activity.findViewById(R.id.vipName);
            Replies.await(() -> vipName.getText().length() > 0);
            assertEquals("白银会员", vipName.getText().toString());
        } finally {
            Replies.stopServer();
        }
    }
}
