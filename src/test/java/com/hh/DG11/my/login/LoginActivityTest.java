/*
 * Drives LoginActivity's click handling directly through onClick and reads the latest toast after
 * each click. agreenFalg is static and outlives any single activity, so each test first resets it
 * to false; otherwise a tick left by an earlier test would carry over.
 */
package com.hh.DG11.my.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** 手机号、密码为空和未同意协议时各自提示，不发请求 */
    @Test
    public void phoneLoginChecksPhonePasswordAndAgreement() {
        // Checks run in order: phone, then password, then agreement. Each click stops at the first
        // missing input, so filling one field at a time moves the toast on to the next message.
        LoginActivity.agreenFalg = false;
        LoginActivity activity = start();
        View login = activity.findViewById(R.id.log_login);
        activity.onClick(login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_phone)).setText(" 13800000000 ");
        // The phone number is padded with spaces yet passes the empty check, so the next complaint
        // is about the password.
        activity.onClick(login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_pwd)).setText("secret1");
        activity.onClick(login);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    /** 同意协议后离开，再打开登录页时勾选框仍显示已同意 */
    @Test
    public void agreementStaysTickedOnReopen() {
        LoginActivity.agreenFalg = false;
        LoginActivity first = start();
        // Tapping the tick box agrees. After this activity finishes, a newly built one must still
        // show the tick, even though the instance that was tapped is gone.
        first.onClick(first.findViewById(R.id.login_normal));
        first.finish();
        LoginActivity again = start();
        assertEquals(R.drawable.loginregistration_selected,
                shadowOf(((ImageView) again.findViewById(R.id.login_normal)).getDrawable()).getCreatedFromResId());
    }
}
