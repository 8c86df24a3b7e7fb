/*
 * Resets a forgotten password in two requests. The user enters a phone number and an image captcha
 * to request an SMS code, then submits the phone, that code and a new password.
 * VerificationCodeSMSPresenter and SetPasswordPresenter send the requests and answer through
 * verificationCodeSMSRefreshView and refreshSetPasswordView. After a successful SMS request, a
 * self-reposting Handler counts down and keeps the code button disabled. The captcha image is
 * loaded into set_pwd_code_icon by Constant.bitmapCode on start and again when the image is
 * tapped.
 */
package com.hh.DG11.my.setpassword;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.my.setpassword.model.SetPasswordResponse;
import com.hh.DG11.my.setpassword.presenter.SetPasswordPresenter;
import com.hh.DG11.my.setpassword.view.ISetPasswordView;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/**
 * 忘记密码：手机号 + 图形验证码获取短信验证码，再以短信验证码设置新密码
 */
public class SetPasswordActivity extends BaseActivity implements View.OnClickListener, IVerificationCodeSMSView<VerificationCodeSMSResponse>, ISetPasswordView<SetPasswordResponse> {
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    private SetPasswordPresenter setPasswordPresenter;
    private ImageView set_pwd_back;
    private ImageView set_pwd_code_icon;
    private ImageView set_pwd_hidshow;
    private EditText set_pwd_phone;
    private EditText valcode;
    private EditText set_pwd_sms_code;
    private EditText set_pwd_new;
    private Button btnCode;
    private Button set_pwd_commit;
    /**
     * True while the new password is shown as plain text; the eye icon flips it.
     */
    private boolean flag;
    /**
     * Seconds left before the code button can be used again. It is reset to 60 when the countdown
     * ends.
     */
    private int authCodeResendTime = 60;

    //短信验证码倒计时
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (btnCode == null) {
                return;
            }
            if (authCodeResendTime > 0) {
                authCodeResendTime--;
                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_hui));
                btnCode.setText(authCodeResendTime + " 秒");
                // The chain only stops by reaching 0, or when onDestroy removes the pending
                // messages.
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                authCodeResendTime = 60;
                btnCode.setClickable(true);
                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_solid));
                btnCode.setText("重新获取");
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        set_pwd_back = findViewById(R.id.set_pwd_back);
        set_pwd_phone = findViewById(R.id.set_pwd_phone);
        set_pwd_code_icon = findViewById(R.id.set_pwd_code_icon);
        valcode = findViewById(R.id.valcode);
        set_pwd_sms_code = findViewById(R.id.set_pwd_sms_code);
        set_pwd_new = findViewById(R.id.set_pwd_new);
        set_pwd_hidshow = findViewById(R.id.set_pwd_hidshow);
        btnCode = findViewById(R.id.btnCode);
        set_pwd_commit = findViewById(R.id.set_pwd_commit);
        set_pwd_back.setOnClickListener(this);
        set_pwd_code_icon.setOnClickListener(this);
        set_pwd_hidshow.setOnClickListener(this);
        btnCode.setOnClickListener(this);
        set_pwd_commit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
        setPasswordPresenter = new SetPasswordPresenter(this);
        Constant.bitmapCode(set_pwd_code_icon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_pwd_back:
                FastClick.click(set_pwd_back);
                finish();
                break;
            case R.id.set_pwd_code_icon:
                FastClick.click(set_pwd_code_icon);
                // When offline the captcha is not reloaded, and NetUtils.isNetWorkConnected is
                // called instead.
                if (NetUtils.isNetworkAvailable(this)) {
                    Constant.bitmapCode(set_pwd_code_icon);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.set_pwd_hidshow:
                FastClick.click(set_pwd_hidshow);
                if (!flag) {
                    set_pwd_hidshow.setImageResource(R.drawable.login_pwd_show);
                    // HideReturnsTransformationMethod shows the typed characters;
                    // PasswordTransformationMethod masks them again.
                    set_pwd_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = true;
                } else {
                    set_pwd_hidshow.setImageResource(R.drawable.login_pwd_hide);
                    set_pwd_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = false;
                }
                break;
            case R.id.btnCode:
                FastClick.click(btnCode);
                String phone = set_pwd_phone.getText().toString().trim();
                String imgCode = valcode.getText().toString().trim();
                // Only emptiness is checked here; the 11-digit and 4-digit lengths in the toasts
                // are not enforced.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtils.showToast("请输入4位验证码");
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", phone);
                    // optType "pwd" tags the SMS code request for the password-reset purpose.
                    map.put("optType", "pwd");
                    map.put("imgCode", imgCode);
                    // The countdown does not start here; it starts in
                    // verificationCodeSMSRefreshView, and only on success.
                    verificationCodeSMSPresenter.loadStart(map);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.set_pwd_commit:
                FastClick.click(set_pwd_commit);
                String mobile = set_pwd_phone.getText().toString().trim();
                String smsCode = set_pwd_sms_code.getText().toString().trim();
                // The password is trimmed, so leading and trailing spaces are not sent.
                String password = set_pwd_new.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast("请输入手机验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("密码不能为空");
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("smsCode", smsCode);
                    map.put("password", password);
                    setPasswordPresenter.loadStart(map);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse response) {
        // The response is used without a null check, and its message is shown whether the request
        // succeeded or failed.
        ToastUtils.showToast(response.message);
        if (response.success) {
            handler.sendEmptyMessageDelayed(0, 1000);
            // The button stays unclickable until the handler's last message re-enables it.
            btnCode.setClickable(false);
        }
    }

    @Override
    public void refreshSetPasswordView(SetPasswordResponse response) {
        ToastUtils.showToast(response.message);
        if (response.success) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops the countdown from updating views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        verificationCodeSMSPresenter.detachView();
        setPasswordPresenter.detachView();
        super.onDestroy();
    }
}
