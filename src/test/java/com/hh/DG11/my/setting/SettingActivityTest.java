/*
 * Covers the settings page: sending feedback and logging out against the reply server, toggling
 * the push switch, and clearing the image cache. The last two tests build SettingActivity directly
 * without signing in, which is why the logout row is hidden there.
 */
package com.hh.DG11.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.base.Constant;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 我的 ▸ 设置：意见反馈交给服务器；退出登录后清除登录信息并关闭 */
    @Test
    public void feedbackThenLogout() {
        Replies.signIn();
        SettingActivity settings = Screens.start(Screens.myMenu("设置"));
        // The feedback page is opened from settings and finishes itself once the text is accepted,
        // leaving a thank-you toast.
        FeedBackActivity feedback = Screens.start(Screens.tap(settings.findViewById(R.id.rel_feedbakc)));
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加更多国家");
        feedback.findViewById(R.id.feedback_ok).performClick();
        Replies.await(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // coloe_app is the row the next test finds hidden when logged out. After its dialog is
        // confirmed, the page finishes and the stored login state reads as logged out.
        settings.findViewById(R.id.coloe_app).performClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(settings::isFinishing);
        assertFalse(SharedPreferencesUtils.getInstance(settings).isuserlogin(settings));
    }

    /** 推送开关在 "1" 与 "-1" 间切换并同步全局标志；未登录时不显示退出登录 */
    @Test
    public void pushSwitchAndLoggedOutState() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The push state starts at 1. Each click flips it between 1 and -1 and keeps
        // Constant.IS_ACCEPT_NOTIFYCATION in step, so two clicks return to the start.
        assertEquals("1", SharedPreferencesUtils.getPushState());
        assertEquals(View.GONE, activity.findViewById(R.id.coloe_app).getVisibility());
        activity.findViewById(R.id.push_start).performClick();
        assertEquals("-1", SharedPreferencesUtils.getPushState());
        assertFalse(Constant.IS_ACCEPT_NOTIFYCATION);
        activity.findViewById(R.id.push_start).performClick();
        assertEquals("1", SharedPreferencesUtils.getPushState());
        assertTrue(Constant.IS_ACCEPT_NOTIFYCATION);
    }

    /** 清除图片缓存删去缓存文件，files 目录里保存的数据留下 */
    @Test
    public void clearImageCacheKeepsSavedFiles() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Creates one empty file in the cache dir and one in the files dir. Clearing must delete
        // the first and keep the second.
        File cached = new File(activity.getCacheDir(), "image.tmp");
        File saved = new File(activity.getFilesDir(), "collects.data");
        new FileOutputStream(cached).close();
        new FileOutputStream(saved).close();
        activity.findViewById(R.id.rel_clear_data).performClick();
        // The clear runs once the dialog is confirmed and completes at once, since the toast and
        // file checks follow without any wait.
        ListTestUtil.confirmLatestDialog();
        assertEquals("缓存清除成功~", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertTrue(saved.exists());
    }
}
