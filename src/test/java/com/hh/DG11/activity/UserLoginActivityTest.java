package com.hh.DG11.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The old login form: phone and password are required before anything is sent (a login against
 * the server: OldAccountWithServerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void emptyFieldsAreRefused() {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();

        // With both fields empty, the phone is checked first.
        activity.findViewById(R.id.log_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_phone)).setText("13800000000");
        // With a phone but no password, the password message follows; no server runs in this
        // class, so both checks come before any request.
        activity.findViewById(R.id.log_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
