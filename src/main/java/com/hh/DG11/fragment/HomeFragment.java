/*
 * Home screen with three tiles. Two of them send a local broadcast that carries a section id, "1"
 * or "2", to whatever receiver listens for the shared action. The third starts the shop activity
 * directly. On creation it also posts the push registration id to a device-check endpoint. Tile
 * clicks and page resume and pause are reported to the analytics agent.
 */
package com.hh.DG11.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;
import com.braratra.h5.activity.H5Mu_shop_indexActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends CenterFragment implements View.OnClickListener {

	private View view;

	private RelativeLayout rel_bourn;
	private RelativeLayout rel_Classification;
	private RelativeLayout rel_fashion;
	private String device_token;
	private boolean netFalg;
	/**
	 * Reused across clicks, but a fresh Intent is assigned on each tile click, so no extras carry
	 * over between clicks.
	 */
	Intent intent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.home_fragment, container, false);
		init();
		// connectorCode runs after init because it reads device_token, which init sets.
		connectorCode();
		return view;
	}

	private void init() {
		device_token = UmengRegistrar.getRegistrationId(getActivity());
		rel_bourn = (RelativeLayout) view.findViewById(R.id.rel_bourn);
		rel_Classification = (RelativeLayout) view
				.findViewById(R.id.rel_Classification);
		rel_fashion = (RelativeLayout) view.findViewById(R.id.rel_fashion);
		rel_bourn.setOnClickListener(this);
		rel_Classification.setOnClickListener(this);
		rel_fashion.setOnClickListener(this);

	}

	/**
	 * 验证设备;
	 */
	private void connectorCode() {
		/** 请求参数 */
		RequestParams params = new RequestParams();
		// The same registration id is sent for both deviceId and deviceKey.
		params.put("deviceId", device_token);
		params.put("deviceKey", device_token);
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					jsonObject.getString("reCode");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(int resultCode) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(),
				params, "/json/checkEquipmentInfo.html", 0, 0);
		// Stores the boolean that SetRequestParams returns.
		netFalg = net.SetRequestParams();
	}

	@Override
	public <T> void onNewDataComming(T data) {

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
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rel_bourn:
			/**
			 * 友盟统计;
			 */
			MobclickAgent.onEvent(getActivity(), "Home_brand_click");
			intent = new Intent();
			// LocalBroadcastManager only delivers inside this app process, to receivers registered
			// for this exact action string; the receiver tells the tiles apart by the homeTOMainId
			// extra.
			intent.setAction("com.csoe.MainActivity");
			intent.putExtra("homeTOMainId", "1");
			LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
			break;
		case R.id.rel_Classification:
			/**
			 * 友盟统计;
			 */
			MobclickAgent.onEvent(getActivity(), "Home_sort_click");
			intent = new Intent();
			intent.setAction("com.csoe.MainActivity");
			intent.putExtra("homeTOMainId", "2");
			LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
			break;
		case R.id.rel_fashion:
			/**
			 * 友盟统计;
			 */
			MobclickAgent.onEvent(getActivity(), "Home_fashion_click");
			// Unlike the other two tiles, this one opens its screen itself instead of asking the
			// host activity to switch sections.
			startActivity(new Intent(getActivity(), H5Mu_shop_indexActivity.class));
			break;

		default:
			break;
		}
		// Runs after the switch for every click, including ids that match no case.
		super.onClick(v);
	}

	@Override
	public void onResume() {
		/**
		 * 友盟统计;
		 */
		MobclickAgent.onPageStart("HomeFragment");
		// Paired with onPageEnd and onPause below; the page name must match in both so the agent
		// can close the page it opened.
		MobclickAgent.onResume(getActivity()); // 统计时长
		L.e("onResume--------");
		super.onResume();
	}

	@Override
	public void onPause() {
		/**
		 * 友盟统计;
		 */
		MobclickAgent.onPageEnd("HomeFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}

}
