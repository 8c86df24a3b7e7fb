/*
 * Builds a settings screen that toggles push messages, shows and clears the cache size, dials the
 * number shown on screen, opens the about and feedback screens, and logs the user out through a
 * server request. onCreate registers the activity with the application, sets the layout and starts
 * the push agent, then init wires every row to onClick and syncs the push switch image with the
 * stored push state. Rows that need a login are shown only when a token is stored. onClick
 * dispatches on the view id. The lifecycle hooks log transitions and report page start and end to
 * analytics.
 */
package com.hh.DG11.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.my.setting.AboutActivity;
import com.hh.DG11.my.setting.FeedBackActivity;
import com.hh.DG11.utils.DataCleanManager;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feature：一个app的设置
 * 
 */
public class SetActivity extends MyBaseActivity implements   View.OnClickListener {
	private boolean enbFalg;
	private TelephonyManager tm;
	private TextView phone_code;
	private Button coloe_app;
	private ImageView set_back;
	private ImageView push_start;
	private TextView text_clear_hc;
	private RelativeLayout about_jessica;
	private NetFalgUtils netFalgUtils;
	private RelativeLayout play_phone;
	private RelativeLayout rel_clear_data;
	private RelativeLayout rel_feedbakc;
	private SharedPreferencesUtils share;
	/**
	 * Text of the last cache-size reading, refreshed after a clear so the label shows the new
	 * size.
	 */
	private String ClearData;
	private static final String tag = "SetActivity::::::::::";
	/**
	 * Kept as a field because the push toggle in onClick enables and disables this same agent.
	 */
	PushAgent pushAgent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JessicaApplication.getInstance().addActivity(this);
		setContentView(R.layout.set_activity);
		pushAgent = PushAgent.getInstance(this);
		pushAgent.onAppStart();
		// Must run after setContentView, because init looks up every view in the inflated layout.
		init();
	}

	private void init() {
		netFalgUtils = new NetFalgUtils(this);
		coloe_app = (Button) findViewById(R.id.coloe_app);
		push_start = (ImageView) findViewById(R.id.push_start);
		text_clear_hc = (TextView) findViewById(R.id.text_clear_hc);
		phone_code = (TextView) findViewById(R.id.phone_code);
		about_jessica = (RelativeLayout) findViewById(R.id.about_jessica);
		play_phone = (RelativeLayout) findViewById(R.id.play_phone);
		rel_clear_data = (RelativeLayout) findViewById(R.id.rel_clear_data);
		rel_feedbakc = (RelativeLayout) findViewById(R.id.rel_feedbakc);
		share = new SharedPreferencesUtils(this);

		tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		set_back = (ImageView) findViewById(R.id.set_back);
		set_back.setOnClickListener(this);
		coloe_app.setOnClickListener(this);
		play_phone.setOnClickListener(this);
		push_start.setOnClickListener(this);
		text_clear_hc.setOnClickListener(this);
		about_jessica.setOnClickListener(this);
		rel_clear_data.setOnClickListener(this);
		rel_feedbakc.setOnClickListener(this);
		// Any stored value other than "1", including a missing one, counts as off and is written
		// back as "-1", so the stored state is normalised to "1" or "-1" here.
		if ("1".equals(share.getPushState(this))) {
			push_start.setImageResource(R.drawable.me_btn_on);
			share.setPushState("1");
		} else {
			push_start.setImageResource(R.drawable.me_btn_off);
			share.setPushState("-1");
		}

		// If reading the cache size throws, the label keeps its layout text and the exception is
		// only printed.
		try {
			ClearData = DataCleanManager.getTotalCacheSize(this);
			text_clear_hc.setText(ClearData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A non-empty stored token is treated as logged in, which shows the feedback and logout
		// rows; otherwise both are hidden.
		if (!StringUtils.isEmpty(SharedPreferencesUtils.getToken(this))) {
			login();
		} else {
			noLogin();
		}
	}

	/**
	 * 用户没登陆的话，隐藏2个 意见反馈 ：rel_feedbakc 退出账号：coloe_app
	 */
	private void noLogin() {
		rel_feedbakc.setVisibility(View.GONE);
		coloe_app.setVisibility(View.GONE);
		
	}

	/**
	 * 用户登陆的话，展示2个 意见反馈 ：rel_feedbakc 退出账号：coloe_app
	 */
	private void login() {
		rel_feedbakc.setVisibility(View.VISIBLE);
		coloe_app.setVisibility(View.VISIBLE);
	}
   /**
    * 注销账号
    */
	private void menberLoginOutJson() {
		// The logout request carries the stored token and the push registration id of this device.
		RequestParams params = new RequestParams();
		params.put("token", SharedPreferencesUtils.getToken(this));
		params.put("deviceId", UmengRegistrar.getRegistrationId(this));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			public void onSuccess(JSONObject json) {
				try {
					String message = json.getString("message");
					boolean success = json.getBoolean("success");
					// Stored user data is cleared and MainallActivity opened only when the server
					// reports success, but the server's message is toasted in both cases.
					if (success) {
						share.clearUserInfo(SetActivity.this);
						share.clearFile();
						startActivity(new Intent(SetActivity.this,
								MainallActivity.class));
					}
					Toast.makeText(SetActivity.this, message, 2000).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// A failed request does nothing, so the user stays logged in with no message.
			public void onError(int code) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this,
				params,
				"/json/menberLoginOutJson.html", 1, 0);
		net.SetRequestParams();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_back:
			this.finish();
			break;
		case R.id.push_start:
			// Flips the state: "1" turns push off and stores "-1"; anything else turns it on and
			// stores "1", keeping the image, stored state and agent in step.
			if ("1".equals(share.getPushState(this))) {
				push_start.setImageResource(R.drawable.me_btn_off);
				share.setPushState("-1");
				pushAgent.disable();
			} else {
				pushAgent.enable();
				push_start.setImageResource(R.drawable.me_btn_on);
				share.setPushState("1");
			}
			break;
		case R.id.play_phone:
			// ACTION_CALL dials at once rather than opening the dialer, using the trimmed text of
			// phone_code as the number.
			Intent intent = new Intent(Intent.ACTION_CALL);
			Uri data = Uri.parse("tel:"
					+ phone_code.getText().toString().trim());
			intent.setData(data);
			startActivity(intent);
			break;
		case R.id.rel_clear_data:
			// The cache is cleared first and then measured again so the label shows what is left;
			// if either step throws, the success toast is skipped.
			try {
				DataCleanManager.clearAllCache(SetActivity.this);
				ClearData = DataCleanManager.getTotalCacheSize(this);
				text_clear_hc.setText(ClearData);
				ToastUtils.showSuccessTip("缓存清除成功~", SetActivity.this, 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.about_jessica:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.rel_feedbakc:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.coloe_app:
			// Without network, tapping logout does nothing and shows no message.
			if(netFalgUtils.getNetFalg())//有网络
			menberLoginOutJson();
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
	/**
	 * umeng统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Page start and resume are reported here and matched by page end and pause in onPause, so
		// each visit is counted once.
		MobclickAgent.onPageStart("SetActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SetActivity");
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
