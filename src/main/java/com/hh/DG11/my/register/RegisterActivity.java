/*
 * Runs the first registration screen, where the user enters a phone number, an image code and an
 * SMS code. Tapping btnCode sends the phone and image code through verificationCodeSMSPresenter.
 * On success, the handler runs a one-second countdown that keeps the button disabled. Tapping
 * resgier_next sends the phone and SMS code through verificationPresenter. On success it opens
 * RegisterSuccessActivity with request code 10. Both requests are blocked until the user ticks the
 * agreement checkbox, whose state lives in the static agreenFalg, and the agreement text links to
 * the two policy pages.
 */
package com.hh.DG11.my.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.verification.model.VerificationResponse;
import com.hh.DG11.my.verificationcodesms.verification.presenter.VerificationPresenter;
import com.hh.DG11.my.verificationcodesms.verification.view.IVerificationView;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, IVerificationCodeSMSView<VerificationCodeSMSResponse>, IVerificationView<VerificationResponse> {
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    private VerificationPresenter verificationPresenter;
    private ImageView resgier_back;
    private ImageView resgier_code_icon;
    private Button resgier_next;
    private EditText regier_phone;
    private EditText regier_yz_phone;
    private EditText valcode;
    private Button btnCode;
    private TextView userdeal;
    private ImageView loginregistration_normal;
    /**
     * Seconds left before an SMS code can be requested again; the handler counts it down and
     * resets it to 60 once it reaches zero.
     */
    private int authCodeResendTime = 60;
    /**
     * Static, so the tick state outlives this activity instance and is restored into the checkbox
     * icon by initView.
     */
    public static boolean agreenFalg = false;//是否同意用户协议

    /**
     * Each message is one countdown tick, first posted one second after a successful SMS request.
     * From 60, tick 1 shows "59 秒" and tick 60 shows "0 秒"; each of those ticks posts the next
     * one. Tick 61 finds zero, so it resets to 60, re-enables the button and shows the retry
     * label. The button therefore unlocks about 61 seconds after the request.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Returns without rescheduling when the view is gone, which stops the countdown.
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
                handler.removeCallbacksAndMessages(0);
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // Uses resgier_code_icon and userdeal, so initView must already have assigned them. Passes
        // the image view to Constant.bitmapCode so the screen opens with an image code.
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
        Constant.bitmapCode(resgier_code_icon);
        verificationPresenter = new VerificationPresenter(this);
        SpannableStringBuilder spanString = new SpannableStringBuilder("请阅读并同意《示例品牌商城用户协议》及《示例品牌商城隐私政策协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.newInstance(RegisterActivity.this, Constant.agreement, "用户协议", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.tory_blue));
            }
        };

        ClickableSpan privacyclickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.newInstance(RegisterActivity.this, Constant.privacy_policy, "隐私政策", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.tory_blue));
            }
        };
        // "请阅读并同意" is 6 characters, so the first bracketed title (12 characters) spans [6, 18).
        // After the single character 及 at 18, the second title (14 characters) spans [19, 33),
        // which ends at the string's length.
        spanString.setSpan(clickableSpan, 6, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(privacyclickableSpan, 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the policy links would do nothing.
        userdeal.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored
        // background.
        userdeal.setHighlightColor(0);
        userdeal.setText(spanString);
    }

    @Override
    public void initView() {
        regier_phone = findViewById(R.id.regier_pwd_phone);
        regier_yz_phone = findViewById(R.id.regier_yz_phone);
        valcode = findViewById(R.id.valcode);
        resgier_back = findViewById(R.id.resgier_pwd_back);
        resgier_code_icon = findViewById(R.id.resgier_code_icon);
        loginregistration_normal = findViewById(R.id.loginregistration_normal);
        // Shows the shared agreenFalg state. The next button's background is only changed later,
        // by the checkbox toggle.
        loginregistration_normal.setImageResource(agreenFalg ? R.drawable.loginregistration_selected : R.drawable.loginregistration_normal);
        loginregistration_normal.setOnClickListener(this);
        resgier_next = findViewById(R.id.resgier_next);
        btnCode = findViewById(R.id.btnCode);
        userdeal = findViewById(R.id.userdeal_text);
        resgier_code_icon.setOnClickListener(this);
        resgier_next.setOnClickListener(this);
        resgier_back.setOnClickListener(this);
        btnCode.setOnClickListener(this);
        regier_yz_phone.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Matches only the request code used for RegisterSuccessActivity, not the result code. So
        // returning from that screen by any route, including back, closes this one too and passes
        // result 10 up.
        if (requestCode == 10) {
            setResult(10, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resgier_code_icon:
                FastClick.click(resgier_code_icon);
                if (NetUtils.isNetworkAvailable(this)) {
                    Constant.bitmapCode(resgier_code_icon);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.resgier_pwd_back:
                FastClick.click(resgier_back);
                finish();
                break;
            case R.id.resgier_next:
                FastClick.click(resgier_next);
                MobclickAgent.onEvent(this, "register_next_click");
                // Checks run in order: agreement, phone, image code, SMS code, then network. The
                // first failure shows its toast and stops there.
                if (agreenFalg) {
                    String requireName = regier_phone.getText().toString();
                    String valCode = valcode.getText().toString();
                    String smscode = regier_yz_phone.getText().toString();
                    // Only emptiness is checked; the digit counts named in the toasts are not
                    // enforced here.
                    if (!"".equals(requireName) && requireName != null) {
                        if (!"".equals(valCode) && valCode != null) {
                            if (!"".equals(smscode) && smscode != null) {
                                // When offline, only NetUtils.isNetWorkConnected is called and no
                                // request is sent.
                                if (NetUtils.isNetworkAvailable(this)) {
                                    // optType "regist" ties this SMS check to the registration
                                    // flow; the answer arrives in verificationRefreshView.
                                    HashMap<String, Object> mMaps = new HashMap<>();
                                    mMaps.put("optType", "regist");
                                    mMaps.put("mobile", requireName);
                                    mMaps.put("smsCode", smscode);
                                    verificationPresenter.loadStart(mMaps);
                                } else {
                                    NetUtils.isNetWorkConnected(this);
                                }
                            } else {
                                ToastUtils.showToast("请输入手机验证码");
                            }
                        } else {
                            ToastUtils.showToast("请输入4位验证码");
                        }
                    } else {
                        ToastUtils.showToast("请输入11位手机号");
                    }
                } else {
                    ToastUtils.showToast("请同意用户协议");
                }
                break;
            case R.id.btnCode:
                FastClick.click(btnCode);
                MobclickAgent.onEvent(this, "register_get_verifacation_code_click");
                String requireName = regier_phone.getText().toString();
                String valCode = valcode.getText().toString();
                // An SMS code is only requested once both a phone and an image code are filled in;
                // the image code is sent as imgCode.
                if (!"".equals(requireName) && requireName != null) {
                    if (!"".equals(valCode) && valCode != null) {
                        if (NetUtils.isNetworkAvailable(this)) {
                            HashMap<String, Object> mMaps = new HashMap<>();
                            mMaps.put("mobile", requireName);
                            mMaps.put("optType", "regist");
                            mMaps.put("imgCode", valCode);
                            // The button stays clickable until verificationCodeSMSRefreshView
                            // reports success, so repeated taps before then can send more
                            // requests.
                            verificationCodeSMSPresenter.loadStart(mMaps);
                        } else {
                            NetUtils.isNetWorkConnected(this);
                        }
                    } else {
                        ToastUtils.showToast("请输入4位验证码");
                    }
                } else {
                    ToastUtils.showToast("请输入11位手机号");
                }
                break;
            case R.id.loginregistration_normal:
                FastClick.click(loginregistration_normal);
                // Flips the shared flag and keeps the checkbox icon and the next button background
                // in step with it.
                if (agreenFalg) {
                    loginregistration_normal.setImageResource(R.drawable.loginregistration_normal);
                    agreenFalg = false;
                    resgier_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_hui));
                } else {
                    loginregistration_normal.setImageResource(R.drawable.loginregistration_selected);
                    agreenFalg = true;
                    resgier_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_solid));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending countdown ticks and detaches both presenters so no late tick or response
        // reaches this destroyed screen.
        handler.removeCallbacksAndMessages(0);
        handler.removeMessages(0);
        verificationCodeSMSPresenter.detachView();
        verificationPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse response) {
        // The server message is shown whether or not the request succeeded.
        ToastUtils.showToast(response.message);
        if (response.success) {
            // Starts the countdown and disables the button only after the server accepts the
            // request, so a failed request leaves it usable.
            handler.sendEmptyMessageDelayed(0, 1000);
            btnCode.setClickable(false);
        }
    }

    @Override
    public void verificationRefreshView(VerificationResponse response) {
        ToastUtils.showToast(response.message);
        if (response.success) {
            // Request code 10 is what onActivityResult checks to close this screen after the next
            // step.
            startActivityForResult(new Intent(this, RegisterSuccessActivity.class), 10);
        }
    }

}
