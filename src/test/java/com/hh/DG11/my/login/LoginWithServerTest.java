package com.hh.DG11.my.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private LoginActivity login(String phone, String password) {
        LoginActivity.agreenFalg = true;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.log_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.log_pwd)).setText(password);
        activity.onClick(activity.findViewById(R.id.log_login));
        return activity;
    }

    /** 我的 ▸ 登录/注册：手机号密码登录，服务器认可后保存登录凭证与用户信息并关闭登录页 */
    @Test
    public void phoneLoginStoresTheServersToken() {
        LoginActivity.agreenFalg = true;
        LoginActivity activity = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.my_login_register)));
        ((EditText) activity.findViewById(R.id.log_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.log_pwd)).setText("abc123");
        activity.onClick(activity.findViewById(R.id.log_login));
        Replies.await(activity::isFinishing);
        assertTrue(SharedPreferencesUtils.getInstance(activity).isuserlogin(activity));
        assertFalse(SharedPreferencesUtils.getToken(activity).isEmpty());
        assertEquals("u1", SharedPreferencesUtils.getUserId(activity));
    }

    /** 密码错误：提示服务器给的原因，不登录 */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("13800000001", "wrong");
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(SharedPreferencesUtils.getToken(activity).isEmpty());
    }
}
