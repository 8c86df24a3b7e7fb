/*
 * Runs the login screen, which offers phone-and-password login plus third-party login through
 * WeChat, QQ and Sina via the social SDK. onCreate starts the push agent, reads the device
 * registration id and calls init, which registers the platform handlers and binds every clickable
 * view to onClick. The password path checks the two fields and then calls addLogin. Each
 * third-party path runs an OAuth step that stores accessToken and openid in fields, then a
 * platform-info request whose success calls wxLogin with a type code. Both requests post to the
 * same endpoint; on success they save the returned id, report the sign-in, send a local broadcast
 * and close the screen.
 */
package com.hh.DG11.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so every bound view reaches the single onClick and is
 * told apart by view id; init must run before any click because it sets mController, share and tm.
 */
public class UserLoginActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Prefix for the lifecycle log lines written through L.d below.
     */
    private static final String tag = "UserLoginActivity::::::::::";
    private ImageView pwd_hidshow;//密码显隐
    private ImageView log_back;
    private ImageView login_phone_close;
    private EditText phone;
    private EditText pwd;
    private Button log_login;
    private TextView login_resgie;//注册
    private TextView login_update;//忘记密码，修改密码
    private ImageView qq;
    private ImageView wx;
    private ImageView sina;
    private boolean iflogin;
    private AlertDialog adb = null;
    private Context context;
    private SharedPreferencesUtils share;
    private UMSocialService mController;
    private TelephonyManager tm;
    /**
     * Written by each platform's auth onComplete and read later by the nested platform-info
     * callback; all three platforms share this field, so the most recently completed authorization
     * supplies the token.
     */
    private String accessToken;
    /**
     * Holds the bundle's "openid" value for WeChat and QQ, but the "uid" value for Sina, so the
     * server receives a per-platform user key under one parameter name.
     */
    private String openid;
    /**
     * Push registration id read in onCreate; sent as deviceKey on both login paths and also as
     * deviceId on the password path.
     */
    private String device_token;
    /**
     * Password visibility state, false (masked) by default; each tap on pwd_hidshow flips it
     * together with the icon and the transformation method.
     */
    private boolean flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application instance.
        JessicaApplication.getInstance().addActivity(this);
        setContentView(R.layout.userinfo_login);
        // 开启推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        context = this;
        // Read once here, so both login requests send whatever id the push SDK holds when the
        // screen opens.
        device_token = UmengRegistrar.getRegistrationId(this);//获取device_token

        // Has to follow setContentView, because init looks views up in that layout, and the
        // assignment of context, because SharedPreferencesUtils is built from it.
        init();
    }

    //账号密码登陆请求
    private void addLogin(String username, String password) {
        // Password login, sent as loginType "1"; the result arrives asynchronously in the callback
        // below, not as a return value.
        RequestParams params = new RequestParams();
        params.put("loginType", "1");
        params.put("deviceKey", device_token);
        params.put("deviceId", device_token);
        params.put("msisdn", username);
        params.put("password", password);
        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
            @Override
            public void onSuccess(JSONObject o) {
                try {
                    // getString and getBoolean throw JSONException when a key is missing; the
                    // catch only prints the trace, so a malformed reply shows no message to the
                    // user.
                    String message = o.getString("message");
                    boolean success = o.getBoolean("success");
                    if (success) {
                        String id = o.getString("id");
                        // The userId inside "obj" goes to analytics, while the top-level "id" is
                        // what gets stored as the login record.
                        JSONObject object = JSONUtils.jsonGetObject(o, "obj");
                        String user_id = object.getString("userId");
                        // Marks the user as logged in and stores the id through
                        // SharedPreferencesUtils.
                        share.saveUsreInfo(context, true, id);
                        MobclickAgent.onProfileSignIn(user_id); //友盟账号统计
                        Intent intent = new Intent();
                        // Local broadcast, so only receivers inside this process get it; screens
                        // listening for this action can refresh after login.
                        intent.setAction("com.csoe.headIcon");
                        LocalBroadcastManager.getInstance(UserLoginActivity.this).sendBroadcast(intent);
                        // Closing the screen returns the user to whatever screen opened the login.
                        finish();
                    } else {
                        // On failure the server's own message is shown.
                        Toast.makeText(UserLoginActivity.this, message, 2000).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int error) {

            }
        };
        NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
                "/json/memberLoginJson.html", 1, 0);
        // A false result is treated as no usable network, and only an error tip is shown.
        boolean available = net.SetRequestParams();
        if (!available) {
            ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", context);
        }
    }

    /**
     * 第三方账户登陆请求 api
     *
     * @param loginType   登录方式 1网站，2微信，3qq，4微博
     * @param openid      openid
     * @param accessToken 与平台交互凭证ID
     */
    private void wxLogin(final String loginType, final String openid, String accessToken) {
        // Shared by all third-party logins; loginType is "2", "3" or "4" as passed from onClick,
        // and the remaining fields come from the OAuth step.
        RequestParams params = new RequestParams();
        params.put("loginType", loginType);
        params.put("deviceKey", device_token);
        // Unlike the password path, deviceId here is the telephony device id, which Android only
        // returns when the app holds the phone-state permission.
        params.put("deviceId", tm.getDeviceId());
        params.put("openid", openid);
        params.put("accessToken", accessToken);
        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Values are pulled with JSONUtils helpers before success is checked; any
                    // exception, including from getBoolean on a missing key, is caught below and
                    // only printed.
                    String message = JSONUtils.jsonGetValue(jsonObject, "message");
                    String id = JSONUtils.jsonGetValue(jsonObject, "id");
                    JSONObject object = JSONUtils.jsonGetObject(jsonObject, "obj");
                    String user_id = JSONUtils.jsonGetValue(object, "userId");
                    boolean success;
                    success = jsonObject.getBoolean("success");
                    if (success) {
                        share.saveUsreInfo(context, true, id);
                        // This overload also passes the login type code as the sign-in provider,
                        // so analytics can separate the platforms.
                        MobclickAgent.onProfileSignIn(loginType, user_id); //友盟账号统计
                        Intent intent = new Intent();
                        intent.setAction("com.csoe.headIcon");
                        LocalBroadcastManager.getInstance(UserLoginActivity.this).sendBroadcast(intent);
                        // The success steps match the password path: save, report, broadcast,
                        // close.
                        finish();
                    } else {
                        Toast.makeText(UserLoginActivity.this, message, 2000).show();
                    }


                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onError(int error) {

            }
        };
        NetHttpClient net = new NetHttpClient(requestCallBack, this,
                params, "/json/memberLoginJson.html", 1, 0);
        net.SetRequestParams();
    }


    /**
     * 数据的初始化
     */
    private void init() {
        // One social service instance serves OAuth, platform-info lookups and the SSO handler
        // lookup in onActivityResult.
        mController = UMServiceFactory.getUMSocialService("com.umeng.login");

// 添加QQ平台
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(UserLoginActivity.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Registering the handler with the SDK is what lets doOauthVerify run for this platform.
        qqSsoHandler.addToSocialSDK();
// 添加微信平台

        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        wxHandler.addToSocialSDK();

        //设置新浪SSO handler
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        //获取手机识别码
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //本地存储的键值对  登录的个人信息
        share = new SharedPreferencesUtils(context);

        wx = (ImageView) findViewById(R.id.wx);
        qq = (ImageView) findViewById(R.id.qq);
        login_phone_close = (ImageView) findViewById(R.id.login_phone_close);
        pwd_hidshow = (ImageView) findViewById(R.id.pwd_hidshow);
        sina = (ImageView) findViewById(R.id.sina);
        login_update = (TextView) findViewById(R.id.login_update);
        login_resgie = (TextView) findViewById(R.id.login_resgie);
        phone = (EditText) findViewById(R.id.log_phone);
        pwd = (EditText) findViewById(R.id.log_pwd);
        log_login = (Button) findViewById(R.id.log_login);
        // Read once at start-up from stored preferences.
        iflogin = share.isuserlogin(context);

        log_back = (ImageView) findViewById(R.id.log_back);
        // All nine views use this activity as their listener.
        log_login.setOnClickListener(this);
        login_update.setOnClickListener(this);
        login_resgie.setOnClickListener(this);
        log_back.setOnClickListener(this);
        wx.setOnClickListener(this);
        qq.setOnClickListener(this);
        login_phone_close.setOnClickListener(this);
        sina.setOnClickListener(this);
        pwd_hidshow.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.wx:
                // WeChat login happens in two stages: authorize, then fetch platform info; the
                // login request is sent only from the second stage's callback.
                mController.doOauthVerify(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        // Stored in fields because the nested data callback needs them after this
                        // method has returned.
                        accessToken = value.getString("access_token");
                        openid = value.getString("openid");
                        Toast.makeText(UserLoginActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                        //获取微信平台的用户信息
                        mController.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, new SocializeListeners.UMDataListener() {
                            @Override
                            public void onStart() {
                                Toast.makeText(UserLoginActivity.this, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(int status, Map<String, Object> info) {
                                // Login proceeds only on status 200 with a non-null map; the map's
                                // contents are never sent, so this call only gates the request.
                                if (status == 200 && info != null) {
                                    Set<String> keys = info.keySet();
                                    for (String key : keys) {
                                    }
                                    // Type "2" per wxLogin's login type codes.
                                    wxLogin("2", openid, accessToken);  //微信账户登陆请求
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.sina:
                mController.doOauthVerify(UserLoginActivity.this, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        accessToken = value.getString("access_token");
                        // Sina returns its user key under "uid", which is stored as openid.
                        openid = value.getString("uid");
                        Toast.makeText(UserLoginActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                        //获取微博平台的用户信息
                        mController.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
                            @Override
                            public void onStart() {
                                Toast.makeText(UserLoginActivity.this, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(int status, Map<String, Object> info) {
                                if (status == 200 && info != null) {
                                    StringBuilder sb = new StringBuilder();
                                    Set<String> keys = info.keySet();
                                    for (String key : keys) {
                                        sb.append(key).append(info.get(key));
                                    }
                                    // Type "4" per wxLogin's login type codes.
                                    wxLogin("4", openid, accessToken);  //微博账户登陆请求
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.log_back:
                finish();
                break;
            case R.id.login_phone_close:
                // Clears only the phone field; the password is left as is.
                phone.setText("");
                break;
            case R.id.pwd_hidshow:
                // Example: on the first tap flag is false, so the text becomes visible, the "show"
                // icon is set and flag turns true; the next tap masks it again.
                if (!flag) {
                    pwd_hidshow.setImageResource(R.drawable.login_pwd_show);
                    //设置EditText文本为可见的
                    pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    flag = true;
                } else {
                    pwd_hidshow.setImageResource(R.drawable.login_pwd_hide);
                    //设置Text为密码
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = false;
                }
                break;
            case R.id.login_resgie:
                startActivity(new Intent(UserLoginActivity.this,
                        UserResgierActivity.class));
                break;
            case R.id.login_update:
                startActivity(new Intent(UserLoginActivity.this,
                        UserSetPwdActivity.class));
                break;

            case R.id.log_login:
                // equals("") runs first, so an empty field is caught here; the text is sent later
                // exactly as typed, without trimming.
                if (phone.getText().toString().equals("")
                        || phone.getText().toString() == null) {
                    // Fields are checked in order, so at most one of the two empty-field messages
                    // shows per tap.
                    Toast.makeText(UserLoginActivity.this, "手机号不能为空", 2000).show();
                } else {
                    if (pwd.getText().toString().equals("")
                            || pwd.getText().toString() == null) {
                        Toast.makeText(UserLoginActivity.this, "密码不能为空", 2000)
                                .show();
                    } else {
                        String mobile = phone.getText().toString();
                        String password = pwd.getText().toString();
                        addLogin(mobile, password);
                    }
                }
                break;
            case R.id.qq:
                // QQ follows the same two-stage flow as WeChat and uses the same "openid" key.
                mController.doOauthVerify(UserLoginActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onComplete(Bundle value, SHARE_MEDIA platform) {
                        accessToken = value.getString("access_token");
                        openid = value.getString("openid");
                        Toast.makeText(UserLoginActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                        //获取QQ平台的用户信息
                        mController.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
                            @Override
                            public void onStart() {
                                Toast.makeText(UserLoginActivity.this, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(int status, Map<String, Object> info) {
                                if (status == 200 && info != null) {
                                    Set<String> keys = info.keySet();
                                    for (String key : keys) {
                                    }
                                    // Type "3" per wxLogin's login type codes.
                                    wxLogin("3", openid, accessToken);  //QQ账户登陆请求
                                } else {

                                    // Of the three platforms, only QQ logs a status when fetching
                                    // platform info fails.
                                    Log.d("TestData", "发生错误：" + status);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SocializeException e, SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(UserLoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
/**使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        // Lifecycle callbacks only log their name, then defer to the base class.
        L.d(tag + "onStart()");
        super.onStart();
    }

    @Override
    protected void onStop() {
        L.d(tag + "onStop()");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        L.d(tag + "onRestart()");
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        L.d(tag + "onDestroy()");
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visible stretch of the screen is
        // counted once.
        MobclickAgent.onPageStart("UserLoginActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        // Mirrors onResume in reverse order, ending the page before pausing the session.
        MobclickAgent.onPageEnd("UserLoginActivity");
        MobclickAgent.onPause(this);
    }


}
