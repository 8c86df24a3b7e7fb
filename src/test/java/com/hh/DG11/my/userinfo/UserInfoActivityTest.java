package com.hh.DG11.my.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.userinfo.model.UserInfoResponse;
import com.hh.DG11.my.userinfo.passport.PassportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 个人资料显示昵称、性别、生日、签名与地址的占位、护照认证；护照页带上已有的护照信息 */
    @Test
    public void showsProfileAndOpensPassport() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        activity.refreshUserInfoView(UserInfoResponse.objectFromData("{\"success\":true,\"obj\":{\"nickName\":\"小明\",\"sex\":0,"
                + "\"birthday\":\"1990-7-15\",\"signature\":\"\",\"address\":\"\",\"passPortInfo\":{\"realname\":\"张三\",\"passport\":\"E12345678\"}}}"));
        assertEquals("小明", text(activity, R.id.user_name_text));
        assertEquals("女", text(activity, R.id.user_sex_text));
        assertEquals("1990-7-15", text(activity, R.id.user_birthday_text));
        assertEquals("请填写个性签名", text(activity, R.id.user_signstute_text));
        assertEquals("请填写地址", text(activity, R.id.myAddress_text));
        assertEquals("已完善", text(activity, R.id.user_passport_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_passport_attestationname).getVisibility());

        activity.findViewById(R.id.passport).performClick();
        Intent passport = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassportActivity.class.getName(), passport.getComponent().getClassName());
        assertEquals("E12345678", passport.getBundleExtra("passport").getString("passport"));
    }

    /** 女性用户的资料页性别显示“女” */
    @Test
    public void femaleMemberShowsFemale() {
        Replies.startServer();
        try {
            LoginActivity.agreenFalg = true;
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.log_phone)).setText("13800000002");
            ((EditText) login.findViewById(R.id.log_pwd)).setText("sakura88");
            login.onClick(login.findViewById(R.id.log_login));
            Replies.await(login::isFinishing);

            UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            Replies.await(() -> text(activity, R.id.user_name_text).equals("阿樱"));
            assertEquals("女", text(activity, R.id.user_sex_text));
        } finally {
            Replies.stopServer();
        }
    }
}
