/*
 * Shows the user's friend list grouped under index letters, with a side bar for jumping between
 * the groups. onCreateView inflates the layout and calls init, which finds the views, links the
 * side bar to the list and makes the first request through getFridesData. That method sends
 * friendType and the stored token to /json/getFriendsJson.html. Its success callback rebuilds
 * mfList and sets a new adapter, and its error callback switches to the network-failure layout. A
 * local broadcast with action com.hh.DG11.Frides, registered in onAttach and removed in onDetach,
 * triggers a reload, and so does the retry text.
 */
package com.hh.DG11.myFridesFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.activity.FridesAddActivity;
import com.hh.DG11.adapter.My_Frides_Adapter;
import com.hh.DG11.utils.myview.SideBar;
import com.hh.DG11.modle.FridesDetil;
import com.hh.DG11.modle.MyFrides;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 颜粉（好友）界面
 */
public class MyFridesFragment extends CenterFragment implements View.OnClickListener {
	private View view;
	private My_Frides_Adapter myFridesAdapter;
	private WindowManager mWindowManager;
	private ListView lvContact;
	private SideBar indexBar;
	private ReceiveBroadCast receiveBroadCast;
	/**
	 * Shared by every request. It is never reassigned, is cleared and refilled on each successful
	 * response, and is passed to each new adapter.
	 */
	private ArrayList<MyFrides> mfList = new ArrayList<MyFrides>();
	/**
	 * Rebuilt for each index group, so every MyFrides gets its own list of friends.
	 */
	private ArrayList<FridesDetil> fdList;
	private LinearLayout my_friends_add_friends_lin, myfriedns_netWorke_Lin;// 没有颜粉
																			// 网络异常界面
	private RelativeLayout myFiends_rel_d; // 存放颜粉内容的根布局
	private TextView btn_add_friends, myfiends_text_play_agin;// 添加颜粉
	private boolean netFalg;

	@Override
	protected void findView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	public <T> void onNewDataComming(T data) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState1) {
		view = inflater.inflate(R.layout.my_frides_white_fragment, container,
				false);
		mWindowManager = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		init();
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 启动广播监听器接收刷新通知
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.hh.DG11.Frides");
		// Only broadcasts with this action, sent through LocalBroadcastManager, reach
		// ReceiveBroadCast, and each one reloads the list.
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiveBroadCast, filter);

		super.onAttach(activity);
	}

	private void init() {
		lvContact = (ListView) view.findViewById(R.id.lvContact);
		my_friends_add_friends_lin = (LinearLayout) view
				.findViewById(R.id.my_friends_add_friends_lin);
		myFiends_rel_d = (RelativeLayout) view
				.findViewById(R.id.myFiends_rel_d);
		myfiends_text_play_agin = (TextView) view
				.findViewById(R.id.myfiends_text_play_agin);
		myfriedns_netWorke_Lin = (LinearLayout) view
				.findViewById(R.id.myfriedns_netWorke_Lin);
		btn_add_friends = (TextView) view.findViewById(R.id.btn_add_friends);
		btn_add_friends.setOnClickListener(this);
		myfiends_text_play_agin.setOnClickListener(this);
		// setSideBar needs lvContact to be found first. The request comes last because its
		// callbacks change the visibility of the views found above.
		setSideBar();
		getFridesData("1", 1); // 获取颜粉（好友）數據信息
	}

	/*
	 * 获取好友列表
	 */
	private void getFridesData(String type, int loading) {
		RequestParams params = new RequestParams();
		params.put("friendType", type);
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				if (mfList != null)
					mfList.clear();
				JSONArray jaonArray;
				try {
					// getJSONArray throws if "obj" is missing. Control then jumps to the catch and
					// skips setting a new adapter, so the list on screen keeps its previous
					// adapter.
					jaonArray = jsonObject.getJSONArray("obj");
					// A zero-length array shows the no-friends layout in place of the list. An
					// adapter over the now empty mfList is still set afterwards.
					if (jaonArray != null && jaonArray.length() != 0) {
						my_friends_add_friends_lin.setVisibility(View.GONE);
						lvContact.setVisibility(View.VISIBLE);
						// Each element is one group. For example, {nameIndex: "A", friendList:
						// [two friends]} becomes one MyFrides with index A and a two-entry
						// FridesDetil list. A group that lacks nameIndex or friendList throws and
						// stops the loop, leaving mfList with only the groups read so far.
						for (int j = 0; j < jaonArray.length(); j++) {
							JSONObject object = (JSONObject) jaonArray.opt(j);
							String nameIndex = object.getString("nameIndex");
							JSONArray array = object.getJSONArray("friendList");
							fdList = new ArrayList<FridesDetil>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject o = (JSONObject) array.opt(i);
								String headIcon = JSONUtils.jsonGetValue(o, "headIcon");
								String sex = JSONUtils.jsonGetValue(o, "sex");
								String footPrint = JSONUtils.jsonGetValue(o, "footPrint");
								String remark = JSONUtils.jsonGetValue(o, "remark");
								String userId = JSONUtils.jsonGetValue(o, "userId");
								String age = JSONUtils.jsonGetValue(o, "age");
								String userName = JSONUtils.jsonGetValue(o, "userName");
								String signature = JSONUtils.jsonGetValue(o, "signature");
								FridesDetil fd = new FridesDetil();
								fd.setHeIcon(headIcon);
								fd.setSex(sex);
								// footPrint is stored through setHeDetil and remark through
								// setHeName, not under matching names.
								fd.setHeDetil(footPrint);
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
						my_friends_add_friends_lin.setVisibility(View.VISIBLE);
						lvContact.setVisibility(View.GONE);
					}

					myFridesAdapter = new My_Frides_Adapter(getActivity(),
							mfList, 0, null, null, "", "1", null);
					lvContact.setAdapter(myFridesAdapter);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}

			@Override
			public void onError(int code) {
				// On request failure, the content root and the empty-state layout are hidden and
				// the network-failure layout is shown. That layout's retry text calls
				// getFridesData again.
				myFiends_rel_d.setVisibility(View.GONE);
				my_friends_add_friends_lin.setVisibility(View.GONE);
				myfriedns_netWorke_Lin.setVisibility(View.VISIBLE);
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/getFriendsJson.html", loading, 0);
		netFalg = net.SetRequestParams();
		// A false result from SetRequestParams shows the network-failure layout at once. Otherwise
		// the content root is shown and both other layouts are hidden.
		if (netFalg == false) {
			myFiends_rel_d.setVisibility(View.GONE);
			my_friends_add_friends_lin.setVisibility(View.GONE);
			myfriedns_netWorke_Lin.setVisibility(View.VISIBLE);
		} else {
			myFiends_rel_d.setVisibility(View.VISIBLE);
			my_friends_add_friends_lin.setVisibility(View.GONE);
			myfriedns_netWorke_Lin.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_add_friends:// 跳转至颜粉添加页面
			Intent intent = new Intent(getActivity(), FridesAddActivity.class);
			startActivity(intent);
			break;
		case R.id.myfiends_text_play_agin:
			// 再试一试

			getFridesData("1", 1);
			break;
		default:
			break;
		}
		super.onClick(view);
	}

	/**
	 * 设置右侧导航悬浮框
	 */
	private void setSideBar() {
		indexBar = (SideBar) view.findViewById(R.id.sideBar);
		indexBar.setListView(lvContact);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Unregisters in onDetach, pairing with the registration in onAttach.
	 */
	@Override
	public void onDetach() {
		// 取消注册广播接收器
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveBroadCast);
		super.onDetach();
	}

	/**
	 * 广播接收器
	 */
	class ReceiveBroadCast extends BroadcastReceiver {

		/**
		 * Reloads with loading 0, unlike the first load and the retry, which pass 1.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// 获取数据
			getFridesData("1", 0);
		}

	}

	@Override
	public void onResume() {
		// Starts page tracking and session timing for analytics. onPause ends them under the same
		// page name.
		MobclickAgent.onPageStart("MyFridesFragment");
		MobclickAgent.onResume(getActivity()); // 统计时长
		super.onResume();
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("MyFridesFragment");
		MobclickAgent.onPause(getActivity()); // 统计时长
		super.onPause();
	}

}
