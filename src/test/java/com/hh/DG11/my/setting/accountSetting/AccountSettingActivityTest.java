/*
 * Works the account-management screen against a Replies server that is started and stopped around
 * every test, so each test sees the sample user's original bindings. UMShareAPI.setAccount and
 * AuthTask.setAuthCode set the WeChat account and Alipay code the flows receive, and @After clears
 * both. The tests bind and unbind WeChat and check what the login screen's WeChat button does
 * afterwards. They also bind WeChat from a withdrawal screen that stays open, and bind then unbind
 * an ID card with an SMS code.
 */
package com.hh.DG11.my.setting.accountSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.login.BindPhoneLoginActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.setting.accountBind.BindIdCardActivity;
import com.hh.DG11.my.vipWithdrawal.VipWithdrawalActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    /** A fresh store for each test: the tests bind the sample user's accounts. */
    @Before
    public void startServer() {
        Replies.startServer();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
        // Clearing the WeChat account and the Alipay code keeps one test's identity out of the
        // next.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        AuthTask.setAuthCode(null);
    }

    /**
     * Reads a TextView's text as a String. The tests wait for it to become non-empty as the sign
     * that loading is done.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 登录页点微信登录（装有微信）；登录页关闭后返回它打开的页面（要绑定手机号时是 BindPhoneLoginActivity） */
    private static Intent weChatLogin() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registering this package name makes the package manager report WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        LoginActivity.agreenFalg = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wx).performClick();
        Replies.await(login::isFinishing);
        // Returns null when the login screen finished without starting another activity, which the
        // tests read as a direct sign-in.
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * 我的 ▸ 账号管理：带出绑定情况；绑定微信，授权后服务器记下绑定，该行显示已绑定，之后登录页的微信登录直接登录此账号；
     * 解绑后微信登录要求先绑定手机号
     */
    @Test
    public void bindWeChatFromTheMyTab() {
        Replies.signIn();
        // "wx-1" is the WeChat openid that authorisation hands back in this test.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-1"));
        AccountSettingActivity activity = Screens.start(Screens.myMenu("账号管理"));
        // The phone field fills in once the account reply is handled, so waiting for it comes
        // before the binding rows are read.
        Replies.await(() -> !text(activity, R.id.account_setting_phone).isEmpty());
        assertEquals("未绑定", text(activity, R.id.account_setting_wx));
        assertEquals("已绑定", text(activity, R.id.account_setting_ali));
        activity.findViewById(R.id.account_setting_wx_layout).performClick();
        Replies.await(() -> text(activity, R.id.account_setting_wx).equals("已绑定"));
        // Once WeChat is bound, WeChat login starts nothing else, so the next started Intent is
        // null, and the last login type is stored as "wx".
        assertNull(weChatLogin());
        assertEquals("wx", SharedPreferencesUtils.getLastLoginType());

        Screens.tap(activity.findViewById(R.id.account_setting_wx_layout));
        // Tapping a bound row asks for confirmation. The confirm button is found through the
        // activity window's decor view.
        activity.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        Replies.await(() -> text(activity, R.id.account_setting_wx).equals("未绑定"));
        // After unbinding, the same openid no longer matches an account, so WeChat login opens the
        // bind-phone screen.
        assertEquals(BindPhoneLoginActivity.class.getName(), weChatLogin().getComponent().getClassName());
    }

    /**
     * 提现页选微信而未绑定时，“去绑定”打开账号管理；在那里绑定后开着的提现页随之重新载入（事件总线），
     * 再选微信就进入短信验证
     */
    @Test
    public void bindingWeChatLetsTheOpenWithdrawalGoOn() {
        Replies.signIn();
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-2"));
        // The withdrawal screen is built directly and stays open while the account screen is used.
        // withdrawal_total filling in marks its data as loaded.
        VipWithdrawalActivity withdrawal = Robolectric.buildActivity(VipWithdrawalActivity.class).setup().get();
        Replies.await(() -> !text(withdrawal, R.id.withdrawal_total).isEmpty());
        ((EditText) withdrawal.findViewById(R.id.withdrawal_edit)).setText("20");
        // With an amount entered and WeChat not bound, choosing WeChat shows a prompt whose title
        // is checked next.
        Screens.tap(withdrawal.findViewById(R.id.wx_layout));
        View popup = withdrawal.getWindow().getDecorView();
        assertEquals("您未绑定微信，请去绑定", ((TextView) popup.findViewById(R.id.bind_withdrawal_pop_title)).getText().toString());
        // The prompt's button starts account management, and the Intent it returns is used to
        // build that screen.
        AccountSettingActivity account = Screens.start(Screens.tap(popup.findViewById(R.id.bind_withdrawal_commit)));
        Replies.await(() -> !text(account, R.id.account_setting_phone).isEmpty());
        account.findViewById(R.id.account_setting_wx_layout).performClick();
        Replies.await(() -> text(account, R.id.account_setting_wx).equals("已绑定"));

        // The same withdrawal instance is tapped again. Success means a showing dialog that
        // contains the SMS-code control.
        Screens.tap(withdrawal.findViewById(R.id.wx_layout));
        Replies.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.all_withdrawal_code));
    }

    /** 身份证：绑定后显示已绑定；解绑的短信验证码发到登录账号的手机，错的验证码不解绑，对的解绑后显示未绑定 */
    @Test
    public void idCardBoundThenUnboundWithAnSmsCode() throws Exception {
        Replies.signIn();
        // The ID-card bind runs with an Alipay auth code available.
        AuthTask.setAuthCode("alipay-1");
        BindIdCardActivity bind = Robolectric.buildActivity(BindIdCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.bing_id_card_name)).setText("林小旅");
        ((EditText) bind.findViewById(R.id.bing_id_card_code)).setText("310101199506010011");
        bind.findViewById(R.id.bing_id_card_confirm).performClick();
        Replies.await(bind::isFinishing);

        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        Replies.await(() -> !text(activity, R.id.account_setting_phone).isEmpty());
        assertEquals("已绑定", text(activity, R.id.account_setting_id_card));
        // Uses ListTestUtil.click because this row's listener is debounced.
        ListTestUtil.click(activity.findViewById(R.id.account_setting_id_card_layout));
        activity.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        View code = popup.findViewById(R.id.all_withdrawal_code);
        code.performClick();
        // Waits until the code button stops being clickable, the sign that sending began, or until
        // a toast appears. If sending did not start, the assertion fails with that toast's text.
        Replies.await(() -> !code.isClickable() || ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast(), code.isClickable());
        ((EditText) popup.findViewById(R.id.all_withdrawal_edit)).setText("000000");
        // A wrong code must be rejected with a toast. The popup stays open for the retry below.
        popup.findViewById(R.id.all_withdrawal_commit).performClick();
        Replies.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) popup.findViewById(R.id.all_withdrawal_edit)).setText("123456");
        popup.findViewById(R.id.all_withdrawal_commit).performClick();
        // The correct code unbinds the card, and the row changes to 未绑定.
        Replies.await(() -> text(activity, R.id.account_setting_id_card).equals("未绑定"));
    }
}
