/*
 * Changes the bound phone across two screens against the Replies server. The old number is
 * verified by SMS, then the new number is verified and submitted, and signing in with the new
 * number proves the server switched it. The old-number screen finishes after starting the
 * new-number screen, and the test picks that screen up with Screens.next().
 */
package com.hh.DG11.my.setting.accountSetting;

import android.widget.EditText;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditBindPhoneActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 账号管理 ▸ 手机号：旧号短信验证，再验证新号，服务器换绑后用新号能登录 */
    @Test
    public void changeTheBoundPhone() {
        Replies.signIn();
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        EditBindPhoneActivity old = Screens.start(Screens.tap(account.findViewById(R.id.account_setting_phone_layout)));
        TextView oldPhone = old.findViewById(R.id.edit_bind_phone_old);
        // The old number comes from the server, so the test waits for the field to show it before
        // sending the code.
        Replies.await(() -> "13800000001".contentEquals(oldPhone.getText()));
        old.findViewById(R.id.btnCode).performClick();
        Replies.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(old, R.id.bing_phone_sms_code, "123456");
        old.findViewById(R.id.bing_phone_next).performClick();
        // The old-number screen finishes once verification passes. The next started Intent is the
        // new-number screen.
        Replies.await(old::isFinishing);

        EditBindNewPhoneActivity next = Screens.start(Screens.next());
        type(next, R.id.bing_phone_phone, "13900000077");
        // Clears the recorded toasts, because the first screen already showed the same 验证码已发送 text
        // and the wait below would otherwise pass at once.
        ShadowToast.reset();
        next.findViewById(R.id.btnCode).performClick();
        Replies.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(next, R.id.bing_phone_sms_code, "123456");
        next.findViewById(R.id.bing_phone_login).performClick();
        Replies.await(next::isFinishing);

        // The password abc123 is unchanged; only the phone number used to sign in is new.
        Replies.signIn("13900000077", "abc123");
    }
}
