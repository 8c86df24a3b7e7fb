/*
 * Shows which third-party accounts, ID card and phone number are bound to the user, and lets the
 * user bind or unbind each one. A row click reads the row's current label to choose between
 * binding and an unbind confirmation. Binding goes through platform login via UMShareAPI, Alipay
 * authorization via AuthTask, or a separate ID-card screen. Presenters handle the requests and
 * call back into bindInfoBack, bindBack, unBindBack and unBindIdCardBack; the last three reload
 * the binding state on success. A static handler carries the Alipay result back from its worker
 * thread and drives the SMS-code countdown in the ID-card unbind dialog.
 */
package com.hh.DG11.my.setting.accountSetting;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.my.login.AuthResult;
import com.hh.DG11.my.login.OrderInfoUtil2_0;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginResponse;
import com.hh.DG11.my.login.thirdlogin.presenter.ThirdLoginPresenter;
import com.hh.DG11.my.login.thirdlogin.view.IThirdLoginView;
import com.hh.DG11.my.setting.accountBind.BindIdCardActivity;
import com.hh.DG11.my.setting.accountSetting.model.AccountSettingResponse;
import com.hh.DG11.my.setting.accountSetting.presenter.AccountSettingPresenter;
import com.hh.DG11.my.setting.accountSetting.view.IAccountSettingView;
import com.hh.DG11.my.setting.cancellation.CancellationStartActivity;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AccountSettingActivity extends BaseActivity implements IAccountSettingView<AccountSettingResponse>, IThirdLoginView<ThirdLoginResponse>, IVerificationCodeSMSView<VerificationCodeSMSResponse> {
    /**
     * Message code for the Alipay authorization result that the worker thread posts to sHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;

    @BindView(R.id.account_setting_wx)
    TextView accountSettingWx;
    @BindView(R.id.account_setting_qq)
    TextView accountSettingQq;
    @BindView(R.id.account_setting_wb)
    TextView accountSettingWb;
    @BindView(R.id.account_setting_ali)
    TextView accountSettingAlipay;
    @BindView(R.id.account_setting_close_layout)
    LinearLayout accountSettingCloseLayout;
    @BindView(R.id.account_setting_id_card)
    TextView accountSettingIdCard;
    @BindView(R.id.account_setting_phone)
    TextView accountSettingPhone;
    private AccountSettingPresenter mAccountSettingPresenter;
    /**
     * Dialog for unbinding the ID card by SMS code; it is built once in initPopup and reused on
     * each unbind attempt.
     */
    private Dialog mMDialog;
    /**
     * Shows the bound phone number inside the unbind dialog; bindInfoBack fills it once the
     * account info arrives.
     */
    private TextView mTip2Pop;
    /**
     * SMS-code button in the unbind dialog; the countdown in MHanlder disables it and later
     * re-enables it.
     */
    private TextView mCodePop;

    private ThirdLoginPresenter thirdLoginPresenter;
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    /**
     * Request map shared by the platform-login callback and the static handler's Alipay branch;
     * each clears it before filling it. Being static, it outlives any single activity instance.
     */
    private static final HashMap<String, Object> mHashMap = new HashMap<>();
    private MHanlder sHandler = null;
    /**
     * Message code for the one-second countdown ticks on the SMS-code button.
     */
    private static final int CODE_COUNTDOWN_FLAG = 2;


    /**
     * Does nothing for an empty sign. Otherwise it builds the auth order string and runs the
     * blocking authV2 call on a new thread, because it must not run on the calling thread. The
     * result map comes back through sHandler as SDK_AUTH_FLAG.
     */
    private void aliLogin(String sign) {
        if (!TextUtils.isEmpty(sign)) {
            Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_APP_ID", "YOUR_ALIPAY_PID", sign);
            final String orderInfo = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // Skips the auth call entirely if the handler has not been created yet, so no
                    // result could be delivered.
                    if (sHandler != null) {
                        AuthTask authTask = new AuthTask(AccountSettingActivity.this); //构造AuthTask 对象
                        Map<String, String> result = authTask.authV2(orderInfo, true);   //调用授权接口，获取授权结果
                        Message msg = new Message();
                        msg.what = SDK_AUTH_FLAG;
                        msg.obj = result;
                        sHandler.sendMessage(msg);
                    }
                }
            };
            Thread authThread = new Thread(authRunnable);   //开启子线程
            authThread.start();
        }
    }

    /**
     * Builds the ID-card unbind dialog. The dialog is only shown later, from the unbind
     * confirmation in showUnBindDialog.
     */
    private void initPopup() {
        mMDialog = new Dialog(this, R.style.CustomDialog);
        mMDialog.setContentView(R.layout.allwithdrawal_item_pop);
        Window dialogWindow = mMDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sizes the dialog to 80% of the screen width, e.g. a 1080 px wide screen gives a 864 px
        // wide dialog.
        lp.width = (int) (DeviceUtils.getScreenWidth(this) * 0.8f);
        dialogWindow.setAttributes(lp);
        TextView title = mMDialog.findViewById(R.id.all_withdrawal_pop_title);
        TextPaint paint = title.getPaint();
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TextView tip1 = mMDialog.findViewById(R.id.all_withdrawal_tip1);
        mTip2Pop = mMDialog.findViewById(R.id.all_withdrawal_tip2);
        mCodePop = mMDialog.findViewById(R.id.all_withdrawal_code);
        ImageView close = mMDialog.findViewById(R.id.vip_level_close);
        EditText code = mMDialog.findViewById(R.id.all_withdrawal_edit);
        TextView commit = mMDialog.findViewById(R.id.all_withdrawal_commit);
        TextView tipTip = mMDialog.findViewById(R.id.bind_withdrawal_tip);
        tipTip.setVisibility(View.GONE);
        tip1.setText("是否解除身份证绑定");
        // Requests an SMS code for the bindIdCard operation; the reply arrives in
        // verificationCodeSMSRefreshView, which starts the countdown.
        mCodePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> mHashMap = new HashMap<>();
                mHashMap.put("mobile", 1);
                mHashMap.put("optType", "bindIdCard");
                verificationCodeSMSPresenter.loadStart(mHashMap);
            }
        });
        commit.setText("解绑");
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the entered SMS code; blank input is rejected with a toast before any
                // request is made.
                String phone = code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                // The result comes back in unBindIdCardBack, which closes this dialog on success.
                mAccountSettingPresenter.unBindIDCardConfig(phone);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMDialog.dismiss();
            }
        });
    }

    /**
     * The handler receives mCodePop, so initPopup must already have run; if mCodePop were still
     * null, each countdown tick would stop at its null check.
     */
    @Override
    public void initData() {
        AccountSettingActivity.this.mAccountSettingPresenter = new AccountSettingPresenter(this);
        this.thirdLoginPresenter = new ThirdLoginPresenter(this);
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
        sHandler = new MHanlder(AccountSettingActivity.this.mAccountSettingPresenter, mCodePop);
        loadData();
    }

    @Override
    public void initView() {
        initPopup();
    }

    /**
     * 刷新账号绑定数据
     */
    private void loadData() {
        if (null != mAccountSettingPresenter) {
            mAccountSettingPresenter.loadConfig();
        }
    }
    /**
     * 刷新 vip 中心内容
     */
    private void loadVipCenter(){
        // Broadcasts an empty Message under this tag so subscribers registered for it can refresh
        // their content.
        EventBus.getDefault().post(new Message(),"MY_WITHDRAWAL_REFRESH");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void refreshThirdLoginView(ThirdLoginResponse thirdLoginResponse) {

    }

    /**
     * Receives the result of bindConfig for the platform or Alipay flows. On success it reloads
     * and refreshes; on failure it shows the server message. Either way it logs the outcome under
     * the given type.
     */
    @Override
    public void bindBack(AliPaySignResponse response, String type) {
        if (response.success) {
            loadData();
            loadVipCenter();
            postMobclickAgent(type,1);
        } else {
            ToastUtils.showToast(response.message);
            postMobclickAgent(type,0);
        }
    }

    /**
     * The response's obj carries the Alipay sign that aliLogin needs to build the auth request.
     */
    @Override
    public void getAliPaySignBack(AliPaySignResponse response) {
        if (response != null) {
            aliLogin(response.obj);
        }
    }

    /**
     * Forwards results to UMShareAPI so platform logins can complete. Request code 1001 is shared
     * by the ID-card and phone screens: binding state is always reloaded, but the refresh event is
     * posted only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(AccountSettingActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            loadData();
            if (resultCode == RESULT_OK) {
                loadVipCenter();
            }
        }
    }

    /**
     * For bindable rows, the label text decides the action: "未绑定" starts binding, and any other
     * text opens the unbind confirmation. The labels therefore act as the bound state, and
     * bindInfoBack keeps them current.
     */
    @OnClick({R.id.account_setting_wx_layout, R.id.account_setting_qq_layout, R.id.account_setting_wb_layout, R.id.account_setting_ali_layout, R.id.account_setting_close_layout, R.id.back, R.id.account_setting_phone_layout, R.id.account_setting_id_card_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.account_setting_wx_layout:
                if (accountSettingWx.getText().equals("未绑定")) {
                    loginByThree(SHARE_MEDIA.WEIXIN);
                } else {
                    showUnBindDialog("wx", "微信");
                }
                break;
            case R.id.account_setting_qq_layout:
                if (accountSettingQq.getText().equals("未绑定")) {
                    loginByThree(SHARE_MEDIA.QQ);
                } else {
                    showUnBindDialog("qq", "QQ");
                }
                break;
            case R.id.account_setting_ali_layout:
                if (accountSettingAlipay.getText().equals("未绑定")) {
                    // Alipay binding first fetches a sign from the server; getAliPaySignBack then
                    // starts the authorization.
                    if (null != thirdLoginPresenter) {
                        thirdLoginPresenter.getAliPaySign();
                    }
                } else {
                    showUnBindDialog("alipay", "支付宝");
                }
                break;
            case R.id.account_setting_wb_layout:
                if (accountSettingWb.getText().equals("未绑定")) {
                    loginByThree(SHARE_MEDIA.SINA);
                } else {
                    showUnBindDialog("wb", "微博");
                }
                break;
            case R.id.account_setting_close_layout:
                IntentUtils.startIntent(AccountSettingActivity.this, CancellationStartActivity.class);
                break;
            case R.id.account_setting_id_card_layout:
                if (accountSettingIdCard.getText().equals("未绑定")) {
                    Intent intent = new Intent(this, BindIdCardActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    showUnBindDialog("idCard", "身份证");
                }
                break;
            case R.id.account_setting_phone_layout:
                startActivityForResult(new Intent(AccountSettingActivity.this, EditBindPhoneActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    /**
     * Applies the server's binding flags to the row labels. For each flag, "1" shows bound in the
     * normal color, and any other non-empty value shows unbound in red. A null or empty flag
     * leaves that row unchanged, e.g. wxBind "0" sets 未绑定 in red.
     */
    @Override
    public void bindInfoBack(AccountSettingResponse response) {
        if (response == null) {
            return;
        }
        if (response.success && response.obj != null) {
            if (!TextUtils.isEmpty(response.obj.mobile)) {
                String phone = response.obj.mobile;
                accountSettingPhone.setText(phone);
                if (mTip2Pop != null) {
                    mTip2Pop.setText(phone);
                }
            }
            if (!TextUtils.isEmpty(response.obj.wxBind)) {
                if (response.obj.wxBind.equals("1")) {
                    accountSettingWx.setText("已绑定");
                    accountSettingWx.setTextColor(ContextCompat.getColor(this, R.color.nav_text_color));
                } else {
                    accountSettingWx.setText("未绑定");
                    accountSettingWx.setTextColor(ContextCompat.getColor(this, R.color.red));
                }
            }
            if (!TextUtils.isEmpty(response.obj.wbBind)) {
                if (response.obj.wbBind.equals("1")) {
                    accountSettingWb.setText("已绑定");
                    accountSettingWb.setTextColor(ContextCompat.getColor(this, R.color.nav_text_color));
                } else {
                    accountSettingWb.setText("未绑定");
                    accountSettingWb.setTextColor(ContextCompat.getColor(this, R.color.red));
                }
            }
            if (!TextUtils.isEmpty(response.obj.qqBind)) {
                if (response.obj.qqBind.equals("1")) {
                    accountSettingQq.setText("已绑定");
                    accountSettingQq.setTextColor(ContextCompat.getColor(this, R.color.nav_text_color));
                } else {
                    accountSettingQq.setText("未绑定");
                    accountSettingQq.setTextColor(ContextCompat.getColor(this, R.color.red));
                }
            }
            if (!TextUtils.isEmpty(response.obj.alipayBind)) {
                if (response.obj.alipayBind.equals("1")) {
                    accountSettingAlipay.setText("已绑定");
                    accountSettingAlipay.setTextColor(ContextCompat.getColor(this, R.color.nav_text_color));
                } else {
                    accountSettingAlipay.setText("未绑定");
                    accountSettingAlipay.setTextColor(ContextCompat.getColor(this, R.color.red));
                }
            }
            if (!TextUtils.isEmpty(response.obj.idCard)) {
                if (response.obj.idCard.equals("1")) {
                    accountSettingIdCard.setText("已绑定");
                    accountSettingIdCard.setTextColor(ContextCompat.getColor(this, R.color.nav_text_color));
                } else {
                    accountSettingIdCard.setText("未绑定");
                    accountSettingIdCard.setTextColor(ContextCompat.getColor(this, R.color.red));
                }
            }
            // The account-closing entry is shown only when closeAccount is "1"; an empty value
            // leaves its visibility as it was.
            if (!TextUtils.isEmpty(response.obj.closeAccount)) {
                if (response.obj.closeAccount.equals("1")) {
                    accountSettingCloseLayout.setVisibility(View.VISIBLE);
                } else {
                    accountSettingCloseLayout.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showToast(response.message);
        }
    }

    /**
     * Result of a platform unbind; the message is always shown, and state reloads only on success.
     */
    @Override
    public void unBindBack(AccountSettingResponse response) {
        ToastUtils.showToast(response.message);
        if (response.success) {
            loadData();
            loadVipCenter();
        }
    }

    /**
     * On success it also closes the SMS-code dialog; on failure the dialog stays open so the user
     * can retry.
     */
    @Override
    public void unBindIdCardBack(AccountSettingResponse response) {
        ToastUtils.showToast(response.message);
        if (response.success) {
            loadData();
            loadVipCenter();
            if (mMDialog != null && mMDialog.isShowing()) {
                mMDialog.dismiss();
            }
        }
    }

    /**
     * Pending countdown ticks and auth results are removed so they cannot touch views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        mAccountSettingPresenter.detachView();
        thirdLoginPresenter.detachView();
        verificationCodeSMSPresenter.detachView();
        if (mMDialog != null && mMDialog.isShowing()) {
            mMDialog.dismiss();
        }
        sHandler.removeCallbacksAndMessages(null);
        sHandler.removeMessages(SDK_AUTH_FLAG);
        sHandler.removeMessages(CODE_COUNTDOWN_FLAG);
        super.onDestroy();
    }

    /**
     * Fetches the user's info from the chosen platform and turns it into a bind request. Error and
     * cancel are only logged with result 0; the success path logs later in bindBack.
     */
    private void loginByThree(SHARE_MEDIA share_media) {
        UMShareAPI.get(AccountSettingActivity.this).getPlatformInfo(AccountSettingActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mHashMap.clear();
                // Each platform supplies its identifier under a different key: QQ uses openid,
                // WeChat sends unionid and openid, and Weibo's uid is sent as openid. Absent keys
                // are simply left out.
                if (platform == SHARE_MEDIA.QQ) {
                    mHashMap.put("bindType", "qq");
                    if (data.get("openid") != null) {
                        mHashMap.put("openid", data.get("openid"));
                    }
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    mHashMap.put("bindType", "wx");
                    if (data.get("unionid") != null) {
                        mHashMap.put("unionId", data.get("unionid"));
                    }
                    if (data.get("openid") != null) {
                        mHashMap.put("openid", data.get("openid"));
                    }
                } else if (platform == SHARE_MEDIA.SINA) {
                    mHashMap.put("bindType", "wb");
                    if (data.get("uid") != null) {
                        mHashMap.put("openid", data.get("uid"));
                    }
                }
                if (data.get("accessToken") != null) {
                    mHashMap.put("accessToken", data.get("accessToken"));
                }
                // The analytics type is passed along so bindBack can log the bind result under the
                // right platform.
                String type = returnMobclickAgentType(platform);

                mAccountSettingPresenter.bindConfig(mHashMap,type);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                postMobclickAgent(returnMobclickAgentType(platform),0);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                postMobclickAgent(returnMobclickAgentType(platform),0);
            }
        });
    }

    /**
     * A successful SMS request starts the countdown at once and disables the code button until the
     * countdown finishes.
     */
    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse verificationCodeSMSResponse) {
        if (verificationCodeSMSResponse != null) {
            if (verificationCodeSMSResponse.success) {
                sHandler.sendEmptyMessage(CODE_COUNTDOWN_FLAG);
                mCodePop.setClickable(false);
            } else {
                ToastUtils.showToast(verificationCodeSMSResponse.message);
            }
        }
    }

    /**
     * Builds a platform-specific warning, then waits for confirmation. Confirming the ID card
     * opens the SMS-code dialog instead of unbinding directly; other types are unbound straight
     * away with just their bindType. An unknown type gets an empty message.
     */
    private void showUnBindDialog(String bindType, String platformName) {
        String msg = "";
        switch (bindType) {
            case "alipay":
            case "wx":
                msg = "确定要解除账号与" + platformName + "的关联吗？解绑后将无法使用" + platformName + "提现";
                break;
            case "idCard":
                msg = "确定要解除账号与" + platformName + "的关联吗？解绑后将无法提现";
                break;
            case "qq":
            case "wb":
                msg = "确定要解除账号与" + platformName + "的关联吗？解绑后将无法使用" + platformName + "登录此账号";
                break;
            default:
                break;
        }
        DialogUtil.showCenterPop(this, "解除绑定", msg, "取消",
                "解除绑定", new DialogUtil.DialogClickAllListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        if (bindType.equals("idCard")) {
                            if (mMDialog != null) {
                                mMDialog.show();
                            }
                        } else {
                            if (mAccountSettingPresenter != null) {
                                HashMap<String, Object> mHashMap = new HashMap<String, Object>();
                                mHashMap.put("bindType", bindType);
                                mAccountSettingPresenter.unBindloadConfig(mHashMap);
                            }
                        }
                    }
                });
    }

    /**
     * Static so the static handler can also log. The event value joins type and result with a
     * plus, e.g. QQ with success gives "QQ+1".
     */
    private static void postMobclickAgent(String type, int result){
        MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(),
                "personal_BindonAccount_result",type+"+"+result);
    }

    /**
     * Maps a platform to its analytics name; any other platform yields an empty string.
     */
    private String returnMobclickAgentType(SHARE_MEDIA share_media){
            String type = "";
            if(share_media==SHARE_MEDIA.QQ){
                type="QQ";
            }else if(share_media==SHARE_MEDIA.WEIXIN){
                type="weixin";
            }else if(share_media==SHARE_MEDIA.SINA){
                type="weibo";
            }
        return type;
    }

    /**
     * Static and holding only weak references, so queued messages do not keep the activity alive.
     * If a reference has been cleared, that branch does nothing.
     */
    private static class MHanlder extends Handler {
        private final WeakReference<AccountSettingPresenter> mPresenterWeakReference;
        private final WeakReference<TextView> mTextViewWeakReference;
        private int authCodeResendTime = 60;

        public MHanlder(AccountSettingPresenter presenter, TextView codeText) {
            mPresenterWeakReference = new WeakReference<>(presenter);
            mTextViewWeakReference = new WeakReference<>(codeText);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // The auth code is sent as openid with bindType alipay only when both the status
                // and the result code match; bindBack then reports the outcome.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // 这里仅需要将map中的authCode上传到服务端
                    AccountSettingPresenter presenter = mPresenterWeakReference.get();
                    if (presenter != null) {
                        mHashMap.clear();
                        mHashMap.put("openid", authResult.getAuthCode());
                        mHashMap.put("bindType", "alipay");
                        presenter.bindConfig(mHashMap, "zhifubao");
                    }
                } else {
                    postMobclickAgent("zhifubao",0);
                    // Any other result is logged as a failure; an empty auth code is reported as
                    // cancelled, and otherwise as failed.
                    if (TextUtils.isEmpty(authResult.getAuthCode())) {
                        ToastUtils.showToast("授权取消");
                    } else {
                        ToastUtils.showToast("授权失败");
                    }
                }
            } else if (msg.what == CODE_COUNTDOWN_FLAG) {
                TextView codeText = mTextViewWeakReference.get();
                if (codeText == null) {
                    return;
                }
                // Each tick lowers the counter by one and re-posts itself after one second.
                // Starting from 60, the first tick shows 59s and the sixtieth shows 0s. The next
                // tick resets the counter to 60 and makes the button clickable again, so a later
                // request counts down from 59 once more.
                if (authCodeResendTime > 0) {
                    authCodeResendTime--;
                    codeText.setSelected(true);
                    codeText.setText(String.format(Locale.getDefault(), "重新获取(%ds)", authCodeResendTime));
                    sendEmptyMessageDelayed(CODE_COUNTDOWN_FLAG, 1000);
                } else {
                    authCodeResendTime = 60;
                    codeText.setClickable(true);
                    codeText.setSelected(false);
                    codeText.setText("重新获取");
                    removeCallbacksAndMessages(CODE_COUNTDOWN_FLAG);
                }
            }
        }
    }

}
