package com.hh.DG11.my.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginResponse;
import com.hh.DG11.my.login.thirdlogin.presenter.ThirdLoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** 手机号、密码为空和未同意协议时各自提示，不发请求 */
    @Test
    public void phoneLoginChecksPhonePasswordAndAgreement() {
        LoginActivity.agreenFalg = false;
        LoginActivity activity = start();
        View login = activity.findViewById(R.id.log_login);
        activity.onClick(login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_phone)).setText(" 13800000000 ");
        activity.onClick(login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.log_pwd)).setText("secret1");
        activity.onClick(login);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    /** 第三方账号未绑定手机号（1001）时进入绑定手机号页 */
    @Test
    public void thirdLoginWithoutPhoneOpensBindPhone() {
        LoginActivity activity = start();
        activity.refreshThirdLoginView(ThirdLoginResponse.objectFromData("{\"reCode\":1001,\"success\":false}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** 支付宝授权：没有授权码即取消，授权码 + 9000/200 才向服务端登录 */
    @Test
    public void alipayAuthResult() {
        start();
        final boolean[] started = {false};
        ThirdLoginPresenter presenter = new ThirdLoginPresenter(null) {
            @Override
            public void loadStart(HashMap<String, Object> param) {
                started[0] = "abc".equals(param.get("openid")) && "alipay".equals(param.get("loginType"));
            }
        };
        LoginActivity.MHanlder handler = new LoginActivity.MHanlder(presenter);
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        handler.handleMessage(message(cancelled));
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());

        Map<String, String> ok = new HashMap<>();
        ok.put("resultStatus", "9000");
        ok.put("result", "success=true&auth_code=abc&result_code=200&user_id=1");
        handler.handleMessage(message(ok));
        assertTrue(started[0]);
    }

    private static Message message(Map<String, String> result) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        return msg;
    }
}
