/*
 * Lets the user submit a new password: a click on the next button reads the text field and, if it
 * is not empty, posts it with the push registration id and the phone's device id to
 * /json/regOrPwdJson.html. The JSON reply decides the next step: success opens UserLoginActivity,
 * otherwise the server's message is shown in a toast. onCreate must run first because it fills tm
 * and device_token, which PwdUserInfo reads. The resume and pause hooks pair MobclickAgent page
 * start and end calls under the same page name.
 */
package com.hh.DG11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateActivity extends MyBaseActivity implements
		View.OnClickListener {

	private Button set_pwd_next;
	private EditText set_pwd_phone;
	private ImageView set_pwd_back;
	private TelephonyManager tm;
	/**
	 * Push registration id, read once in onCreate and sent as deviceKey on each submit.
	 */
	private String device_token;
	private static final String tag = "UserUpdateActivity::::::::::";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JessicaApplication.getInstance().addActivity(this);
		setContentView(R.layout.set_update_pwd);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		// tm must be set before any click, since PwdUserInfo reads the device id from it.
		tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		device_token = UmengRegistrar.getRegistrationId(this);
		set_pwd_back = (ImageView) findViewById(R.id.set_pwd_back);
		set_pwd_next = (Button) findViewById(R.id.set_pwd_next);
		set_pwd_phone = (EditText) findViewById(R.id.set_pwd_phone);
		set_pwd_back.setOnClickListener(this);
		set_pwd_next.setOnClickListener(this);
	}

	/**
	 * Builds form params with fixed connector and optType values and hands them to NetHttpClient
	 * with the callback; the request starts on SetRequestParams, and the reply comes back through
	 * onSuccess.
	 */
	private void PwdUserInfo(String password, String deviceKey) {
		RequestParams params = new RequestParams();
		params.put("connector", "3");
		params.put("password", password);
		params.put("optType", "pwd");
		params.put("deviceKey", deviceKey);
		params.put("deviceId", tm.getDeviceId());
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject json) {
				try {
					String message;
					// Both keys are read before branching, so a reply missing either one throws
					// JSONException and neither branch runs.
					message = json.getString("message");
					boolean success = json.getBoolean("success");
					if (success) {
						// On success the login screen is opened, but this activity is not finished
						// here.
						startActivity(new Intent(UserUpdateActivity.this,
								UserLoginActivity.class));
					} else {
						Toast.makeText(UserUpdateActivity.this, message, 2000)
								.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this, params,
				"/json/regOrPwdJson.html", 1, 0);
		net.SetRequestParams();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_pwd_back:
			finish();
			break;
		case R.id.set_pwd_next:
			// Empty input never reaches the network; the same text is read again and sent as the
			// password.
			if (StringUtils.isNotEmpty(set_pwd_phone.getText().toString())) {
				PwdUserInfo(set_pwd_phone.getText().toString(), device_token);
			} else {
				Toast.makeText(UserUpdateActivity.this, "新密码不能为空", 2000).show();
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
		// The page name must match the one in onPageEnd so the two calls pair up.
		MobclickAgent.onPageStart("UserUpdateActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserUpdateActivity");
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

}
