package com.hh.DG11.my.vipExchange;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.hh.DG11.R;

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
}
