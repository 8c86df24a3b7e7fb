/*
 * Runs the first step of phone registration: it loads an image captcha, asks the server to text a
 * code to the entered number, and then submits the number with that texted code. Every control's
 * click goes through onClick, which checks the fields and the agreement toggle before calling
 * getPhoneCode or resgier_next. A successful send-code reply starts timer, whose background thread
 * posts one message per second to handler. Handler updates btnCode on the UI thread and flips
 * timerFalg, so the send button stays blocked until the countdown ends.
 */
package com.hh.DG11.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.braratra.h5.activity.H5AgreementActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册第一页
 */
@SuppressLint("CutPasteId")
public class UserResgierActivity extends MyBaseActivity implements View.OnClickListener {
    private static final String tag = "UserResgierActivity::::::::::";// log打印Tag

    private EditText regier_phone;// 电话
    private EditText valcode;// 验证码
    private EditText regier_yz_phone;// 短信验证码
    private ImageView resgier_back;//返回
    private ImageView resgier_code_icon;;//验证码
    private ImageView loginregistration_normal;//协议按钮
    private Button btnCode;// 获取验证码
    private Button resgier_next;// 下一步
    private ImageLoader universalimageloader;//ImageLoader工具类

    /**
     * Cleared by handler while a countdown is showing and set again when it reaches zero; onClick
     * only lets btnCode request a code while it is true.
     */
    private  boolean timerFalg = true;//判断时间是否在执行
    private boolean netFalg;//判断网络是否正常
    /**
     * Holds the result of SetRequestParams for the last send-code request, and false makes
     * isNoCode show the no-network toast. Static, so all instances share it.
     */
    public static boolean netFlag;//短信验证码请求是否发出
    private NetFalgUtils netFalgUtils;//判断网络
    private LinearLayout userdeal;//用户协议
    /**
     * Starts true, meaning the agreement is accepted. Static, so a choice made here carries over
     * to later instances of this screen in the same process.
     */
    public static boolean agreenFalg = true;//协议按钮



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_register);
        // Reports the app start to the Umeng push service.
        PushAgent.getInstance(this).onAppStart();
        // init must run first, because it creates netFalgUtils, which the next check reads, and
        // binds the ImageView that initIconCode fills.
        init();//初始控件
        //得到网络是否连接状态
        if(netFalgUtils.getNetFalg()){
            //初始化验证码
            initIconCode();
        }
        
    }

    /**
     * 初始化控件对象
     */
    private void init() {
        universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
        netFalgUtils = new NetFalgUtils(this);//网络监测
        regier_phone = (EditText) findViewById(R.id.regier_pwd_phone);//注册用户手机
        regier_yz_phone = (EditText) findViewById(R.id.regier_yz_phone);//手机验证码
        valcode = (EditText) findViewById(R.id.valcode);// 验证码
        resgier_back = (ImageView) findViewById(R.id.resgier_pwd_back);//返回箭头
        resgier_code_icon = (ImageView) findViewById(R.id.resgier_code_icon);//验证码图片
        loginregistration_normal = (ImageView) findViewById(R.id.loginregistration_normal);//协议按钮
        resgier_next = (Button) findViewById(R.id.resgier_next);//下一步按钮
        btnCode = (Button) findViewById(R.id.btnCode);//发送验证码按钮
        userdeal = (LinearLayout) findViewById(R.id.userdeal);//用户协议
        // 协议按钮点击事件
        loginregistration_normal.setOnClickListener(this);
        // 验证码图片点击事件
        resgier_code_icon.setOnClickListener(this);
        // 下一步
        resgier_next.setOnClickListener(this);
        // 返回点击事件
        resgier_back.setOnClickListener(this);
        // 获取验证码
        btnCode.setOnClickListener(this);
        // onClick has no case for this field's id, so its clicks reach the default branch and do
        // nothing.
        regier_yz_phone.setOnClickListener(this);
        // 打开用户协议
        userdeal.setOnClickListener(this);
    }



    /**
     * 获取验证码图片
     */
    private void initIconCode() {
        RequestParams par = new RequestParams();
        //实现接口方法
        NetHttpClient.CallBackListenerBitmap callBackBitmap = new NetHttpClient.CallBackListenerBitmap(){

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                resgier_code_icon.setImageBitmap(bitmap);
            }};
        try {
            // The image URL is the base from the dg11.server system property, with a built-in
            // default, followed by code.images. downloadFile then reports through callBackBitmap,
            // and any exception while building or starting the request is only printed.
            NetHttpClient netBitmap = new NetHttpClient(callBackBitmap,this,System.getProperty("dg11.server", "http://s.registry.example/").concat("code.images"), 0);
            Log.d("post", "http://s.registry.example".concat("/code.images"));
            netBitmap.downloadFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
       
    }

    /**
     * 请求发送短信验证码
     *
     */

    private void isNoCode() {
        // connector 1 is used here for the send-code request and 2 in resgier_next for
        // registration, both on the same path. msisdn is the typed phone number, valCode is the
        // image captcha text and optType reg selects registration.
        RequestParams params = new RequestParams();
        params.put("connector", "1");
        params.put("msisdn", regier_phone.getText().toString());
        params.put("valCode", valcode.getText().toString());
        params.put("optType", "reg");
        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

            @Override
            public void onError(int code) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {

                    String message = jsonObject.getString("message");
                    boolean success = jsonObject.getBoolean("success");
                    // Only a successful reply starts the countdown, while the server's message is
                    // toasted in either case.
                    if (success){
                        //开始倒计时60s
                    	timer();
                    }
                    ToastUtils.showSuccessTip(message, UserResgierActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        NetHttpClient net = new NetHttpClient(requestCallBack, this,params, "/json/regOrPwdJson.html", 1, 0);
        // SetRequestParams sends the request, and its boolean result is kept in netFlag; false
        // means the request was not sent.
        netFlag = net.SetRequestParams();
        if (!netFlag) {
            ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", UserResgierActivity.this);
        }
    }


    /**
     * 注册
     */
    private void resgier_next(String connector, String msisdn, String valCode) {

        // valCode here is the texted code from regier_yz_phone, not the image captcha, which
        // onClick only checks for being non-empty.
        RequestParams params = new RequestParams();
        params.put("connector", connector);
        params.put("msisdn", msisdn);
        params.put("valCode", valCode);
        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

            @Override
            public void onError(int code) {

            }


            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String message = JSONUtils.jsonGetValue(jsonObject, "message");
                    boolean success = jsonObject.getBoolean("success");
                    // On success the user moves to UserResgierSuccessActivity without finishing
                    // this screen, so back returns here. Otherwise the server message is toasted.
                    if (success) {
                        Intent intent = new Intent(UserResgierActivity.this, UserResgierSuccessActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(UserResgierActivity.this, message, 2000).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        NetHttpClient net = new NetHttpClient(requestCallBack, this,params, "/json/regOrPwdJson.html", 1, 0);
        net.SetRequestParams();
    }
    /**
     * 获取短信验证码
     *
     */
    private void getPhoneCode() {
        // Checks the phone first and then the captcha text, toasting about the first empty one.
        // Only emptiness is tested, not the lengths the messages mention.
        String phone = regier_phone.getText().toString();
        String code = valcode.getText().toString();
        if (!"".equals(phone) && phone != null) {
            if (!"".equals(code) && code != null) {
                isNoCode();
            } else {
                Toast.makeText(this, "请输入4位验证码", 2000).show();
            }
        } else {
            Toast.makeText(this, "请输入11位手机号", 2000).show();
        }

    }

    @SuppressLint("NewApi")
	@Override
    public void onClick(View v) {
        // Every listener set in init lands here and is told apart by view id.
        switch (v.getId()) {
            case R.id.resgier_pwd_back:
                // 返回
                finish();
                break;
            case R.id.resgier_code_icon:
                // 验证码图片
                initIconCode();
                break;
            case R.id.btnCode:
                // 获取验证码按钮
                //进行判断验证码时间是否再执行
                if(timerFalg){
                    MobclickAgent.onEvent(this, "Registered_verificationCode_click");
                    getPhoneCode();
                }
                break;
            case R.id.loginregistration_normal:
                //用户协议按钮
                if (agreenFalg) {
                    loginregistration_normal.setImageResource(R.drawable.loginregistration_normal);
                    agreenFalg = false;
                    resgier_next.setBackground(getResources().getDrawable(R.drawable.login_hui));
                } else {
                    loginregistration_normal.setImageResource(R.drawable.loginregistration_selected);
                    agreenFalg = true;
                    resgier_next.setBackground(getResources().getDrawable(R.drawable.login_solid));
                }
                break;
            case R.id.userdeal:

                // Opens the agreement text in its own screen.
                startActivity(new Intent(this, H5AgreementActivity.class));
                break;
            case R.id.resgier_next:// 下一步
                // The checks run in order (agreement, phone, captcha, texted code), and only the
                // first failure is toasted.
                if (agreenFalg == false) {
                    Toast.makeText(this, "请同意用户协议", 2000).show();
                } else {
                    MobclickAgent.onEvent(this, "Registered_nextStep_click");
                    String phone = regier_phone.getText().toString();
                    String code = valcode.getText().toString();
                    String phoneCode = regier_yz_phone.getText().toString();
                    if (!"".equals(phone) && phone != null) {
                        if (!"".equals(code) && code != null) {
                            if (!"".equals(phoneCode) && phoneCode != null) {
                                // Sends connector 2 with the phone and the texted code. The fields
                                // are read again, giving the same values that were just checked.
                                resgier_next("2", regier_phone.getText().toString(), regier_yz_phone.getText().toString());

                            } else {
                                Toast.makeText(this, "请输入手机验证码", 2000).show();
                            }
                        } else {
                            Toast.makeText(this, "请输入4位验证码", 2000).show();
                        }
                    } else {
                        Toast.makeText(this, "请输入11位手机号", 2000).show();
                    }

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        L.d(tag + "onStart()");
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page and session tracking; these are paired with the matching calls in onPause.
        MobclickAgent.onPageStart("UserResgierActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserResgierActivity");
        MobclickAgent.onPause(this);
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

    /**
     * 开启60S倒计时
     */
    private Timer timer;
    /**
     * Cancels any running countdown first so two timers never feed handler at once. The new one
     * ticks every second after a one-second delay.
     */
    private void timer(){
        if (timer != null) {
            timer.cancel();
        }
        this.timer = new Timer();
        timer.schedule(new TimerTask() {
            // Each task keeps its own counter: the first tick sends 60, then 59, down to 0 about
            // 61 seconds after the start.
            int i = 60;
            @Override
            public void run() {
                Log.i("yao", Thread.currentThread().getName());;
                // The task runs on the Timer's background thread, so it passes the count to
                // handler instead of touching views.
                Message msg = new Message();
                msg.what = i--;
                handler.sendMessage(msg);
            }
        }, 1000, 1000);  
    }
    
    //倒计时显示更新
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For a count of 60 the button turns grey, reads "60 秒" and blocks new requests. At 0
            // it returns to the solid style, reads "重新获取", allows sending again and stops the
            // timer.
            if(msg.what > 0){
                btnCode.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.login_hui));
                btnCode.setText(msg.what+" 秒");
                timerFalg = false;
            }else{
                btnCode.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.login_solid));
                btnCode.setText("重新获取");
                timerFalg = true;
                timer.cancel();
            }
        }
    };
}
