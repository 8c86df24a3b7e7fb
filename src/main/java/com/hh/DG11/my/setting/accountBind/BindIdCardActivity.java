/*
 * Binds a real name and ID card number to the account, using an Alipay authorization as proof. A
 * confirm tap validates both fields, stores them in the static mHashMap and asks
 * ThirdLoginPresenter for a signed auth string. getAliPaySignBack then passes that string to
 * aliLogin, which runs Alipay's AuthTask on a new thread and posts the result map to MHanlder. On
 * success the handler adds the auth code to mHashMap and calls AccountBindPresenter.bindIDCard,
 * whose reply comes back through bindBack. The request therefore depends on initData having
 * created both presenters and the handler before any click.
 */
package com.hh.DG11.my.setting.accountBind;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.my.login.AuthResult;
import com.hh.DG11.my.login.OrderInfoUtil2_0;
import com.hh.DG11.my.login.thirdlogin.model.AliPaySignResponse;
import com.hh.DG11.my.login.thirdlogin.model.ThirdLoginResponse;
import com.hh.DG11.my.login.thirdlogin.presenter.ThirdLoginPresenter;
import com.hh.DG11.my.login.thirdlogin.view.IThirdLoginView;
import com.hh.DG11.my.setting.accountBind.persenter.AccountBindPresenter;
import com.hh.DG11.my.setting.accountBind.view.IBindIDCardView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定身份证
 */
public class BindIdCardActivity extends BaseActivity implements IBindIDCardView, IThirdLoginView<ThirdLoginResponse> {

    /**
     * Fields are filled in by BindIdCardActivity_ViewBinding from the layout ids and are null
     * again after unbind.
     */
    @BindView(R.id.bing_id_card_name)
    EditText bingIdCardName;
    @BindView(R.id.bing_id_card_code)
    EditText bingIdCardCode;
    @BindView(R.id.bing_id_card_confirm)
    Button bingIdCardConfirm;
    @BindView(R.id.name_error)
    TextView nameError;
    @BindView(R.id.card_error)
    TextView cardError;
    /**
     * Sends the final bind request; MHanlder also holds it, through a weak reference.
     */
    private AccountBindPresenter mAccountBindPresenter;
    private ThirdLoginPresenter thirdLoginPresenter;

    /**
     * Static so that the static MHanlder can add the auth code to the same map the click handler
     * filled; it is shared by every instance of this activity.
     */
    private static final HashMap<String, Object> mHashMap=new HashMap<>();

    /**
     * Created in initData and null before that; the auth runnable checks it before calling Alipay.
     */
    private MHanlder sHandler = null;//支付宝授权登录
    /**
     * Tag that handleMessage matches to recognise the Alipay auth result.
     */
    private static final int SDK_AUTH_FLAG = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_id_card;
    }

    @Override
    public void initData() {
        mAccountBindPresenter = new AccountBindPresenter(this);
        thirdLoginPresenter = new ThirdLoginPresenter(this);
        // The handler keeps the presenter only weakly, so a pending auth result does not keep it
        // reachable.
        sHandler = new MHanlder(mAccountBindPresenter);
    }

    @Override
    public void initView() {
        // One watcher serves both fields, so editing either one re-evaluates the button state.
        bingIdCardName.addTextChangedListener(inputWatcher);
        bingIdCardCode.addTextChangedListener(inputWatcher);
    }

    @OnClick({R.id.back, R.id.bing_id_card_confirm,R.id.bing_id_card_privacy})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bing_id_card_privacy:
                WebViewActivity.newInstance(this, Constant.privacy_policy,"隐私政策",false);
                break;
            case R.id.bing_id_card_confirm:
                FastClick.click(bingIdCardConfirm);
                // When offline, the check below runs and nothing is sent.
                if (!NetUtils.isNetworkAvailable(this)) {
                    NetUtils.isNetWorkConnected(this);
                } else {
                    // Validation stops at the first empty field, so only one error label is shown;
                    // with both fields empty, only nameError becomes visible.
                    final String name = bingIdCardName.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast("请输入姓名");
                        nameError.setVisibility(View.VISIBLE);
                        return;
                    }
                    nameError.setVisibility(View.INVISIBLE);
                    final String code = bingIdCardCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast("请输入身份证号");
                        cardError.setVisibility(View.VISIBLE);
                        return;
                    }
                    cardError.setVisibility(View.INVISIBLE);
                    if (thirdLoginPresenter != null) {
                        // Clearing first drops the authcode and any other keys left from a
                        // previous attempt before the new inputs are stored.
                        mHashMap.clear();
                        mHashMap.put("realName", name);
                        mHashMap.put("idCard", code);
                        // The signed string arrives later in getAliPaySignBack; the entered values
                        // wait in mHashMap until the auth result comes in.
                        thirdLoginPresenter.getAliPaySign();
                    }
                }
                break;
        }

    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            setButtonBgColor();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Enables and highlights the button only when both fields are non-empty: for example, name "a"
     * with an empty code gives false. onClick still checks both fields itself.
     */
    private void setButtonBgColor() {
        final String name = bingIdCardName.getText().toString();
        final String code = bingIdCardCode.getText().toString();
        boolean b = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(code);
        bingIdCardConfirm.setSelected(b);
        bingIdCardConfirm.setEnabled(b);
    }

    @Override
    public void bindBack(BindIdCardResponse bindIdCardResponse) {
        // The server message is shown either way; analytics records 1 on success and 0 on failure.
        ToastUtils.showToast(bindIdCardResponse.message);
        if (bindIdCardResponse.success) {
            // RESULT_OK lets the screen that started this one know the bind succeeded.
            setResult(RESULT_OK);
            finish();
            postMobclickAgent("shenfenzheng",1);
        }else {
            postMobclickAgent("shenfenzheng",0);
        }
    }

    /**
     * 获取支付宝签名后的信息
     */
    @Override
    public void getAliPaySignBack(AliPaySignResponse aliPaySignResponse) {
        // A null response ends the flow without any message to the user.
        if (aliPaySignResponse != null) {
            aliLogin(aliPaySignResponse.obj);
        }
    }

    /**
     * 支付宝授权登录
     */
    private void aliLogin(String sign) {
        // An empty sign stops here silently, so no auth thread is started.
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        String appId = "YOUR_ALIPAY_APP_ID";
        String pid = "YOUR_ALIPAY_PID";
        // The server-provided sign goes into the auth info map, which is then turned into the
        // parameter string that authV2 takes.
        final Map<String, String> authInfo = OrderInfoUtil2_0.buildAuthInfoMap(appId, pid, sign);//sign支付宝登录的签名
        final String orderParam = OrderInfoUtil2_0.buildOrderParam(authInfo);
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                if (sHandler != null){
                    // authV2 blocks until the Alipay flow finishes, which is why it runs on a
                    // separate thread; its result map is handed to sHandler as msg.obj.
                    AuthTask authTask = new AuthTask(BindIdCardActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(orderParam, true);
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    sHandler.sendMessage(msg);
                }
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }

    @Override
    public void refreshThirdLoginView(ThirdLoginResponse thirdLoginResponse) {

    }

    /**
     * Handles the auth result on the Looper of the thread that created it. It is static and holds
     * only a weak reference to the presenter.
     */
    static class MHanlder extends Handler {
        private final WeakReference<AccountBindPresenter> mPresenterWeakReference;

        public MHanlder(AccountBindPresenter loginPresenter) {
            mPresenterWeakReference = new WeakReference<AccountBindPresenter>(loginPresenter);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String authcode = authResult.getAuthCode();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // If the presenter has already been collected, the success result is
                        // dropped with no toast and no request.
                        final AccountBindPresenter presenter = mPresenterWeakReference.get();
                        if (presenter != null){
                            // The auth code joins realName and idCard in the shared map before
                            // bindIDCard adds the device and token fields.
                            mHashMap.put("authcode",authcode);
                            presenter.bindIDCard(mHashMap);
                        }
                    } else {
                        // Any failure is logged with status 0. An empty auth code shows
                        // "cancelled"; otherwise the toast says "failed".
                        postMobclickAgent("shenfenzheng",0);
                        if (TextUtils.isEmpty(authcode)) {
                            ToastUtils.showToast("授权取消");
                        } else {
                            ToastUtils.showToast("授权失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }

        }
    }

    /**
     * Sends one event whose label joins key and status with "+", for example "shenfenzheng+1".
     */
    private static void postMobclickAgent(String key,int status){
        MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "personal_BindonAccount_result", key+"+"+status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's later network callbacks find a null view and skip, so
        // they do not touch a destroyed activity.
        if (mAccountBindPresenter != null){
            mAccountBindPresenter.detachView();
        }
    }
}
