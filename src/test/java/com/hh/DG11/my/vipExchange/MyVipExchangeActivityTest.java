package com.hh.DG11.my.vipExchange;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.vip.SignInVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyVipExchangeActivityTest {

    /** 链接带入的兑换码预先填好；没有兑换码时提示输入 */
    @Test
    public void exchangeCode() {
        MyVipExchangeActivity linked = Robolectric.buildActivity(MyVipExchangeActivity.class,
                new android.content.Intent().putExtra("code", "AB12")).setup().get();
        assertEquals("AB12", ((EditText) linked.findViewById(R.id.vip_exchange_edit)).getText().toString());

        MyVipExchangeActivity empty = Robolectric.buildActivity(MyVipExchangeActivity.class).setup().get();
        empty.findViewById(R.id.vip_exchange_commit).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
    }

    /** 兑换等级码后，会员中心显示兑换到的等级 */
    @Test
    public void redeemedLevelShowsInTheVipCentre() {
        Replies.startServer();
        try {
            Replies.signIn();
            MyVipExchangeActivity activity = Robolectric.buildActivity(MyVipExchangeActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.vip_exchange_edit)).setText("GOLD2023");
            activity.findViewById(R.id.vip_exchange_commit).performClick();
            Replies.await(activity::isFinishing);

            SignInVipActivity centre = Robolectric.buildActivity(SignInVipActivity.class).setup().get();
            TextView level = centre.findViewById(R.id.my_vip_time);
            Replies.await(() -> level.getText().length() > 0);
            assertEquals("黄金会员有效期至2099-12-31", level.getText().toString());
        } finally {
            Replies.stopServer();
        }
    }
}
