/*
 * Checks the membership centre. One test feeds a hand-built MyVipCenterBean straight into
 * vipCenterBack, covering no sign-in records and no text from the server. The other signs in
 * against the reply server and opens the centre from the My tab. It switches to the month view,
 * redeems a level code on the exchange page, then opens the level pager. The centre that is
 * already open must refresh after the redeem, which the test reads through a view captured
 * earlier.
 */
package com.hh.DG11.my.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.vipExchange.MyVipExchangeActivity;
import com.hh.DG11.my.vipLevel.VipLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 会员卡、签到、等级、兑换 */
@RunWith(RobolectricTestRunner.class)
public class SignInVipActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 没有签到记录时隐藏签到区；服务器没给文字时显示距下一等级的经验（替身总有签到记录，有下一等级时总给文字） */
    @Test
    public void noRecordsHidesSignBlock() {
        SignInVipActivity activity = Robolectric.buildActivity(SignInVipActivity.class).setup().get();
        // An empty signRecords array hides the sign block. With no text from the server, the
        // next-level line is built from nextLevelName and needExp: V3 and 750 give 距离V3还差750经验值.
        // The second argument, allweek, is passed as is.
        activity.vipCenterBack(MyVipCenterBean.objectFromData("{\"success\":true,\"obj\":{\"barColor\":\"C9A063\","
                + "\"nextLevelName\":\"V3\",\"needExp\":750,\"signRecords\":[]}}"), "allweek");
        assertEquals(View.GONE, activity.findViewById(R.id.sign_layout).getVisibility());
        assertEquals("距离V3还差750经验值", text(activity, R.id.my_vip_next_level));
    }

    /**
     * 我的 ▸ 会员卡（今天未签到带红点）▸ 签到：会员中心显示连续签到天数和返现，可切到月视图；在中心兑换等级码后，
     * 开着的中心随之显示兑换到的最高等级和当前经验，等级页停在这张卡片的权益上
     */
    @Test
    public void signInRedeemALevelCodeAndSeeTheLevels() {
        Replies.startServer();
        try {
            Replies.signIn();
            // Screens.main(3) opens the My tab, where this account's card is expected to show the
            // unread dot and a balance of 58.50.
            MainActivity main = Screens.main(3);
            Replies.await(() -> "白银会员".equals(text(main, R.id.my_vip_level)));
            assertEquals(View.VISIBLE, main.findViewById(R.id.my_vip_unread).getVisibility());
            assertEquals("58.50", text(main, R.id.my_calorie_num));
            SignInVipActivity centre = Screens.start(Screens.tap(main.findViewById(R.id.my_vip_sign_in)));
            TextView level = centre.findViewById(R.id.my_vip_time);
            Replies.await(() -> level.length() > 0);
            // The level line only has to start with the level name. The whole line is the failure
            // message.
            assertTrue(level.getText().toString(), level.getText().toString().startsWith("白银会员"));
            assertEquals("已连续签到2天，明天签到+5经验值", text(centre, R.id.sign_in_day_count));
            assertEquals("58.50", text(centre, R.id.my_calorie_num));
            // list_down_up switches to the month view, which hides the consecutive-day line.
            Screens.tap(centre.findViewById(R.id.list_down_up));
            Replies.await(() -> centre.findViewById(R.id.sign_in_day_count).getVisibility() == View.GONE);

            MyVipExchangeActivity exchange = Screens.start(Screens.tap(centre.findViewById(R.id.my_exchange_title)));
            ((EditText) exchange.findViewById(R.id.vip_exchange_edit)).setText("GOLD2023");
            exchange.findViewById(R.id.vip_exchange_commit).performClick();
            // level belongs to the centre, not the exchange page, so this waits for the centre
            // itself to show 黄金会员 with its expiry date. Its experience line then reads 825.
            Replies.await(() -> "黄金会员有效期至2099-12-31".contentEquals(level.getText()));
            assertEquals("当前经验值825", text(centre, R.id.my_vip_next_level));

            // The level pager opens on the current level's card. Moving to item 0 shows the 白银会员
            // rights.
            VipLevelActivity levels = Screens.start(Screens.tap(centre.findViewById(R.id.my_vip_header_layout2)));
            Replies.await(() -> "黄金会员".equals(text(levels, R.id.vip_level_rights_title)));
            ((ViewPager) levels.findViewById(R.id.vip_level_viewpager)).setCurrentItem(0);
            assertEquals("白银会员", text(levels, R.id.vip_level_rights_title));
        } finally {
            Replies.stopServer();
        }
    }
}
