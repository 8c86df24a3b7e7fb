/*
 * Checks RegisterActivity's client-side form rules without a server. Each tap is followed by a
 * read of the newest toast, so the assertions follow the order the checks run in. The static
 * agreenFalg is cleared first because it is shared by every instance, and tapping the agreement
 * control sets it back to true.
 */
package com.hh.DG11.my.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** 发送短信前需手机号和图形验证码；下一步前需先同意协议 */
    @Test
    public void formChecks() {
        RegisterActivity.agreenFalg = false;
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With the agreement not accepted, "next" is refused before any field is looked at.
        activity.findViewById(R.id.resgier_next).performClick();
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnCode).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.regier_pwd_phone)).setText("13800000000");
        activity.findViewById(R.id.btnCode).performClick();
        // An 11-digit phone passes, and the empty image code is rejected next, so the phone is
        // checked before the image code.
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.loginregistration_normal).performClick();
        assertTrue(RegisterActivity.agreenFalg);
        ((EditText) activity.findViewById(R.id.valcode)).setText("1234");
        activity.findViewById(R.id.resgier_next).performClick();
        // With the agreement and the image code in place, "next" now stops at the missing SMS
        // code.
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
    }
}
