package com.hh.DG11.my.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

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
        // agreenFalg is static and outlives each test, so it is set here explicitly.
        LoginActivity.agreenFalg = false;
        LoginActivity activity = start();
        View login = activity.findViewById(R.id.log_login);
        // Each click stops at the first failing check, in the order phone, password, agreement.
        activity.onClick(login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_phone)).setText(" 13800000000 ");
        // The phone above is padded with spaces and still passes the empty check.
        activity.onClick(login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_pwd)).setText("secret1");
        activity.onClick(login);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
    }
}
