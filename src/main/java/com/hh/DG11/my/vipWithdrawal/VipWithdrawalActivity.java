/*
 * Runs a three-step cashback withdrawal screen. Step 1 loads the balance, limits and binding
 * flags, and typing an amount enables the Alipay or WeChat row when the amount fits both the
 * balance and that channel's single limit. Tapping a row checks the amount and requests step 2,
 * whose reply either opens the other-method screen or fills and shows an SMS-code dialog.
 * Submitting the dialog sends step 3, first fetching a WeChat token when WeChat is the channel.
 * mWithdrawalStep1Bean and mWithdrawalStep2Bean keep the latest successful replies, and
 * mWithdrawalMap carries the step-3 request and is read again when its result arrives.
 */
package com.hh.DG11.my.vipWithdrawal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.my.verificationcodesms.model.VerificationCodeSMSResponse;
import com.hh.DG11.my.verificationcodesms.presenter.VerificationCodeSMSPresenter;
import com.hh.DG11.my.verificationcodesms.view.IVerificationCodeSMSView;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep1Bean;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep2Bean;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep3Bean;
import com.hh.DG11.my.vipWithdrawal.persenter.VipWithdrawalPresenter;
import com.hh.DG11.my.vipWithdrawal.persenter.WithdrawalPresenter;
import com.hh.DG11.my.vipWithdrawal.view.IVipOtherWithdrawalView;
import com.hh.DG11.my.vipWithdrawal.view.IVipWithdrawalView;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.widget.WithDrawalBindPopup;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the view for both withdrawal presenters and the SMS presenter, so all network replies
 * come back through the *Back and RefreshView callbacks below.
 */
public class VipWithdrawalActivity extends BaseActivity implements IVipWithdrawalView, IVerificationCodeSMSView<VerificationCodeSMSResponse>, IVipOtherWithdrawalView {
    @BindView(R.id.withdrawal_total)
    TextView withdrawalTotal;
    @BindView(R.id.withdrawal_edit)
    EditText withdrawalEdit;
    @BindView(R.id.withdrawal_tip1)
    TextView withdrawalTip1;
    @BindView(R.id.withdrawal_tip2)
    TextView withdrawalTip2;
    @BindView(R.id.ali_layout)
    LinearLayout aliLayout;
    @BindView(R.id.ali_text)
    TextView aliText;
    @BindView(R.id.ali_tip_text)
    TextView aliTipText;
    @BindView(R.id.wx_layout)
    LinearLayout wxLayout;
    @BindView(R.id.wx_text)
    TextView wxText;
    @BindView(R.id.wx_tip_text)
    TextView wxTipText;
    private VipWithdrawalPresenter mVipWithdrawalPresenter;
    private WithdrawalPresenter mWithdrawalPresenter;
    private VerificationCodeSMSPresenter verificationCodeSMSPresenter;
    private VipWithdrawalStep1Bean mWithdrawalStep1Bean;
    private VipWithdrawalStep2Bean mWithdrawalStep2Bean;
    /**
     * Step-3 request body, cleared and refilled on each dialog commit; the WeChat path adds token
     * fields to it later, and withdrawalStep3Back reads it back to tell which channel the result
     * belongs to.
     */
    private final HashMap<String, Object> mWithdrawalMap = new HashMap<>();

    private Dialog mDialog;
    private TextView mMTip1Pop;
    private TextView mMTip2Pop;
    private TextView mMTip3Pop;
    private TextView mOther;
    private TextView mMCodePop;
    private EditText mEdit;

    /**
     * Seconds left before the SMS code can be requested again; counts down to 0 and is then reset
     * to 60 for the next round.
     */
    private int authCodeResendTime = 60;

    /**
     * Each message lowers the counter by one and posts the next tick one second later, so a single
     * message runs the whole countdown: the first tick shows 59s, and the tick that finds 0
     * restores the button.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog views exist only after initPopup, so ticks arriving earlier are ignored.
            if (mMCodePop == null) {
                return;
            }
            if (authCodeResendTime > 0) {
                authCodeResendTime--;
                mMCodePop.setSelected(true);
                mMCodePop.setText("重新获取(" + authCodeResendTime + "s)");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                authCodeResendTime = 60;
                mMCodePop.setClickable(true);
                mMCodePop.setSelected(false);
                mMCodePop.setText("重新获取");
                handler.removeCallbacksAndMessages(0);
            }
        }
    };

    /**
     * 初始化弹窗
     */
    private void initPopup() {
        // The dialog is sized to 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        mDialog = new Dialog(this, R.style.CustomDialog);
        mDialog.setContentView(R.layout.allwithdrawal_item_pop);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (DeviceUtils.getScreenWidth(this) * 0.8f);
        window.setAttributes(params);

        TextView pick = mDialog.findViewById(R.id.all_withdrawal_pop_title);
        pick.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mMTip1Pop = mDialog.findViewById(R.id.all_withdrawal_tip1);
        mMTip2Pop = mDialog.findViewById(R.id.all_withdrawal_tip2);
        mMTip3Pop = mDialog.findViewById(R.id.all_withdrawal_tip3);
        mOther = mDialog.findViewById(R.id.bind_withdrawal_tip);
        mMCodePop = mDialog.findViewById(R.id.all_withdrawal_code);
        mEdit = mDialog.findViewById(R.id.all_withdrawal_edit);
        ImageView close = mDialog.findViewById(R.id.vip_level_close);
        TextView commit = mDialog.findViewById(R.id.all_withdrawal_commit);

        // This link is shown only for a bound Alipay account (type 0); it reuses the last step-2
        // reply and opens the other-method screen with request code 1002, which onActivityResult
        // handles.
        mOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWithdrawalStep2Bean != null && mWithdrawalStep2Bean.success && mWithdrawalStep2Bean.obj != null) {
                    double amount = Double.parseDouble(withdrawalEdit.getText().toString().trim());
                    WithdrawalOtherActivity.newInstance(VipWithdrawalActivity.this, amount, mWithdrawalStep2Bean.obj.text, mWithdrawalStep2Bean.obj.mobile, 1002);
                    mDialog.dismiss();
                }
            }
        });
        // Only asks the server to send a code; the countdown and the disabled state start in
        // verificationCodeSMSRefreshView once the reply reports success.
        mMCodePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", 1);
                map.put("optType", "kll");
                verificationCodeSMSPresenter.loadStart(map);
            }
        });
        // Picks the channel from the first tip text, which withdrawalStep2Back sets to mention
        // Alipay or WeChat depending on the step-2 type.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEdit.getText().toString().trim())) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                boolean isAlipay = !TextUtils.isEmpty(mMTip1Pop.getText()) && mMTip1Pop.getText().toString().contains("支付宝");
                double value = Double.parseDouble(withdrawalEdit.getText().toString().trim());
                String smsCode = mEdit.getText().toString().trim();
                // Clearing first keeps a type or token from an earlier attempt out of this
                // request.
                mWithdrawalMap.clear();
                mWithdrawalMap.put("amount", value);
                mWithdrawalMap.put("smsCode", smsCode);
                if (isAlipay) {
                    mWithdrawalMap.put("type", "alipay");
                    mWithdrawalPresenter.loadWithdrawalStep3(mWithdrawalMap);
                } else {
                    // For WeChat the request is not sent here; loginByThree sends it once the
                    // token arrives.
                    loginByThree();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Clearing the code on every dismiss means a reopened dialog never shows an old code.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mEdit.setText("");
            }
        });
    }

    /**
     * 请求微信
     */
    private void loginByThree() {
        // Requests WeChat user info through UMShareAPI; the map already holds amount and smsCode
        // from the commit, and only onComplete adds type, accessToken and openid and sends step 3.
        // Error and cancel send nothing, so the dialog stays open.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    mWithdrawalMap.put("type", "wx");
                    mWithdrawalMap.put("accessToken", map.get("accessToken"));
                    mWithdrawalMap.put("openid", map.get("openid"));
                    mWithdrawalPresenter.loadWithdrawalStep3(mWithdrawalMap);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * 弹窗 显示和隐藏
     *
     * @param isAli 支付宝 true  / 微信 false
     */
    private void isShowBindPop(boolean isAli) {
        // Checks run in this order: minimum amount, whole number, real-name verification, then
        // channel binding. Step 2 is requested with type 0 for bound Alipay, 1 for the Alipay
        // other-method path and 2 for bound WeChat. With no step-1 data, nothing happens.
        if (mWithdrawalStep1Bean != null && mWithdrawalStep1Bean.obj != null) {
            double value = Double.parseDouble(withdrawalEdit.getText().toString().trim());
            //金额低于最低起提金额
            if (value < mWithdrawalStep1Bean.obj.minQuota) {
                ToastUtils.showToast("最低起提" + StringUtils.doubleTrans(mWithdrawalStep1Bean.obj.minQuota) + "返现");
            } else if (value % 1 > 0) {
                ToastUtils.showToast("请输入整数返现值");
            } else {
                //已验证身份
                if (mWithdrawalStep1Bean.obj.isRealNameAuth) {
                    if (isAli) {
                        //已绑定支付宝
                        if (mWithdrawalStep1Bean.obj.isBindAlipay) {
                            mVipWithdrawalPresenter.loadWithdrawalStep2(value, 0);
                        } else {
                            // The unbound-Alipay prompt offers another route, which requests step
                            // 2 with type 1; the WeChat and identity prompts pass no callback.
                            DialogUtil.showWithDrawalBindPop(this, "您未绑定支付宝，请去绑定", new WithDrawalBindPopup.OnWithdrawlOtherCallBack() {
                                @Override
                                public void onOtherWithdrawal() {
                                    mVipWithdrawalPresenter.loadWithdrawalStep2(value, 1);
                                }
                            });
                        }
                    } else {
                        if (mWithdrawalStep1Bean.obj.isBindWecaht) {
                            mVipWithdrawalPresenter.loadWithdrawalStep2(value, 2);
                        } else {
                            DialogUtil.showWithDrawalBindPop(this, "您未绑定微信，请去绑定", null);
                        }
                    }
                } else {
                    DialogUtil.showWithDrawalBindPop(this, "您未验证身份信息，请去验证", null);
                }
            }
        }
    }

    /**
     * 加载页面信息
     */
    private void loadInfo() {
        // Step 1 is the only data load; its reply sets mWithdrawalStep1Bean, which every later
        // check depends on.
        mVipWithdrawalPresenter.loadWithdrawalStep1();
    }

    @Override
    public void initData() {
        mVipWithdrawalPresenter = new VipWithdrawalPresenter(this);
        verificationCodeSMSPresenter = new VerificationCodeSMSPresenter(this);
        mWithdrawalPresenter = new WithdrawalPresenter(this);
        loadInfo();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_vip_withdrawal;
    }

    /**
     * 设置支付宝提现是否可选
     *
     * @param isAli 是否可选
     */
    private void setAliSelected(boolean isAli) {
        // Selected and enabled are set together; a disabled row does not dispatch clicks, so
        // isShowBindPop runs only for amounts the text watcher accepted.
        aliText.setSelected(isAli);
        aliTipText.setSelected(isAli);
        aliLayout.setSelected(isAli);
        aliLayout.setEnabled(isAli);
    }

    /**
     * 设置微信提现是否可选
     *
     * @param isWxi 是否可选
     */
    private void setWxiSelected(boolean isWxi) {
        wxText.setSelected(isWxi);
        wxTipText.setSelected(isWxi);
        wxLayout.setSelected(isWxi);
        wxLayout.setEnabled(isWxi);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset().init();
        //默认false
        setAliSelected(false);
        setWxiSelected(false);
        withdrawalEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input disables both rows.
                if (s == null || s.length() <= 0) {
                    setAliSelected(false);
                    setWxiSelected(false);
                } else {
                    // A lone "." is skipped because Double.parseDouble(".") would throw.
                    if(s.toString().trim().equals(".")){
                        return;
                    }
                    double value = Double.parseDouble(s.toString().trim());
                    if (mWithdrawalStep1Bean != null && mWithdrawalStep1Bean.obj != null) {
                        // A channel is allowed up to the smaller of the balance and its limit,
                        // e.g. balance 300 and Alipay limit 200 give 200, so 150 enables Alipay
                        // and 250 does not. Before step 1 arrives, the rows keep their current
                        // state.
                        double aliValue = Math.min(mWithdrawalStep1Bean.obj.kllVal, mWithdrawalStep1Bean.obj.alipayQuota);
                        double wxiValue = Math.min(mWithdrawalStep1Bean.obj.kllVal, mWithdrawalStep1Bean.obj.wecahtQuota);
                        setAliSelected(value > 0 && value <= aliValue);
                        setWxiSelected(value > 0 && value <= wxiValue);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置光标位置
                withdrawalEdit.setSelection(s.length());
            }
        });
        // The dialog is built here, so its fields stay null until initView has run; several
        // callbacks check mDialog for that reason.
        initPopup();
        EventBus.getDefault().register(this);
    }

    /**
     * Other screens can post this tag to force step 1 to reload.
     */
    @Subscriber(tag = "MY_WITHDRAWAL_REFRESH")
    public void loadDataEventBus(Message message) {
        loadInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen (1001) triggers a refresh on any result, while the other-method screen
        // (1002) does so only on RESULT_OK. Clearing the amount also disables both rows through
        // the text watcher, and the posted event asks the VIP center to refresh.
        if (requestCode == 1001 || (requestCode == 1002 && resultCode == Activity.RESULT_OK)) {
            loadInfo();
            //清空数据
            withdrawalEdit.setText("");
            if (mDialog != null) {
                mEdit.setText("");
            }
            EventBus.getDefault().post(new Message(), "MY_VIP_CENTER_REFRESH");
        }
    }

    @OnClick({R.id.back, R.id.more, R.id.withdrawal_all, R.id.ali_layout, R.id.wx_layout})
    public void onClick(View view) {
        FastClick.click(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                Unicorn.openServiceActivity(this, "客服专员", null);
                break;
            case R.id.withdrawal_all:
                if (mWithdrawalStep1Bean != null && mWithdrawalStep1Bean.obj != null) {
                    // Fills in only the whole part of the balance, e.g. 123.75 becomes "123", so
                    // the amount passes the whole-number check.
                    withdrawalEdit.setText(String.valueOf((int) mWithdrawalStep1Bean.obj.kllVal));
                }
                break;
            case R.id.ali_layout:
                isShowBindPop(true);
                break;
            case R.id.wx_layout:
                isShowBindPop(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Drops pending countdown ticks so the handler does not keep posting after the screen is
        // gone.
        handler.removeCallbacksAndMessages(0);
        handler.removeMessages(0);
        mVipWithdrawalPresenter.detachView();
        verificationCodeSMSPresenter.detachView();
        mWithdrawalPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void withdrawalStep1Back(VipWithdrawalStep1Bean vipWithdrawalStep1Bean) {
        if (vipWithdrawalStep1Bean != null) {
            if (vipWithdrawalStep1Bean.success && vipWithdrawalStep1Bean.obj != null) {
                mWithdrawalStep1Bean = vipWithdrawalStep1Bean;
                // The balance is shown with two decimals, e.g. 12.5 as "12.50".
                withdrawalTotal.setText(String.format(Locale.getDefault(), "%.2f", vipWithdrawalStep1Bean.obj.kllVal));
                SpannableString string = new SpannableString(String.format("%s元起提", StringUtils.doubleTrans(vipWithdrawalStep1Bean.obj.minQuota)));
                // The hint is drawn at 14 dp across its whole length, independent of the input
                // text size.
                string.setSpan(new AbsoluteSizeSpan(14, true), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                withdrawalEdit.setHint(string);
                withdrawalTip1.setText(String.format("当前返现值兑换人民币为%s:1", StringUtils.doubleTrans(vipWithdrawalStep1Bean.obj.ratio)));
                withdrawalTip2.setText(String.format("*每日只可提现%s次", vipWithdrawalStep1Bean.obj.everydayNum));
                wxTipText.setText(String.format("单次不能超过%s元", StringUtils.doubleTrans(vipWithdrawalStep1Bean.obj.wecahtQuota)));
                aliTipText.setText(String.format("单次不能超过%s元", StringUtils.doubleTrans(vipWithdrawalStep1Bean.obj.alipayQuota)));
                // The dialog may already exist, so its phone line is refreshed with the newest
                // step-1 data.
                if (mMTip2Pop != null) {
                    mMTip2Pop.setText(vipWithdrawalStep1Bean.obj.mobile);
                }
            } else {
                ToastUtils.showToast(vipWithdrawalStep1Bean.message);
            }
        }
    }

    @Override
    public void withdrawalStep2Back(VipWithdrawalStep2Bean vipWithdrawalStep2Bean, int type) {
        if (vipWithdrawalStep2Bean != null) {
            if (vipWithdrawalStep2Bean.success && vipWithdrawalStep2Bean.obj != null) {
                mWithdrawalStep2Bean = vipWithdrawalStep2Bean;
                //type: 0-支付宝, 1-支付宝其它方式,2-微信
                if (type == 1) {
                    Double amount = Double.parseDouble(withdrawalEdit.getText().toString().trim());
                    WithdrawalOtherActivity.newInstance(this, amount, vipWithdrawalStep2Bean.obj.text, vipWithdrawalStep2Bean.obj.mobile, 1002);
                } else {
                    if (mDialog != null) {
                        mMTip1Pop.setText(String.format("是否快速提现至%s账号", type == 0 ? "支付宝" : "微信"));
                        mMTip2Pop.setText(vipWithdrawalStep2Bean.obj.mobile);
                        String text = vipWithdrawalStep2Bean.obj.text;
                        if (!TextUtils.isEmpty(text)) {
                            //过滤特殊字符
                            StringBuilder others = new StringBuilder();
                            // Drops every '(', ')', '<' and '>' from the server text, e.g.
                            // "<a(b)>" becomes "ab".
                            for (int v = 0; v < text.length(); v++) {
                                if (text.charAt(v) != '(' && text.charAt(v) != ')' && text.charAt(v) != '<' && text.charAt(v) != '>') {
                                    others.append(text.charAt(v));
                                }
                            }
                            mMTip3Pop.setText(others.toString());
                            mMTip3Pop.setVisibility(View.VISIBLE);
                        } else {
                            mMTip3Pop.setVisibility(View.GONE);
                        }
                        //type: 0-支付宝, 1-支付宝其它方式,2-微信
                        mOther.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                        mDialog.show();
                    }
                }
            } else {
                ToastUtils.showToast(vipWithdrawalStep2Bean.message);
            }
        }
    }

    @Override
    public void withdrawalStep3Back(VipWithdrawalStep3Bean vipWithdrawalStep3Bean) {
        if (vipWithdrawalStep3Bean != null) {
            // The channel is taken from the request map, because the step-3 reply is not checked
            // for it here.
            boolean isAlipay = mWithdrawalMap.containsValue("alipay");
            int status = 1;//1成功 0 失败
            if (vipWithdrawalStep3Bean.success) {
                // On success the detail screen opens with request code 1001, and its return
                // refreshes the page in onActivityResult.
                WithdrawalDetailActivity.newInstance(this, isAlipay, vipWithdrawalStep3Bean.obj, 1001);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } else {
                status = 0;
                ToastUtils.showToast(vipWithdrawalStep3Bean.message);
            }
            //成功或失败
            MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "Withdrawal_way_result", (isAlipay ? "zhifubao" : "weixin") + "+" + status);
        }
    }

    @Override
    public void verificationCodeSMSRefreshView(VerificationCodeSMSResponse verificationCodeSMSResponse) {
        if (verificationCodeSMSResponse != null) {
            if (verificationCodeSMSResponse.success) {
                // Starts the countdown; the code button stays unclickable until the handler's
                // final tick makes it clickable again.
                handler.sendEmptyMessage(0);
                mMCodePop.setClickable(false);
            } else {
                ToastUtils.showToast(verificationCodeSMSResponse.message);
            }
        }
    }
}
