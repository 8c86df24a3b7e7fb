package com.hh.DG11.my.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.vipExchange.MyVipExchangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 会员中心 (job 66) */
@RunWith(RobolectricTestRunner.class)
public class SignInVipActivityTest {

    private static final String CENTER = "{\"success\":true,\"obj\":{\"userName\":\"小明\",\"memberLevelName\":\"V2\","
            + "\"barColor\":\"C9A063\",\"totalExp\":1000,\"currentExp\":250,\"nextLevelName\":\"V3\",\"needExp\":750,"
            + "\"days\":3,\"nextDayExp\":5,\"dateTitle\":\"2024年5月\",\"kllVal\":12.5,"
            + "\"signRecords\":[{\"week\":\"一\",\"day\":\"6\",\"sign\":true},{\"week\":\"二\",\"day\":\"7\",\"sign\":false}]}}";

    private static String text(MyVipCenterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 签到页（会员中心）显示连续签到、距下一等级的经验和返现；切到月视图显示日期标题 */
    @Test
    public void signInRecords() {
        SignInVipActivity activity = Robolectric.buildActivity(SignInVipActivity.class).setup().get();
        activity.vipCenterBack(MyVipCenterBean.objectFromData(CENTER), "allweek");
        assertEquals("小明", text(activity, R.id.my_vip_name));
        assertEquals("距离V3还差750经验值", text(activity, R.id.my_vip_next_level));
        assertEquals("已连续签到3天，明天签到+5经验值", text(activity, R.id.sign_in_day_count));
        assertEquals("12.50", text(activity, R.id.my_calorie_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_day_count).getVisibility());

        activity.vipCenterBack(MyVipCenterBean.objectFromData(CENTER), "allmonth");
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_day_count).getVisibility());
        assertEquals("2024年5月", text(activity, R.id.sign_in_date));
    }

    /** 没有签到记录时隐藏签到区 */
    @Test
    public void noRecordsHidesSignBlock() {
        SignInVipActivity activity = Robolectric.buildActivity(SignInVipActivity.class).setup().get();
        activity.vipCenterBack(MyVipCenterBean.objectFromData("{\"success\":true,\"obj\":{\"barColor\":\"C9A063\",\"signRecords\":[]}}"), "allweek");
        assertEquals(View.GONE, activity.findViewById(R.id.sign_layout).getVisibility());
    }

    /** 我的 ▸ 签到：会员中心显示服务器上的等级；在中心兑换等级码后，开着的中心随之显示兑换到的等级 */
    @Test
    public void redeemingALevelCodeRefreshesTheOpenCentre() {
        Replies.startServer();
        try {
            Replies.signIn();
            SignInVipActivity centre = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.my_vip_sign_in)));
            TextView level = centre.findViewById(R.id.my_vip_time);
            Replies.await(() -> level.length() > 0);
            assertTrue(level.getText().toString(), level.getText().toString().startsWith("白银会员"));

            MyVipExchangeActivity exchange = Screens.start(Screens.tap(centre.findViewById(R.id.my_exchange_title)));
            ((EditText) exchange.findViewById(R.id.vip_exchange_edit)).setText("GOLD2023");
            exchange.findViewById(R.id.vip_exchange_commit).performClick();
            Replies.await(() -> "黄金会员有效期至2099-12-31".contentEquals(level.getText()));
        } finally {
            Replies.stopServer();
        }
    }
}
