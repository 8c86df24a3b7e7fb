/*
 * Shows a paged, pull-to-refresh grid of goods from the server's global price comparison endpoint,
 * filtered by a category code, a brand code or both. It also offers a category popup and a brand
 * popup, each built from its own request. getInit reads the launch mode ("PRICEPRAITY" or "BRNAD")
 * and its starting code from the intent, then modelGoodsList fires the goods, category and brand
 * requests for that mode. Picking a category in the popup sends a local broadcast;
 * ReceiveBroadCast compares the pick with indexCategoryNo/indexBrandNo and reloads only when they
 * differ. The fields indexPage, hasNext and goods_rowCount carry paging state from getShopList's
 * replies to the pull-up handler, and GetDataTask ends the refresh animation after a pull request.
 */
package com.hh.DG11.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.hh.DG11.R;
import com.hh.DG11.adapter.Bunder_List_One_Adapter;
import com.hh.DG11.adapter.Global_Price_Goods_List_Adapter;
import com.hh.DG11.adapter.Global_Price_Scort_List_Item_Adapter;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.myview.SideBar;
import com.hh.DG11.modle.GoodsListBrandNo;
import com.hh.DG11.modle.GoodsListCategoryNo;
import com.hh.DG11.modle.GoodsListUtils;
import com.hh.DG11.modle.YtAbcdScort;
import com.hh.DG11.modle.YtDemABCD;
import com.hh.DG11.modle.YtPopList;
import com.hh.DG11.modle.YtShopEnety;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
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

/*******
 * 环球比价商品列表
 */
@SuppressLint("HandlerLeak")
public class Goods_List_Activity extends MyBaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<GridView>,
		AdapterView.OnItemClickListener {

	/**
	 * Backing list of the grid adapter. It is cleared for page 1 and appended to for later pages,
	 * so the adapter built on page 1 also shows rows added by later pages.
	 */
	private ArrayList<YtShopEnety> ytShopEnetyList = new ArrayList<YtShopEnety>(); // 用于存放进入配置列表的数据
	private PullToRefreshGridView yt_shop_listview;
	private Global_Price_Goods_List_Adapter shopListAdapter; // 配置列表适配器
	private RelativeLayout rel_shop_scort; // 排序筛选
	private RelativeLayout rel_shop_buand; // 品牌筛选
	private RelativeLayout rel_shop_asc; // 由高到低
	private TextView text_play_agin; // 重试
	private ImageView shopList_back; // 返回
	private PopupWindow popupWindow; // 排序筛选的popunwindow
	private PopupWindow popupWindowAsc; // 有高到低的popunwindow
	private PopupWindow popupWindowDemo; // 品牌筛选的popunwindow
	private ArrayList<YtPopList> ytPopList = new ArrayList<YtPopList>(); // 排序筛选存放的列表
	private ArrayList<YtDemABCD> ytDemoABCD = new ArrayList<YtDemABCD>(); // 品牌筛选存放的列表
	private Global_Price_Scort_List_Item_Adapter ytShopPopListAdapter; // 排序筛选 的适配器
	private Bunder_List_One_Adapter ytAbcdAdapter; // 品牌筛选 的适配器
	private LinearLayout netWorke_Lin; // 网络部通
	private LinearLayout not_data_Lin; // 无数据
	private ArrayList<YtAbcdScort> hotList; // 热门品牌存放的列表
	private ArrayList<YtAbcdScort> ytAbcdScort; // 品牌列表列表
	private View lv_root;
	private NetFalgUtils netFalgUtils; // 检测网络
	/**
	 * Next page number to request. It is reset to 1 by "loading" requests and by pull-down, set to
	 * 2 after a page-1 reply is adapted, and raised by one after each successful "up" page.
	 */
	private int indexPage = 1; // 翻页
	/**
	 * Copied from the "hasNext" flag of the last successful goods reply; onPullUpToRefresh asks
	 * for another page only while it is true.
	 */
	boolean hasNext;
	/**
	 * 定义一个全局变量接收类型
	 */
	private GoodsListCategoryNo goodsListCategoryNo;
	private GoodsListBrandNo goodsListBrandNo;
	/**
	 * Launch argument from the "goodslist" extra. Its type picks the branch taken in getInit,
	 * modelGoodsList, ReceiveBroadCast, getBrandInfoList and the brand popup.
	 */
	private GoodsListUtils goodsListUtils;

	/**
	 * Category and brand codes of the rows on screen, where "" means no filter on that axis. They
	 * start from the launch argument and are overwritten only when a goods request succeeds, so a
	 * failed reload leaves the old codes as the base for comparison.
	 */
	private String indexCategoryNo;
	private String indexBrandNo;
	/**
	 * Code placed on the leading "全部分类" entry of the category popup. Only PRICEPRAITY mode sets
	 * it, so in BRNAD mode that entry carries "".
	 */
	private String scortNo = "";

	private ReceiveBroadCast receiveBroadCast;

	private String titleName = "商品管理";
	/**
	 * Any non-empty value adds the ordering params (DESC by ATTENTION_COUNT) to goods requests.
	 * The rel_shop_asc button sets it and every broadcast clears it.
	 */
	private String moods = "";
	private TextView goods_list_name;// 分类名字
	private WindowManager mWindowManager;

	/**
	 * Result of SetRequestParams for the latest goods request; the two filter buttons open their
	 * popups only while it is true.
	 */
	private boolean netFalg;// 网络是否通畅的标志位
	/**
	 * "rowCount" from the last goods reply; pull-up paging sends it back as the rowCount param,
	 * and each parsed row stores it.
	 */
	private String goods_rowCount;
	/**
	 * 接收广播动作 点击之后作出的处理
	 */
	class ReceiveBroadCast extends BroadcastReceiver {

		/**
		 * Closes both popups, stores the pick carried by the intent, then reloads according to the
		 * launch mode. Example: in PRICEPRAITY mode with indexCategoryNo "A", picking "B" in the
		 * category popup reloads page 1 for category "B" with no brand and rebuilds the brand
		 * popup for "B"; picking "A" again reloads nothing.
		 */
		@Override
		public void onReceive(Context context, final Intent intent) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			if (popupWindowDemo != null && popupWindowDemo.isShowing()) {
				popupWindowDemo.dismiss();
			}
			// This local shadows the field, so every reload below asks for page 1; getShopList's
			// "loading" type resets the field itself.
			int indexPage = 1;
			String type = intent.getStringExtra("type");
			// Clearing this makes reloads triggered by a pick drop the attention-count ordering.
			moods = "";
			if ("categoryNo".equals(type)) {
				goodsListCategoryNo = (GoodsListCategoryNo) intent
						.getSerializableExtra("goodsListCategoryNo");
			}
			if ("brandNo".equals(type)) {
				goodsListBrandNo = (GoodsListBrandNo) intent
						.getSerializableExtra("goodsListBrandNo");
			}
			// Reloads with the current category and no brand in either mode.
			if ("ALLBRAND".equals(type)) {
				getShopList(indexPage, indexCategoryNo, "", 0, 1, "", moods, "loading");
			}

			/**
			 * 价格优势的进入类型 根据不同的参数进行获取数据
			 */
			if ("PRICEPRAITY".equals(goodsListUtils.getType())) {
				if ("categoryNo".equals(type)) {
					// Reloads only when the picked category differs from the one shown. The brand
					// filter is dropped, and the brand popup is refetched for the new category.
					if (!indexCategoryNo.equals(goodsListCategoryNo.getValue())) {
						getShopList(indexPage, goodsListCategoryNo.getValue(),
								"", 0, 1, "", moods, "loading");// 适配列表
						getBrandInfoList(goodsListCategoryNo.getValue(), "");// 适配筛选列表

					}

				}
				if ("brandNo".equals(type)) {
					// With no category picked yet, only the brand is compared and the current
					// category is kept; once a category has been picked, a change in either code
					// reloads with both picked values.
					if (goodsListCategoryNo == null) {
						if (!indexBrandNo.equals(goodsListBrandNo.getValue())) {
							getShopList(indexPage, indexCategoryNo,
									goodsListBrandNo.getValue(), 0, 1, "",
									moods, "loading");
						}
					} else {
						if (!indexCategoryNo.equals(goodsListCategoryNo
								.getValue())
								|| !indexBrandNo.equals(goodsListBrandNo
										.getValue())) {
							getShopList(indexPage, goodsListCategoryNo
									.getValue(), goodsListBrandNo.getValue(),
									0, 1, "", moods, "loading");
						}
					}

				}

			}
			/**
			 * 品牌的进入类型 根据不同的参数进行获取数据
			 */
			if ("BRNAD".equals(goodsListUtils.getType())) {
				if ("brandNo".equals(type)) {
					// A brand change in BRNAD mode reloads goods for that brand with no category,
					// refetches the category popup for that brand and retitles the page.
					if (!indexBrandNo.equals(goodsListBrandNo.getValue())) {
						getShopList(indexPage, "", goodsListBrandNo.getValue(),
								0, 1, "", moods, "loading");
						getPopList("", goodsListBrandNo.getValue());

						titleName = goodsListBrandNo.getNaem();
						// A blank brand name keeps the previous title.
						if (StringUtils.isNotEmpty(titleName)
								&& titleName != null) {
							goods_list_name.setText(titleName);
						}

					}
				}
				if ("categoryNo".equals(type)) {
					// Mirrors the brand case above. With no brand picked, the current brand is
					// kept; otherwise both picked codes are compared and sent.
					if (goodsListBrandNo == null) {
						if (!indexCategoryNo.equals(goodsListCategoryNo
								.getValue())) {
							getShopList(indexPage, goodsListCategoryNo
									.getValue(), indexBrandNo, 0, 1, "", moods,
									"loading");
						}
					} else {
						if (!indexCategoryNo.equals(goodsListCategoryNo
								.getValue())
								|| !indexBrandNo.equals(goodsListBrandNo
										.getValue())) {
							getShopList(indexPage, goodsListCategoryNo
									.getValue(), goodsListBrandNo.getValue(),
									0, 1, "", moods, "loading");
						}
					}

				}
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getInit must run before init, which shows titleName, and before getData, which reads
		// goodsListUtils. The receiver listens for the same action the category popup sends, and
		// onDestroy removes it.
		super.onCreate(savedInstanceState);
		JessicaApplication.getInstance().addActivity(Goods_List_Activity.this);
		setContentView(R.layout.global_price_goods_list);// 环球比价列表UI
		PushAgent.getInstance(this).onAppStart();
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		getInit();
		init();
		getData();
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.csoe.YtShopListActivity");
		LocalBroadcastManager.getInstance(this).registerReceiver(receiveBroadCast, filter);
	}

	/**
	 * 得到从详情传递过来的参数
	 */

	private void getInit() {
		// For a type other than the two handled below, indexCategoryNo and indexBrandNo stay null
		// and titleName keeps its default.
		goodsListUtils = (GoodsListUtils) getIntent().getSerializableExtra(
				"goodslist");
		if ("PRICEPRAITY".equals(goodsListUtils.getType())) {
			indexCategoryNo = goodsListUtils.getValye();
			indexBrandNo = "";
			// Giving scortNo the launch category makes the popup's "全部分类" entry lead back to that
			// category.
			scortNo = goodsListUtils.getValye();
			titleName = goodsListUtils.getName();
		}
		if ("BRNAD".equals(goodsListUtils.getType())) {
			indexCategoryNo = "";
			indexBrandNo = goodsListUtils.getValye();
			titleName = goodsListUtils.getName();
		}
	}

	private void init() {

		// Finds the views and routes clicks, pull-to-refresh and grid item taps to this activity.
		netFalgUtils = new NetFalgUtils(Goods_List_Activity.this);

		yt_shop_listview = (PullToRefreshGridView) findViewById(R.id.yt_shop_listview);
		rel_shop_scort = (RelativeLayout) findViewById(R.id.rel_shop_scort);
		text_play_agin = (TextView) findViewById(R.id.text_play_agin);
		goods_list_name = (TextView) findViewById(R.id.goods_list_name);
		rel_shop_buand = (RelativeLayout) findViewById(R.id.rel_shop_buand);
		rel_shop_asc = (RelativeLayout) findViewById(R.id.rel_shop_asc);
		shopList_back = (ImageView) findViewById(R.id.shopList_back);
		netWorke_Lin = (LinearLayout) findViewById(R.id.netWorke_Lin);
		not_data_Lin = (LinearLayout) findViewById(R.id.not_data_Lin);

		rel_shop_scort.setOnClickListener(this);
		rel_shop_buand.setOnClickListener(this);
		rel_shop_asc.setOnClickListener(this);
		yt_shop_listview.setOnRefreshListener(this);
		shopList_back.setOnClickListener(this);
		text_play_agin.setOnClickListener(this);
		yt_shop_listview.setOnItemClickListener(this);

		// The title view keeps its layout text when titleName is empty.
		if (StringUtils.isNotEmpty(titleName) && titleName != null) {
			goods_list_name.setText(titleName);
		}

	}

	private void getData() {
		modelGoodsList();
	}

	/**
	 * 调用配置接口 ：当是价格优势 获取配置列表 获取 排序筛选列表 获取 品牌列表 当是品牌时 获取配置列表 获取 排序筛选列表 获取
	 * 品牌列表
	 */
	private void modelGoodsList() {
		// 第一步当是价格优势的时候

		if ("PRICEPRAITY".equals(goodsListUtils.getType())) {

			// PRICEPRAITY mode: goods are filtered by the launch category, the category popup
			// lists that category's children (sent as parentNo), and the brand popup lists brands
			// for that category.
			getShopList(indexPage, goodsListUtils.getValye(), "", 0, 1, "",
					moods, "loading");

			getPopList(goodsListUtils.getValye(), "");
			getBrandInfoList(goodsListUtils.getValye(), "");

		}
		// 第一步当是品牌的时候
		if ("BRNAD".equals(goodsListUtils.getType())) {

			// BRNAD mode: the same three requests keyed by the launch brand instead of a category.
			getShopList(indexPage, "", goodsListUtils.getValye(), 0, 1, "",
					moods, "loading");

			getPopList("", goodsListUtils.getValye());

			getBrandInfoList("", goodsListUtils.getValye());
		}

	}

	/**
	 * 获取环球比价配置列表的数据
	 * 
	 * @param pageindex
	 *            翻页
	 * @param categoryNo
	 *            分类代码
	 * @param brandNo
	 *            品牌编号
	 * @param nub
	 *            进入的方式
	 */
	public void getShopList(final int pageindex, final String categoryNo,
			final String brandNo, final int nub, final int loading,
			final String rowCount, final String moods, final String type) {

		// nub 1 marks a pull-to-refresh request, whose failure ends the refresh animation. loading
		// 0 keeps the grid and shows a toast on failure, while loading 1 shows the network layout.
		// type "loading", "down" or "up" decides the paging steps after success. nub and loading
		// are also passed to NetHttpClient.
		RequestParams params = new RequestParams();
		// A first load, filter change or new order starts the page counter again.
		if ("loading".equals(type)) {
			indexPage = 1;
		}
		// "connector" is sent as "1" on every goods request.
		params.put("connector", "1");
		if (StringUtils.isNotEmpty(categoryNo)) {
			params.put("categoryNo", categoryNo);
		}
		if (StringUtils.isNotEmpty(brandNo)) {
			params.put("brandNo", brandNo);
		}
		if (StringUtils.isNotEmpty(rowCount)) {
			params.put("rowCount", rowCount);
		}
		// Only the emptiness of moods matters; its text is never sent.
		if (StringUtils.isNotEmpty(moods)) {
			params.put("orderType", "DESC");
			params.put("orderValue", "ATTENTION_COUNT");
		}
		// The page sent comes from the pageindex argument, not the field; page size is fixed at
		// 20.
		params.put("page", String.valueOf(pageindex));
		params.put("pagesize", "20");
		params.put("token", SharedPreferencesUtils.getToken(this));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// The filter codes are recorded only on success, so later broadcasts compare
				// against what the grid actually shows.
				indexCategoryNo = categoryNo;
				indexBrandNo = brandNo;
				// Page 1 replaces the rows; any other page appends, for example page 2 adds up to
				// 20 rows after the first 20.
				if (ytShopEnetyList != null && pageindex == 1) {
					ytShopEnetyList.clear();
				}
				try {
					JSONObject ob = JSONUtils.jsonGetObject(jsonObject, "obj");
					// 判断是否有数据
					hasNext = ob.getBoolean("hasNext");
					goods_rowCount = JSONUtils.jsonGetValue(ob, "rowCount");
					JSONArray jsonArray = JSONUtils.jsonGetArray(ob, "data");
					// Each array element becomes one YtShopEnety built from six string fields.
					if (jsonArray != null && jsonArray.length() != 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject o = (JSONObject) jsonArray.opt(i);
							String SELL_PRICE = JSONUtils.jsonGetValue(o,
									"SELL_PRICE");
							String NAME = JSONUtils.jsonGetValue(o, "NAME");
							String GOODS_PICTURE = JSONUtils.jsonGetValue(o,
									"GOODS_PICTURE");
							String LOWESTPRICE = JSONUtils.jsonGetValue(o,
									"LOWESTPRICE");
							String NO = JSONUtils.jsonGetValue(o, "NO");
							String ATTENTION_COUNT = JSONUtils.jsonGetValue(o,
									"ATTENTION_COUNT");

							YtShopEnety yse = new YtShopEnety();
							yse.setNAME(NAME);
							yse.setSELL_PRICE(SELL_PRICE);
							yse.setGOODS_PICTURE(GOODS_PICTURE);
							yse.setLOWESTPRICE(LOWESTPRICE);
							yse.setNO(NO);
							yse.setATTENTION_COUNT(ATTENTION_COUNT);
							// The whole reply's rowCount is copied onto every row.
							yse.setRowCount(goods_rowCount);
							ytShopEnetyList.add(yse);
						}

					} else if (ytShopEnetyList.isEmpty()) {

						// An empty data array switches to the no-data view only when no rows are
						// loaded; an empty later page keeps the rows already shown.
						not_data_Lin.setVisibility(View.VISIBLE);
						yt_shop_listview.setVisibility(View.GONE);
						netWorke_Lin.setVisibility(View.GONE);

					}

					/**
					 * 适配数据列表
					 */
					if (indexPage == 1) {
						// This branch is chosen by the field indexPage, not by pageindex. On page
						// 1 a new adapter wraps the same list, and the field moves to 2 so the
						// next pull-up asks for page 2.
						shopListAdapter = new Global_Price_Goods_List_Adapter(
								ytShopEnetyList, Goods_List_Activity.this);
						yt_shop_listview.setAdapter(shopListAdapter);
						indexPage++;
					} else {
						// Later pages only notify, because the adapter already holds the list.
						shopListAdapter.notifyDataSetChanged();
					}

					// "down" only ends the refresh animation. "up" also advances the page, so
					// after page 2 loads the field becomes 3.
					if ("down".equals(type)) {

						new GetDataTask().execute();

					}
					if ("up".equals(type)) {
						indexPage++;
						new GetDataTask().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

				// Pull requests end the refresh animation. loading 0 keeps the grid visible with a
				// toast, while loading 1 shows the network layout alongside the grid.
				if (nub == 1) {
					new GetDataTask().execute();
				}
				if (loading == 0) {
					yt_shop_listview.setVisibility(View.VISIBLE);
					netWorke_Lin.setVisibility(View.GONE);
					not_data_Lin.setVisibility(View.GONE);
					new GetDataTask().execute();
					ToastUtils.showErrorTip("额~网络君罢工了！",
							Goods_List_Activity.this);
				}
				if (loading == 1) {
					not_data_Lin.setVisibility(View.GONE);
					yt_shop_listview.setVisibility(View.VISIBLE);
					netWorke_Lin.setVisibility(View.VISIBLE);
				}

			}

		};

		// The goods request uses the endpoint below, passing loading and nub through.
		NetHttpClient net = new NetHttpClient(requestCallBack,
				Goods_List_Activity.this, params,
				"/json/globalPriceComparisonJson.html", loading, nub);
		// The boolean from SetRequestParams is stored in netFalg. False gets the same view
		// handling as onError for the given loading mode; true shows the grid and hides both
		// status layouts before any reply arrives.
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			if (loading == 0) {

				not_data_Lin.setVisibility(View.GONE);
				yt_shop_listview.setVisibility(View.VISIBLE);
				netWorke_Lin.setVisibility(View.GONE);
				new GetDataTask().execute();
				ToastUtils.showErrorTip("额！网络君罢工了~",
						Goods_List_Activity.this);
			}
			if (loading == 1) {
				not_data_Lin.setVisibility(View.GONE);
				yt_shop_listview.setVisibility(View.VISIBLE);
				netWorke_Lin.setVisibility(View.VISIBLE);

			}
		} else {

			yt_shop_listview.setVisibility(View.VISIBLE);
			netWorke_Lin.setVisibility(View.GONE);
			not_data_Lin.setVisibility(View.GONE);

		}

	}

	/**
	 * 筛选列表
	 * 
	 * @param categoryNo
	 *            分类代码
	 * @param brandNo
	 *            品牌编号
	 */
	public void getPopList(String categoryNo, String brandNo) {

		// Builds the category popup list; categoryNo is sent as parentNo.
		RequestParams params = new RequestParams();
		if (StringUtils.isNotEmpty(categoryNo)) {
			params.put("parentNo", categoryNo);
		}
		if (StringUtils.isNotEmpty(brandNo)) {
			params.put("brandNo", brandNo);
		}
		params.put("token", SharedPreferencesUtils.getToken(this));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {

				// The previous entries are dropped before each reply is parsed.
				if (ytPopList != null) {
					ytPopList.clear();
				}
				try {
					// 得到OBJ数据
					JSONObject object = JSONUtils.jsonGetObject(jsonObject, "obj");
					// 得到categoryList数组
					JSONArray array = JSONUtils.jsonGetArray(object,
							"categoryList");
					// A leading entry that points at scortNo comes before the server's categories.
					YtPopList ysl = new YtPopList();
					ysl.setNo(scortNo);
					ysl.setName("全部分类");
					ytPopList.add(ysl);

					for (int j = 0; j < array.length(); j++) {
						// 取出数组对应游标的对象
						JSONObject o = (JSONObject) array.opt(j);
						String no = JSONUtils.jsonGetValue(o, "categoryNo");
						String name = JSONUtils.jsonGetValue(o, "categoryName");

						YtPopList ysl1 = new YtPopList();
						ysl1.setNo(no);
						ysl1.setName(name);
						ytPopList.add(ysl1);

					}
					// The popup is rebuilt from scratch on each successful reply.
					doBusiness(ytPopList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// On failure the popup keeps its earlier contents, or stays null if none was built.
			@Override
			public void onError(int code) {
			}
		};
		// Unlike the goods request, this passes 2 and 0 and ignores the boolean result.
		NetHttpClient net = new NetHttpClient(requestCallBack,
				Goods_List_Activity.this, params,
				"/json/getCategoryList.html", 2, 0);
		net.SetRequestParams();

	}

	/**
	 * 筛选条件品牌 熱門品牌与品牌列表
	 * 
	 * @param categoryNo
	 *            分类代码
	 * @param brandNo
	 *            品牌编号
	 */

	private void getBrandInfoList(String categoryNo, String brandNo) {
		// Builds the grouped list for the brand popup from the "hotBrandList" and "brandListInfo"
		// arrays.
		RequestParams params = new RequestParams();
		if (StringUtils.isNotEmpty(categoryNo)) {
			params.put("categoryNo", categoryNo);
		}
		if (StringUtils.isNotEmpty(brandNo)) {
			params.put("brandNo", brandNo);
		}
		params.put("token", SharedPreferencesUtils.getToken(this));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {

				// Groups from an earlier reply are dropped before parsing.
				if (ytDemoABCD != null) {
					ytDemoABCD.clear();
				}
				try {
					// 得到OBJ数据
					JSONObject object = JSONUtils.jsonGetObject(jsonObject, "obj");
					// 得到品牌列表与热门品牌数组
					JSONArray jsonArray = JSONUtils.jsonGetArray(object, "brandListInfo");
					JSONArray hotBrandList = JSONUtils.jsonGetArray(object, "hotBrandList");
					// A fresh hot list each reply keeps an earlier reply's hot brands out.
					hotList = new ArrayList<YtAbcdScort>();
					/**
					 * 价格优势类型时先加入一个空的 QBPP 分组
					 */
					if ("PRICEPRAITY".equals(goodsListUtils.getType())) {
						// In PRICEPRAITY mode an empty "QBPP" group always comes first.
						YtDemABCD yda = new YtDemABCD();
						yda.setDemo_id("QBPP");
						yda.setAcdeScortList(new ArrayList<YtAbcdScort>());
						ytDemoABCD.add(yda);
					}

					/**
					 * 热门品牌
					 */
					if (hotBrandList != null && hotBrandList.length() != 0) {
						for (int i = 0; i < hotBrandList.length(); i++) {
							// 取出数组对应游标的对象
							JSONObject o = (JSONObject) hotBrandList.opt(i);
							String no = JSONUtils.jsonGetValue(o, "no");
							String brandName = JSONUtils.jsonGetValue(o,
									"brandName");
							String brandPicUrl = JSONUtils.jsonGetValue(o,
									"brandPicUrl");
							String chineseName = JSONUtils.jsonGetValue(o,
									"chineseName");
							String showField = JSONUtils.jsonGetValue(o,
									"showField");
							YtAbcdScort yas = new YtAbcdScort();
							yas.setBrandNo(no);
							yas.setBrandName(brandName);
							yas.setBrandPicUrl(brandPicUrl);
							yas.setChineseName(chineseName);
							yas.setShowField(showField);
							hotList.add(yas);
						}
					}

					// A "RMPP" group is added only when hot brands exist. The final order is the
					// optional QBPP group, the optional RMPP group, then one group per
					// brandListInfo entry.
					if (hotList != null && hotList.size() != 0) {
						YtDemABCD yda = new YtDemABCD();
						yda.setDemo_id("RMPP");
						yda.setAcdeScortList(hotList);
						ytDemoABCD.add(yda);
					}

					/**
					 * 处理品牌列表
					 */
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject ob = (JSONObject) jsonArray.opt(i);
						String demo_id = JSONUtils.jsonGetValue(ob,
								"brandIndex");
						JSONArray array = JSONUtils.jsonGetArray(ob,
								"brandList");
						// Each index group gets its own list, so groups never share rows.
						ytAbcdScort = new ArrayList<YtAbcdScort>();
						for (int j = 0; j < array.length(); j++) {
							// 取出数组对应游标的对象
							JSONObject o = (JSONObject) array.opt(j);
							String brandNo = JSONUtils
									.jsonGetValue(o, "brandNo");
							String brandIndex = JSONUtils.jsonGetValue(o,
									"brandNo");
							String brandName = JSONUtils.jsonGetValue(o,
									"brandName");
							String brandPicUrl = JSONUtils.jsonGetValue(o,
									"brandPicUrl");
							String chineseName = JSONUtils.jsonGetValue(o,
									"chineseName");
							String showField = JSONUtils.jsonGetValue(o,
									"showField");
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
					// Rebuilds the brand popup from the groups just parsed.
					doBusinessDemo(ytDemoABCD);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack,
				Goods_List_Activity.this, params,
				"/json/getBrandInfoList.html", 2, 0);
		net.SetRequestParams();

	}

	@Override
	public void onDestroy() {
		// Removes the receiver registered in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveBroadCast);
		super.onDestroy();
	}

	public void doBusiness(ArrayList<YtPopList> ytPopList) {
		// Builds a new popup on each call; onClick also calls it when showing the popup throws.
		initPopupWindow(ytPopList);
	}

	public void doBusinessDemo(ArrayList<YtDemABCD> ytDemoABCD) {
		initPopupWindowDemo(ytDemoABCD);
	}

	/**
	 * 排序筛选的popwindow
	 * 
	 * @param ytPopList
	 */
	private void initPopupWindow(ArrayList<YtPopList> ytPopList) {
		// Full-screen popup: tapping its root closes it, and tapping an item broadcasts the pick
		// instead of reloading directly, so the comparison in ReceiveBroadCast decides whether to
		// reload.
		final View contentView = View.inflate(this,
				R.layout.global_price_list_activity, null);
		final RelativeLayout ytpoplistroot = (RelativeLayout) contentView
				.findViewById(R.id.ytpoplistroot);
		final ListView yt_pop_list = (ListView) contentView
				.findViewById(R.id.yt_pop_list);
		ytpoplistroot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}

			}
		});
		// The item listener reads picks through this field, which the latest build replaces.
		ytShopPopListAdapter = new Global_Price_Scort_List_Item_Adapter(this,
				ytPopList);
		yt_pop_list.setAdapter(ytShopPopListAdapter);
		// 列表的数据点击事件

		yt_pop_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						YtPopList yp = (YtPopList) ytShopPopListAdapter
								.getItem(position);
						Intent intent = new Intent();
						intent.setAction("com.csoe.YtShopListActivity");
						// 传递类型 进行识别操作
						GoodsListCategoryNo goodsListCategoryNo = new GoodsListCategoryNo();
						goodsListCategoryNo.setKey("categoryNo");
						goodsListCategoryNo.setValue(yp.getNo());
						intent.putExtra("type", "categoryNo");
						intent.putExtra("goodsListCategoryNo",
								goodsListCategoryNo);
						LocalBroadcastManager.getInstance(Goods_List_Activity.this).sendBroadcast(intent);
						// Logs an analytics event carrying the picked category code.
						MobclickAgent.onEvent(Goods_List_Activity.this,
								"Global_sort_click", yp.getNo());
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				});

		// Both dimensions fill the parent, and the popup is focusable with an empty drawable as
		// background.
		popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * 品牌筛选的popwindow
	 * 
	 * @param ytDemoABCD
	 */
	private void initPopupWindowDemo(final ArrayList<YtDemABCD> ytDemoABCD) {
		// Full-screen brand popup with a side index bar. Tapping its root closes it, and the
		// adapter gets the grouped brand list.
		final View contentView = View.inflate(this,
				R.layout.pop_global_price_buand_list, null);
		final LinearLayout ytPopListDemoRoot = (LinearLayout) contentView
				.findViewById(R.id.ytPopListDemoRoot);
		final ListView yt_abcd_pop_listview = (ListView) contentView
				.findViewById(R.id.yt_abcd_pop_listview);
		SideBar indexBar = (SideBar) contentView.findViewById(R.id.buandSideBar);
		ImageView shoplistre = (ImageView) contentView.findViewById(R.id.shoplistre);
		
		// The scroll-to-top image is hidden in PRICEPRAITY mode; otherwise tapping it scrolls the
		// list back to the first group.
		if ("PRICEPRAITY".equals(goodsListUtils.getType())) {
			shoplistre.setVisibility(View.GONE);
		}
		
		shoplistre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				yt_abcd_pop_listview.setSelection(0);
			}
		});
		
		// Any exception from attaching the side bar is only logged.
		setSideBar(indexBar, yt_abcd_pop_listview);
		ytPopListDemoRoot.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (popupWindowDemo.isShowing()) {
					popupWindowDemo.dismiss();
				}

			}
		});

		ytAbcdAdapter = new Bunder_List_One_Adapter(ytDemoABCD,
				Goods_List_Activity.this, true, 0);

		yt_abcd_pop_listview.setAdapter(ytAbcdAdapter);
		popupWindowDemo = new PopupWindow(contentView,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		popupWindowDemo.setFocusable(true);
		popupWindowDemo.setOutsideTouchable(false);
		popupWindowDemo.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopList_back: // 返回
			finish();
			break;
		case R.id.rel_shop_scort:
			// The filter buttons check netFalg from the last goods request, whereas sorting and
			// retry check the live netFalgUtils flag.
			if (netFalg) {
				try {
					// 排序筛选的popanwindow
					if (popupWindow == null || popupWindow.isShowing()) {
						popupWindow.dismiss();
					} else {

						popupWindow.showAsDropDown(v, 1, 0);
					}
				} catch (Exception e) {
					doBusiness(ytPopList);
				}

			} else {
				ToastUtils.showErrorTip("额！网路君罢工了~",
						Goods_List_Activity.this);
			}
			break;

		case R.id.rel_shop_buand:// 品牌筛选的popanwindow
			if (netFalg) {
				try {
					// Same toggle for the brand popup, rebuilt from ytDemoABCD when it throws.
					if (popupWindowDemo == null || popupWindowDemo.isShowing()) {
						popupWindowDemo.dismiss();
					} else {

						popupWindowDemo.showAsDropDown(v, 1, 0);
					}
				} catch (Exception e) {
					doBusinessDemo(ytDemoABCD);
				}
			} else {
				ToastUtils.showErrorTip("额！网路君罢工了~",
						Goods_List_Activity.this);
			}
			break;
		case R.id.rel_shop_asc:// 由高到低
			// Turns on attention-count ordering and reloads page 1 with the current filters.
			if (netFalgUtils.getNetFalg()) {
				indexPage = 1;
				moods = "moods";
				getShopList(indexPage, indexCategoryNo, indexBrandNo, 0, 1, "",
						moods, "loading");
			}
			break;
		case R.id.text_play_agin: // 重试
			// Reruns all three requests with the current filters.
			if (netFalgUtils.getNetFalg()) {
				getShopList(indexPage, indexCategoryNo, indexBrandNo, 0, 1, "",
						moods, "loading");
				getPopList(indexCategoryNo, indexBrandNo);
				getBrandInfoList(indexCategoryNo, indexBrandNo);
			}

			break;

		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		Log.e("TAG", "onPullDownToRefresh");
		// Sets the refresh header's last-updated label to the current date and time.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		indexPage = 1;
		// Refetches page 1 as a pull request; moods is kept, so any chosen ordering stays.
		getShopList(indexPage, indexCategoryNo, indexBrandNo, 1, 0, "", moods,
				"down");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Uses the field as the page number. After the first load it is 2, so the first pull-up
		// asks for page 2. Without more data the animation is ended and a toast is shown.
		if (hasNext) {
			Log.d("post", "goods_rowCount:" + goods_rowCount);
			getShopList(indexPage, indexCategoryNo, indexBrandNo, 1, 0,
					goods_rowCount, moods, "up");
		} else {
			new GetDataTask().execute();
			ToastUtils.showErrorTip("没有数据了~",
					Goods_List_Activity.this);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {

		// Opens the detail page for the tapped row's goods number.
		YtShopEnety yse = (YtShopEnety) shopListAdapter.getItem(position);
		Intent intent = new Intent(this, Goods_Detil_Activity.class);
		intent.putExtra("goodsNo", yse.getNO());
		startActivity(intent);

	}

	/**
	 * Does no background work; onPostExecute runs on the UI thread afterward to refresh the grid
	 * and end pull-to-refresh.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// 首次加载失败时适配器尚未创建
			if (shopListAdapter != null) {
				shopListAdapter.notifyDataSetChanged();
			}
			yt_shop_listview.onRefreshComplete();
		}

	}

	private void setSideBar(SideBar indexBar, ListView listview) {
		try {
			indexBar.setListView(listview);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page and session tracking started here are ended in onPause.
		MobclickAgent.onPageStart("Goods_List_Activity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Goods_List_Activity");
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes both popups before normal handling.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();

		}

		if (popupWindowDemo != null && popupWindowDemo.isShowing()) {
			popupWindowDemo.dismiss();
		}

		return super.onTouchEvent(event);
	}

}
