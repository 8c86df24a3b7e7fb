/*
 * Shows one friend's details from the "fd" extra, lets the user rename them, and shields or
 * restores them depending on the "tge" extra. onCreate reads the extras before init fills the
 * views, so fd must be present by then. Renaming goes through FridesNotNameActivity and comes back
 * in onActivityResult. Shielding or restoring posts to the server; a reply whose success is true
 * sends the local "com.hh.DG11.Frides" broadcast and closes the screen.
 */
package com.hh.DG11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.modle.FridesDetil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 颜粉（好友）详情：修改备注名；tge为"1"（好友列表）时可屏蔽，为"0"（黑名单）时可恢复
 */
public class MyFridesDetilActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * Used as the request code and also as the only result code onActivityResult accepts, so the
	 * rename screen must finish with 400 and a "rank" extra for the new name to show.
	 */
	private static final int REULT_CODE = 400;
	private FridesDetil fd;
	/**
	 * "1" means the friend was opened from the normal list; any other value, null included, is
	 * treated as the blacklist case.
	 */
	private String tge;
	/**
	 * Not read here; it is only passed on to the rename screen.
	 */
	private String type;
	private CircleImageView frides_detil_icon;
	private TextView frides_detil_name;
	private TextView frides_detil_sex_age;
	private TextView frides_detil_signature;
	private TextView frides_detil_footprint;
	private TextView frides_detil_state;
	private RelativeLayout rel_frides_remark;
	private ImageView frides_detil_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_frides_detil_activity);
		JessicaApplication.getInstance().addActivity(this);
		fd = (FridesDetil) getIntent().getSerializableExtra("fd");
		tge = getIntent().getStringExtra("tge");
		type = getIntent().getStringExtra("type");
		// Must follow setContentView, since init looks up views in that layout and reads fd
		// straight away.
		init();
	}

	private void init() {
		frides_detil_back = (ImageView) findViewById(R.id.frides_detil_back);
		frides_detil_icon = (CircleImageView) findViewById(R.id.frides_detil_icon);
		frides_detil_name = (TextView) findViewById(R.id.frides_detil_name);
		frides_detil_sex_age = (TextView) findViewById(R.id.frides_detil_sex_age);
		frides_detil_signature = (TextView) findViewById(R.id.frides_detil_signature);
		frides_detil_footprint = (TextView) findViewById(R.id.frides_detil_footprint);
		frides_detil_state = (TextView) findViewById(R.id.frides_detil_state);
		rel_frides_remark = (RelativeLayout) findViewById(R.id.rel_frides_remark);
		frides_detil_back.setOnClickListener(this);
		rel_frides_remark.setOnClickListener(this);
		frides_detil_state.setOnClickListener(this);

		// 没有上传头像的好友显示默认头像
		if (!"default".equals(fd.getHeIcon())) {
			ToolImage.initImageLoader(this).displayImage(fd.getHeIcon(), frides_detil_icon,
					ToolImage.getFadeOptions(R.drawable.default_head, R.drawable.default_head, R.drawable.default_head));
		} else {
			frides_detil_icon.setImageResource(R.drawable.default_head);
		}
		frides_detil_name.setText(fd.getHeName());
		// Sex "0" shows 女 and every other value shows 男; an age that StringUtils.isEmpty reports
		// as empty shows as 0. For sex "1" and age "25" the text is "男  25岁", with two spaces.
		frides_detil_sex_age.setText(("0".equals(fd.getSex()) ? "女" : "男") + "  "
				+ (StringUtils.isEmpty(fd.getAge()) ? "0" : fd.getAge()) + "岁");
		frides_detil_signature.setText(fd.getSignature());
		frides_detil_footprint.setText(fd.getHeDetil());
		// The label also decides the request: 屏蔽 sends optType 1 and 恢复 sends optType 2.
		frides_detil_state.setText("1".equals(tge) ? "屏蔽" : "恢复");
	}

	/**
	 * 屏蔽（optType 1）或恢复（optType 2）好友，成功后通知好友列表刷新
	 */
	private void recoverOrShieldFriend(String optType) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("optType", optType);
		requestParams.put("friendId", fd.getUserId());
		requestParams.put("token", SharedPreferencesUtils.getToken(this));
		NetHttpClient.CallBackListener callBacklistener = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject json) {
				try {
					// The message is shown before success is checked, so a refused request's
					// message appears too; a missing field throws JSONException, which is only
					// logged and leaves the screen open.
					String msg = json.getString("message");
					ToastUtils.showSuccessTip(msg, MyFridesDetilActivity.this);
					if (json.getBoolean("success")) {
						Intent intent = new Intent();
						// The friends list reloads on this action; LocalBroadcastManager keeps the
						// broadcast inside this app's process.
						intent.setAction("com.hh.DG11.Frides");
						LocalBroadcastManager.getInstance(MyFridesDetilActivity.this).sendBroadcast(intent);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int error) {
			}
		};
		NetHttpClient mClient = new NetHttpClient(callBacklistener, this, requestParams,
				"/json/recoverOrShieldFriend.html", 1, 0);
		if (!mClient.SetRequestParams()) {
			ToastUtils.showErrorTip("额！网络君罢工了~", this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frides_detil_back:
			finish();
			break;
		case R.id.rel_frides_remark:
			Intent intent = new Intent(this, FridesNotNameActivity.class);
			intent.putExtra("fridesId", fd.getUserId());
			intent.putExtra("fridesName", fd.getHeName());
			intent.putExtra("type", type);
			// The reply is handled in onActivityResult.
			startActivityForResult(intent, REULT_CODE);
			break;
		case R.id.frides_detil_state:
			recoverOrShieldFriend("1".equals(tge) ? "1" : "2");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 修改备注名后返回新的名字
		if (resultCode == REULT_CODE && data != null) {
			fd.setHeName(data.getStringExtra("rank"));
			frides_detil_name.setText(fd.getHeName());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one in onPause so the analytics can pair page start and
		// end.
		MobclickAgent.onPageStart("MyFridesDetilActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyFridesDetilActivity");
		MobclickAgent.onPause(this);
	}
}
