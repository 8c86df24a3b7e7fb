/*
 * Checks the passport screen that is reached through the profile. For a verified user the number
 * is masked and can be replaced; the saved value is read back by going through the profile again.
 * A bundle with empty fields opens the screen as unverified. passportOfProfile is used twice in
 * the first test, so the second read comes from a fresh profile load.
 */
package com.hh.DG11.my.userinfo.passport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.userinfo.UserInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassportActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Gets the intent the way a user does: open the profile, wait until the passport status text
     * is filled so the profile data has loaded, then tap the passport row.
     */
    private static Intent passportOfProfile() {
        UserInfoActivity profile = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.my_icon_avatar)));
        TextView state = profile.findViewById(R.id.user_passport_text);
        Replies.await(() -> state.getText().length() > 0);
        return Screens.tap(profile.findViewById(R.id.passport));
    }

    /** 我的 ▸ 头像 ▸ 护照：已认证的护照号只露前两位和后两位；修改后服务器保存（字母转大写），再进来是新护照 */
    @Test
    public void verifiedPassportIsMaskedAndCanBeChanged() {
        Replies.signIn();
        PassportActivity activity = Screens.start(passportOfProfile());
        assertEquals("身份信息已认证", ((TextView) activity.findViewById(R.id.passport_attestation_text)).getText().toString());
        // Nine characters are shown: two at the start, five stars, then two at the end.
        assertEquals("E1*****78", ((TextView) activity.findViewById(R.id.passport_edit_number)).getText().toString());
        activity.findViewById(R.id.passport_edit).performClick();
        ((EditText) activity.findViewById(R.id.passport_save_number)).setText("g7654321");
        activity.findViewById(R.id.passport_save).performClick();
        Replies.await(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The lowercase "g7654321" entered above comes back uppercased as "G7654321" in the bundle
        // the profile puts on the passport intent.
        assertEquals("G7654321", passportOfProfile().getBundleExtra("passport").getString("passport"));
    }

    /** 未认证时打开填写表单 */
    @Test
    public void unverifiedPassportOpensForm() {
        Bundle bundle = new Bundle();
        bundle.putString("realname", "");
        bundle.putString("passport", "");
        // An empty realname and an empty passport in the "passport" bundle make the screen show
        // the prompt and hide the edit section, which is GONE rather than INVISIBLE.
        PassportActivity activity = Robolectric.buildActivity(PassportActivity.class, new Intent().putExtra("passport", bundle)).setup().get();
        assertEquals("请补充身份信息", ((TextView) activity.findViewById(R.id.passport_attestation_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.passport_edit_root).getVisibility());
    }
}
