package com.hh.DG11.my.setting.accountSetting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 绑定信息："1" 为已绑定，其它为未绑定；空值不改动；closeAccount 为 "1" 才显示注销入口 */
    @Test
    public void bindInfoLabels() {
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        activity.bindInfoBack(AccountSettingResponse.objectFromData("{\"success\":true,\"obj\":{\"mobile\":\"138****0000\","
                + "\"wxBind\":\"1\",\"qqBind\":\"0\",\"alipayBind\":\"1\",\"idCard\":\"0\",\"closeAccount\":\"1\"}}"));
        assertEquals("138****0000", text(activity, R.id.account_setting_phone));
        assertEquals("已绑定", text(activity, R.id.account_setting_wx));
        assertEquals("未绑定", text(activity, R.id.account_setting_qq));
        assertEquals("未绑定", text(activity, R.id.account_setting_wb));
        assertEquals("已绑定", text(activity, R.id.account_setting_ali));
        assertEquals("未绑定", text(activity, R.id.account_setting_id_card));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_setting_close_layout).getVisibility());
    }
}
