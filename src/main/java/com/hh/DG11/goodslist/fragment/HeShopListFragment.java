/*
 * Shows the logged-in user's friends' purchase requests, each friend with its own goods, in a
 * pull-to-refresh list. init draws a locally cached list at once. getMyFridesWeiTuo asks the
 * server for the list, rebuilds mfList from the reply, saves it back to the cache and sets a new
 * adapter. Fetches are started by onStart, by a local broadcast carrying a buyStatus filter, by
 * the retry text and by pulling down. Only the pull-down path passes nub 1, and with it each
 * outcome ends with GetDataTask closing the refresh header. The list, the empty-message panel and
 * the network-error panel are switched on and off around each request.
 */
package com.hh.DG11.goodslist.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.fragment.CenterFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.DG11.R;
import com.hh.DG11.adapter.He_Entrust_List_One_Adapter;
import com.hh.DG11.modle.MyFridesWeiTuo;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.utils.CacheShopListUtils;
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

public class HeShopListFragment extends CenterFragment implements
		View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView> {
	private static final String tag = "HeShopListFragment:";
	private PullToRefreshListView frides_listview;//商品Listview
	boolean hasNext;
	private View view;
	private LinearLayout myfridesrel_no_shop;//添加朋友界面
	private LinearLayout he_shop_list_netWorke_Lin;//网络异常界面
	private ArrayList<ShopList> spList;
	private ArrayList<MyFridesWeiTuo> mfList;
	/**
	 * Current filter sent to the server; an empty value means no filter. It is set by each
	 * broadcast and reused by onStart and the retry text.
	 */
	public String buyStatus = "";
	int page_index = 1;
	public He_Entrust_List_One_Adapter ytFridesListAdapter;//适配器
	private ReceiveBroadCast receiveBroadCast;//广播
	private TextView he_shop_list_text_play_agin;//再次加载按钮
	/**
	 * Result of the last SetRequestParams call; false sends the method down its offline branch.
	 */
	private boolean netFalg;//网络异常判断
	private NetFalgUtils netFalgUtils;//网络异常判断
	private TextView he_no_goods_list;
	private PopupWindow noGoodsPopupWindow;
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.he_entrust_goods_list, container, false);
		// init must run after view is assigned, because it finds every child view through it.
		init();
		return view;
	}

	private void init() {
		netFalgUtils=new NetFalgUtils(getActivity());
		frides_listview = (PullToRefreshListView) view
				.findViewById(R.id.frides_listview);
		he_shop_list_text_play_agin = (TextView) view.findViewById(R.id.he_shop_list_text_play_agin);
		myfridesrel_no_shop = (LinearLayout) view.findViewById(R.id.myfridesrel_no_shop);
		he_shop_list_netWorke_Lin = (LinearLayout) view.findViewById(R.id.he_shop_list_netWorke_Lin);
		he_no_goods_list = (TextView) view.findViewById(R.id.he_no_goods_list);
		String token = SharedPreferencesUtils.getToken(getActivity());
		// The cache is read before the login check, so a logged-in user with a cache sees rows
		// without waiting for the network.
		mfList = CacheShopListUtils.readLocalMyFridesWeiTuo();
		frides_listview.setOnRefreshListener(this);
		frides_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		he_shop_list_text_play_agin.setOnClickListener(this);
		if (!StringUtils.isEmpty(token)) {
			myfridesrel_no_shop.setVisibility(View.GONE);
			frides_listview.setVisibility(View.VISIBLE);
			// An empty or missing cache is fetched now with loading 1. Because onStart runs after
			// onCreateView, a second fetch follows either way and replaces the cached rows once
			// the server replies.
			if (mfList == null||mfList.size()==0) {
				getMyFridesWeiTuo(buyStatus,0, 1,false);
			} else {
				ytFridesListAdapter = new He_Entrust_List_One_Adapter(mfList, this,false);
				frides_listview.setAdapter(ytFridesListAdapter);
			}
		}else{
			frides_listview.setVisibility(View.GONE);
			myfridesrel_no_shop.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取 我的委托数据
	 *  nub 为 1 表示下拉刷新
	 */
	public void getMyFridesWeiTuo(final String buyStatus,final int nub,final int loading,final boolean flag) {
		RequestParams params = new RequestParams();
		// entrustType is always 2 here. buyStatus is added only when non-empty, so an empty filter
		// asks for every status.
		params.put("entrustType", "2");
		if (StringUtils.isNotEmpty(buyStatus)) {
			params.put("buyStatus", buyStatus);
		}
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack =new NetHttpClient.CallBackListener() {	
			@Override
			public void onSuccess(JSONObject jsonObject) {
				myfridesrel_no_shop.setVisibility(View.GONE);
				frides_listview.setVisibility(View.VISIBLE);
				he_shop_list_netWorke_Lin.setVisibility(View.GONE);
				try {
					JSONArray jsonArray = JSONUtils.jsonGetArray(jsonObject,
							"obj");
					// The list is cleared in place rather than replaced, so the adapter already
					// holding this list loses its old rows too, and the reply overwrites instead
					// of appending.
					if (mfList != null) {
						mfList.clear();
					}
					if (jsonArray != null && jsonArray.length() != 0) {
						myfridesrel_no_shop.setVisibility(View.GONE);
						frides_listview.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArray.length(); i++) {
							// Each obj element is one friend. Each of that friend's goods items
							// also carries the friend's userId as heInfoId.
							JSONObject ob = (JSONObject) jsonArray.opt(i);
							String fridesName = JSONUtils.jsonGetValue(ob,
									"userName");
							String fridesIcon = JSONUtils.jsonGetValue(ob,
									"headIcon");
							String userId = JSONUtils.jsonGetValue(ob, "userId");
							MyFridesWeiTuo mf = new MyFridesWeiTuo();
							mf.setFridesName(fridesName);
							mf.setFridesIcon(fridesIcon);
							mf.setUserId(userId);
							JSONArray array = JSONUtils.jsonGetArray(ob,
									"travelShoppingGoodsVoList");
							// spList is a field but is reassigned for each friend, so after the
							// loop it holds only the last friend's goods.
							spList = new ArrayList<ShopList>();
							for (int j = 0; j < array.length(); j++) {
								JSONObject o = (JSONObject) array.opt(j);
								String amount = JSONUtils.jsonGetValue(o, "amount");
								String goodsSellPrice = JSONUtils.jsonGetValue(o, "goodsSellPrice");
								// This local buyStatus shadows the parameter only inside the inner
								// loop; the empty-result check further down still sees the method
								// parameter.
								String buyStatus = JSONUtils.jsonGetValue(o, "buyStatus");
								String goodsThirdDomain = JSONUtils.jsonGetValue(o, "goodsThirdDomain");
								String goodsPic = JSONUtils.jsonGetValue(o, "goodsPic");
								String goodsSellCnyPrice = JSONUtils.jsonGetValue(o, "goodsSellCnyPrice");
								String infoId = JSONUtils.jsonGetValue(o, "infoId");
								String createDate = JSONUtils.jsonGetValue(o, "createDate");
								String goodsNo = JSONUtils.jsonGetValue(o, "goodsNo");
								String brandName = JSONUtils.jsonGetValue(o, "brandName");
								String goodsName = JSONUtils.jsonGetValue(o, "goodsName");
								String goodsStatus = JSONUtils.jsonGetValue(o, "goodsStatus");
								ShopList sp = new ShopList();
								sp.setAmount(amount);
								sp.setGoodsSellPrice(goodsSellPrice);
								sp.setBrandName(brandName);
								sp.setBuyStatus(buyStatus);
								sp.setCreateDate(createDate);
								sp.setGoodsName(goodsName);
								sp.setGoodsNo(goodsNo);
								sp.setGoodsPic(goodsPic);
								sp.setGoodsSellCnyPrice(goodsSellCnyPrice);
								sp.setGoodsThirdDomain(goodsThirdDomain);
								sp.setInfoId(infoId);
								sp.setHeInfoId(userId);
								sp.setGoodsStatus(goodsStatus);
								spList.add(sp);
							}
							mf.setSpList(spList);
							mfList.add(mf);

						}
					} else {
						// Here buyStatus is the method parameter. Empty means the unfiltered list
						// came back empty, so the no-requests text is shown; otherwise the filter
						// matched nothing.
						if("".equals(buyStatus)){//全部
							frides_listview.setVisibility(View.GONE);
							he_no_goods_list.setText("还没有好友委托请求哦~");
							myfridesrel_no_shop.setVisibility(View.VISIBLE);
							he_shop_list_netWorke_Lin.setVisibility(View.GONE);
						}else{//筛选
							frides_listview.setVisibility(View.GONE);
							myfridesrel_no_shop.setVisibility(View.VISIBLE);
							he_shop_list_netWorke_Lin.setVisibility(View.GONE);
							he_no_goods_list.setText("没有搜到符合条件的商品哦~");
						}
					}
					// The cache is written even when the reply was empty, so an empty reply also
					// empties what init will read next time.
					CacheShopListUtils.saveMyFridesWeiTuo(mfList);
					ytFridesListAdapter = new He_Entrust_List_One_Adapter(mfList,HeShopListFragment.this,flag);
					frides_listview.setAdapter(ytFridesListAdapter);
					// Only a pull-down request (nub 1) starts GetDataTask. It runs here and in the
					// catch, so the refresh header closes whether parsing succeeds or throws.
					if(nub==1){
						new GetDataTask().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(nub==1){
						new GetDataTask().execute();
					}
				}
			}

			@Override
			public void onError(int code) {
				if(nub==1){//下拉刷新的请求网络
					new GetDataTask().execute();
					ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", getActivity());
				}else{//正常请求网络
					if(mfList.size()!=0){
						ytFridesListAdapter = new He_Entrust_List_One_Adapter(mfList,HeShopListFragment.this,flag);
						frides_listview.setAdapter(ytFridesListAdapter);
					}else{
						frides_listview.setVisibility(View.GONE);
						myfridesrel_no_shop.setVisibility(View.GONE);
						he_shop_list_netWorke_Lin.setVisibility(View.VISIBLE);
					}
				}
			}

		};
		NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(), params,
				"/json/queryTravelShoppingList.html",loading,0);
		// SetRequestParams reports whether the request was started; false gets the same fallback
		// as onError.
		netFalg= net.SetRequestParams();
		if(!netFalg){
			if(nub==1){//下拉刷新的请求网络
				new GetDataTask().execute();
				ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", getActivity());
			}else{//正常请求网络
				if(mfList.size()!=0){
					ytFridesListAdapter = new He_Entrust_List_One_Adapter(mfList,HeShopListFragment.this,flag);
					frides_listview.setAdapter(ytFridesListAdapter);
				}else{
					frides_listview.setVisibility(View.GONE);
					myfridesrel_no_shop.setVisibility(View.GONE);
					he_shop_list_netWorke_Lin.setVisibility(View.VISIBLE);
				}
			}
		}else{
			// Once the request is started, the list is shown and both panels are hidden until the
			// callback decides what to display.
			frides_listview.setVisibility(View.VISIBLE);
			myfridesrel_no_shop.setVisibility(View.GONE);
			he_shop_list_netWorke_Lin.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onResume() {
			// The page name must match the one given in onPause so that the analytics start and
			// end events pair up.
			MobclickAgent.onPageStart("HeShopListFragment");
			MobclickAgent.onResume(getActivity());
		super.onResume();
	}

	

	@Override
	public <T> void onNewDataComming(T arg0) {
	}

	@Override
	public void onStart() {
		String token = SharedPreferencesUtils.getToken(getActivity());
		if (!StringUtils.isEmpty(token)) {
			// Each start refetches with the last filter and loading 2, so coming back to the
			// screen refreshes it.
			getMyFridesWeiTuo(buyStatus,0,2,false);
		}else{//未登录
			frides_listview.setVisibility(View.GONE);
			myfridesrel_no_shop.setVisibility(View.VISIBLE);
			he_shop_list_netWorke_Lin.setVisibility(View.GONE);
		}
		super.onStart();
	}
	
	/**
	 * The receiver is registered here and unregistered in onDetach, so each attach is matched by
	 * one detach however often the view is destroyed and rebuilt in between.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this exact action reach ReceiveBroadCast, so the sender must use
		// the same string.
		filter.addAction("com.csoe.MyShopListFragment");
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiveBroadCast, filter);
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveBroadCast);
		super.onDetach();
	}

	class ReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extra is stored in the field, so later onStart and retry fetches keep this
			// filter. The value 200 is never sent to the server; it switches to the empty panel
			// instead.
			buyStatus = intent.getExtras().getString("buyStatus");
			if(!"200".equals(buyStatus)){//点击进入商品列表
				// flag true is passed through to the new adapter, unlike the fetches from init,
				// onStart and the retry text.
				getMyFridesWeiTuo(buyStatus,0,1,true);
			}else{//切换到好友界面
				frides_listview.setVisibility(View.GONE);
				myfridesrel_no_shop.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.he_shop_list_text_play_agin:
			// A tap fetches again only when NetFalgUtils reports a connection; otherwise it does
			// nothing.
			if(netFalgUtils.getNetFalg()){
			getMyFridesWeiTuo(buyStatus,0,1,false);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(getActivity().getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// A pull-down always fetches with an empty filter and nub 1. The buyStatus field is left
		// as it was, so the next onStart goes back to the filtered list.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Do work to refresh the list here.
		getMyFridesWeiTuo("",1,0,true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}
	
	/**
	 * 会在完成刷新之后执行 主线程
	 * 表示刷新完成
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Void > {

		@Override
		protected Void doInBackground(Void... params) {
			// No background work is done. The task only moves the completion step to
			// onPostExecute, which runs on the main thread after the current call has returned.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Notify the refresh has finished
			if(ytFridesListAdapter!=null){
				// The adapter is null if no fetch or cache has set one yet, so the check avoids a
				// crash on the first refresh.
				ytFridesListAdapter.notifyDataSetChanged();
			}
			// Closes the pull-to-refresh header; without it the header stays in its loading state.
			frides_listview.onRefreshComplete();
		}
	}
	@Override
	public void onPause() {
		// Ends the page that onResume started, using the same name.
		MobclickAgent.onPageEnd("HeShopListFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}

}
