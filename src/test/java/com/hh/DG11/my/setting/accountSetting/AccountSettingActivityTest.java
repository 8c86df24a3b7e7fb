package com.hh.DG11.my.setting.accountSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.setting.accountBind.BindIdCardActivity;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @After
    public void noWeChatUser() {
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
        AuthTask.setAuthCode(null);
    }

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

    /** 绑定微信：授权后服务器记下绑定，该行显示已绑定 */
    @Test
    public void bindWeChat() {
        Replies.signIn();
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-1"));
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        Replies.await(() -> !text(activity, R.id.account_setting_phone).isEmpty());
        activity.findViewById(R.id.account_setting_wx_layout).performClick();
        Replies.await(() -> text(activity, R.id.account_setting_wx).equals("已绑定"));
    }

    /** 身份证：绑定后显示已绑定；解绑的短信验证码发到登录账号的手机，解绑后显示未绑定 */
    @Test
    public void idCardBoundThenUnboundWithAnSmsCode() throws Exception {
        Replies.signIn();
        AuthTask.setAuthCode("alipay-1");
        BindIdCardActivity bind = Robolectric.buildActivity(BindIdCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.bing_id_card_name)).setText("林小旅");
        ((EditText) bind.findViewById(R.id.bing_id_card_code)).setText("310101199506010011");
        bind.findViewById(R.id.bing_id_card_confirm).performClick();
        Replies.await(bind::isFinishing);

        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        Replies.await(() -> !text(activity, R.id.account_setting_phone).isEmpty());
        assertEquals("已绑定", text(activity, R.id.account_setting_id_card));
        ListTestUtil.click(activity.findViewById(R.id.account_setting_id_card_layout));
        activity.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        View code = popup.findViewById(R.id.all_withdrawal_code);
        code.performClick();
        Replies.await(() -> !code.isClickable() || ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast(), code.isClickable());
        ((EditText) popup.findViewById(R.id.all_withdrawal_edit)).setText("123456");
        popup.findViewById(R.id.all_withdrawal_commit).performClick();
        Replies.await(() -> text(activity, R.id.account_setting_id_card).equals("未绑定"));
    }
}
