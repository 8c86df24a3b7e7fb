/*
 * Shows the user's friend list grouped under index headings, loaded from
 * "/json/getFriendsJson.html" with friendType "-1". The list is requested when the view is built,
 * when the retry text is tapped, and when a local broadcast with action "com.hh.DG11.Frides"
 * arrives. getFridesData sets which panel is visible as soon as the request is handed off, and its
 * callback later replaces the rows or shows the network panel. The receiver field is shared
 * between onAttach, which registers it, and onDetach, which unregisters it.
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
import com.hh.DG11.adapter.My_Frides_Adapter;
import com.hh.DG11.utils.myview.SideBar;
import com.hh.DG11.modle.FridesDetil;
import com.hh.DG11.modle.MyFrides;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyfridesBalckFragment extends CenterFragment implements View.OnClickListener {
	private View view;
	private SideBar indexBar;
	private WindowManager mWindowManager;
	private ReceiveBroadCast receiveBroadCast;
	private ListView lvContact;
	private LinearLayout my_friends_add_friends_lin;
	private LinearLayout myfriedns_netWorke_Lin;
	private RelativeLayout myFiends_rel_d;
	private TextView myfiends_text_play_agin;
	/**
	 * Adapter rows, one MyFrides per index group; created once, then cleared and refilled on each
	 * successful response, and this same instance is passed to every new adapter.
	 */
	private ArrayList<MyFrides> mfList = new ArrayList<MyFrides>();
	/**
	 * Reassigned for each group while parsing, so after a response it holds only the last group's
	 * friends; each MyFrides keeps its own list.
	 */
	private ArrayList<FridesDetil> fdList;
	private My_Frides_Adapter myFridesAdapter;
	/**
	 * Result of NetHttpClient.SetRequestParams; false is handled as no network and shows the
	 * network panel at once.
	 */
	private boolean netFalg;
	private TextView text1, text2,btn_add_friends;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.my_frides_white_fragment, container, false);
		mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// init must run after inflation because every lookup goes through view.findViewById.
		init();
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.hh.DG11.Frides");
		// The receiver is registered on each attach and unregistered in onDetach, so each attach
		// is matched by one detach however often the view is destroyed and rebuilt in between.
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiveBroadCast, filter);
		super.onAttach(activity);
	}

	/**
	 * Finds the views, attaches the side bar, then starts the first load with loading set to 1, so
	 * the list container is visible before any data arrives.
	 */
	private void init() {
		lvContact = (ListView) view.findViewById(R.id.lvContact);
		my_friends_add_friends_lin = (LinearLayout) view.findViewById(R.id.my_friends_add_friends_lin);
		myfriedns_netWorke_Lin = (LinearLayout) view.findViewById(R.id.myfriedns_netWorke_Lin);
		myFiends_rel_d = (RelativeLayout) view.findViewById(R.id.myFiends_rel_d);
		text1 = (TextView) view.findViewById(R.id.text1);
		text2 = (TextView) view.findViewById(R.id.text2);
		myfiends_text_play_agin = (TextView) view.findViewById(R.id.myfiends_text_play_agin);
		btn_add_friends = (TextView) view.findViewById(R.id.btn_add_friends);
		myfiends_text_play_agin.setOnClickListener(this);
		// Must follow the lvContact lookup, since the side bar is given that ListView.
		setSideBar();
		// The first load and the retry tap pass loading 1, while the broadcast refresh passes 0;
		// the value is handed to NetHttpClient unchanged.
		getFridesData("-1", 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myfiends_text_play_agin:
			getFridesData("-1", 1);
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * Sends the token and friend type, then sets the panels synchronously from whether the request
	 * could start; the callback may switch them again when the response or error arrives.
	 */
	private void getFridesData(String type, int loading) {
		RequestParams params = new RequestParams();
		params.put("friendType", type);
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// mfList is created with the field, so this check always passes; clearing here
				// stops a reload from appending groups after the old ones.
				if (mfList != null) {
					mfList.clear();
				}
				try {
					JSONArray jaonArray = jsonObject.getJSONArray("obj");
					// An empty "obj" array shows the add-friends panel with a single line of text
					// and hides the list container, the second text and the add button.
					if (jaonArray == null || jaonArray.length() == 0) {
						my_friends_add_friends_lin.setVisibility(View.VISIBLE);
						myFiends_rel_d.setVisibility(View.GONE);
						text1.setText("不想理的人交给我来处理");
						text2.setVisibility(View.GONE);
						btn_add_friends.setVisibility(View.GONE);
					} else {
						// Each element is one group holding nameIndex and friendList, e.g. groups
						// "A" with three friends and "B" with one give two MyFrides with lists of
						// three and one.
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
								fd.setHeDetil(footPrint);
								// The server's remark goes into setHeName and footPrint into
								// setHeDetil.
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
					}
					// A new adapter is set on every successful response, including an empty one,
					// so rows from an earlier load are dropped.
					myFridesAdapter = new My_Frides_Adapter(getActivity(), mfList, 0, null, null, "", "0",null);
					lvContact.setAdapter(myFridesAdapter);

				} catch (Exception e) {
				}
			}

			// A failed request hides both the list and the add-friends panel and shows the network
			// panel, whose retry text calls getFridesData again.
			@Override
			public void onError(int code) {
				myFiends_rel_d.setVisibility(View.GONE);
				my_friends_add_friends_lin.setVisibility(View.GONE);
				myfriedns_netWorke_Lin.setVisibility(View.VISIBLE);
			}
		};
		// Uses the inherited context field for the request, with the fixed path and the caller's
		// loading value.
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params, "/json/getFriendsJson.html", loading, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			myFiends_rel_d.setVisibility(View.GONE);
			my_friends_add_friends_lin.setVisibility(View.GONE);
			myfriedns_netWorke_Lin.setVisibility(View.VISIBLE);
		} else {
			// While the request is pending the list container is shown and both fallback panels
			// are hidden.
			myFiends_rel_d.setVisibility(View.VISIBLE);
			my_friends_add_friends_lin.setVisibility(View.GONE);
			myfriedns_netWorke_Lin.setVisibility(View.GONE);
		}
	}

	private void setSideBar() {
		indexBar = (SideBar) view.findViewById(R.id.sideBar);
		// The side bar is bound to lvContact so that its index can move the list.
		indexBar.setListView(lvContact);
	}

	/**
	 * Reloads the list each time the registered action is broadcast, passing loading 0.
	 */
	class ReceiveBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			getFridesData("-1", 0);
		}
	}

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
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		// Paired with the registration in onAttach.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveBroadCast);
		super.onDetach();
	}

	@Override
	public <T> void onNewDataComming(T arg0) {

	}

	@Override
	public void onResume() {
		// The same page name is passed to onPageStart here and onPageEnd in onPause, so the two
		// calls pair up.
		MobclickAgent.onPageStart("MyfridesBalckFragment");
		MobclickAgent.onResume(getActivity());
		L.e("onResume--------");
		super.onResume();
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("MyfridesBalckFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}
}
