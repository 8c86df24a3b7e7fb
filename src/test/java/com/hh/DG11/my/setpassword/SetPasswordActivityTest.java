/*
 * Resets the password from the login screen against the Replies server, then proves the reset by
 * signing in with the new password. A second test checks the required fields one at a time, each
 * tap reporting the first missing field by toast. The server is shared by the class, so the new
 * password stays in its store for the sign-in that follows.
 */
package com.hh.DG11.my.setpassword;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Types text into the view with the given id, which must be an EditText.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 登录页 ▸ 忘记密码：短信验证后重设密码，之后用新密码能登录 */
    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SetPasswordActivity reset = Screens.start(Screens.tap(login.findViewById(R.id.login_update)));
        type(reset, R.id.set_pwd_phone, "13800000001");
        // The phone and a four-digit image code are both filled in before the SMS code is
        // requested.
        type(reset, R.id.valcode, "4821");
        reset.findViewById(R.id.btnCode).performClick();
        // The send reply arrives asynchronously, and the test waits for its success toast before
        // filling in the rest.
        Replies.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.set_pwd_sms_code, "123456");
        type(reset, R.id.set_pwd_new, "newpass1");
        reset.findViewById(R.id.set_pwd_commit).performClick();
        Replies.await(reset::isFinishing);

        // Signing in with the new password against the same server confirms that the reset was
        // stored.
        Replies.signIn("13800000001", "newpass1");
    }

    /** 手机号、短信验证码、新密码依次必填 */
    @Test
    public void fieldsAreCheckedInOrder() {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        View commit = activity.findViewById(R.id.set_pwd_commit);
        // An empty form fails on the phone first. Each later tap fills one more field, so the
        // checks run phone, then SMS code, then password.
        commit.performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.set_pwd_phone, "13800000000");
        commit.performClick();
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.set_pwd_sms_code, "123456");
        commit.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
