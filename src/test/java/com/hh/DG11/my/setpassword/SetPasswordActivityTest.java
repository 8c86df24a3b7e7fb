package com.hh.DG11.my.setpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.my.setpassword.model.SetPasswordResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /** 手机号、短信验证码、新密码依次必填；重设成功后关闭 */
    @Test
    public void resetPassword() {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        View commit = activity.findViewById(R.id.set_pwd_commit);
        commit.performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.set_pwd_phone)).setText("13800000000");
        commit.performClick();
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.set_pwd_sms_code)).setText("123456");
        commit.performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        activity.refreshSetPasswordView(SetPasswordResponse.objectFromData("{\"success\":false,\"message\":\"验证码错误\"}"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.refreshSetPasswordView(SetPasswordResponse.objectFromData("{\"success\":true,\"message\":\"修改成功\"}"));
        assertTrue(activity.isFinishing());
    }
}
