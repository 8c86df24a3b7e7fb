/*
 * Shows a brand catalogue in a pull-to-refresh list with an index side bar, loaded from
 * "/json/getBrandInfoList.html". Each response becomes sections: a "RMPP" section of hot brands
 * first when that list is not empty, then one section per brandIndex group. getBrand's type
 * argument separates the two paths: an empty type is the first load or a retry and shows the
 * network panel on failure, while "down" comes from a pull-down and ends with a toast on failure
 * and GetDataTask to stop the refresh. The "re" view scrolls back to the first row.
 */
package com.hh.DG11.pricepraiy.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.core.fragment.CenterFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.DG11.R;
import com.hh.DG11.adapter.Bunder_List_One_Adapter;
import com.hh.DG11.utils.myview.SideBar;
import com.hh.DG11.modle.YtAbcdScort;
import com.hh.DG11.modle.YtDemABCD;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandFragment extends CenterFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	private View view;
	private PullToRefreshListView yt_buand_A_list;
	/**
	 * Both are reassigned on every parse; hotList feeds the hot section, ytAbcdScort the section
	 * being built in the brandIndex loop.
	 */
	private ArrayList<YtAbcdScort> ytAbcdScort, hotList;
	/**
	 * Section list for the adapter, created once, cleared and refilled on each successful response
	 * and passed to each new adapter.
	 */
	private ArrayList<YtDemABCD> ytDemoABCD = new ArrayList<YtDemABCD>();
	private WindowManager mWindowManager;
	private SideBar indexBar;
	private ListView listView;
	private ImageView re;
	private Button ti;
	private LinearLayout myLin_buard, shop_buand_netWorke_Lin;
	private boolean netFalg;
	private TextView shop_buand_text_play_agin;
	private NetFalgUtils netFalgUtils;
	private Bunder_List_One_Adapter ytAbcdAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.brand, container, false);
		mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		init();
		// The first load uses loading 1 and an empty type, so a failure shows the network panel
		// instead of a toast.
		getBrand(1, "");
		return view;
	}

	private void init() {
		netFalgUtils = new NetFalgUtils(getActivity());
		yt_buand_A_list = (PullToRefreshListView) view.findViewById(R.id.yt_buand_A_list);
		// Only pull from the start is enabled, so onPullUpToRefresh is left empty.
		yt_buand_A_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		yt_buand_A_list.setOnRefreshListener(this);
		// The inner ListView is what the side bar and the scroll-to-top click act on.
		listView = yt_buand_A_list.getRefreshableView();
		re = (ImageView) view.findViewById(R.id.re);
		shop_buand_text_play_agin = (TextView) view.findViewById(R.id.shop_buand_text_play_agin);
		myLin_buard = (LinearLayout) view.findViewById(R.id.myLin_buard);
		shop_buand_netWorke_Lin = (LinearLayout) view.findViewById(R.id.shop_buand_netWorke_Lin);
		yt_buand_A_list.setOnItemClickListener(this);
		re.setOnClickListener(this);
		shop_buand_text_play_agin.setOnClickListener(this);
		setSideBar();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_buand_text_play_agin:
			// The retry reloads only when NetFalgUtils reports a network; otherwise the tap does
			// nothing and the network panel stays.
			if (netFalgUtils.getNetFalg()) {
				getBrand(1, "");
			}

			break;
		case R.id.re:
			// Jumps to the first row, which is the hot section when one was built.
			listView.setSelection(0);
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * Sends only the token; a non-empty type marks the pull-down path, which must always end by
	 * calling GetDataTask so the refresh indicator stops.
	 */
	private void getBrand(int loading, final String type) {
		RequestParams params = new RequestParams();
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				if (ytDemoABCD != null) {
					ytDemoABCD.clear();
				}
				try {
					JSONObject object = JSONUtils.jsonGetObject(jsonObject, "obj");
					JSONArray jsonArray = JSONUtils.jsonGetArray(object, "brandListInfo");
					JSONArray hotBrandList = JSONUtils.jsonGetArray(object, "hotBrandList");
					hotList = new ArrayList<YtAbcdScort>();
					for (int i = 0; i < hotBrandList.length(); i++) {
						JSONObject o = (JSONObject) hotBrandList.opt(i);
						String no = JSONUtils.jsonGetValue(o, "no");
						String brandName = JSONUtils.jsonGetValue(o, "brandName");
						String brandPicUrl = JSONUtils.jsonGetValue(o, "brandPicUrl");
						String chineseName = JSONUtils.jsonGetValue(o, "chineseName");
						String showField = JSONUtils.jsonGetValue(o, "showField");
						YtAbcdScort yas = new YtAbcdScort();
						yas.setBrandNo(no);
						yas.setBrandName(brandName);
						yas.setChineseName(chineseName);
						yas.setBrandPicUrl(brandPicUrl);
						yas.setShowField(showField);
						hotList.add(yas);
					}
					// The hot section is added only when it has entries, and always first, e.g. 2
					// hot brands and 3 index groups give 4 sections with "RMPP" at index 0.
					if (hotList != null && hotList.size() != 0) {
						YtDemABCD yda = new YtDemABCD();
						yda.setDemo_id("RMPP");
						yda.setAcdeScortList(hotList);
						ytDemoABCD.add(yda);
					}
					// Each entry becomes one section whose id is its brandIndex and whose rows
					// come from its brandList.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject ob = (JSONObject) jsonArray.opt(i);
						String demo_id = JSONUtils.jsonGetValue(ob, "brandIndex");
						JSONArray array = JSONUtils.jsonGetArray(ob, "brandList");
						ytAbcdScort = new ArrayList<YtAbcdScort>();
						for (int j = 0; j < array.length(); j++) {
							JSONObject o = (JSONObject) array.opt(j);
							String brandNo = JSONUtils.jsonGetValue(o, "brandNo");
							String brandIndex = JSONUtils.jsonGetValue(o, "brandNo");
							String brandName = JSONUtils.jsonGetValue(o, "brandName");
							String brandPicUrl = JSONUtils.jsonGetValue(o, "brandPicUrl");
							String chineseName = JSONUtils.jsonGetValue(o, "chineseName");
							String showField = JSONUtils.jsonGetValue(o, "showField");
							YtAbcdScort yas = new YtAbcdScort();
							yas.setBrandNo(brandNo);
							yas.setBrandIndex(brandIndex);
							yas.setBrandName(brandName);
							yas.setBrandPicUrl(brandPicUrl);
							yas.setChineseName(chineseName);
							yas.setShowField(showField);
							ytAbcdScort.add(yas);
						}
						YtDemABCD yda = new YtDemABCD();
						yda.setDemo_id(demo_id);
						yda.setAcdeScortList(ytAbcdScort);
						ytDemoABCD.add(yda);
					}
					// A fresh adapter is set on every success, so the rows match the latest
					// response even when no refresh follows.
					ytAbcdAdapter = new Bunder_List_One_Adapter(ytDemoABCD, getActivity(), false, 1);
					yt_buand_A_list.setAdapter(ytAbcdAdapter);
					// Only the pull-down path runs GetDataTask, which notifies the adapter and
					// ends the refresh.
					if (StringUtils.isNotEmpty(type)) {
						new GetDataTask().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
				// A pull-down failure shows a toast and still runs GetDataTask so the indicator
				// stops; a first-load failure swaps the list for the network panel.
				if (StringUtils.isNotEmpty(type)) {
					ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", context);
					new GetDataTask().execute();
				} else {
					myLin_buard.setVisibility(View.GONE);
					shop_buand_netWorke_Lin.setVisibility(View.VISIBLE);
				}
			}

		};
		NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(), params, "/json/getBrandInfoList.html", loading, 0);
		netFalg = net.SetRequestParams();
		// When the request cannot be sent, the same split applies as in onError.
		if (!netFalg) {
			if (StringUtils.isNotEmpty(type)) {
				ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", context);
				new GetDataTask().execute();
			} else {
				myLin_buard.setVisibility(View.GONE);
				shop_buand_netWorke_Lin.setVisibility(View.VISIBLE);
			}
		} else {
			// While the request is pending, the list is shown and the network panel hidden.
			myLin_buard.setVisibility(View.VISIBLE);
			shop_buand_netWorke_Lin.setVisibility(View.GONE);
		}

	}

	@Override
	public <T> void onNewDataComming(T arg0) {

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
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	private void setSideBar() {
		indexBar = (SideBar) view.findViewById(R.id.sideBar);
		indexBar.setListView(listView);
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("BrandFragment");
		MobclickAgent.onResume(getActivity());
		L.e("onResume--------");
		super.onResume();
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("BrandFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}

	// Finishes the pull-to-refresh on the UI thread after the data was reloaded
	private class GetDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter stays null when no response has succeeded yet, so it is checked before
			// notifying; the refresh is completed in both cases.
			if (ytAbcdAdapter != null) {
				ytAbcdAdapter.notifyDataSetChanged();
			}
			yt_buand_A_list.onRefreshComplete();
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down reloads with loading 0 and the "down" type, which sends every outcome
		// through GetDataTask.
		getBrand(0, "down");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}
}
