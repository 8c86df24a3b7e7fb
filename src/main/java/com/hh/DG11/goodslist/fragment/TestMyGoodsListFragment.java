/*
 * Shows the signed-in user's travel shopping list in a pull-to-refresh list with swipe menus, and
 * lets the user open, delete or mark items as bought. On creation, init() shows cached rows or
 * fetches them; onStart() refetches each time the fragment starts, and a local broadcast can
 * refetch with a new buyStatus filter. getMyShopList() rebuilds spList from the server reply and
 * writes it to the local cache, and delete() and update() edit spList in place and keep the
 * adapter and cache in step. Every request falls back to cached rows, a network-error panel or the
 * empty-list panel when it cannot be sent or fails.
 */
package com.hh.DG11.goodslist.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.swu.pulltorefresh.RefreshTime;
import cn.swu.pulltorefreshswipemenulistviewsample.PullToRefreshSwipeMenuListView;
import cn.swu.swipemenulistview.SwipeMenu;
import cn.swu.swipemenulistview.SwipeMenuCreator;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_Detil_Activity;
import com.hh.DG11.adapter.My_Goods_Car_List_Item_Adapter;
import com.hh.DG11.custom.utils.CustomDialog;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.sql.utils.DBManager;
import com.hh.DG11.utils.CacheShopListUtils;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.braratra.h5.activity.H5ShopDetilActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestMyGoodsListFragment extends CenterFragment implements View.OnClickListener,
		PullToRefreshSwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener,
		PullToRefreshSwipeMenuListView.IXListViewListener {
	private final static String tag = "MyShopListFragment:";
	private View view;
	private LinearLayout rel_no_shop;
	private LinearLayout shop_list_netWorke_Lin;
	private TextView shop_list_text_play_agin;
	private  TextView text_gogogo;
	private DBManager dbManager;
	private List<ApplicationInfo> mAppList;
	private My_Goods_Car_List_Item_Adapter ytShopListAdapter;
	private ArrayList<ShopList> spList;
	/**
	 * Builds the swipe-menu buttons; the SwipeMenuCreator blocks pick its add-to-bought or delete
	 * menu from the row's view type.
	 */
	private TestCrtt ceatorItem;
	private PullToRefreshSwipeMenuListView test_id_listview;
	private SharedPreferencesUtils shareUtils;
	private NetFalgUtils netFalgUtils;
	private PopupWindow noGoodsPopupWindow ;
	private TextView text_no_goods_lsit;
	private LinearLayout goods_bg;
	// 删除请求是否已发出
	private boolean delNetFalg;
	// 标记已购买请求是否已发出
	private boolean shopNetFalg;
	// 购物单列表请求是否已发出
	private boolean refersNetFalg;
	/**
	 * Current buyStatus filter sent to the server; it is set by the broadcast receiver and reset
	 * to empty by onRefresh(), and empty means no filter parameter is sent.
	 */
	private String buyStatus = "";
	private ReceiveBroadCast receiveBroadCast;
	/**
	 * Row picked in onMenuItemClick(), held with positionIndex so the confirm dialog can pass it
	 * to update() after the user answers.
	 */
	ShopList sl;
	private Handler mHandler;
	int positionIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.my_goods_car_list_fragment, container, false);
		init();
		return view;
	}

	/**
	 * Must run after the layout is inflated, since every view lookup reads from view. It also
	 * fixes the list setup: pull-to-refresh on, load-more off.
	 */
	private void init() {
		dbManager = new DBManager(getActivity());
		shareUtils = new SharedPreferencesUtils(getActivity());
		netFalgUtils = new NetFalgUtils(getActivity());
		// findViewById
		shop_list_text_play_agin = (TextView) view
				.findViewById(R.id.shop_list_text_play_agin);
		text_gogogo = (TextView) view
				.findViewById(R.id.text_gogogo);

		ceatorItem = new TestCrtt(getActivity());
		test_id_listview = (PullToRefreshSwipeMenuListView) view
				.findViewById(R.id.test_id_listview);
		shop_list_netWorke_Lin = (LinearLayout) view
				.findViewById(R.id.shop_list_netWorke_Lin);
		text_no_goods_lsit = (TextView) view.findViewById(R.id.text_no_goods_lsit);

		goods_bg = (LinearLayout) view.findViewById(R.id.goods_bg);
		test_id_listview.setPullRefreshEnable(true);
		test_id_listview.setPullLoadEnable(false);
		test_id_listview.setXListViewListener(this);
		mHandler = new Handler();
		rel_no_shop = (LinearLayout) view.findViewById(R.id.rel_no_shop);

		// The guide dialog is checked before any data is shown, so it appears over the first
		// screen.
		showGuid();
		// Cached rows are bound at once without a request; with a token but an empty cache, a
		// fetch runs instead. onStart() fetches again in either case.
		spList = CacheShopListUtils.readLocalCollectedBeans();
		String token = SharedPreferencesUtils.getToken(getActivity());
		if (!StringUtils.isEmpty(token)) {
			rel_no_shop.setVisibility(View.GONE);
			test_id_listview.setVisibility(View.VISIBLE);
			if (spList != null && spList.size() != 0) {
				ytShopListAdapter = new My_Goods_Car_List_Item_Adapter(
						spList, getActivity());
				test_id_listview.setAdapter(ytShopListAdapter);
				// creat menu
				SwipeMenuCreator creator = new SwipeMenuCreator() {

					@Override
					public void create(SwipeMenu menu) {

						switch (menu.getViewType()) {

						case 0:
							// create menu add to bought

							ceatorItem.menuUpdateAdd(menu);
							break;
						case 1:
							// create menu delete
							ceatorItem.createMenuDel(menu);
							break;
						}

					}
				};

				// set creator
				test_id_listview.setMenuCreator(creator);
			} else {
				// Passes nub 0, so this fetch never stops the refresh header; it only falls back
				// to the error or empty panels.
				getMyShopList(buyStatus, 0, 0);
			}
		} else {

			// Without a token the list stays hidden and only the empty panel shows; no request is
			// made here.
			test_id_listview.setVisibility(View.GONE);
			rel_no_shop.setVisibility(View.VISIBLE);
		}

		// 给listView注册Item点击事件
		test_id_listview.setOnItemClickListener(this);
		shop_list_text_play_agin.setOnClickListener(this);

		test_id_listview.setOnMenuItemClickListener(this);
	}


	/**
	 * nub 1 marks a pull-to-refresh call: only then is onLoad() run to stop the header, and only
	 * then does a failure show a toast instead of swapping panels. loading is passed unchanged to
	 * NetHttpClient.
	 */
	public void getMyShopList(final String buyStatus, final int nub, final int loading) {
		RequestParams params = new RequestParams();
		params.put("entrustType", "0");
		if (StringUtils.isNotEmpty(buyStatus)) {
			params.put("buyStatus", buyStatus);
		}
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				test_id_listview.setVisibility(View.VISIBLE);
				rel_no_shop.setVisibility(View.GONE);
				shop_list_netWorke_Lin.setVisibility(View.GONE);
				try {
					JSONArray jsonArray = JSONUtils.jsonGetArray(jsonObject,
							"obj");
					// 清空旧数据后再更新
					if (spList != null) {
						// The old rows are cleared before parsing, so a reply with an empty "obj"
						// array leaves spList empty and that empty list is what gets cached.
						spList.clear();
					}
					if (jsonArray == null || jsonArray.length() == 0) {
						// An empty reply with no filter gets the "not started" text and the go-to
						// button; an empty reply under a filter gets the "nothing matched" text
						// with the button hidden.
						if ("".equals(buyStatus)) {
							test_id_listview.setVisibility(View.GONE);
							rel_no_shop.setVisibility(View.VISIBLE);
							shop_list_netWorke_Lin.setVisibility(View.GONE);
							text_gogogo.setVisibility(View.VISIBLE);
							text_no_goods_lsit.setText("还没有启用旅行购物单哦~");
						} else {
							test_id_listview.setVisibility(View.GONE);
							rel_no_shop.setVisibility(View.VISIBLE);
							shop_list_netWorke_Lin.setVisibility(View.GONE);
							text_gogogo.setVisibility(View.GONE);
							text_no_goods_lsit.setText("没有搜到符合条件的商品哦~");
						}
					} else {
						rel_no_shop.setVisibility(View.GONE);
						test_id_listview.setVisibility(View.VISIBLE);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject o = (JSONObject) jsonArray.opt(i);
							String amount = JSONUtils.jsonGetValue(o, "amount");
							String goodsSellPrice = JSONUtils.jsonGetValue(o,
									"goodsSellPrice");
							// This local buyStatus hides the method parameter only inside the
							// loop; the empty-reply check above reads the parameter.
							String buyStatus = JSONUtils.jsonGetValue(o,
									"buyStatus");
							String goodsStatus = JSONUtils.jsonGetValue(o,
									"goodsStatus");
							String goodsThirdDomain = JSONUtils.jsonGetValue(o,
									"goodsThirdDomain");
							String goodsPic = JSONUtils.jsonGetValue(o,
									"goodsPic");
							String goodsSellCnyPrice = JSONUtils.jsonGetValue(
									o, "goodsSellCnyPrice");
							String infoId = JSONUtils.jsonGetValue(o, "infoId");
							String createDate = JSONUtils.jsonGetValue(o,
									"createDate");
							String goodsNo = JSONUtils.jsonGetValue(o,
									"goodsNo");
							String brandName = JSONUtils.jsonGetValue(o,
									"brandName");
							String goodsName = JSONUtils.jsonGetValue(o,
									"goodsName");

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
							sp.setGoodsStatus(goodsStatus);
							spList.add(sp);
						}
					}
					// 保存本地
					CacheShopListUtils.saveCollectsToLocal(spList);
					ytShopListAdapter = new My_Goods_Car_List_Item_Adapter(
							spList, getActivity());

					test_id_listview.setAdapter(ytShopListAdapter);
					if (nub == 1) {
						onLoad();
					}
					// creat menu
					SwipeMenuCreator creator = new SwipeMenuCreator() {

						@Override
						public void create(SwipeMenu menu) {

							switch (menu.getViewType()) {
							case 0:
								// create menu add to bought
								ceatorItem.menuUpdateAdd(menu);
								break;
							case 1:
								// create menu delete
								ceatorItem.createMenuDel(menu);
								break;
							}

						}
					};

					// set creator
					test_id_listview.setMenuCreator(creator);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
				// A failed pull-to-refresh keeps whatever rows are on screen and only stops the
				// header. Otherwise cached rows are rebound, and with no rows the network-error
				// panel replaces both the list and the empty panel.
				if (nub == 1) {
					onLoad();
					ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。",
							getActivity());

				} else if (spList.size() != 0) {
					ytShopListAdapter = new My_Goods_Car_List_Item_Adapter(
							spList, getActivity());
					test_id_listview.setAdapter(ytShopListAdapter);

				} else {
					test_id_listview.setVisibility(View.GONE);
					rel_no_shop.setVisibility(View.GONE);
					shop_list_netWorke_Lin.setVisibility(View.VISIBLE);
				}
			}

		};
		NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(),
				params, "/json/queryTravelShoppingList.html", loading, 0);
		// SetRequestParams() reports whether the request went out; false gets the same fallback as
		// onError(). For example, with no network, nub 0 and an empty spList, the list and empty
		// panel hide and the network panel shows.
		refersNetFalg = net.SetRequestParams();

		if (!refersNetFalg) {
			if (nub == 1) {
				ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。",
						getActivity());
				onLoad();
			} else if (spList.size() != 0) {
				ytShopListAdapter = new My_Goods_Car_List_Item_Adapter(
						spList, getActivity());
				test_id_listview.setAdapter(ytShopListAdapter);
			} else {
				test_id_listview.setVisibility(View.GONE);
				rel_no_shop.setVisibility(View.GONE);
				shop_list_netWorke_Lin.setVisibility(View.VISIBLE);

			}
		} else {
			// The list is shown while the request is pending; onSuccess() may then swap it for the
			// empty panel.
			test_id_listview.setVisibility(View.VISIBLE);
			rel_no_shop.setVisibility(View.GONE);
			shop_list_netWorke_Lin.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("TestMyGoodsListFragment");
		MobclickAgent.onResume(getActivity());
		super.onResume();
	}

	@Override
	public void onStart() {
		// Runs on every start, after onCreateView() on the first one, so returning to the fragment
		// always reloads with the current buyStatus filter.
		String token = SharedPreferencesUtils.getToken(getActivity());
		if (!StringUtils.isEmpty(token)) {
			getMyShopList(buyStatus, 0, 2);
		} else {
			test_id_listview.setVisibility(View.GONE);
			rel_no_shop.setVisibility(View.VISIBLE);
			shop_list_netWorke_Lin.setVisibility(View.GONE);
		}

		super.onStart();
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

	/**
	 * Removes one entry on the server, then drops the row at position from spList. The local row
	 * goes only when the reply message matches the exact success text; any other message is shown
	 * as an error toast.
	 */
	private void delete(final String entrustType, String id,
			final int position) {
		RequestParams params = new RequestParams();
		params.put("entrustType", entrustType);
		params.put("infoId", id);
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {

					String message = jsonObject.getString("message");

					if (message.equals("删除成功！")) {
						ToastUtils.showSuccessTip(message, getActivity());

						spList.remove(position);

						// When the last row is removed, the list is hidden and the empty panel is
						// shown instead of an empty list.
						if (spList.size() != 0) {
							ytShopListAdapter.notifyDataSetChanged();
							CacheShopListUtils.saveCollectsToLocal(spList);
						} else {
							test_id_listview.setVisibility(View.GONE);
							shop_list_netWorke_Lin.setVisibility(View.GONE);
							rel_no_shop.setVisibility(View.VISIBLE);
						}
					} else {
						ToastUtils.showErrorTip(message, getActivity());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

			}

		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/removeTravelShoppingList.html", 1, 0);
		delNetFalg = net.SetRequestParams();

		if (!delNetFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", context);
		}
	}

	/**
	 * Marks an entry as bought on the server, then sets that row's buyStatus to "1" and writes the
	 * cache. A non-empty reply message is shown, but the row is updated whatever the message says.
	 */
	private void update(final String entrustType, String infoId,
			final int position) {
		RequestParams params = new RequestParams();
		params.put("infoId", infoId);
		params.put("entrustType", entrustType);
		params.put("token", SharedPreferencesUtils.getToken(context));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {

					String message = jsonObject.getString("message");
					if (StringUtils.isNotEmpty(message)) {
						ToastUtils.showSuccessTip(message, getActivity());
					}
					spList.get(position).setBuyStatus("1");
					ytShopListAdapter.notifyDataSetChanged();
					// The menu creator is reset after the status change so the row's swipe menu is
					// rebuilt for its new status.
					SwipeMenuCreator creator = new SwipeMenuCreator() {

						@Override
						public void create(SwipeMenu menu) {

							switch (menu.getViewType()) {
							case 0:
								// create menu add to bought
								ceatorItem.menuUpdateAdd(menu);
								break;
							case 1:
								// create menu delete
								ceatorItem.createMenuDel(menu);
								break;
							}

						}
					};
					test_id_listview.setMenuCreator(creator);
					CacheShopListUtils.saveCollectsToLocal(spList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

			}

		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/changeTravelShoppingListStatus.html", 1, 0);
		shopNetFalg = net.SetRequestParams();

		if (!shopNetFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", context);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_list_text_play_agin:
			// Retry runs only when the network flag is set; it passes loading 1 and no refresh
			// flag.
			if (netFalgUtils.getNetFalg()) {
				getMyShopList(buyStatus, 0, 1);
			}
			break;
		}
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {

		// position is used as-is here, while onItemClick() subtracts one from its position.
		sl = (ShopList) ytShopListAdapter.getItem(position);
		positionIndex = position;
		// For rows with buyStatus "0", button 0 asks to mark as bought and button 1 deletes; for
		// any other status, button 0 deletes and button 1 does nothing.
		switch (index) {
		case 0:
			// 0.设置已购买
			if ("0".equals(sl.getBuyStatus())) {

				// update
				showAlertDialog();
				MobclickAgent.onEvent(getActivity(), "TravelList_leftSlip_bought_click", sl.getInfoId());
			} else {
				// delete
				delete("0", sl.getInfoId(), position);
			}

			break;
		case 1:
			if ("0".equals(sl.getBuyStatus())) {
				// delete
				delete("0", sl.getInfoId(), position);
			}
			break;
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The receiver lives from attach until onDetach() unregisters it, so each attach is
		// matched by one detach however often the view is destroyed and rebuilt in between.
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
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
			// Each broadcast replaces the stored filter, so later onStart() and retry fetches
			// reuse it until onRefresh() clears it.
			buyStatus = intent.getExtras().getString("buyStatus");
			getMyShopList(buyStatus, 0, 0);
		}
	}

	/**
	 * 当listView的item点击执行事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position is offset by one, so clicking list row 1 opens adapter item 0.
		ShopList sl = (ShopList) ytShopListAdapter.getItem(position - 1);
		// Items with a third-party domain open the web detail page with goodsNo, the domain as
		// mallEn and openActivity "1"; other items open the native detail page with goodsNo only.
		if (StringUtils.isNotEmpty(sl.getGoodsThirdDomain())
				&& sl.getGoodsThirdDomain() != null) {
			// 判断是否第三方跳转按钮（自营，非自营）
			Intent intent = new Intent(getActivity(), H5ShopDetilActivity.class);
			intent.putExtra("goodsNo", sl.getGoodsNo());
			intent.putExtra("mallEn", sl.getGoodsThirdDomain());
			intent.putExtra("openActivity", "1");

			startActivity(intent);
		} else {
			Intent intent = new Intent(getActivity(),
					Goods_Detil_Activity.class);
			intent.putExtra("goodsNo", sl.getGoodsNo());
			startActivity(intent);
		}

	}

	// 结束刷新和加载状态
	private void onLoad() {
		// The header shows the time that onRefresh() saved before the request started.
		test_id_listview.setRefreshTime(RefreshTime.getRefreshTime(getActivity()
				.getApplicationContext()));
		test_id_listview.stopRefresh();
		test_id_listview.stopLoadMore();

	}

	// 刷新
	@Override
	public void onRefresh() {

		// The time is saved before the fetch starts, so onLoad() can show it when the request
		// ends, even if it fails.
		SimpleDateFormat df = new SimpleDateFormat("MM 月 dd 日  HH:mm",
				Locale.getDefault());
		RefreshTime.setRefreshTime(getActivity().getApplicationContext(),
				df.format(new Date()));
		// Pull-to-refresh always clears the filter and reloads the full list; nub 1 makes the
		// request stop the header when it ends.
		buyStatus="";
		getMyShopList(buyStatus, 1, 2);

	}

	// 加载更多（未启用）
	@Override
	public void onLoadMore() {
	}
	/**
	 * <h2>showAlertDialog</h2>
	 * 显示确认已购买的对话框
	 */
	public void showAlertDialog() {
		// The positive slot holds the cancel label and only dismisses; the negative slot holds the
		// confirm label and runs update() with the row stored by onMenuItemClick().
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setTitle("确认已购买？");
		builder.setPositiveButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						update("0", sl.getInfoId(), positionIndex);
						dialogInterface.dismiss();
					}
				});

		builder.create(R.layout.dialog_normal_layout).show();
	}
	private void showGuid() {
		// The guide shows at most once: the marker is stored before the dialog opens, and it is
		// skipped when the network flag is off or a marker already exists.
		if(netFalgUtils.getNetFalg()) {
			if (StringUtils.isEmpty(shareUtils.getGoodsListDialog(getActivity()))) {
				shareUtils.setGoodsListDialog("TestMyGoodsListFragment");
				showGuideAlertDialog();
			}
		}
	}

	public void showGuideAlertDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.createGuitb(R.drawable.app_guide_grocery_list).show();
	}

	@Override
	public void onPause() {
		// Closes the page and session tracking that onResume() opened.
		MobclickAgent.onPageEnd("TestMyGoodsListFragment");
		MobclickAgent.onPause(getActivity());
		super.onPause();

	}
}
