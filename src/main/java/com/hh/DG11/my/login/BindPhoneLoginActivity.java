/*
 * Finishes a third-party login by binding a phone number. The login data gathered earlier arrives
 * as a serialized map. The user requests an SMS code, which starts a once-per-second Handler
 * countdown on the code button, then submits phone and code merged into a copy of that map. A
 * successful reply stores the token and profile in SharedPreferences, reports the sign-in to Umeng
 * analytics and closes with RESULT_OK.
 */
package com.hh.DG11.my.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginResponse;
import com.hh.DG11.my.login.thirdlogin.presenter.ThirdLoginPresenter;
import com.hh.DG11.my.login.thirdlogin.view.IThirdLoginView;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 第三方登录绑定手机号：第三方登录数据 + 手机号 + 短信验证码，成功后即登录
 */
public class BindPhoneLoginActivity extends BaseActivity implements View.OnClickListener, IThirdLoginView<ThirdLoginResponse>, IVerificationCodeSMSView<VerificationCodeSMSResponse> {
    private ThirdLoginPresenter thirdLoginPresenter;
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    private HashMap<String, Object> mLoginMap;
    private ImageView back;
    private EditText bind_phone_phone;
    private EditText bind_phone_sms_code;
    private Button btnCode;
    private Button bind_phone_commit;
    /**
     * Seconds left before the code button can be pressed again; it is reset to 60 when the
     * countdown ends.
     */
    private int authCodeResendTime = 60;

    //短信验证码倒计时
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A tick that finds no bound button does nothing and schedules no further tick.
            if (btnCode == null) {
                return;
            }
            // Each tick lowers the count and reschedules itself one second later. Starting from
            // 60, the button shows 59 秒 after the first second and 0 秒 after the sixtieth. The
            // next tick finds 0, resets to 60 and re-enables the button, so the wait is about 61
            // seconds.
            if (authCodeResendTime > 0) {
                authCodeResendTime--;
                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_hui));
                btnCode.setText(authCodeResendTime + " 秒");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                authCodeResendTime = 60;
                btnCode.setClickable(true);
                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_solid));
                btnCode.setText("重新获取");
            }
        }
    };

    /**
     * @param loginMap 第三方登录时收集的数据（loginType、openid 等）
     */
    public static void newInstance(Context context, HashMap<String, Object> loginMap) {
        // The map is copied into a new HashMap, so the extra is a snapshot and later changes to
        // the caller's map do not reach this screen. Its values must be Serializable for the extra
        // to be written.
        Intent intent = new Intent(context, BindPhoneLoginActivity.class);
        intent.putExtra("loginMap", new HashMap<>(loginMap));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_phone_login;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        bind_phone_phone = findViewById(R.id.bind_phone_phone);
        bind_phone_sms_code = findViewById(R.id.bind_phone_sms_code);
        btnCode = findViewById(R.id.btnCode);
        bind_phone_commit = findViewById(R.id.bind_phone_commit);
        back.setOnClickListener(this);
        btnCode.setOnClickListener(this);
        bind_phone_commit.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // The cast matches the HashMap written by newInstance. A missing extra yields an empty
        // map, so later lookups return null instead of throwing.
        mLoginMap = (HashMap<String, Object>) getIntent().getSerializableExtra("loginMap");
        if (mLoginMap == null) {
            mLoginMap = new HashMap<>();
        }
        thirdLoginPresenter = new ThirdLoginPresenter(this);
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnCode:
                FastClick.click(btnCode);
                String phone = bind_phone_phone.getText().toString().trim();
                // Only an empty field is rejected here; any other input is sent with the SMS
                // request as typed.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入11位手机号");
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", phone);
                    map.put("optType", "bindMobile");
                    verificationCodeSMSPresenter.loadStart(map);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.bind_phone_commit:
                FastClick.click(bind_phone_commit);
                String mobile = bind_phone_phone.getText().toString().trim();
                String smsCode = bind_phone_sms_code.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast("请输入短信验证码");
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    // A fresh copy for each submit keeps mobile and smsCode out of mLoginMap, so a
                    // retry starts from the original login data. The two puts overwrite any
                    // same-named keys from that map.
                    HashMap<String, Object> map = new HashMap<>(mLoginMap);
                    map.put("mobile", mobile);
                    map.put("smsCode", smsCode);
                    thirdLoginPresenter.bingPhoneLogin(map);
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
        ToastUtils.showToast(response.message);
        // The server message is shown either way. The countdown and the button lock start only on
        // success, and the first tick comes one second later, so the label changes after that
        // second.
        if (response.success) {
            handler.sendEmptyMessageDelayed(0, 1000);
            btnCode.setClickable(false);
        }
    }

    @Override
    public void refreshThirdLoginView(ThirdLoginResponse bean) {
        if (!bean.success) {
            ToastUtils.showToast(bean.message);
            return;
        }
        // The token is saved only when the reply carries a non-empty id. The profile fields below
        // are read from bean.obj, which must be present on success.
        if (bean.id != null && !bean.id.isEmpty()) {
            SharedPreferencesUtils.getInstance(this).saveToken(true, bean.id);
        }
        // loginType comes from the original login map. It is stored as the last login type and
        // passed as the provider to the analytics sign-in; it is null if the map lacked it.
        String loginType = (String) mLoginMap.get("loginType");
        SharedPreferencesUtils.getInstance(this).setLastLoginType(loginType);
        SharedPreferencesUtils.getInstance(this).setMobile(bean.obj.mobile);
        SharedPreferencesUtils.getInstance(this).setName(bean.obj.nickName);
        SharedPreferencesUtils.getInstance(this).setUserId(bean.obj.id);
        SharedPreferencesUtils.getInstance(this).setBcPwd(bean.obj.bcpwd);
        SharedPreferencesUtils.getInstance(this).setImNoReadCount(bean.obj.noReadMsgCount);
        SharedPreferencesUtils.getInstance(this).setStatus(bean.obj.status);
        SharedPreferencesUtils.getInstance(this).setManagerType(bean.obj.managerType);
        MobclickAgent.onProfileSignIn(loginType, bean.id);
        // RESULT_OK tells a caller that started this screen for a result that the login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getAliPaySignBack(AliPaySignResponse aliPaySignResponse) {
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed first, so none touches the button after destruction;
        // both presenters are then detached from this view.
        handler.removeCallbacksAndMessages(null);
        thirdLoginPresenter.detachView();
        verificationCodeSMSPresenter.detachView();
        super.onDestroy();
    }
}
