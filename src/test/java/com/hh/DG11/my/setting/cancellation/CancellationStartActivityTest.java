/*
 * Follows account closing from the account settings page through the SMS step, against the reply
 * server. The reason page is checked for each refusal in turn: no reason picked, 其它 picked with no
 * text, and text over 50 characters. A valid reason reveals the terms, and agreeing opens the
 * final page. There the code is sent and submitted, the page finishes, the main screen is started
 * and the local login is cleared.
 */
package com.hh.DG11.my.setting.cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.setting.accountSetting.AccountSettingActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 注销账号 */
@RunWith(RobolectricTestRunner.class)
public class CancellationStartActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * 账号管理 ▸ 注销账号：须选原因，选“其它”须填 1-50 字；同意条款，短信验证后服务器删除账号，本地退出登录回到首页
     */
    @Test
    public void closeTheAccountWithAnSmsCode() {
        Replies.signIn();
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // The close-account row only becomes visible after the account data loads, so the tap
        // waits for it.
        Replies.await(() -> account.findViewById(R.id.account_setting_close_layout).getVisibility() == View.VISIBLE);
        CancellationStartActivity start = Screens.start(Screens.tap(account.findViewById(R.id.account_setting_close_layout)));
        RadioGroup reasons = start.findViewById(R.id.reason_raidogroup);
        // The reason buttons are added to the RadioGroup after a reply, so the group starts empty.
        Replies.await(() -> reasons.getChildCount() > 0);
        Screens.tap(start.findViewById(R.id.next));
        assertEquals("请输入选择原因", ShadowToast.getTextOfLatestToast());
        findByText(reasons, "其它").setChecked(true);
        Screens.tap(start.findViewById(R.id.next));
        assertEquals("请输入其它原因", ShadowToast.getTextOfLatestToast());
        EditText reason = start.findViewById(R.id.reason_edit);
        // Builds 51 copies of 字 from a NUL-filled char array, one more than the 50-character
        // limit. 换号了 then passes.
        reason.setText(new String(new char[51]).replace('\0', '字'));
        Screens.tap(start.findViewById(R.id.next));
        assertEquals("亲~注销原因不得大于50字！", ShadowToast.getTextOfLatestToast());
        reason.setText("换号了");
        Screens.tap(start.findViewById(R.id.next));
        // Passing the reason checks reveals the clause layout on the same page. Only tapping
        // agreee opens the end page.
        assertEquals(View.VISIBLE, start.findViewById(R.id.clause_layout).getVisibility());
        CancellationEndActivity end = Screens.start(Screens.tap(start.findViewById(R.id.agreee)));
        TextView phone = end.findViewById(R.id.cancellation_end_phone);
        // The end page fills in the account's phone number before the code is sent.
        Replies.await(() -> "13800000001".contentEquals(phone.getText()));
        end.findViewById(R.id.cancellation_end_send).performClick();
        ((EditText) end.findViewById(R.id.cancellation_end_code)).setText("123456");
        end.findViewById(R.id.cancellation_end_commit).performClick();
        Replies.await(end::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // Screens.next must be the intent for MainActivity, started once the account is closed.
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getInstance(end).isuserlogin(end));
    }

    /**
     * Finds a reason by its label. Every child is cast to RadioButton, so the group must hold
     * nothing else, and a missing label fails the test with that label.
     */
    private static RadioButton findByText(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError(text);
    }
}
