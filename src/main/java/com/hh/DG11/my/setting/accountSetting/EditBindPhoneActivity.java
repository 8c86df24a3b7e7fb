/*
 * First step of changing the bound phone number. It loads the binding info to learn the current
 * mobile, sends an SMS code to that number, and checks the code the user enters. If the check
 * passes, it opens EditBindNewPhoneActivity with the old mobile and code. Three presenters answer
 * through bindInfoBack, verificationCodeSMSRefreshView and verificationRefreshView. mOldMobile
 * comes from bindInfoBack, and mOldSmsCode is captured when Next is tapped. A Handler runs the
 * same 60-second resend countdown on the code button.
 */
package com.hh.DG11.my.setting.accountSetting;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;
import com.hh.DG11.my.setting.accountSetting.presenter.AccountSettingPresenter;
import com.hh.DG11.my.setting.accountSetting.view.IAccountSettingView;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.verification.model.VerificationResponse;
import com.hh.DG11.my.verificationcodesms.verification.presenter.VerificationPresenter;
import com.hh.DG11.my.verificationcodesms.verification.view.IVerificationView;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/**
 * 更换绑定手机号第一步：给当前绑定的手机号发短信验证码并校验，通过后进入新手机号页面
 */
public class EditBindPhoneActivity extends BaseActivity implements View.OnClickListener, IAccountSettingView<AccountSettingResponse>, IVerificationCodeSMSView<VerificationCodeSMSResponse>, IVerificationView<VerificationResponse> {
    private AccountSettingPresenter mAccountSettingPresenter;
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    private VerificationPresenter mVerificationPresenter;
    private TextView editBindPhoneOld;
    private EditText bingPhoneSmsCode;
    private Button btnCode;
    private Button bingPhoneNext;
    /**
     * Stays null until bindInfoBack gets a successful reply that includes obj.
     */
    private String mOldMobile;
    /**
     * Captured at the Next tap and passed on after verification, so later edits to the field are
     * not used.
     */
    private String mOldSmsCode;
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
        return R.layout.activity_edit_bind_phone;
    }

    @Override
    public void initView() {
        editBindPhoneOld = findViewById(R.id.edit_bind_phone_old);
        bingPhoneSmsCode = findViewById(R.id.bing_phone_sms_code);
        btnCode = findViewById(R.id.btnCode);
        bingPhoneNext = findViewById(R.id.bing_phone_next);
        findViewById(R.id.back).setOnClickListener(this);
        btnCode.setOnClickListener(this);
        bingPhoneNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mAccountSettingPresenter = new AccountSettingPresenter(this);
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
        mVerificationPresenter = new VerificationPresenter(this);
        // 当前绑定的手机号由绑定信息给出
        mAccountSettingPresenter.loadConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnCode:
                FastClick.click(btnCode);
                // If the mobile has not loaded, the tap does nothing and shows no toast.
                if (TextUtils.isEmpty(mOldMobile)) {
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", mOldMobile);
                    // The same optType "bindMobile" is sent with both the send request and the
                    // verify request.
                    map.put("optType", "bindMobile");
                    verificationCodeSMSPresenter.loadStart(map);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.bing_phone_next:
                FastClick.click(bingPhoneNext);
                mOldSmsCode = bingPhoneSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(mOldSmsCode)) {
                    ToastUtils.showToast("请输入短信验证码");
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("optType", "bindMobile");
                    // Only the code field is checked; the mobile is whatever bindInfoBack stored.
                    map.put("mobile", mOldMobile);
                    map.put("smsCode", mOldSmsCode);
                    mVerificationPresenter.loadStart(map);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void bindInfoBack(AccountSettingResponse response) {
        // Any other reply is ignored, and mOldMobile stays unset.
        if (response != null && response.success && response.obj != null) {
            mOldMobile = response.obj.mobile;
            editBindPhoneOld.setText(mOldMobile);
        }
    }

    /**
     * Left empty because this screen calls only loadConfig on its AccountSettingPresenter.
     */
    @Override
    public void bindBack(AliPaySignResponse response, String type) {
    }

    @Override
    public void unBindBack(AccountSettingResponse response) {
    }

    @Override
    public void unBindIdCardBack(AccountSettingResponse response) {
    }

    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse response) {
        ToastUtils.showToast(response.message);
        if (response.success) {
            // The countdown's first tick arrives one second after the successful send.
            handler.sendEmptyMessageDelayed(0, 1000);
            btnCode.setClickable(false);
        }
    }

    @Override
    public void verificationRefreshView(VerificationResponse response) {
        if (response.success) {
            // Starts the next step, then reports RESULT_OK to the caller and finishes this page.
            EditBindNewPhoneActivity.newInstance(this, mOldMobile, mOldSmsCode);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(response.message);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown messages before the presenters are detached.
        handler.removeCallbacksAndMessages(null);
        mAccountSettingPresenter.detachView();
        verificationCodeSMSPresenter.detachView();
        mVerificationPresenter.detachView();
        super.onDestroy();
    }
}
