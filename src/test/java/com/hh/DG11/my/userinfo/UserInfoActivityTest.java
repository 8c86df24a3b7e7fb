/*
 * Drives the profile screen opened from the main screen's avatar, then the nickname editor and
 * back again. It checks the profile fields loaded for the signed-in user, that a nickname with a
 * banned word is refused with a toast, and that an accepted one shows after the profile reloads.
 * The Replies server runs once for the whole class.
 */
package com.hh.DG11.my.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 我的 ▸ 头像：资料来自服务器；改昵称（不许带“代购”等词），服务器保存后资料页重新载入显示新昵称 */
    @Test
    public void newNicknameIsSavedAndShown() {
        Replies.signIn();
        UserInfoActivity profile = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.my_icon_avatar)));
        // The profile data arrives asynchronously, so the test waits for the nickname before it
        // checks sex and signature.
        Replies.await(() -> text(profile, R.id.user_name_text).equals("旅行家小林"));
        assertEquals("男", text(profile, R.id.user_sex_text));
        assertEquals("边走边买", text(profile, R.id.user_signstute_text));

        profile.findViewById(R.id.username).performClick();
        // The rename screen is started for a result, and this intent is kept so the test can start
        // that screen itself and later answer the same request.
        Intent rename = shadowOf(profile).getNextStartedActivityForResult().intent;
        UpdateNameActivity name = Screens.start(rename);
        EditText edit = name.findViewById(R.id.upda_name);
        edit.setText("小林代购");
        name.findViewById(R.id.username_coolect).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("昵称不能包含"));
        edit.setText("小林出发了");
        name.findViewById(R.id.username_coolect).performClick();
        Replies.await(name::isFinishing);
        // Robolectric does not pass results between the activities it starts, so RESULT_OK is
        // handed back by hand; this is what makes the profile reload.
        shadowOf(profile).receiveResult(rename, Activity.RESULT_OK, null);
        Replies.await(() -> text(profile, R.id.user_name_text).equals("小林出发了"));
    }
}
