/*
 * Searches goods by keyword and shows the results in a pull-to-refresh grid, with three other sort
 * modes chosen from header buttons. Every search, sort change, retry, pull-down and pull-up goes
 * through globalPriceComparisonJson. On success it replaces or appends items in ytShopEnetyList,
 * which backs the grid adapter. The field index holds the active mode (0 keyword, 1 low price, 2
 * high price, 3 top), and each mode keeps its own next-page counter. That counter is reset to 1 on
 * a fresh query and advanced by indexAdd after each successful page. Pull gestures pass nub 1 so
 * the refresh animation is ended through GetDataTask; button loads pass nub 0 and show failures as
 * a full network-error panel instead.
 */
package com.hh.DG11.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.hh.DG11.R;
import com.hh.DG11.adapter.Global_Price_Goods_List_Adapter;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.modle.YtShopEnety;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 找货源、、、
 *
 */

public class NavFindActivity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<GridView>,
		AdapterView.OnItemClickListener {
	private EditText find_edit;
	private ImageView btn_find_colse;
	private TextView nav_find_text;
	private TextView find_shop_network_text;
	private PullToRefreshGridView pullToRefreshGridView;
	/**
	 * Next page to request in keyword mode (index 0); starts at 1 and is advanced by indexAdd only
	 * after a successful response.
	 */
	private int currindex = 1;
	/**
	 * ascCurrindex, descCurrindex and topCurrindex are the page counters for modes 1, 2 and 3, so
	 * paging in one sort mode leaves the others' positions untouched.
	 */
	private int ascCurrindex = 1;
	private int descCurrindex = 1;
	private int topCurrindex = 1;
	private int index = 0;// 列表目前所处的状态
	private java.lang.String successText;
	/**
	 * Copied back into index by onError, so a failed sort switch falls back to the mode of the
	 * last successful response.
	 */
	private int successIndex = 0;// 上次请求成功时所处的状态
	/**
	 * The same list instance is handed to every adapter created on page 1; it is cleared for page
	 * 1 and appended to for later pages, and the grid sees changes after notifyDataSetChanged.
	 */
	private ArrayList<YtShopEnety> ytShopEnetyList = new ArrayList<YtShopEnety>();
	private Global_Price_Goods_List_Adapter shopListAdapter;
	private ImageView navsp_back;
	private TextView nav_asc;
	private TextView nav_desc;
	private TextView nav_top;
	private NetFalgUtils netFalgUtils;
	/**
	 * orderType and orderValue stay null until a sort button is pressed; null values are left out
	 * of the request parameters.
	 */
	private String orderType = null;
	private String orderValue = null;
	/**
	 * hasNext and goods_rowCount come from the last successful response; hasNext gates
	 * onPullUpToRefresh and goods_rowCount is sent back on pull-up requests.
	 */
	private boolean hasNext;
	private String goods_rowCount;
	private boolean netFalg;
	private LinearLayout nav_find_nobade;
	private LinearLayout find_shop_netWorke_Lin;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nav_find_activity);
		PushAgent.getInstance(this).onAppStart();
		init();
	}

	private void init() {
		//网络监听
		netFalgUtils = new NetFalgUtils(this);
		pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pullToRefreshGridView);

		find_edit = (EditText) findViewById(R.id.find_edit);
		btn_find_colse = (ImageView) findViewById(R.id.btn_find_colse);
		nav_find_text = (TextView) findViewById(R.id.nav_find_text);
		find_shop_network_text = (TextView) findViewById(R.id.find_shop_network_text);

		navsp_back = (ImageView) findViewById(R.id.navsp_back);
		nav_asc = (TextView) findViewById(R.id.nav_asc);
		nav_desc = (TextView) findViewById(R.id.nav_desc);
		nav_top = (TextView) findViewById(R.id.nav_top);
		nav_find_nobade = (LinearLayout) findViewById(R.id.nav_find_nobade);
		find_shop_netWorke_Lin = (LinearLayout) findViewById(R.id.find_shop_netWorke_Lin);
		StringUtils.openInputMethod(find_edit);

		btn_find_colse.setOnClickListener(this);
		nav_find_text.setOnClickListener(this);
		find_shop_network_text.setOnClickListener(this);
		navsp_back.setOnClickListener(this);
		nav_asc.setOnClickListener(this);
		nav_desc.setOnClickListener(this);
		nav_top.setOnClickListener(this);
		// add设置上下加载的监听器
		pullToRefreshGridView.setOnRefreshListener(this);
		pullToRefreshGridView.setOnItemClickListener(this);

		// The keyboard's search action does the same as tapping nav_find_text. It hides the
		// keyboard, resets all four page counters, requests page 1 and logs the keyword. index is
		// not reset, so the last chosen sort still applies.
		find_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
								0);
						// 隐藏软键盘
					}
					if (netFalgUtils.getNetFalg()) {
						currindex = 1;
						ascCurrindex = 1;
						descCurrindex = 1;
						topCurrindex = 1;
						globalPriceComparisonJson(find_edit.getText().toString(),
								orderType, orderValue, currindex, 0, 1, "");
						MobclickAgent.onEvent(NavFindActivity.this,"Global_search_keyWords",find_edit.getText().toString());
					}
					// true consumes the search action even when offline; other actions return
					// false so the default editor handling runs.
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_find_colse:// 关闭
			find_edit.setText("");
			break;
		case R.id.navsp_back:
			finish();
			break;
		case R.id.nav_find_text:// 点击搜索
			if (netFalgUtils.getNetFalg()) {
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(
							v.getApplicationWindowToken(), 0);
					// 隐藏软键盘
				}
				// A new keyword invalidates every mode's paging, so all counters go back to 1.
				// orderType and orderValue are kept, so the new search uses the last chosen sort.
				currindex = 1;
				ascCurrindex = 1;
				descCurrindex = 1;
				topCurrindex = 1;
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, currindex, 0, 1, "");
			    MobclickAgent.onEvent(this,"Global_search_keyWords",find_edit.getText().toString());
			}
			break;
		case R.id.nav_asc:// 低价优先
			if (netFalgUtils.getNetFalg()) {
				// index is set before the request; if the request fails, onError restores
				// successIndex.
				index = 1;
				orderType = "DESC";
				orderValue = "LOWESTPRICE";
				ascCurrindex = 1;
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, ascCurrindex, 0, 1, "");
			}
			break;
		case R.id.nav_desc:// 高价优先
			if (netFalgUtils.getNetFalg()) {
				index = 2;
				orderType = "ASC";
				orderValue = "LOWESTPRICE";
				descCurrindex = 1;
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, descCurrindex, 0, 1, "");
			}
			break;
		case R.id.nav_top:// 销量最高
			if (netFalgUtils.getNetFalg()) {
				index = 3;
				orderType = "DESC";
				orderValue = "ATTENTION_COUNT";
				topCurrindex = 1;
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, topCurrindex, 0, 1, "");
			}
			break;
		case R.id.find_shop_network_text:// 网络重加载
			// Retry reuses the current mode's counter. indexAdd only runs on success, so after a
			// failure the same page is requested again.
			switch (index) {
			case 0:// 默认关键词
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, currindex, 0, 1, "");
				break;
			case 1:// 低价优先
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, ascCurrindex, 0, 1, "");
				break;
			case 2:// 高价优先
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, descCurrindex, 0, 1, "");
				break;
			case 3:// 销量最高
				globalPriceComparisonJson(find_edit.getText().toString(),
						orderType, orderValue, topCurrindex, 0, 1, "");
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 加载数据、、、
	 * @param page
	 *            请求页码
	 * 
	 * @param nub
	 *            1为下拉/上拉刷新，请求结束后结束刷新
	 * @param loadding
	 *            0不显示loadding 1显示loadding
	 * 
	 */

	private void globalPriceComparisonJson(final String searchWord,
			String orderType, String orderValue, final int page, int nub,
			int loadding, String rowCount) {
		// connector is always "3" and pagesize always 20; rowCount is added only when non-empty,
		// which only the pull-up path supplies.
		RequestParams params = new RequestParams();
		params.put("connector", "3");
		params.put("searchWord", searchWord);
		if (orderType != null) {
			params.put("orderType", orderType);
		}
		if (orderValue != null) {
			params.put("orderValue", orderValue);
		}
		if (orderValue != null) {
			params.put("orderValue", orderValue);
		}
		if (StringUtils.isNotEmpty(rowCount)) {
			params.put("rowCount", rowCount);
		}
		params.put("page", String.valueOf(page));
		params.put("pagesize", "20");
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Records the mode and keyword of the request that just succeeded.
				successIndex = index;
				successText = searchWord;
				if (ytShopEnetyList != null) {
					// Page 1 replaces the list contents; any later page appends to them.
					if (page == 1) {
						ytShopEnetyList.clear();
					}
				}
				try {
					final JSONObject obj = JSONUtils
							.jsonGetObject(jsonObject, "obj");
					// getBoolean throws if hasNext is absent; the catch below then skips the
					// adapter update and indexAdd, so the page counter does not move.
					hasNext = obj.getBoolean("hasNext");
					goods_rowCount = JSONUtils.jsonGetValue(obj, "rowCount");
					final JSONArray data = JSONUtils.jsonGetArray(obj, "data");
					// The empty panel is shown only when the list is still empty, i.e. page 1 with
					// no results; an empty later page keeps the existing items on screen.
					if (data == null || data.length()==0) {
						if (ytShopEnetyList.isEmpty()) {
							nav_find_nobade.setVisibility(View.VISIBLE);
							pullToRefreshGridView.setVisibility(View.GONE);
						}
					}else{
						nav_find_nobade.setVisibility(View.GONE);	
						pullToRefreshGridView.setVisibility(View.VISIBLE);
						for (int i = 0; i < data.length(); i++) {
							JSONObject o = (JSONObject) data.opt(i);
							final String NAME = JSONUtils.jsonGetValue(o, "NAME");
							String GOODS_PICTURE = JSONUtils.jsonGetValue(o, "GOODS_PICTURE");
							String LOWESTPRICE = JSONUtils.jsonGetValue(o, "LOWESTPRICE");
							String goodsStatus = JSONUtils.jsonGetValue(o, "goodsStatus");
							String SELL_PRICE = JSONUtils.jsonGetValue(o, "SELL_PRICE");
							final String NO = JSONUtils.jsonGetValue(o, "NO");
							String ATTENTION_COUNT = JSONUtils.jsonGetValue(o, "ATTENTION_COUNT");
	
							YtShopEnety yse = new YtShopEnety();
							yse.setNAME(NAME);
							yse.setSELL_PRICE(SELL_PRICE);
							yse.setGOODS_PICTURE(GOODS_PICTURE);
							yse.setLOWESTPRICE(LOWESTPRICE);
							yse.setNO(NO);
							yse.setATTENTION_COUNT(ATTENTION_COUNT);
							yse.setGoodsStatus(goodsStatus);
							ytShopEnetyList.add(yse);
						}
					}
					
					// Page 1 attaches a fresh adapter over the shared list; later pages just
					// notify it. Either way indexAdd advances the counter for index as it is when
					// the response arrives. Example: keyword page 1 succeeds, currindex becomes 2,
					// and the next pull-up asks for page 2 and leaves currindex at 3.
					if (page == 1) {
						shopListAdapter = new Global_Price_Goods_List_Adapter(
								ytShopEnetyList, NavFindActivity.this);
						// Set the adapter
						pullToRefreshGridView.setAdapter(shopListAdapter);
						indexAdd();
					} else {
						shopListAdapter.notifyDataSetChanged();
						indexAdd();
					}
					// Only pull gestures pass nub 1, so only they end the refresh state here.
					if (nub == 1) {
						// Call onRefreshComplete when the list has been
						// refreshed.
						new GetDataTask().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(int code) {
				// Reverts to the last successful mode. Pull gestures get a toast and the refresh
				// ends; other loads hide the grid and the empty panel and show the retry panel.
				index = successIndex;
				if (nub == 1) {
					// Call onRefreshComplete when the list has been refreshed.
					new GetDataTask().execute();
					ToastUtils.showErrorTip("当前网络不可用，请检查网络设置。", NavFindActivity.this);
				} else {
					pullToRefreshGridView.setVisibility(View.GONE);
					nav_find_nobade.setVisibility(View.GONE);
					find_shop_netWorke_Lin.setVisibility(View.VISIBLE);
				}
			}

		};

		// loadding is passed through, so pull gestures (0) request without a loading indicator and
		// button loads (1) request with one.
		NetHttpClient net = new NetHttpClient(requestCallBack, this,
				params, "/json/globalPriceComparisonJson.html", loadding, 0);
		netFalg = net.SetRequestParams();
		// When SetRequestParams returns false, the same failure UI as onError is shown, but index
		// is not reverted. Otherwise the grid is made visible and both panels are hidden before
		// any response arrives.
		if (!netFalg) {
			if (nub == 1) {
				// Call onRefreshComplete when the list has been refreshed.
				new GetDataTask().execute();
				ToastUtils.showErrorTip("额！网络君罢工了~", NavFindActivity.this);
			} else {
				pullToRefreshGridView.setVisibility(View.GONE);
				nav_find_nobade.setVisibility(View.GONE);
				find_shop_netWorke_Lin.setVisibility(View.VISIBLE);
			}
		} else {
			pullToRefreshGridView.setVisibility(View.VISIBLE);
			nav_find_nobade.setVisibility(View.GONE);
			find_shop_netWorke_Lin.setVisibility(View.GONE);
		}

	}

	/**
	 * 
	 * item list点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked item's NO is passed to the detail screen under the extra key "goodsNo".
		YtShopEnety yse = (YtShopEnety) shopListAdapter.getItem(position);
		Intent intent = new Intent(NavFindActivity.this,
				Goods_Detil_Activity.class);
		intent.putExtra("goodsNo", yse.getNO());
		startActivity(intent);
	}

	/**
	 * 
	 * 下拉刷新、、、
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		Log.e("TAG", "onPullDownToRefresh");
		// The last-updated label shows the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);

		// Do work to refresh the list here.

		switch (index) {
		case 0:// 关键词
			currindex = 1;
			globalPriceComparisonJson(
					find_edit.getText().toString(), orderType, orderValue,
					currindex, 1, 0, "");
			break;
		case 1:// 低价优先
			ascCurrindex = 1;
			globalPriceComparisonJson(
					find_edit.getText().toString(), orderType, orderValue,
					ascCurrindex, 1, 0, "");
			break;
		case 2:// 高价优先
			descCurrindex = 1;
			globalPriceComparisonJson(
					find_edit.getText().toString(), orderType, orderValue,
					descCurrindex, 1, 0, "");
			break;
		case 3:// 销量最高
			topCurrindex = 1;
			globalPriceComparisonJson(
					find_edit.getText().toString(), orderType, orderValue,
					topCurrindex, 1, 0, "");
			break;
		}

	}

	/**
	 * 
	 * 上拉加载数据、、、
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// The active counter already points one past the last loaded page, so it is used directly.
		// When hasNext is false, the refresh is just ended with a toast and nothing is requested.
		if (hasNext) {
			// Do work to refresh the list here.
			switch (index) {
			case 0:// 关键词

				globalPriceComparisonJson(
						find_edit.getText().toString(), orderType, orderValue,
						currindex, 1, 0, goods_rowCount);
				break;
			case 1:// 低价优先

				globalPriceComparisonJson(
						find_edit.getText().toString(), orderType, orderValue,
						ascCurrindex, 1, 0, goods_rowCount);
				break;
			case 2:// 高价优先

				globalPriceComparisonJson(
						find_edit.getText().toString(), orderType, orderValue,
						descCurrindex, 1, 0, goods_rowCount);
				break;
			case 3:// 销量最高

				globalPriceComparisonJson(
						find_edit.getText().toString(), orderType, orderValue,
						topCurrindex, 1, 0, goods_rowCount);
				break;
			}
		} else {
			new GetDataTask().execute();
			ToastUtils.showErrorTip("没有数据了~", NavFindActivity.this);
		}
	}

	/**
	 * 自增、、、、
	 */
	private void indexAdd() {
		// Advances only the counter of the mode held in index; called after each successful page.
		switch (index) {
		case 0:// 关键词
			++currindex;
			break;
		case 1:// 低价优先
			++ascCurrindex;
			break;
		case 2:// 高价优先
			++descCurrindex;
			break;
		case 3:// 销量最高
			++topCurrindex;
			break;
		}
	}

	/**
	 * 自减、、、、
	 */
	private void indexDec() {
		// Mirror of indexAdd, stepping the active mode's counter back by one.
		switch (index) {
		case 0:// 关键词
			--currindex;
			break;
		case 1:// 低价优先
			--ascCurrindex;
			break;
		case 2:// 高价优先
			--descCurrindex;
			break;
		case 3:// 销量最高
			--topCurrindex;
			break;
		}
	}

	/**
	 * 
	 * 在主线程刷新列表并结束下拉/上拉刷新状态
	 * 
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Nothing runs in the background. The task exists so onPostExecute runs later on the main
		 * thread, where the adapter is notified and the pull-to-refresh state is ended.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter is null until some page-1 response has succeeded, e.g. when a pull
			// gesture fails before any search.
			if (shopListAdapter != null) {

				shopListAdapter.notifyDataSetChanged();
			}
			pullToRefreshGridView.onRefreshComplete();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here is paired with onPageEnd in onPause so analytics time this screen while
		// it is in the foreground.
		MobclickAgent.onPageStart("NavFindActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NavFindActivity");
		MobclickAgent.onPause(this);
	}
	

}
