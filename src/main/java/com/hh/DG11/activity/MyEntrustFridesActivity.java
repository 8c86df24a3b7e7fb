/*
 * Lists the user's friends grouped under index letters, with a side bar for jumping between
 * groups, so the user can pick one to entrust a purchase to. The goodsNo, buyCount and Mallen
 * extras from the launching intent are passed unchanged to every adapter built here. getFridesData
 * posts friendType "1" and the token to "/json/getFriendsJson.html", rebuilds mfList as MyFrides
 * groups of FridesDetil and replaces the adapter. It runs from init in onCreate, again in every
 * onResume, and from the retry button. Depending on the outcome it shows the list container, a
 * network-error panel or a no-friends panel.
 */
package com.hh.DG11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.adapter.My_Frides_Adapter;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.myview.SideBar;
import com.hh.DG11.modle.FridesDetil;
import com.hh.DG11.modle.MyFrides;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.hh.DG11.utils.net.NetHttpClient.CallBackListener;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我委托的商城内的好友列表
 * 
 */
public class MyEntrustFridesActivity extends MyBaseActivity implements
		OnClickListener {
	private WindowManager mWindowManager;
	private TextView wt_btn_add_friends;
	private ListView wtlvContact;
	private SideBar wtsideBar;
	private RelativeLayout rel_myfriends_list;
	private boolean netFalg;
	private TextView mywt_text_play_agin;
	private LinearLayout mywt_netWorke_Lin, not_friends_lin;

	/**
	 * Created once and never null, so every reply clears and refills the same list.
	 */
	private ArrayList<MyFrides> mfList = new ArrayList<MyFrides>();
	private ArrayList<FridesDetil> fdList;
	private My_Frides_Adapter myFridesAdapter;
	private ImageView weituofid_back;
	/**
	 * Read from the intent in getInit and null when an extra is missing; they are only forwarded
	 * to My_Frides_Adapter.
	 */
	private String goodsNo, Mallen, buyCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_frides_entrust_activity);
		PushAgent.getInstance(this).onAppStart();
		// Must run before init, because init's first request builds an adapter that needs these
		// extras.
		getInit();
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		init();

	}

	private void getInit() {
		goodsNo = getIntent().getStringExtra("goodsNo");
		buyCount = getIntent().getStringExtra("buyCount");
		Mallen = getIntent().getStringExtra("Mallen");
	}

	private void init() {
		wtlvContact = (ListView) findViewById(R.id.wtlvContact);
		mywt_netWorke_Lin = (LinearLayout) findViewById(R.id.mywt_netWorke_Lin);
		not_friends_lin = (LinearLayout) findViewById(R.id.not_friends_lin);
		rel_myfriends_list = (RelativeLayout) findViewById(R.id.rel_myfriends_list);
		weituofid_back = (ImageView) findViewById(R.id.weituofid_back);
		mywt_text_play_agin = (TextView) findViewById(R.id.mywt_text_play_agin);
		wt_btn_add_friends = (TextView) findViewById(R.id.wt_btn_add_friends);
		weituofid_back.setOnClickListener(this);
		wt_btn_add_friends.setOnClickListener(this);
		mywt_text_play_agin.setOnClickListener(this);
		// Called after wtlvContact is looked up, since the side bar is bound to that list.
		setSideBar();
		getFridesData("1");
	}

	private void getFridesData(String type) {

		RequestParams params = new RequestParams();
		params.put("friendType", type);
		params.put("token", SharedPreferencesUtils.getToken(this));
		CallBackListener requestCallBack = new CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				if (mfList != null) {
					mfList.clear();
				}
				try {
					// getJSONArray throws when "obj" is missing; the catch below then leaves
					// mfList cleared and the previous adapter in place.
					JSONArray jaonArray = jsonObject.getJSONArray("obj");
					if (jaonArray != null && jaonArray.length() != 0) {
						wtlvContact.setVisibility(View.VISIBLE);
						for (int j = 0; j < jaonArray.length(); j++) {
							JSONObject object = (JSONObject) jaonArray.opt(j);
							// A group without "nameIndex" or "friendList" throws here and ends the
							// whole parse, including any groups after it.
							String nameIndex = object.getString("nameIndex");
							JSONArray array = object
									.getJSONArray("friendList");
							String headIcon, sex, footPrint, remark, userId, age,userName,signature;
							fdList = new ArrayList<FridesDetil>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject o = (JSONObject) array.opt(i);
								headIcon = JSONUtils.jsonGetValue(o, "headIcon");
								sex = JSONUtils.jsonGetValue(o, "sex");
								footPrint = JSONUtils
										.jsonGetValue(o, "footPrint");
								remark = JSONUtils.jsonGetValue(o, "remark");
								userId = JSONUtils.jsonGetValue(o, "userId");
								age = JSONUtils.jsonGetValue(o, "age");
								userName = JSONUtils.jsonGetValue(o, "userName");
								signature = JSONUtils.jsonGetValue(o, "signature");
								FridesDetil fd = new FridesDetil();
								fd.setHeIcon(headIcon);
								fd.setSex(sex);
								fd.setHeDetil(footPrint);
								// The remark is stored as the display name and footPrint as the
								// detail text, while userName is kept as a separate field.
								fd.setHeName(remark);
								fd.setUserId(userId);
								fd.setAge(age);
								fd.setUserName(userName);
								fd.setSignature(signature);
								fdList.add(fd);
							}
							MyFrides mf = new MyFrides();
							mf.setNameIndex(nameIndex);
							mf.setFridesList(fdList);
							mfList.add(mf);
						}

					} else {
						// An empty reply shows the no-friends panel; the adapter is still replaced
						// below, so the old rows are dropped.
						not_friends_lin.setVisibility(View.VISIBLE);
						wtlvContact.setVisibility(View.GONE);
						mywt_netWorke_Lin.setVisibility(View.GONE);
					}
					// Rebuilt on each reply, passing the intent extras along with the fixed values
					// 1 and "200".
					myFridesAdapter = new My_Frides_Adapter(MyEntrustFridesActivity.this,mfList, 1, goodsNo, buyCount,Mallen,"200",MyEntrustFridesActivity.this);
					wtlvContact.setAdapter(myFridesAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
				// A failed request hides the whole list container, not just the rows, and shows
				// the retry panel.
				rel_myfriends_list.setVisibility(View.GONE);
				mywt_netWorke_Lin.setVisibility(View.VISIBLE);
				not_friends_lin.setVisibility(View.GONE);
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this, params,
				"/json/getFriendsJson.html", 0, 0);
		netFalg = net.SetRequestParams();
		// A false result shows the network panel at once; a true result shows the container and
		// hides both panels until the reply arrives.
		if (!netFalg) {
			// 网络异常
			rel_myfriends_list.setVisibility(View.GONE);
			mywt_netWorke_Lin.setVisibility(View.VISIBLE);
			not_friends_lin.setVisibility(View.GONE);
		} else {
			rel_myfriends_list.setVisibility(View.VISIBLE);
			mywt_netWorke_Lin.setVisibility(View.GONE);
			not_friends_lin.setVisibility(View.GONE);
		}

	}

	private void setSideBar() {
		wtsideBar = (SideBar) findViewById(R.id.wtsideBar);
		wtsideBar.setListView(wtlvContact);
	}

	public void onClick(View v) {
		Intent itent;
		switch (v.getId()) {
		case R.id.weituofid_back:
			finish();
			break;
		case R.id.mywt_text_play_agin:
			// Unlike the entrust list's retry, this one sends the request without checking
			// connectivity first.
			getFridesData("1");
			break;
		case R.id.wt_btn_add_friends:			
			itent=new Intent(this,FridesAddActivity.class);
			startActivity(itent);
			break;

		default:
			break;
		}

	}
    @Override
    public void onResume() {
	MobclickAgent.onPageStart("MyEntrustFridesActivity");
	MobclickAgent.onResume(this);
	// onResume also runs right after onCreate, so the first start sends two requests; coming back
	// from FridesAddActivity reloads the list so newly added friends appear.
	getFridesData("1");
	super.onResume();
    }
    @Override
    public void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd("MyEntrustFridesActivity"); 
	MobclickAgent.onPause(this);  
    }


}
