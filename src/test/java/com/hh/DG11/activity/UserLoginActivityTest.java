package com.hh.DG11.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.FakeNetClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The old login form: phone and password are required, and a successful reply stores the login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void emptyFieldsAreRefusedAndALoginIsStored() throws Exception {
        FakeNetClient server = FakeNetClient.install();
        server.answers.put("/json/memberLoginJson.html",
                "{\"success\":true,\"message\":\"登录成功\",\"id\":\"tok-1\",\"obj\":{\"userId\":\"7\"}}");
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.log_phone);
        EditText pwd = activity.findViewById(R.id.log_pwd);

        activity.findViewById(R.id.log_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        activity.findViewById(R.id.log_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.posted.isEmpty());

        pwd.setText("secret");
        activity.findViewById(R.id.log_login).performClick();
        assertEquals(1, server.posted.size());
        assertTrue(server.posted.get(0).contains("msisdn=13800000000"));
        assertTrue(new SharedPreferencesUtils(activity).isuserlogin(activity));
        assertEquals("tok-1", SharedPreferencesUtils.getToken(activity));
        assertTrue(activity.isFinishing());
    }
}
