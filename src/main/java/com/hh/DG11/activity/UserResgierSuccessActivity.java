/*
 * Second step of user registration: it collects a username and password, sends them as a
 * registration request along with the push registration id and the telephony device id, and on
 * success stores the returned id and opens MainallActivity. onCreate must run first, because it
 * fills the views, tm, share and device_token that the click handler and request code read later.
 * onClick routes the back, show/hide and submit buttons. The remaining lifecycle methods only log
 * or report page analytics.
 */
package com.hh.DG11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.constant.Constant;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *用户注册第二页面
 */
public class UserResgierSuccessActivity extends MyBaseActivity implements View.OnClickListener{
	/**
	 * Prefix joined with the lifecycle method name in each L.d call, e.g. tag+"onStop()".
	 */
	private static final String tag = "UserResgierSuccessActivity::::::::::";//log打印Tag
	 private ImageView resgier_code_back; //返回按钮
	 ImageView usereigser_hidshow;	//密码隐藏显示
	 private EditText regier_name;	//用户名
	 private EditText regier_succes_pwd;//密码
	 private Button regier_success_btn;//立即体验
	 /**
	  * Mirrors the password field's state: false means masked, true means plain text. It starts
	  * false, so the first tap on the eye icon reveals the password.
	  */
	 private boolean flag = false;//判断密码是否显示
	 SharedPreferencesUtils share;
	 TelephonyManager tm;
	 /**
	  * Read once in onCreate and sent unchanged as deviceKey with each registration request.
	  */
	 String device_token;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JessicaApplication.getInstance().addActivity(this);
        setContentView(R.layout.userinfo_register_success);
        PushAgent.getInstance(this).onAppStart();
        // Kept in a field because resgierUserInfo reads the device id from it when building the
        // request.
        tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        share = new SharedPreferencesUtils(this);
        device_token = UmengRegistrar.getRegistrationId(this);
        resgier_code_back =  (ImageView) findViewById(R.id.resgier_code_back);
        usereigser_hidshow =  (ImageView) findViewById(R.id.usereigser_hidshow);
        regier_name = (EditText) findViewById(R.id.regier_name);
        regier_succes_pwd =  (EditText) findViewById(R.id.regier_succes_pwd);
        regier_success_btn =  (Button) findViewById(R.id.regier_success_btn);
        // All three buttons share this activity as listener, and onClick tells them apart by view
        // id.
        resgier_code_back.setOnClickListener(this);
        regier_success_btn.setOnClickListener(this);
        usereigser_hidshow.setOnClickListener(this);
    }
    /**
     * 判断用户输入信息
     */
    private void ifCode(){
    	// Both fields must pass StringUtils.isNotEmpty. If either fails, only a toast is shown and
    	// no request is sent.
    	if(StringUtils.isNotEmpty(regier_name.getText().toString()) && StringUtils.isNotEmpty(regier_succes_pwd.getText().toString())){
    	    resgierUserInfo(regier_name.getText().toString(), regier_succes_pwd.getText().toString(),device_token);
    	}else{
    		Toast.makeText(this, "用户信息不能为空", 2000).show();
    	}
    }
    
    /**
     * 创建用户请求
     * @param username
     * @param password
     * @param deviceKey
     */
    private void resgierUserInfo(String username,String password,String deviceKey){
    	// connector "3" and optType "reg" are fixed values sent with every request from this
    	// screen, together with the user's input and both device identifiers.
    	RequestParams par = new RequestParams();
    	par.put("connector","3");
    	par.put("username",username);
    	par.put("password", password);
    	par.put("optType", "reg");
        par.put("deviceKey", deviceKey);
        par.put("deviceId", tm.getDeviceId());
         NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

             @Override
             public void onError(int code) {

             }

             @Override
             public void onSuccess(JSONObject jsonObject) {
                 try {
                     // getString and getBoolean throw JSONException when a key is absent. All
                     // three keys are read before success is checked, so a reply without "id" goes
                     // to the catch block and shows no toast.
                     String message = jsonObject.getString("message");
                     String id = jsonObject.getString("id");
                     boolean success = jsonObject.getBoolean("success");
                     if(success){
                         // The id is saved with the logged-in flag set to true and copied into
                         // Constant.token, so code in this process sees it at once.
                         share.saveUsreInfo(UserResgierSuccessActivity.this, true, id);
                         Constant.token = id;
                         Intent intent = new Intent();
                         intent.setAction("com.csoe.headIcon");
                         // Only receivers registered in this app for the action
                         // "com.csoe.headIcon" get this local broadcast.
                         LocalBroadcastManager.getInstance(UserResgierSuccessActivity.this).sendBroadcast(intent);
                         startActivity(new Intent(UserResgierSuccessActivity.this, MainallActivity.class));
                     }else{
                         Toast.makeText(UserResgierSuccessActivity.this, message, 2000).show();
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }

        	}
        };

    	// The request is built here and started by the following SetRequestParams call. Results
    	// come back through requestCallBack.
    	NetHttpClient net = new NetHttpClient(requestCallBack, this,par, "/json/regOrPwdJson.html", 1, 0);
        net.SetRequestParams();
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.resgier_code_back:
			finish();
			break;
		case R.id.usereigser_hidshow:
			//显示隐藏
			if(flag == false){
				usereigser_hidshow.setImageResource(R.drawable.login_pwd_show);
				regier_succes_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				flag = true;
			}else{
				usereigser_hidshow.setImageResource(R.drawable.login_pwd_hide);
				regier_succes_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				flag = false;
			}
			
			break;
		case R.id.regier_success_btn:
			// The event is logged before validation, so taps with empty fields are counted too.
			MobclickAgent.onEvent(this, "Registered_register_click");
			ifCode();
			break;
		default:
				break;
		}
	}
    @Override
    protected void onStart() {
        L.d(tag+"onStart()");
        super.onStart();
    }
    
    @Override
	public void onResume() {
		super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the page's visible time
        // can be measured.
        MobclickAgent.onPageStart("UserResgierSuccessActivity");
		MobclickAgent.onResume(this);
	}

	
	@Override
	public void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd("UserResgierSuccessActivity");
		MobclickAgent.onPause(this);
	}
    @Override
    protected void onStop() {
        L.d(tag+"onStop()");
        super.onStop();
    }
    
    @Override
    protected void onRestart() {
        L.d(tag+"onRestart()");
        super.onRestart();
    }
    
    @Override
    protected void onDestroy() {
    	L.d(tag+"onDestroy()");
    	super.onDestroy();
    }
}
