/*
 * Walks the sign-up flow from the login page against the reply server. The SMS code request is
 * refused for a number already registered and accepted for a new one. The send button then runs a
 * 60-second countdown driven by main-looper time. A wrong verification code is rejected, and the
 * right one leads to the nickname and password page. Finishing that page signs the new account in,
 * which the test checks through the stored token, user id and status.
 */
package com.hh.DG11.my.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 注册; the form checks before anything is sent: RegisterActivityTest */
@RunWith(RobolectricTestRunner.class)
public class RegisterWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * 登录页 ▸ 注册：已注册的手机号收不到验证码，按钮仍可点；短信验证码发到手机后按钮倒计时 60 秒，
     * 验证通过（同一会话）后设昵称密码，注册即登录
     */
    @Test
    public void registerWithSmsCodeThenNicknameAndPassword() {
        // The static agreenFalg is set before the register page is created. Being static, it stays
        // set for any later test in the same process.
        RegisterActivity.agreenFalg = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_resgie).performClick();
        // The login page starts the register page for a result. So the intent is taken from the
        // shadow's started-for-result record and launched by hand.
        RegisterActivity phone = Screens.start(shadowOf(login).getNextStartedActivityForResult().intent);
        ((EditText) phone.findViewById(R.id.regier_pwd_phone)).setText("13800000001");
        ((EditText) phone.findViewById(R.id.valcode)).setText("4821");
        Button code = phone.findViewById(R.id.btnCode);
        code.performClick();
        // A refused request leaves the button clickable, so another number can be tried straight
        // away.
        Replies.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(code.isClickable());
        ((EditText) phone.findViewById(R.id.regier_pwd_phone)).setText("13900000009");
        code.performClick();
        Replies.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isClickable());
        // Main-looper time is advanced by hand. After 1 second the label reads 59 秒. After 61 more
        // seconds the countdown has ended, the label reads 重新获取 and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 秒", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isClickable());

        ((EditText) phone.findViewById(R.id.regier_yz_phone)).setText("000000");
        // 000000 is rejected with a toast and the page stays open. 123456 is then accepted, and
        // the page starts the name page for a result.
        phone.findViewById(R.id.resgier_next).performClick();
        Replies.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.regier_yz_phone)).setText("123456");
        phone.findViewById(R.id.resgier_next).performClick();
        ShadowActivity shadow = shadowOf(phone);
        // peek checks for the intent without consuming it. get then consumes the same intent to
        // start RegisterSuccessActivity.
        Replies.await(() -> shadow.peekNextStartedActivityForResult() != null);
        RegisterSuccessActivity names = Screens.start(shadow.getNextStartedActivityForResult().intent);
        ((EditText) names.findViewById(R.id.regier_name)).setText("新旅人");
        ((EditText) names.findViewById(R.id.regier_succes_pwd)).setText("pass123");
        names.findViewById(R.id.regier_success_btn).performClick();
        Replies.await(names::isFinishing);
        // A non-empty token and a user id that is neither empty nor u1 show that a new account was
        // created and signed in.
        assertFalse(SharedPreferencesUtils.getToken(names).isEmpty());
        assertNotEquals("u1", SharedPreferencesUtils.getUserId(names));
        assertFalse(SharedPreferencesUtils.getUserId(names).isEmpty());
        // a new account may comment and post ("normal" is the only status the app lets write)
        assertEquals("normal", SharedPreferencesUtils.getStatus());
    }
}
