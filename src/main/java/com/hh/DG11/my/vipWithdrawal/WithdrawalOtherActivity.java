/*
 * Collects a withdrawal to another Alipay account (account, real name, ID card number and an SMS
 * code) and submits it as step three of the withdrawal flow. The send-code button asks
 * VerificationCodeSMSPresenter for a code. When that succeeds, a Handler counts down once a second
 * and keeps the button unclickable until the count runs out. The submit button checks the four
 * fields, builds the request map and hands it to WithdrawalPresenter, whose reply arrives in
 * withdrawalStep3Back. A successful reply opens WithdrawalDetailActivity, returns RESULT_OK to the
 * caller and closes this screen.
 */
package com.hh.DG11.my.vipWithdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep3Bean;
import com.hh.DG11.my.vipWithdrawal.persenter.WithdrawalPresenter;
import com.hh.DG11.my.vipWithdrawal.view.IVipOtherWithdrawalView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/**
 * 提现至其它支付宝账号：填写账号、姓名、身份证号和短信验证码后提交
 */
public class WithdrawalOtherActivity extends BaseActivity implements IVipOtherWithdrawalView, IVerificationCodeSMSView<VerificationCodeSMSResponse> {
    @BindView(R.id.other_account_rmb_tip)
    TextView otherAccountTip;
    @BindView(R.id.other_account_edit)
    EditText otherAccountEdit;
    @BindView(R.id.other_account_error)
    TextView otherAccountError;
    @BindView(R.id.other_name_edit)
    EditText otherNameEdit;
    @BindView(R.id.other_name_error)
    TextView otherNameError;
    @BindView(R.id.other_card_edit)
    EditText otherCardEdit;
    @BindView(R.id.other_card_error)
    TextView otherCardError;
    @BindView(R.id.other_phone)
    TextView otherPhone;
    @BindView(R.id.other_code_edit)
    EditText otherCodeEdit;
    @BindView(R.id.other_code_send)
    TextView otherCodeSend;
    @BindView(R.id.other_code_error)
    TextView otherCodeError;

    /**
     * Both presenters are created in initData and detached in onDestroy.
     */
    private WithdrawalPresenter mWithdrawalPresenter;
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    /**
     * The amount from the caller, or 0 if the extra is missing; it is sent unchanged as the amount
     * parameter.
     */
    private double mAmount;
    /**
     * Seconds left before a new code may be requested; set back to 60 once the countdown ends.
     */
    private int authCodeResendTime = 60;

    //短信验证码倒计时
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the bound view has already been cleared, the tick stops without posting another
            // message.
            if (otherCodeSend == null) {
                return;
            }
            // Each message lowers the count by one and posts the next message a second later.
            // Starting from 60, the label reads 59s, 58s and so on down to 0s over about sixty
            // seconds. The message that then finds the count at 0 resets it to 60 and re-enables
            // the button.
            if (authCodeResendTime > 0) {
                authCodeResendTime--;
                // Selected stays true while counting and is set false when the button becomes
                // usable again.
                otherCodeSend.setSelected(true);
                otherCodeSend.setText("重新获取(" + authCodeResendTime + "s)");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                authCodeResendTime = 60;
                otherCodeSend.setClickable(true);
                otherCodeSend.setSelected(false);
                otherCodeSend.setText("重新获取");
            }
        }
    };

    /**
     * @param amount 提现金额
     * @param text   第二步返回的提示文字
     * @param mobile 接收验证码的手机号
     */
    public static void newInstance(Activity activity, double amount, String text, String mobile, int requestCode) {
        Intent intent = new Intent(activity, WithdrawalOtherActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("text", text);
        intent.putExtra("mobile", mobile);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_withdrawal_other;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Reads the extras written by newInstance, so the keys must match.
        mAmount = intent.getDoubleExtra("amount", 0);
        otherAccountTip.setText(intent.getStringExtra("text"));
        otherPhone.setText(intent.getStringExtra("mobile"));
    }

    @Override
    public void initData() {
        mWithdrawalPresenter = new WithdrawalPresenter(this);
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
    }

    /**
     * 空的输入显示其下方的错误提示，全部填写后才提交
     */
    private boolean checkInput(EditText edit, TextView error) {
        // Input that is only whitespace counts as empty. The error view is made INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        boolean isEmpty = TextUtils.isEmpty(edit.getText().toString().trim());
        error.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        return !isEmpty;
    }

    @OnClick({R.id.back, R.id.back_home, R.id.other_code_send, R.id.other_withdrawal_commit})
    public void onClick(View view) {
        FastClick.click(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.back_home:
                IntentUtils.startIntent(this, MainActivity.class, "intentKey", 0);
                break;
            case R.id.other_code_send:
                // Requests an SMS code. The button is disabled only after the reply reports
                // success, in verificationCodeSMSRefreshView.
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", 1);
                map.put("optType", "kll");
                verificationCodeSMSPresenter.loadStart(map);
                break;
            case R.id.other_withdrawal_commit:
                // All four checks run before the combined test, so every empty field shows its
                // error at once instead of only the first one.
                boolean account = checkInput(otherAccountEdit, otherAccountError);
                boolean name = checkInput(otherNameEdit, otherNameError);
                boolean card = checkInput(otherCardEdit, otherCardError);
                boolean code = checkInput(otherCodeEdit, otherCodeError);
                if (account && name && card && code) {
                    // Values are trimmed the same way checkInput trims them; type is always alipay
                    // on this screen.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("amount", mAmount);
                    params.put("smsCode", otherCodeEdit.getText().toString().trim());
                    params.put("type", "alipay");
                    params.put("account", otherAccountEdit.getText().toString().trim());
                    params.put("realName", otherNameEdit.getText().toString().trim());
                    params.put("idCard", otherCardEdit.getText().toString().trim());
                    mWithdrawalPresenter.loadWithdrawalStep3(params);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse response) {
        // A null response is ignored without any message.
        if (response != null) {
            if (response.success) {
                // Starts the countdown at once; the first tick shows 59s.
                handler.sendEmptyMessage(0);
                // Disabled here and made clickable again by the handler when the count reaches
                // zero.
                otherCodeSend.setClickable(false);
            } else {
                ToastUtils.showToast(response.message);
            }
        }
    }

    @Override
    public void withdrawalStep3Back(VipWithdrawalStep3Bean step3Bean) {
        if (step3Bean != null) {
            if (step3Bean.success) {
                // Opens the result screen with the Alipay flag set and the step-three detail
                // attached. RESULT_OK then goes to whoever started this screen, which closes
                // without waiting for the detail screen's result.
                WithdrawalDetailActivity.newInstance(this, true, step3Bean.obj, 1001);
                setResult(RESULT_OK);
                finish();
            } else {
                // On failure, the server message is shown and the form stays open for another try.
                ToastUtils.showToast(step3Bean.message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown messages so none run after the activity is gone, then
        // detaches both presenters before the base teardown.
        handler.removeCallbacksAndMessages(null);
        mWithdrawalPresenter.detachView();
        verificationCodeSMSPresenter.detachView();
        super.onDestroy();
    }
}
