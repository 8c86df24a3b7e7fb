/*
 * Signs in through LoginActivity against the Replies server, which is shared by the whole class:
 * by phone and password, with a wrong password, and through Alipay with and without an
 * authorisation code. The static LoginActivity.agreenFalg is set before every login, because it is
 * one flag shared by all instances. The Alipay tests register a fake Alipay package. The @After
 * hook nulls the stubbed auth code after every test.
 */
package com.hh.DG11.my.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.setting.accountSetting.AccountSettingActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @After
    public void noAlipayUser() {
        AuthTask.setAuthCode(null);
    }

    /**
     * Builds a fresh login screen with the agreement already accepted and fills in the
     * credentials. It then calls onClick directly, with the login button as the source view.
     */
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
        // The screen finishes once the login reply is handled, so its finishing is the point at
        // which the stored credentials can be checked.
        Replies.await(activity::isFinishing);
        assertTrue(SharedPreferencesUtils.getInstance(activity).isuserlogin(activity));
        assertFalse(SharedPreferencesUtils.getToken(activity).isEmpty());
        assertEquals("u1", SharedPreferencesUtils.getUserId(activity));
    }

    /** 密码错误：提示服务器给的原因，不登录 */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login("13800000001", "wrong");
        // Waits for any toast, then requires the server's message. The screen must stay open and
        // the stored token must remain empty.
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(SharedPreferencesUtils.getToken(activity).isEmpty());
    }

    private static LoginActivity tapAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering this package name makes the package manager report Alipay as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        LoginActivity.agreenFalg = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ali).performClick();
        return login;
    }

    /** 支付宝登录：服务器要求绑定手机号，绑定后即登录，账号设置里支付宝为已绑定 */
    @Test
    public void alipayLoginBindsAPhoneThenSignsIn() {
        // A non-null code stands for a finished authorisation. In this scenario the server asks
        // for a phone to be bound.
        AuthTask.setAuthCode("ali-new");
        LoginActivity login = tapAlipay();
        Replies.await(login::isFinishing);
        // The bind-phone screen is built from the Intent the finished login screen started, so it
        // keeps whatever extras login passed along.
        BindPhoneLoginActivity bind = Robolectric.buildActivity(BindPhoneLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.bind_phone_phone)).setText("13900000009");
        ((EditText) bind.findViewById(R.id.bind_phone_sms_code)).setText("123456");
        bind.findViewById(R.id.bind_phone_commit).performClick();
        Replies.await(bind::isFinishing);
        assertTrue(SharedPreferencesUtils.getInstance(bind).isuserlogin(bind));
        assertEquals("alipay", SharedPreferencesUtils.getLastLoginType());
        // A new account-settings screen loads its data from the server. Its phone field filling in
        // marks that load as done, and only then is the Alipay row read.
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        TextView phone = account.findViewById(R.id.account_setting_phone);
        Replies.await(() -> phone.length() > 0);
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.account_setting_ali)).getText().toString());
    }

    /** 在支付宝里取消授权（没有授权码）：提示授权取消，不登录 */
    @Test
    public void cancelledAlipayAuthorisationSignsNoOneIn() {
        // No auth code is set here, and the @After hook leaves it null after every other test, so
        // authorisation counts as cancelled.
        LoginActivity login = tapAlipay();
        Replies.await(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferencesUtils.getInstance(login).isuserlogin(login));
    }
}
