package com.hh.DG11.my.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** 发送短信前需手机号和图形验证码；下一步前需先同意协议 */
    @Test
    public void formChecks() {
        RegisterActivity.agreenFalg = false;
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.resgier_next).performClick();
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnCode).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.regier_pwd_phone)).setText("13800000000");
        activity.findViewById(R.id.btnCode).performClick();
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.loginregistration_normal).performClick();
        assertTrue(RegisterActivity.agreenFalg);
        ((EditText) activity.findViewById(R.id.valcode)).setText("1234");
        activity.findViewById(R.id.resgier_next).performClick();
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
    }

    /** 短信发送成功后按钮倒计时 60 秒，结束后恢复可点 */
    @Test
    public void smsCountdown() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button code = activity.findViewById(R.id.btnCode);
        activity.verificationCodeSMSRefreshView(VerificationCodeSMSResponse.objectFromData("{\"success\":true,\"message\":\"发送成功\"}"));
        assertFalse(code.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 秒", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(code.getText().toString().endsWith(" 秒"));
        assertFalse(code.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isClickable());
    }

    /** 发送失败不进入倒计时 */
    @Test
    public void failedSmsKeepsButton() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button code = activity.findViewById(R.id.btnCode);
        activity.verificationCodeSMSRefreshView(VerificationCodeSMSResponse.objectFromData("{\"success\":false,\"message\":\"图形验证码错误\"}"));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isClickable());
    }
}
