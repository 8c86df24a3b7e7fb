/*
 * Replaces the account's bound phone number in two network stages, using the old number and its
 * SMS code received through the intent. A click on the code button sends the new number with
 * optType bindMobile. A successful reply starts a one-second Handler countdown that keeps that
 * button unclickable until it runs out. A click on the submit button first verifies the new number
 * and code, and only when verificationRefreshView reports success are the old and new number/code
 * pairs sent to change the binding. changeMobile closes the screen when that change succeeds, and
 * the presenters reach this class through the three view interfaces it implements.
 */
package com.hh.DG11.my.setting.accountSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;
import com.hh.DG11.my.setting.accountSetting.presenter.ChangemobilePresenter;
import com.hh.DG11.my.setting.accountSetting.view.IChangeMobileView;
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

public class EditBindNewPhoneActivity extends BaseActivity implements IVerificationCodeSMSView<VerificationCodeSMSResponse>, IVerificationView<VerificationResponse>, IChangeMobileView<AccountSettingResponse> {


    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    private VerificationPresenter mVerificationPresenter;
    private ChangemobilePresenter mChangemobilePresenter;
    /**
     * Filled from the intent in initData and sent unchanged as the old pair when the change
     * request is built.
     */
    private String mOldMobile;
    private String mOldSmsCode;
    /**
     * Captured at click time; the change request reads these fields rather than the edit texts, so
     * later typing does not alter what is sent.
     */
    private String mPhone;
    private String mSmsCode;
    @BindView(R.id.bing_phone_phone)
    EditText bingPhonePhone;
    @BindView(R.id.bing_phone_sms_code)
    EditText bingPhoneSmsCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.bing_phone_login)
    Button bingPhoneLogin;
    /**
     * Seconds left before a new code may be requested; each handler tick lowers it by one, and it
     * is reset to 60 once it reaches zero.
     */
    private int authCodeResendTime = 60;
    /**
     * Each message is one countdown tick. After a successful send, the first tick arrives one
     * second later and shows 59, and tick 60 shows 0. Tick 61 finds the count at 0, resets it to
     * 60 and makes the button clickable again, so the button stays disabled for about 61 seconds.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With the button field null, as after the view binding is undone, the tick returns
            // without scheduling another one, which ends the countdown.
            if (null == btnCode) {
                return;
            }
            if (authCodeResendTime > 0) {
                authCodeResendTime -= 1;
                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_hui));
                btnCode.setText(authCodeResendTime + " 秒");
                // The tick reschedules itself, so the countdown runs only as long as this chain of
                // delayed messages continues.
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                authCodeResendTime = 60;
                btnCode.setClickable(true);
                btnCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_solid));
                btnCode.setText("重新获取");
                handler.removeCallbacksAndMessages(0);
            }
        }
    };


    /**
     * Puts the old number and code under the extra keys that initData reads back, so the keys must
     * match in both places.
     */
    public static void newInstance(Context context, String mOldMobile, String mOldSmsCode) {
        Intent intent = new Intent(context, EditBindNewPhoneActivity.class);
        intent.putExtra("oldMobile", mOldMobile);
        intent.putExtra("oldSmsCode", mOldSmsCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_bind_new_phone;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, both old values stay null.
        if (null != intent) {
            mOldMobile = intent.getStringExtra("oldMobile");
            mOldSmsCode = intent.getStringExtra("oldSmsCode");
        }

        // Each presenter takes this activity as its view and reports back through the matching
        // callback further down.
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
        mVerificationPresenter = new VerificationPresenter(this);
        mChangemobilePresenter = new ChangemobilePresenter(this);
    }

    @Override
    public void initView() {

        // One shared watcher on both inputs re-evaluates the submit button after every change to
        // either field.
        bingPhonePhone.addTextChangedListener(textWatcher);
        bingPhoneSmsCode.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            setLoginButtonBgColor();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Marks the submit button selected only when both fields are non-empty; for example, a
     * filled-in phone number with an empty code leaves it unselected. The selected state does not
     * block clicks, so onClick still checks each field itself.
     */
    private void setLoginButtonBgColor() {
        String phone = bingPhonePhone.getText().toString();
        String smsCode = bingPhoneSmsCode.getText().toString();

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode)) {
            bingPhoneLogin.setSelected(true);
        } else {
            bingPhoneLogin.setSelected(false);
        }
    }

    @OnClick({R.id.back, R.id.btnCode, R.id.bing_phone_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCode:
                FastClick.click(btnCode);
                mPhone = bingPhonePhone.getText().toString();
                // Only emptiness is checked here, not the number's length or format.
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.showToast("请输入11位手机号");
                    return;
                }

                if (NetUtils.isNetworkAvailable(this)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", mPhone);
                    map.put("optType", "bindMobile");
                    verificationCodeSMSPresenter.loadStart(map);

                } else {
                    // No request is sent when offline.
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.bing_phone_login:
                FastClick.click(bingPhoneLogin);
                // Unlike the code button, this branch checks the network before the fields, so a
                // tap while offline shows no field prompts.
                if (NetUtils.isNetworkAvailable(this)) {
                    mPhone = bingPhonePhone.getText().toString();
                    if (TextUtils.isEmpty(mPhone)) {
                        ToastUtils.showToast("请输入11位手机号");
                        return;
                    }
                    mSmsCode = bingPhoneSmsCode.getText().toString();
                    if (TextUtils.isEmpty(mSmsCode)) {
                        ToastUtils.showToast("请输入短信验证码");
                        return;
                    }


                    // This first stage only verifies the code for the new number; the actual
                    // change is requested from verificationRefreshView once this succeeds.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("optType", "bindMobile");
                    map.put("mobile", mPhone);
                    map.put("smsCode", mSmsCode);
                    mVerificationPresenter.loadStart(map);

                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mVerificationPresenter) {
            mVerificationPresenter.detachView();
        }
        if (null != verificationCodeSMSPresenter) {
            verificationCodeSMSPresenter.detachView();
        }
        // removeMessages(0) cancels a pending countdown tick, which is always sent with what 0, so
        // no tick runs after destruction.
        handler.removeCallbacksAndMessages(0);
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void changeMobile(AccountSettingResponse responseBean) {
        // The server message is shown whether or not the change succeeded, and only success closes
        // the screen.
        ToastUtils.showToast(responseBean.message);
        if (responseBean.success) {
            finish();
        }
    }

    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse responseBean) {
        ToastUtils.showToast(responseBean.message);
        if (responseBean.success) {
            // The countdown and the disabled state start only after the server accepts the send,
            // so a failed send leaves the button clickable.
            handler.sendEmptyMessageDelayed(0, 1000);
            btnCode.setClickable(false);
        }

    }

    @Override
    public void verificationRefreshView(VerificationResponse responseBean) {
        ToastUtils.showToast(responseBean.message);
        if (responseBean.success) {

            HashMap<String, Object> map = new HashMap<>();
            // Combines the old pair from the intent with the new pair captured at the last submit
            // click.
            map.put("oldMobile", mOldMobile);
            map.put("oldSmsCode", mOldSmsCode);
            map.put("mobile", mPhone);
            map.put("smsCode", mSmsCode);
            mChangemobilePresenter.loadConfig(map);

        }
    }
}
