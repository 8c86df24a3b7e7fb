/*
 * Drives the password-reset screen: it shows a downloaded image captcha, asks the server for an
 * SMS code, then sends the phone number and that SMS code to move on to UserUpdateActivity. Both
 * requests go to the same endpoint, told apart by the connector value: 1 for sending the SMS code,
 * 2 for checking it. A successful SMS request starts a 60-second Timer. The Timer posts ticks to
 * the handler, which relabels the getCode button and sets timerFalg. timerFalg is the shared state
 * that stops a second SMS request while the countdown runs.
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
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CutPasteId")
public class UserSetPwdActivity extends MyBaseActivity implements
		View.OnClickListener {

	private ImageView resgier_back;
	private EditText regier_phone, valcode, regier_yz_phone;
	private Button resgier_next, getCode;
	private ImageLoader universalimageloader;
	private Timer timer;
	public static boolean flag = false;
	/**
	 * Holds the result of the last SetRequestParams call in isNoCode; it is static, so every
	 * instance of this screen shares it.
	 */
	public static boolean netFlag;
	private ImageView resgier_code_icon;
	private static final String tag = "UserSetPwdActivity::::::::::";
	/**
	 * True when the getCode button may send a request. The handler sets it false while seconds
	 * remain and true again at zero.
	 */
	private boolean timerFalg = true;

	/**
	 * Built during activity construction, so its messages are handled on the UI thread. The Timer
	 * thread cannot touch the views itself.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.what carries the seconds left. The first tick brings 60 and shows "60 秒". The
			// tick after the one showing 1 brings 0, which restores the button and ends the
			// countdown.
			if (msg.what > 0) {
				getCode.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.login_hui));
				getCode.setText(msg.what + " 秒");
				timerFalg = false;
			} else {
				getCode.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.login_solid));
				getCode.setText("重新获取");
				timerFalg = true;
				// Without this cancel the task would keep firing with -1, -2, and so on, each one
				// re-enabling the button again.
				timer.cancel();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_update_pwd);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		init();
		// Fetches the captcha right away so an image is there before the user can request an SMS
		// code.
		initIconCode();
	}

	private void init() {
		universalimageloader = ToolImage.initImageLoader(JessicaApplication
				.getContext());
		regier_phone = (EditText) findViewById(R.id.regier_pwd_phone);
		regier_yz_phone = (EditText) findViewById(R.id.regier_yz_phone);
		valcode = (EditText) findViewById(R.id.valcode);
		resgier_back = (ImageView) findViewById(R.id.resgier_pwd_back);
		resgier_code_icon = (ImageView) findViewById(R.id.resgier_code_icon);
		resgier_next = (Button) findViewById(R.id.resgier_next);
		getCode = (Button) findViewById(R.id.getCode);
		resgier_code_icon.setOnClickListener(this);
		resgier_next.setOnClickListener(this);
		resgier_back.setOnClickListener(this);
		getCode.setOnClickListener(this);
		regier_yz_phone.setOnClickListener(this);

	}

	// 加载图形验证码
	private void initIconCode() {
		RequestParams params = new RequestParams();
		NetHttpClient.CallBackListenerBitmap callBackBitmap = new NetHttpClient.CallBackListenerBitmap() {

			@Override
			public void onError() {
			}

			@Override
			public void onSuccess(Bitmap bt) {
				resgier_code_icon.setImageBitmap(bt);
			}
		};

		try {
			NetHttpClient net = new NetHttpClient(callBackBitmap,
					UserSetPwdActivity.this, System.getProperty("dg11.server", "http://s.sample-shop.example/") + "code.images", 0);
			Log.d("post", "http://s.sample-shop.example" + "/code.images");
			net.downloadFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 请求短信验证码
	private void isNoCode() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("connector", "1");
		params.put("msisdn", regier_phone.getText().toString());
		params.put("valCode", valcode.getText().toString());
		params.put("optType", "pwd");
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject json) {
				try {
					String message;
					message = json.getString("message");
					boolean success = json.getBoolean("success");
					if (success) {
						timer();
					}
					ToastUtils.showSuccessTip(message, UserSetPwdActivity.this);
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
		// A false return leads to the network-unavailable toast. No callback is expected in that
		// case.
		netFlag = net.SetRequestParams();
		if (!netFlag) {
			ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。",
					UserSetPwdActivity.this);
		}
	}

	/**
	 * The valcode argument here receives the SMS code, not the image captcha. On success this
	 * activity stays open under UserUpdateActivity. On failure the server's message is shown as a
	 * toast.
	 */
	private void resgier_next(String connector, final String msisdn,
			String valcode) {
		RequestParams params = new RequestParams();
		params.put("connector", connector);
		params.put("msisdn", msisdn);
		params.put("valCode", valcode);
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject json) {
				try {
					String message;
					message = JSONUtils.jsonGetValue(json, "message");
					boolean success = json.getBoolean("success");
					if (success) {
						Intent intent = new Intent(UserSetPwdActivity.this,
								UserUpdateActivity.class);
						startActivity(intent);

					} else {
						Toast.makeText(UserSetPwdActivity.this, message, 2000)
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

	// 获取验证码
	private void getPhoneCode() {
		String phone = regier_phone.getText().toString();
		String code = valcode.getText().toString();
		if ("".equals(phone) || phone == null) {
			Toast.makeText(this, "请输入11位手机号", 2000).show();
		} else if ("".equals(code) || code == null) {
			Toast.makeText(this, "请输入4位验证码", 2000).show();
		} else {
			isNoCode();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.resgier_pwd_back:
			finish();
			break;
		case R.id.resgier_code_icon:
			initIconCode();
			break;
		case R.id.resgier_next:
			// All three fields must be non-empty to get past this check. Otherwise the single
			// "修改信息不能为空" toast is shown.
			if (StringUtils.isNotEmpty(regier_phone.getText().toString())
					&& StringUtils.isNotEmpty(valcode.getText().toString())
					&& StringUtils
							.isNotEmpty(regier_yz_phone.getText().toString())) {
				String phoneCode = regier_yz_phone.getText().toString();
				final String phone = regier_phone.getText().toString();
				final String code = valcode.getText().toString();
				if ("".equals(phone) || phone == null) {
					Toast.makeText(this, "请输入11位手机号", 2000).show();
				} else if ("".equals(code) || code == null) {
					Toast.makeText(this, "请输入4位验证码", 2000).show();
				} else if ("".equals(phoneCode) || phoneCode == null) {
					Toast.makeText(this, "请输入手机验证码", 2000).show();
				} else {
					// Sends connector "2" with the phone number and the SMS code field. The image
					// captcha field is not sent at this step.
					resgier_next("2", regier_phone.getText().toString(),
							regier_yz_phone.getText().toString());
				}
			} else {
				Toast.makeText(this, "修改信息不能为空", 2000).show();
			}
			break;
		case R.id.getCode:
			// While a countdown is running, taps are ignored and no analytics event is recorded.
			if (timerFalg) {
				MobclickAgent.onEvent(this, "Registered_verificationCode_click");
				getPhoneCode();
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
		// onPageStart here is paired with onPageEnd in onPause, so time on this page is counted
		// only while it is in the foreground.
		MobclickAgent.onPageStart("UserSetPwdActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserSetPwdActivity");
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

	// 定时器
	private void timer() {
		// Cancels any earlier countdown first, so a second successful request restarts at 60
		// instead of running two timers against one button.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			// Per-task counter: it starts at 60 and drops by one each tick, so a restart always
			// begins a fresh count.
			int i = 60;

			@Override
			public void run() {
				Log.i("yao", Thread.currentThread().getName());
				// run() executes on the Timer's own thread, so it only posts a Message and leaves
				// the view updates to the handler.
				Message msg = new Message();
				msg.what = i--;
				handler.sendMessage(msg);
			}
		}, 1000, 1000);
	}

}
