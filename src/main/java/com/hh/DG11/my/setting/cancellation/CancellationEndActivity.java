/*
 * Final step of closing an account. It loads the user info to get the bound mobile, sends a
 * cancellation SMS code to that number, and then submits the code with the closeType and
 * closeReason taken from the intent. CancellationPreenter sends both requests and answers through
 * closeAccountSendCodeBack and closeAccountBack. UserInfoPresenter supplies the mobile through
 * refreshUserInfoView. On success the stored login values are blanked and MainActivity is brought
 * to the front.
 */
package com.hh.DG11.my.setting.cancellation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.setting.cancellation.model.CancellationBean;
import com.hh.DG11.my.setting.cancellation.presenter.CancellationPreenter;
import com.hh.DG11.my.setting.cancellation.view.CancellationView;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;
import com.hh.DG11.my.userinfo.model.UserInfoResponse;
import com.hh.DG11.my.userinfo.presenter.UserInfoPresenter;
import com.hh.DG11.my.userinfo.view.IUserInfoView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/**
 * @类描述:注销账户（短信验证）。注销原因由注销条款页带入
 */
public class CancellationEndActivity extends BaseActivity implements CancellationView, IUserInfoView<UserInfoResponse>, View.OnClickListener {
    private CancellationPreenter mCancellationPreenter;
    private UserInfoPresenter mUserInfoPresenter;
    private TextView cancellationEndPhone;
    private TextView cancellationEndSend;
    private EditText cancellationEndCode;
    /**
     * Null until refreshUserInfoView gets a successful reply; the send button does nothing before
     * then.
     */
    private String mMobile;
    /**
     * Defaults to 0 when the intent has no closeType extra.
     */
    private int closeType;
    private String closeReason;
    private int authCodeResendTime = 60;

    //短信验证码倒计时
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (cancellationEndSend == null) {
                return;
            }
            if (authCodeResendTime > 0) {
                authCodeResendTime--;
                cancellationEndSend.setSelected(true);
                cancellationEndSend.setText("重新获取(" + authCodeResendTime + "s)");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                authCodeResendTime = 60;
                cancellationEndSend.setClickable(true);
                cancellationEndSend.setSelected(false);
                cancellationEndSend.setText("重新获取");
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_cancellation_end;
    }

    @Override
    public void initView() {
        cancellationEndPhone = findViewById(R.id.cancellation_end_phone);
        cancellationEndSend = findViewById(R.id.cancellation_end_send);
        cancellationEndCode = findViewById(R.id.cancellation_end_code);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.cancellation_end_commit).setOnClickListener(this);
        cancellationEndSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        closeType = getIntent().getIntExtra("closeType", 0);
        closeReason = getIntent().getStringExtra("closeReason");
        mCancellationPreenter = new CancellationPreenter(this);
        mUserInfoPresenter = new UserInfoPresenter(this);
        // 验证码发送到账号绑定的手机号
        HashMap<String, Object> params = new HashMap<>();
        // The user-info request uses the stored token and member id.
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("memberId", SharedPreferencesUtils.getUserId(this));
        mUserInfoPresenter.loadStart(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancellation_end_send:
                FastClick.click(v);
                if (TextUtils.isEmpty(mMobile)) {
                    return;
                }
                mCancellationPreenter.closeAccountSendCode(mMobile);
                break;
            case R.id.cancellation_end_commit:
                FastClick.click(v);
                String smsCode = cancellationEndCode.getText().toString().trim();
                // Only emptiness is checked before the close request is sent.
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                mCancellationPreenter.closeAccount(smsCode, closeType, closeReason);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUserInfoView(UserInfoResponse response) {
        // Any other reply leaves mMobile null.
        if (response != null && response.success && response.obj != null) {
            mMobile = response.obj.mobile;
            cancellationEndPhone.setText(mMobile);
        }
    }

    @Override
    public void vipCardInfoView(MyVipCardBean myVipCardBean) {
    }

    @Override
    public void closeAccountSendCodeBack(CancellationBean cancellationBean) {
        // A toast appears only on failure; a successful send just starts the countdown.
        if (cancellationBean.success) {
            // sendEmptyMessage delivers the first tick without delay, unlike the one-second start
            // on the other SMS screens.
            handler.sendEmptyMessage(0);
            cancellationEndSend.setClickable(false);
        } else {
            ToastUtils.showToast(cancellationBean.message);
        }
    }

    /**
     * 注销成功后清除本地登录信息，回到首页
     */
    @Override
    public void closeAccountBack(CancellationBean cancellationBean) {
        ToastUtils.showToast(cancellationBean.message);
        if (cancellationBean.success) {
            // The stored login values are blanked before leaving the page.
            SharedPreferencesUtils.getInstance(this).saveToken(false, "");
            SharedPreferencesUtils.getInstance(this).setMobile("");
            SharedPreferencesUtils.getInstance(this).setUserId("");
            SharedPreferencesUtils.getInstance(this).setName("");
            SharedPreferencesUtils.getInstance(this).setBcPwd("");
            SharedPreferencesUtils.getInstance(this).setImNoReadCount(0);
            SharedPreferencesUtils.getInstance(this).setStatus("");
            SharedPreferencesUtils.getInstance(this).setManagerType("");
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
            // delivers the intent to that instance instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("intentKey", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void closeAccountClauseBack(CancellationBean cancellationBean) {
    }

    @Override
    protected void onDestroy() {
        // Clears pending countdown messages so that no tick reaches the views after destroy.
        handler.removeCallbacksAndMessages(null);
        mCancellationPreenter.detachView();
        mUserInfoPresenter.detachView();
        super.onDestroy();
    }
}
