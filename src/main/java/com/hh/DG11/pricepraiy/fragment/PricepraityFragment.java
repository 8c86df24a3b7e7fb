/*
 * Shows a grid of top-level product categories loaded from the server and opens the goods list for
 * the tapped category. onCreateView wires the views, hands the shared ssList to the grid adapter
 * and starts the first request. The request callback refills that same list and switches between
 * the grid and a network-error panel. The retry text runs the request again only when getNetFalg
 * returns true. Page start and end, plus resume and pause, are reported to Umeng analytics.
 */
package com.hh.DG11.pricepraiy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_List_Activity;
import com.hh.DG11.adapter.Global_Price_Scort__Adapter;
import com.hh.DG11.modle.GoodsListUtils;
import com.hh.DG11.modle.OneScort;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全球最低价：商品分类，点击分类打开该分类的商品列表
 */
public class PricepraityFragment extends CenterFragment implements AdapterView.OnItemClickListener {
	private View view;
	private GridView pricepraity_gridview;
	private LinearLayout pricepraity_netWorke_Lin;
	private TextView pricepraity_text_play_agin;
	private NetFalgUtils netFalgUtils;
	/**
	 * Shared with scortAdapter by reference, so it must be changed in place and never replaced;
	 * the adapter shows changes after notifyDataSetChanged.
	 */
	private ArrayList<OneScort> ssList = new ArrayList<OneScort>();
	private Global_Price_Scort__Adapter scortAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pricepraity_fragment, container, false);
		netFalgUtils = new NetFalgUtils(getActivity());
		pricepraity_gridview = (GridView) view.findViewById(R.id.pricepraity_gridview);
		pricepraity_netWorke_Lin = (LinearLayout) view.findViewById(R.id.pricepraity_netWorke_Lin);
		pricepraity_text_play_agin = (TextView) view.findViewById(R.id.pricepraity_text_play_agin);
		pricepraity_text_play_agin.setOnClickListener(this);
		pricepraity_gridview.setOnItemClickListener(this);
		// The adapter gets ssList itself, which the request callback fills later.
		scortAdapter = new Global_Price_Scort__Adapter(getActivity(), ssList);
		pricepraity_gridview.setAdapter(scortAdapter);
		// Passes 1 as the loading argument, the same value the retry uses.
		getCategoryList(1);
		return view;
	}

	/**
	 * 获取一级分类
	 */
	private void getCategoryList(int loading) {
		RequestParams params = new RequestParams();
		// The stored token is the only request parameter.
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Clearing first means a reply without a categoryList still empties the list, and
				// the grid is then shown empty.
				ssList.clear();
				JSONObject object = JSONUtils.jsonGetObject(jsonObject, "obj");
				JSONArray array = JSONUtils.jsonGetArray(object, "categoryList");
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject o = (JSONObject) array.opt(i);
						OneScort ss = new OneScort();
						ss.setCategoryNo(JSONUtils.jsonGetValue(o, "categoryNo"));
						ss.setCategoryName(JSONUtils.jsonGetValue(o, "categoryName"));
						ss.setCategoryPicUrl(JSONUtils.jsonGetValue(o, "categoryPicUrl"));
						ssList.add(ss);
					}
				}
				// The data refresh comes before the grid is made visible again.
				scortAdapter.notifyDataSetChanged();
				pricepraity_gridview.setVisibility(View.VISIBLE);
				pricepraity_netWorke_Lin.setVisibility(View.GONE);
			}

			@Override
			public void onError(int code) {
				// Every request error, whatever its code, hides the grid and shows the retry
				// panel.
				pricepraity_gridview.setVisibility(View.GONE);
				pricepraity_netWorke_Lin.setVisibility(View.VISIBLE);
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(), params,
				"/json/getCategoryList.html", loading, 0);
		// A false return from SetRequestParams is handled like a request error: the grid hides and
		// the retry panel shows.
		if (!net.SetRequestParams()) {
			pricepraity_gridview.setVisibility(View.GONE);
			pricepraity_netWorke_Lin.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes ssList directly, which matches the grid rows because the adapter shares
		// this list.
		OneScort ss = ssList.get(position);
		// Logs the category number with the Global_sort_click event before opening the list.
		MobclickAgent.onEvent(getActivity(), "Global_sort_click", ss.getCategoryNo());
		GoodsListUtils goodsListUtil = new GoodsListUtils();
		// The goods list receives key categoryNo, the category's number as value, its name and
		// type PRICEPRAITY.
		goodsListUtil.setKey("categoryNo");
		goodsListUtil.setName(ss.getCategoryName());
		goodsListUtil.setType("PRICEPRAITY");
		goodsListUtil.setValye(ss.getCategoryNo());
		Intent intent = new Intent(getActivity(), Goods_List_Activity.class);
		intent.putExtra("goodslist", goodsListUtil);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pricepraity_text_play_agin:
			// With no network reported, the tap does nothing and the error panel stays up.
			if (netFalgUtils.getNetFalg()) {
				getCategoryList(1);
			}
			break;
		default:
			break;
		}
		// The base class's onClick still runs after the local handling.
		super.onClick(v);
	}

	/**
	 * These overrides are empty; all setup happens in onCreateView.
	 */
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
	public void onResume() {
		// Page start and session resume are reported before the base onResume runs; onPause
		// likewise reports the page end before the base call.
		MobclickAgent.onPageStart("PricepraityFragment");
		MobclickAgent.onResume(getActivity());
		super.onResume();
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("PricepraityFragment");
		MobclickAgent.onPause(getActivity());
		super.onPause();
	}
}
