/*
 * Runs the sign-in screen for three routes: phone number and password, third-party accounts
 * through the Umeng social SDK (QQ, WeChat, Weibo), and Alipay through its own auth SDK. Each
 * route starts from onClick, passes through the agreement checkbox gate, and hands a request map
 * to one of two presenters; the presenters answer through mobileLoginRefreshView,
 * refreshThirdLoginView or getAliPaySignBack. Successful answers write the session and profile
 * into SharedPreferencesUtils, set RESULT_OK and close the screen. The static mHashMap carries the
 * third-party request fields from the moment they are built until the server's reply is handled.
 */
package com.hh.DG11.my.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.my.login.mobilelogin.model.MobileLoginResponse;
import com.hh.DG11.my.login.mobilelogin.presenter.MobileLoginPresenter;
import com.hh.DG11.my.login.mobilelogin.view.IMobileLoginView;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginResponse;
import com.hh.DG11.my.login.thirdlogin.presenter.ThirdLoginPresenter;
import com.hh.DG11.my.login.thirdlogin.view.IThirdLoginView;
import com.hh.DG11.my.register.RegisterActivity;
import com.hh.DG11.my.setpassword.SetPasswordActivity;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements IMobileLoginView<MobileLoginResponse>, View.OnClickListener, IThirdLoginView<ThirdLoginResponse> {
    @BindView(R.id.log_back)
    ImageView log_back;
    @BindView(R.id.log_login)
    Button log_login;
    @BindView(R.id.log_phone)
    EditText phone;
    @BindView(R.id.log_pwd)
    EditText pwd;
    @BindView(R.id.pwd_hidshow)
    ImageView pwd_hidshow;
    @BindView(R.id.login_resgie)
    TextView login_resgie;
    @BindView(R.id.login_update)
    TextView login_update;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.sina)
    ImageView sina;
    @BindView(R.id.ali)
    ImageView ali;
    @BindView(R.id.qq_last_login)
    ImageView qqLastLogin;
    @BindView(R.id.wx_last_login)
    ImageView wxLastLogin;
    @BindView(R.id.sina_last_login)
    ImageView sinaLastLogin;
    @BindView(R.id.ali_last_login)
    ImageView aliLastLogin;
    @BindView(R.id.login_normal)
    ImageView loginNormal;
    @BindView(R.id.userdeal_text)
    TextView userdealText;
    @BindView(R.id.login_phone_close)
    ImageView login_phone_close;

    /**
     * Stored as the last login type and sent as "loginType"; initView matches the stored value
     * against these four constants to pick which "last used" badge to show.
     */
    public static final String QQ_TYPE = "qq";
    public static final String WX_TYPE = "wx";
    public static final String WB_TYPE = "wb";
    public static final String ALI_TYPE = "alipay";

    //授权标识
    private static final int SDK_AUTH_FLAG = 1;

    /**
     * Password visibility state: false while the field is masked, flipped by the pwd_hidshow
     * button.
     */
    private boolean flag;
    private MobileLoginPresenter mobileLoginPresenter;
    private ThirdLoginPresenter thirdLoginPresenter;
    /**
     * Shared third-party request fields; refreshThirdLoginView reads "loginType" back from it and
     * forwards the whole map to the phone-binding screen, so it must still hold the last request
     * when the reply arrives.
     */
    private static final HashMap<String, Object> mHashMap = new HashMap<>();
    /**
     * Static, so the agreement choice outlives this activity instance and initView restores the
     * checkbox image from it.
     */
    public static boolean agreenFalg = false;
    /**
     * Created in initData and cleared in onDestroy; receives the Alipay auth result from the
     * worker thread started in aliLogin.
     */
    private MHanlder sHandler = null;

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        mobileLoginPresenter = new MobileLoginPresenter(this);
        thirdLoginPresenter = new ThirdLoginPresenter(this);
        // The handler holds only the presenter, not the activity, so it must be built after
        // thirdLoginPresenter exists.
        sHandler = new MHanlder(thirdLoginPresenter);
        //超链接
        SpannableStringBuilder style = new SpannableStringBuilder("请阅读并同意《示例商城应用用户协议》及《示例商城应用隐私政策协议》");
        // The 33-character prompt has the agreement title in brackets at indices 6 to 17, so the
        // span end 18 is exclusive; the privacy title runs from 19 to 32, covered by 19 to 33
        // below.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //用户协议
                WebViewActivity.newInstance(LoginActivity.this, Constant.agreement, "用户协议", false);
            }

            // Only the color is set, so the link keeps none of the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                //设置连接颜色
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.tory_blue));
            }
        }, 6, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //隐私政策
                WebViewActivity.newInstance(LoginActivity.this, Constant.privacy_policy, "隐私政策", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置连接颜色
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.tory_blue));
            }
        }, 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置超文本可点击
        userdealText.setMovementMethod(LinkMovementMethod.getInstance());
        // Link text needs LinkMovementMethod to receive taps; the transparent highlight stops the
        // tapped span from flashing a background.
        userdealText.setHighlightColor(Color.TRANSPARENT);
        userdealText.setText(style);

    }

    @Override
    public void initView() {
        // Restores the checkbox image from the static flag so it matches agreenFalg when the
        // screen is reopened.
        loginNormal.setImageResource(agreenFalg ? R.drawable.loginregistration_selected : R.drawable.loginregistration_normal);
        //上一次登录之后显示最新登录标识
        String lastLoginType = SharedPreferencesUtils.getLastLoginType();
        // Shows at most one "last used" badge. Phone login stores an empty string, which falls to
        // default and hides all four.
        switch (lastLoginType) {
            case QQ_TYPE:
                qqLastLogin.setVisibility(View.VISIBLE);
                wxLastLogin.setVisibility(View.GONE);
                sinaLastLogin.setVisibility(View.GONE);
                aliLastLogin.setVisibility(View.GONE);
                break;
            case WX_TYPE:
                qqLastLogin.setVisibility(View.GONE);
                wxLastLogin.setVisibility(View.VISIBLE);
                sinaLastLogin.setVisibility(View.GONE);
                aliLastLogin.setVisibility(View.GONE);
                break;
            case WB_TYPE:
                qqLastLogin.setVisibility(View.GONE);
                wxLastLogin.setVisibility(View.GONE);
                sinaLastLogin.setVisibility(View.VISIBLE);
                aliLastLogin.setVisibility(View.GONE);
                break;
            case ALI_TYPE:
                qqLastLogin.setVisibility(View.GONE);
                wxLastLogin.setVisibility(View.GONE);
                sinaLastLogin.setVisibility(View.GONE);
                aliLastLogin.setVisibility(View.VISIBLE);
                break;
            default:
                qqLastLogin.setVisibility(View.GONE);
                wxLastLogin.setVisibility(View.GONE);
                sinaLastLogin.setVisibility(View.GONE);
                aliLastLogin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the social SDK can complete the QQ, WeChat or Weibo authorization
        // started in loginByThree.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used when opening RegisterActivity, so returning from
        // registration closes this screen whatever the result code.
        if (requestCode == 10) {
            finish();
        }
    }

    @OnClick({R.id.qq, R.id.wx, R.id.sina, R.id.ali,
            R.id.log_login, R.id.login_resgie, R.id.login_update, R.id.log_back, R.id.pwd_hidshow, R.id.login_normal,
            R.id.login_phone_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.log_back:
                //返回
                FastClick.click(log_back);
                // Hides the keyboard before finishing so it does not remain open over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
                break;
            case R.id.log_login:
                //登录
                FastClick.click(log_login);
                boolean isNetworkAvailable = NetUtils.isNetworkAvailable(this);
                // Without a network, nothing is validated or sent; NetUtils handles the offline
                // case instead.
                if (isNetworkAvailable) {
                    String phoneNumber = phone.getText().toString().trim();
                    String userPwd = pwd.getText().toString().trim();
                    // Checks run in order: phone, password, then agreement, so only the first
                    // failing check is toasted. Both values are trimmed, so a password of spaces
                    // counts as empty.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtils.showToast("手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(userPwd)) {
                        ToastUtils.showToast("密码不能为空");
                        return;
                    }
                    if (!agreenFalg) {
                        ToastUtils.showToast("请同意用户协议");
                        return;
                    }

                    // Request body for the phone login presenter; the reply arrives in
                    // mobileLoginRefreshView.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("account", phoneNumber);
                    hashMap.put("password", userPwd);
                    mobileLoginPresenter.loadStart(hashMap);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            case R.id.pwd_hidshow:
                //设置密码是否可见
                FastClick.click(pwd_hidshow);
                // When masked, switch to plain text and show the "visible" icon; otherwise mask
                // again and show the "hidden" icon.
                if (!flag) {
                    pwd_hidshow.setImageResource(R.drawable.login_pwd_show);
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = true;
                    break;
                } else {
                    pwd_hidshow.setImageResource(R.drawable.login_pwd_hide);
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = false;
                }
                break;
            case R.id.login_resgie:
                //注册
                FastClick.click(login_resgie);
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                // Started for a result so onActivityResult can recognise code 10 and close this
                // screen.
                startActivityForResult(intent, 10);
                break;
            case R.id.login_update:
                //忘记密码
                FastClick.click(login_update);
                IntentUtils.startIntent(this, SetPasswordActivity.class);
                break;
            case R.id.qq:
                //qq登录
                FastClick.click(qq);
                // For every third-party button, the agreement is checked before the
                // installed-client check, so an unagreed user sees only the agreement toast.
                if (!agreenFalg) {
                    ToastUtils.showToast("请同意用户协议");
                    return;
                }
                if (install(SHARE_MEDIA.QQ)) {
                    loginByThree(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.showToast("请先安装QQ客户端");
                }
                break;
            case R.id.wx:
                //微信登录
                FastClick.click(wx);
                if (!agreenFalg) {
                    ToastUtils.showToast("请同意用户协议");
                    return;
                }
                if (install(SHARE_MEDIA.WEIXIN)) {
                    loginByThree(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showToast("请先安装微信客户端");
                }
                break;
            case R.id.sina:
                //微博登录
                FastClick.click(sina);
                if (!agreenFalg) {
                    ToastUtils.showToast("请同意用户协议");
                    return;
                }
                if (install(SHARE_MEDIA.SINA)) {
                    loginByThree(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showToast("请先安装微博客户端");
                }
                break;
            case R.id.ali:
                //支付宝登录
                FastClick.click(ali);
                if (!agreenFalg) {
                    ToastUtils.showToast("请同意用户协议");
                    return;
                }
                // Alipay does not use loginByThree: it first asks the server for a signature,
                // which returns through getAliPaySignBack and then aliLogin.
                if (install(SHARE_MEDIA.ALIPAY)) {
                    thirdLoginPresenter.getAliPaySign();
                } else {
                    ToastUtils.showToast("请先安装支付宝客户端");
                }
                break;
            case R.id.login_normal:
                FastClick.click(loginNormal);
                // Toggles the static agreement flag together with the checkbox image so both stay
                // in step.
                if (agreenFalg) {
                    //取消同意
                    loginNormal.setImageResource(R.drawable.loginregistration_normal);
                    agreenFalg = false;
                } else {
                    loginNormal.setImageResource(R.drawable.loginregistration_selected);
                    agreenFalg = true;
                }
                break;
            case R.id.login_phone_close:
                FastClick.click(login_phone_close);
                phone.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters and releases the social SDK before the activity goes away.
        mobileLoginPresenter.detachView();
        thirdLoginPresenter.detachView();
        UMShareAPI.get(this).release();
        // Removes queued messages so an Alipay result that arrives late is not handled after this
        // screen is gone.
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void mobileLoginRefreshView(MobileLoginResponse mobileLoginResponse) {
        // A failed login shows the server message and leaves the screen open for another attempt.
        if (!mobileLoginResponse.success) {
            ToastUtils.showToast(mobileLoginResponse.message);
            return;
        }
        // An empty type means no third-party badge is shown next time, since it matches none of
        // the four constants.
        SharedPreferencesUtils.getInstance(this).setLastLoginType("");
        // The token is saved only when the reply carries a non-empty id; the profile fields below
        // are written either way.
        if (mobileLoginResponse.id != null && !mobileLoginResponse.id.isEmpty()) {
            SharedPreferencesUtils.getInstance(this).saveToken(true, mobileLoginResponse.id);
        }
        SharedPreferencesUtils.getInstance(this).setMobile(mobileLoginResponse.obj.mobile);
        SharedPreferencesUtils.getInstance(this).setName(mobileLoginResponse.obj.nickName);
        SharedPreferencesUtils.getInstance(this).setUserId(mobileLoginResponse.obj.id);
        SharedPreferencesUtils.getInstance(this).setBcPwd(mobileLoginResponse.obj.bcpwd);
        SharedPreferencesUtils.getInstance(this).setImNoReadCount(mobileLoginResponse.obj.noReadMsgCount);
        SharedPreferencesUtils.getInstance(this).setStatus(mobileLoginResponse.obj.status);
        SharedPreferencesUtils.getInstance(this).setManagerType(mobileLoginResponse.obj.managerType);
        // RESULT_OK tells the calling screen that a login completed.
        setResult(RESULT_OK);
        finish();
    }

    //是否安装了对应客户端
    private boolean install(SHARE_MEDIA type) {
        // Asks the social SDK whether the client app for this platform is installed on the device.
        return UMShareAPI.get(this).isInstall(this, type);
    }

    private void loginByThree(SHARE_MEDIA type) {
        // Fetches the user's platform profile; only onComplete builds a request, and onError and
        // onCancel do nothing.
        UMShareAPI.get(this).getPlatformInfo(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Clears the shared map first so fields from an earlier attempt, such as a WeChat
                // unionId, are not sent with this one.
                mHashMap.clear();
                if (share_media == SHARE_MEDIA.QQ) {
                    mHashMap.put("loginType", QQ_TYPE);
                    // Each platform maps its own key onto the server's "openid": QQ and WeChat use
                    // "openid", Weibo uses "uid". WeChat also sends its "unionid" as "unionId".
                    if (map.get("openid") != null) {
                        mHashMap.put("openid", map.get("openid"));
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    mHashMap.put("loginType", WX_TYPE);
                    if (map.get("unionid") != null) {
                        mHashMap.put("unionId", map.get("unionid"));
                    }
                    if (map.get("openid") != null) {
                        mHashMap.put("openid", map.get("openid"));
                    }
                } else if (share_media == SHARE_MEDIA.SINA) {
                    mHashMap.put("loginType", WB_TYPE);
                    if (map.get("uid") != null) {
                        mHashMap.put("openid", map.get("uid"));
                    }
                }
                // The access token is added for any platform that returned one, and absent keys
                // are skipped rather than sent as null.
                if (map.get("accessToken") != null) {
                    mHashMap.put("accessToken", map.get("accessToken"));
                }
                // The reply arrives in refreshThirdLoginView, which reads "loginType" back from
                // this same map.
                thirdLoginPresenter.loadStart(mHashMap);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @Override
    public void refreshThirdLoginView(ThirdLoginResponse bean) {
        // reCode 1001 is tested before success. It opens the phone-binding screen with the current
        // request map and closes this one with RESULT_OK, without saving a token.
        if (bean.reCode == 1001) {
            //传入登录信息，进入手机号绑定界面
            BindPhoneLoginActivity.newInstance(LoginActivity.this, mHashMap);
            setResult(RESULT_OK);
            finish();
        } else {
            if (!bean.success) {
                ToastUtils.showToast(bean.message);
                return;
            }
            // As with phone login, the token is saved only when a non-empty id is returned.
            if (bean.id != null && !bean.id.isEmpty()) {
                SharedPreferencesUtils.getInstance(this).saveToken(true, bean.id);
            }
            // The type comes from the map built in loginByThree or MHanlder, so the badge and
            // analytics record the platform actually used.
            String loginType = (String) mHashMap.get("loginType");
            SharedPreferencesUtils.getInstance(this).setLastLoginType(loginType);
            SharedPreferencesUtils.getInstance(this).setMobile(bean.obj.mobile);
            SharedPreferencesUtils.getInstance(this).setName(bean.obj.nickName);
            SharedPreferencesUtils.getInstance(this).setUserId(bean.obj.id);
            SharedPreferencesUtils.getInstance(this).setBcPwd(bean.obj.bcpwd);
            SharedPreferencesUtils.getInstance(this).setImNoReadCount(bean.obj.noReadMsgCount);
            SharedPreferencesUtils.getInstance(this).setStatus(bean.obj.status);
            SharedPreferencesUtils.getInstance(this).setManagerType(bean.obj.managerType);
            //友盟统计登录
            MobclickAgent.onProfileSignIn(loginType, bean.id);
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void getAliPaySignBack(AliPaySignResponse bean) {
        // A null reply is ignored; a reply with an empty signature is dropped inside aliLogin.
        if (bean != null) {
            //获得阿里签名，调起阿里登陆
            aliLogin(bean.obj);
        }
    }

    /**
     * 支付宝登录
     */
    private void aliLogin(String sign) {
        // An empty signature stops here, before any auth info is built or a thread is started.
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        //约定信息
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_APP_ID", "YOUR_ALIPAY_PID", sign);
        // Turns the app id, partner id and server signature into the parameter string that
        // AuthTask expects.
        final String orderParam = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the user finishes in Alipay, so it runs on this worker
                // thread and posts its result through sHandler.
                if (sHandler != null) {
                    //构造AuthTask对象
                    AuthTask authTask = new AuthTask(LoginActivity.this);
                    //调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(orderParam, true);
                    // The SDK_AUTH_FLAG tag lets handleMessage tell this result apart; obj carries
                    // the raw result map that AuthResult parses.
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    sHandler.sendMessage(msg);
                }
            }
        };
        // 在子线程中调用授权
        Thread authThread = new Thread(authRunnable);
        // A new thread is started on each call.
        authThread.start();
    }

    /**
     * Static nested handler, so it holds no implicit reference to the activity; it reaches the
     * presenter only through a weak reference and shares the static mHashMap.
     */
    static class MHanlder extends Handler {
        /**
         * Weak, so a queued message does not keep the presenter alive; if it has been collected, a
         * successful auth result is dropped.
         */
        private final WeakReference<ThirdLoginPresenter> mPresenterWeakReference;

        public MHanlder(ThirdLoginPresenter presenter) {
            mPresenterWeakReference = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only SDK_AUTH_FLAG is handled; any other what value does nothing.
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // resultStatus 为“9000”且 resultCode 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        String authCode = authResult.getAuthCode();
                        // On success the Alipay auth code is sent as "openid" with loginType
                        // "alipay", and the reply comes back through refreshThirdLoginView.
                        ThirdLoginPresenter thirdLoginPresenter = mPresenterWeakReference.get();
                        if (thirdLoginPresenter != null) {
                            // Cleared first so fields from an earlier third-party attempt do not
                            // go out with the Alipay request.
                            mHashMap.clear();
                            mHashMap.put("openid", authCode);
                            mHashMap.put("loginType", ALI_TYPE);
                            thirdLoginPresenter.loadStart(mHashMap);
                        }
                    } else if (TextUtils.isEmpty(authResult.getAuthCode())) {
                        // 没有授权码则视为取消授权
                        ToastUtils.showToast("授权取消");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showToast("授权失败");
                    }
                    break;
                }
            }

        }
    }
}
