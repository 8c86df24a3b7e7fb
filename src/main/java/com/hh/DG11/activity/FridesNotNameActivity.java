/*
 * Lets the user set a friend's note name and hand it back to the screen that opened it. The
 * current name comes in through the extras and fills the editable text field. On confirm, if the
 * "type" extra is "friend", the name is posted to the server. The screen then closes only if the
 * server answers with the exact success message, and it broadcasts the name as well. For any other
 * type the text is returned straight away with no network call.
 */
package com.hh.DG11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class FridesNotNameActivity extends MyBaseActivity implements View.OnClickListener{
	/**
	 * Result code sent back to the caller on both finishing paths, by the server path and by the
	 * local path alike.
	 */
	private static final int REULT_CODE = 400;
	private TextView not_name;
	private TextView ok_not_name;
	private ImageView update_not_name_back;
	private String fridesId;
	private String type;
	private String fridesName;
	/**
	 * Holds the boolean that SetRequestParams returned for the last request; when it is false, a
	 * network error toast is shown and no callback result is expected.
	 */
	private boolean netFalg;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_update_name);
		PushAgent.getInstance(this).onAppStart();
		getInit();
		init();
	}
	
	/**
	 * Any extra the caller did not supply stays null; a null type makes the confirm button take
	 * the local path.
	 */
	private void getInit(){
		fridesId = getIntent().getStringExtra("fridesId");
		fridesName = getIntent().getStringExtra("fridesName");
		type = getIntent().getStringExtra("type");
	}

	private void init() {
		not_name = (TextView) findViewById(R.id.not_name);
		ok_not_name = (TextView) findViewById(R.id.ok_not_name);
		update_not_name_back = (ImageView) findViewById(R.id.update_not_name_back);
		not_name.setText(fridesName);
		ok_not_name.setOnClickListener(this);
		update_not_name_back.setOnClickListener(this);
	}
	/**
	 * Sends optType "0" together with the friend id, the new note name and the stored token to
	 * /json/recoverOrShieldFriend.html.
	 */
	private void setBeiZhu(String friendId,String friendNoteName) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("optType", "0");
		requestParams.put("friendId", friendId);
		requestParams.put("friendNoteName", friendNoteName);
		requestParams.put("token", SharedPreferencesUtils.getToken(this));
		NetHttpClient.CallBackListener callBacklistener = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject json) {
				try {
					String msg = json.getString("message");
					// Only an exact match of the message closes the screen; any other message is
					// shown as a tip and the screen stays open so the user can try again.
					if("修改成功！".equals(msg)){
						ToastUtils.showSuccessTip(msg, FridesNotNameActivity.this);
						Intent intent=new Intent();
						intent.setAction("com.hh.DG11.Frides");
						// The name is read from the text field at reply time, not from the value
						// that was sent.
						intent.putExtra("rank",not_name.getText().toString());
						LocalBroadcastManager.getInstance(FridesNotNameActivity.this).sendBroadcast(intent);
						// The same intent serves as the broadcast and as the activity result, so
						// the caller also receives the action string.
						setResult(REULT_CODE, intent);
						finish();
					}else{
						ToastUtils.showSuccessTip(msg, FridesNotNameActivity.this);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int error) {
			}
		};
		NetHttpClient mClient = new NetHttpClient(callBacklistener, this,
				requestParams, "/json/recoverOrShieldFriend.html", 1, 0);
		netFalg = mClient.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", this);

		}

	}

	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.update_not_name_back:
			finish();
			break;
		case R.id.ok_not_name:
			// Empty text blocks both paths and only shows a prompt.
			if (StringUtils.isNotEmpty(not_name.getText().toString())) {
				if("friend".equals(type)){
					setBeiZhu(fridesId,not_name.getText().toString());
				}else{
					Intent intent=new Intent();
					intent.putExtra("rank", not_name.getText().toString());
					setResult(REULT_CODE, intent);
					finish();
				}
			} else {
				Toast.makeText(this, "快给你的好友起个名字吧", 2000).show();
			}
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so the page time is counted per visit.
		MobclickAgent.onPageStart("FridesNotNameActivity"); //统计页面
	    MobclickAgent.onResume(this);   
	}
	 
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("FridesNotNameActivity");
	    MobclickAgent.onPause(this);
	}

}
