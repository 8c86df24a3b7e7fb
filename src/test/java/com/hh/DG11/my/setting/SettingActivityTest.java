package com.hh.DG11.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hh.DG11.R;
import com.hh.DG11.base.Constant;
import com.hh.DG11.my.setting.exitlogin.model.ExitLoginResponse;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** 推送开关在 "1" 与 "-1" 间切换并同步全局标志；未登录时不显示退出登录 */
    @Test
    public void pushSwitchAndLoggedOutState() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1", SharedPreferencesUtils.getPushState());
        assertEquals(View.GONE, activity.findViewById(R.id.coloe_app).getVisibility());
        activity.findViewById(R.id.push_start).performClick();
        assertEquals("-1", SharedPreferencesUtils.getPushState());
        assertFalse(Constant.IS_ACCEPT_NOTIFYCATION);
        activity.findViewById(R.id.push_start).performClick();
        assertEquals("1", SharedPreferencesUtils.getPushState());
        assertTrue(Constant.IS_ACCEPT_NOTIFYCATION);
    }

    /** 退出登录成功后清除登录信息并关闭 */
    @Test
    public void logoutClearsSession() {
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveToken(true, "tok-1");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coloe_app).getVisibility());
        activity.refreshExitLoginView(ExitLoginResponse.objectFromData("{\"success\":true,\"message\":\"已退出\"}"));
        assertFalse(SharedPreferencesUtils.getInstance(activity).isuserlogin(activity));
        assertTrue(activity.isFinishing());
    }
}
