/*
 * Shows one product's detail page for the goods number carried by the launching Intent. It
 * requests the detail JSON, rebuilds the shared image, quote and property lists, and fills the
 * header, image pager, description web view and two nested lists. onCreate reads the goods number
 * before init binds views and sends the first request; doBusiness then builds the quantity popup
 * that the add-to-cart button shows later. The favorite flag string is shared state: each detail
 * response sets it, the collect button reads it to pick the request connector, and a recognised
 * favorite response flips it. Submitting a quote and onRestart both re-request the detail, and
 * each successful response clears the shared lists before refilling them.
 */
package com.hh.DG11.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.core.utils.ImageUtils;
import com.hh.DG11.R;
import com.hh.DG11.adapter.Global_Price_List_Market_Adapter;
import com.hh.DG11.adapter.Goods_Detil_Describe_Adapter;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.custom.utils.CustomDialog;
import com.hh.DG11.custom.utils.MyListView;
import com.hh.DG11.custom.utils.MyUtils;
import com.hh.DG11.modle.YtBijia;
import com.hh.DG11.modle.YtBijiaStore;
import com.hh.DG11.modle.YtPropItemName;
import com.hh.DG11.modle.YtShopAttribute;
import com.hh.DG11.utils.IsMobiles;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.PopShareinfoUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.UIHelper;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.hh.DG11.utils.net.NetHttpClient.CallBackListener;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Goods_Detil_Activity extends MyBaseActivity implements OnClickListener {

	/**
	 * Read from the "goodsNo" extra in getInit. It is sent with every request and also goes to the
	 * share popup, the entrust screen and the analytics events as their label.
	 */
	private String goodsNo;
	/**
	 * "0" means not favorited. Any other value, including null before the first response arrives,
	 * is displayed and handled as favorited.
	 */
	private String favorite;// 收藏判断用

	/**
	 * Quote input row. It is only made visible when the detail response has sunrise equal to "1".
	 */
	private EditText bijia_edittext;
	private TextView bijia_price_ok;// 报价按钮-供认购
	private RelativeLayout bijia_price_edit;// 报价布局

	private ImageLoader universalimageloader;
	private PopupWindow popupWindow;
	private NetFalgUtils netFalgUtils;// 判断网络
	// 分享
	private UMSocialService mController; // 友盟用
	private PopShareinfoUtils shareUtils; // 分享用

	// 收藏
	private TextView hui_mCollect;
	private ImageView mCollect;
	private LinearLayout collect;// 添加收藏
	/**
	 * Set true after a favorite is added and false after one is removed.
	 */
	boolean success = false;

	/**
	 * Network-error layout. It is shown in place of the scroll view and bottom bar whenever a
	 * detail request cannot be sent or fails.
	 */
	private LinearLayout shop_detil_netWorke_Lin;// 网络判断

	// 报价add
	private ArrayList<YtBijiaStore> ytBijiaStoreList;
	private MyListView shop_detil_bijia_list;// 报价列表
	private Global_Price_List_Market_Adapter ytShopBiaJiaAdapter;

	private ImageView detil_back;
	// 分享
	private ImageView detil_share;
	// 跟ScrollView相关
	private LinearLayout Lin_shop_bijia;// 报价总布局
	private RelativeLayout rel_bottomn;// 底部购物车布局
	private ScrollView scollView_shop_detil;

	/**
	 * Recreated on each image added in setViewPager, so the instance left here is the one bound
	 * last.
	 */
	private MyAdapter adapter;
	private View shop_detil_root;
	private ViewPager shopdetilviewpager;

	private TextView introt_price;
	// 参数列表
	private Goods_Detil_Describe_Adapter shop_detil_attitude_list_Adapter;// 参数列表
																			// Adapter
	private ListView shop_detil_attitude_list;// 参数列表
	// 报价
	private TextView rendons;

	private TextView shop_detile_name;
	private TextView global_name;
	private TextView global_price;
	private TextView left_num;
	private TextView right_num;
	private TextView addShopCar;
	private WebView webview;
	// 参数
	private LinearLayout Lin_shop_attitude;
	private LinearLayout shop_detil_canshu;

	private TextView shop_detil_text_play_agin;

	/**
	 * Holds the result of the most recent SetRequestParams call. All four request methods
	 * overwrite it, and each checks it only right after setting it.
	 */
	private boolean netFalg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view by id.
		setContentView(R.layout.goods_deti_activity);
		PushAgent.getInstance(this).onAppStart();
		// getInit must come before init, since init ends by sending the detail request that
		// carries goodsNo.
		getInit();
		init();
		// Builds the popup. It must exist before the add-to-cart button is tapped, because that
		// handler calls showAtLocation on it.
		doBusiness();
	}

	private void getInit() {
		goodsNo = getIntent().getStringExtra("goodsNo");
	}

	private void init() {
		// Used only in onActivityResult, to hand sign-on results from sharing back to the social
		// library.
		mController = UMServiceFactory.getUMSocialService("com.hh.DG11", RequestType.SOCIAL);

		bijia_edittext = (EditText) findViewById(R.id.bijia_edittext);
		bijia_price_ok = (TextView) findViewById(R.id.bijia_price_ok);
		bijia_price_edit = (RelativeLayout) findViewById(R.id.bijia_price_edit);

		netFalgUtils = new NetFalgUtils(this);
		// Must be set before any detail response arrives, because setBijia calls showGuid, which
		// reads it.
		share = new SharedPreferencesUtils(this);
		universalimageloader = ToolImage.initImageLoader(this);
		detil_back = (ImageView) findViewById(R.id.detil_back);
		scollView_shop_detil = (ScrollView) findViewById(R.id.scollView_shop_detil);
		detil_share = (ImageView) findViewById(R.id.detil_share);
		// 判断报价总布局
		Lin_shop_bijia = (LinearLayout) findViewById(R.id.Lin_shop_bijia);
		rel_bottomn = (RelativeLayout) findViewById(R.id.rel_bottomn);
		shop_detil_netWorke_Lin = (LinearLayout) findViewById(R.id.shop_detil_netWorke_Lin);
		Lin_shop_attitude = (LinearLayout) findViewById(R.id.Lin_shop_attitude);
		shop_detil_canshu = (LinearLayout) findViewById(R.id.shop_detil_canshu);
		shop_detil_attitude_list = (ListView) findViewById(R.id.shop_detil_attitude_list);// 参数列表
		// listview add
		shop_detil_bijia_list = (MyListView) findViewById(R.id.shop_detil_bijia_list);
		// 外围根布局
		shop_detil_root = findViewById(R.id.shop_detil_root);

		rendons = (TextView) findViewById(R.id.rendons);

		shop_detile_name = (TextView) findViewById(R.id.shop_detile_name);
		global_name = (TextView) findViewById(R.id.global_name);
		shop_detil_text_play_agin = (TextView) findViewById(R.id.shop_detil_text_play_agin);

		global_price = (TextView) findViewById(R.id.global_price);
		introt_price = (TextView) findViewById(R.id.introt_price);
		shopdetilviewpager = (ViewPager) findViewById(R.id.shopdetilviewpager);
		left_num = (TextView) findViewById(R.id.left_num);
		right_num = (TextView) findViewById(R.id.right_num);
		addShopCar = (TextView) findViewById(R.id.addShopCar);
		webview = (WebView) findViewById(R.id.shop_detil_webv);

		collect = (LinearLayout) findViewById(R.id.collect);
		mCollect = (ImageView) findViewById(R.id.mCollect);
		hui_mCollect = (TextView) findViewById(R.id.hui_mCollect);

		// All six listeners below route to this activity's onClick, which switches on the view id.
		rendons.setOnClickListener(this);

		collect.setOnClickListener(this); // 收藏
		bijia_price_ok.setOnClickListener(this); // 报价输入ok

		addShopCar.setOnClickListener(this); // 添加到我的购物车
		shop_detil_text_play_agin.setOnClickListener(this); // 重新获取数据

		detil_back.setOnClickListener(this);
		detil_share.setOnClickListener(this);

		// First detail request, with 1 as the loading argument; onRestart and a successful quote
		// re-request with 0.
		getShopDetil(1);
	}

	public void doBusiness() {
		initPopupWindow();
	}

	/**
	 * Builds a full-screen popup with a quantity counter. Its two actions read the current count
	 * from nub_text, whose starting text comes from the layout. Tapping the background area
	 * dismisses it.
	 */
	private void initPopupWindow() {
		View contentView = View.inflate(this, R.layout.pop_goods_detil_add_car, null);
		TextView addMyShop = (TextView) contentView.findViewById(R.id.addMyShop);// 加入行程购物车
		TextView addMyFrides = (TextView) contentView.findViewById(R.id.addMyFrides);// 托好友代购
		ImageView increase = (ImageView) contentView.findViewById(R.id.increase);// 减号
		final TextView nub_text = (TextView) contentView.findViewById(R.id.nub_text);// 数量
		ImageView reduce = (ImageView) contentView.findViewById(R.id.reduce);// 加号
		RelativeLayout addshopbg = (RelativeLayout) contentView.findViewById(R.id.addshopbg);

		addshopbg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		addMyShop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(Goods_Detil_Activity.this, "GoodsDetail_addMineTravelList_click", goodsNo);

				// friendId is null here, so addShopList sends no friendId parameter.
				addShopList(nub_text.getText().toString(), null);
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		addMyFrides.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(Goods_Detil_Activity.this, "GoodsDetail_entrustFriendBuy_click", goodsNo);
				Intent intent = new Intent(Goods_Detil_Activity.this, MyEntrustFridesActivity.class);
				intent.putExtra("goodsNo", goodsNo);
				intent.putExtra("buyCount", nub_text.getText().toString());
				intent.putExtra("Mallen", "");
				startActivity(intent);
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		// Lowers the count but never below 1: 5 becomes 4, and 1 stays 1. parseInt throws if the
		// text is not an integer.
		increase.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String num = nub_text.getText().toString();
				int ncount = Integer.parseInt(num);
				if (ncount != 1) {
					ncount--;
				}
				nub_text.setText(String.valueOf(ncount));
			}
		});
		// Raises the count up to the cap: 98 becomes 99, and 99 stays 99.
		reduce.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String num = nub_text.getText().toString();
				int ncount = Integer.parseInt(num);
				// 最多添加99个购物车
				if (ncount < 99) {
					ncount++;
				}
				nub_text.setText(String.valueOf(ncount));
			}
		});

		// Matching the parent in both directions lets the background layout cover the screen and
		// catch taps outside the card.
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// 设置view能否点击 
		popupWindow.setOutsideTouchable(false);
		// 设置焦点
		popupWindow.setFocusable(true);
		// A non-null background lets the focusable popup handle the back key on older platform
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Fills the header from the parsed attributes. listImgs must already hold this response's
	 * picture, because its size becomes the page total.
	 */
	private void showCenterInter(YtShopAttribute ysatt) {
		// The quote row is only ever made visible here. It stays shown if a later response carries
		// another value.
		if ("1".equals(ysatt.getSunrise())) {
			bijia_price_edit.setVisibility(View.VISIBLE);
		}

		shop_detile_name.setText(ysatt.getGoodsName());
		// Only the exact text "0.00" shows the no-quote placeholder. "12.50" shows as "￥12.50".
		if ("0.00".equals(ysatt.getLowestPrice())) {
			global_price.setText("暂无报价");
		} else {
			global_price.setText("￥" + ysatt.getLowestPrice());
		}
		if ("0.00".equals(ysatt.getSellPrice())) {
			introt_price.setText("暂无报价");
		} else {
			introt_price.setText("￥" + ysatt.getSellPrice());
		}

		String s = ysatt.getLowestCountry().toString();
		global_name.setText("(" + s + "):");

		// viewpager
		left_num.setText("1");
		right_num.setText(String.valueOf(listImgs.size()));
		// 根据收藏状态变化
		if ("0".equals(favorite)) {
			mCollect.setImageResource(R.drawable.icon_favorite);
			hui_mCollect.setText("收藏");
		} else {
			mCollect.setImageResource(R.drawable.icon_favorite_clicked);
			hui_mCollect.setText("取消收藏");
		}
	}

	/**
	 * An empty list hides the whole attribute section. Otherwise a new adapter is bound and the
	 * ListView height is set from its children, so every row shows inside the ScrollView.
	 */
	private void setPropitem(ArrayList<YtPropItemName> ypList) {
		if (ypList.size() == 0) {
			Lin_shop_attitude.setVisibility(View.GONE);
		} else {
			Lin_shop_attitude.setVisibility(View.VISIBLE);
			shop_detil_attitude_list_Adapter = new Goods_Detil_Describe_Adapter(ypList, this);
			shop_detil_attitude_list.setAdapter(shop_detil_attitude_list_Adapter);
			// ListView嵌套
			MyUtils.setListViewHeightBasedOnChildren(shop_detil_attitude_list);
		}
	}

	@SuppressLint("NewApi")
	private void setBijia(ArrayList<YtBijia> ytBijiaList) {
		if (ytBijiaList.size() == 0) {
			Lin_shop_bijia.setVisibility(View.GONE);
		} else {
			showGuid();
			Lin_shop_bijia.setVisibility(View.VISIBLE);
			ytShopBiaJiaAdapter = new Global_Price_List_Market_Adapter(ytBijiaList, this);
			shop_detil_bijia_list.setAdapter(ytShopBiaJiaAdapter);
			MyUtils.setListViewHeightBasedOnChildren(shop_detil_bijia_list);
		}
	}

	// 首先要判断网络情况.
	private void getShopDetil(int loading) {
		RequestParams params = new RequestParams();
		params.put("connector", "2");
		params.put("goodsNo", goodsNo);
		params.put("token", SharedPreferencesUtils.getToken(this));

		CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					// Each re-request appends to these lists, so they are cleared first to avoid
					// duplicate rows and pages.
					if (listImgs != null) {
						listImgs.clear();
					}
					if (ytBijiaList != null) {
						ytBijiaList.clear();
					}
					if (ypList != null) {
						ypList.clear();
					}

					JSONObject jsonO = JSONUtils.jsonGetObject(jsonObject, "obj");
					String sellPrice = JSONUtils.jsonGetValue(jsonO, "sellPrice");// 比价价格
					String lowestCountry = JSONUtils.jsonGetValue(jsonO, "lowestCountry");// 国家
					String relevancyCount = JSONUtils.jsonGetValue(jsonO, "relevancyCount");// 史低价浮动
					String lowestPrice = JSONUtils.jsonGetValue(jsonO, "lowestPrice");// 史低价
					String attentionCount = JSONUtils.jsonGetValue(jsonO, "attentionCount");// 关注人数
					// 收藏图
					String isFavorite = JSONUtils.jsonGetValue(jsonO, "isFavorite");// 是否收藏
					favorite = isFavorite;

					String goodsPicture = JSONUtils.jsonGetValue(jsonO, "goodsPicture");// 图片转化
					String sunrise = JSONUtils.jsonGetValue(jsonO, "sunrise");// 是否可报价
					// This local shadows the field, so the field keeps the Intent value; the
					// response's number only goes into ysatt.
					String goodsNo = JSONUtils.jsonGetValue(jsonO, "goodsNo");// 商品编号
					String goodsDesc = JSONUtils.jsonGetValue(jsonO, "goodsDesc");// 商品简介
					String goodsName = JSONUtils.jsonGetValue(jsonO, "goodsName");// 商品名称'
					// 判断非空
					JSONArray array = JSONUtils.jsonGetArray(jsonO, "deputyGoods");
					if (array != null) {
						for (int i = 0; i < array.length(); i++) {
							// A fresh store list is made for each deputyGoods entry so that each
							// YtBijia keeps its own list; the field ends up pointing at the last
							// one.
							ytBijiaStoreList = new ArrayList<YtBijiaStore>();

							JSONObject o = (JSONObject) array.opt(i);
							JSONArray currtryArray = JSONUtils.jsonGetArray(o, "innerMallList");

							// A missing innerMallList makes this throw. The catch below then stops
							// parsing, and nothing is displayed for this response even though the
							// lists were already cleared.
							for (int j = 0; j < currtryArray.length(); j++) {
								JSONObject co = (JSONObject) currtryArray.opt(j);
								String sell_price = JSONUtils.jsonGetValue(co, "sell_price");
								String rateio_price = JSONUtils.jsonGetValue(co, "rateio_price");

								String third_domain = JSONUtils.jsonGetValue(co, "third_domain");// 第三方网址
								String currency_type = JSONUtils.jsonGetValue(co, "currency_type");// 货币类型

								String city = JSONUtils.jsonGetValue(co, "city");// 报价国家
								String mall = JSONUtils.jsonGetValue(co, "mall");// 商铺名称
								String goodsStatus = JSONUtils.jsonGetValue(co, "goodsStatus");
								String id = JSONUtils.jsonGetValue(co, "id");
								// 装载数据
								YtBijiaStore ybs = new YtBijiaStore();
								ybs.setCity(city);
								ybs.setId(id);
								ybs.setMall(mall);
								ybs.setStoreonePrice(sell_price);
								ybs.setStoretwoPrice(rateio_price);
								ybs.setThird_domain(third_domain);
								ybs.setCurrency_type(currency_type);
								ybs.setGoods_state(goodsStatus);
								ytBijiaStoreList.add(ybs);
							}
							// 外面
							String sell_price = JSONUtils.jsonGetValue(o, "sell_price");
							String rateio_price = JSONUtils.jsonGetValue(o, "rateio_price");
							String country_index = JSONUtils.jsonGetValue(o, "country_index");
							String currency_type = JSONUtils.jsonGetValue(o, "currency_type");// 币种类型
							String country = JSONUtils.jsonGetValue(o, "country");// 国家

							String goodsStatus = JSONUtils.jsonGetValue(o, "goodsStatus");
							// 总布局
							YtBijia yb = new YtBijia();
							yb.setOnePrice(sell_price);
							yb.setTwoPrice(rateio_price);
							yb.setCountry(country);
							yb.setIndex(country_index);
							yb.setCurrency_type(currency_type);
							yb.setYtBijiaStorList(ytBijiaStoreList);
							yb.setGoods_state(goodsStatus);
							ytBijiaList.add(yb);
						}
					}

					JSONArray jsonArray = JSONUtils.jsonGetArray(jsonO, "goodsProp");
					if (jsonArray != null) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject o = (JSONObject) jsonArray.opt(i);
							String propItemNo = JSONUtils.jsonGetValue(o, "propItemNo");
							String propItemName = JSONUtils.jsonGetValue(o, "propItemName");
							String propItemValue = JSONUtils.jsonGetValue(o, "propItemValue");
							String id = JSONUtils.jsonGetValue(o, "id");
							String goodsNoS = JSONUtils.jsonGetValue(o, "goodsNo");

							YtPropItemName yp = new YtPropItemName();
							yp.setGoodsNo(goodsNoS);
							yp.setId(id);
							yp.setPropItemName(propItemName);
							yp.setPropItemNo(propItemNo);
							yp.setPropItemValue(propItemValue);
							ypList.add(yp);
						}
					}

					// Exactly one picture is added per response, so the pager holds at most one
					// page and right_num reads "1".
					listImgs.add(goodsPicture);
					YtShopAttribute ysatt = new YtShopAttribute();
					ysatt.setSellPrice(sellPrice);
					ysatt.setRelevancyCount(relevancyCount);
					ysatt.setAttentionCount(attentionCount);
					ysatt.setLowestCountry(lowestCountry);
					ysatt.setIsFavorite(isFavorite);
					ysatt.setGoodsPicture(goodsPicture);
					ysatt.setSunrise(sunrise);
					ysatt.setGoodsNo(goodsNo);
					ysatt.setGoodsDesc(goodsDesc);
					ysatt.setGoodsName(goodsName);
					ysatt.setLowestPrice(lowestPrice);
					// 界面填充
					showCenterInter(ysatt);
					setViewPager(listImgs);
					// 加载WebView
					setWebview(goodsDesc);
					// 价格
					setBijia(ytBijiaList);
					// 属性
					setPropitem(ypList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
				// A failed request swaps the content for the retry layout, whose button calls
				// getShopDetil again.
				scollView_shop_detil.setVisibility(View.GONE);
				rel_bottomn.setVisibility(View.GONE);
				shop_detil_netWorke_Lin.setVisibility(View.VISIBLE);
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this, params, "/json/globalPriceComparisonJson.html", loading, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			scollView_shop_detil.setVisibility(View.GONE);
			rel_bottomn.setVisibility(View.GONE);
			shop_detil_netWorke_Lin.setVisibility(View.VISIBLE);
		} else {
			scollView_shop_detil.setVisibility(View.VISIBLE);
			rel_bottomn.setVisibility(View.VISIBLE);
			shop_detil_netWorke_Lin.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * An empty value, null, or the literal text "null" hides both the description title and the
	 * web view. Any other text is loaded as the product description.
	 */
	public void setWebview(String goodsDesc) {
		if (StringUtils.isEmpty(goodsDesc) || goodsDesc == null || "null".equals(goodsDesc)) {
			shop_detil_canshu.setVisibility(View.GONE);
			webview.setVisibility(View.GONE);// 隐藏商品介绍标题
		} else {
			shop_detil_canshu.setVisibility(View.VISIBLE);
			webview.setVisibility(View.VISIBLE);
			UIHelper.loadingWeb(webview, goodsDesc);
		}
	}

	/**
	 * Detaches the adapter and clears the old ImageViews before rebuilding, so pages from an
	 * earlier response are dropped. An empty URL shows a toast and adds no page. The adapter is
	 * re-created after every image, so the last one bound sees the full list.
	 */
	private void setViewPager(ArrayList<String> listImgs) {
		if (images != null) {
			shopdetilviewpager.setAdapter(null);
			images.clear();
		}
		shopdetilviewpager.setOnPageChangeListener(new PageChangeListener());
		if (listImgs == null) {
			Toast.makeText(this, "获取不到服务器数据", 2000).show();
		} else {
			for (int i = 0; i < listImgs.size(); i++) {
				if ("".equals(listImgs.get(i))) {
					Toast.makeText(this, "空字符串", 2000).show();
				} else {
					ImageView viewpageImageview = new ImageView(this);
					ImageUtils.getInstance(this).setImage(viewpageImageview, listImgs.get(i));
					// 宽度填满
					viewpageImageview.setScaleType(ScaleType.FIT_XY);
					images.add(viewpageImageview);
					adapter = new MyAdapter();
					shopdetilviewpager.setAdapter(adapter);// 填充ViewPager的数据适配器
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		String token = SharedPreferencesUtils.getToken(this);
		switch (v.getId()) {
		case R.id.detil_back:
			finish();
			break;
		case R.id.detil_share:// 分享
			MobclickAgent.onEvent(this, "GoodsDetail_share_click", goodsNo);
			shareUtils = new PopShareinfoUtils(this, this, "goodsNo", goodsNo, "0", "GoodsDetil");
			shareUtils.popupWindowShare.showAtLocation(shop_detil_root, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.rendons:// 展开
			// The button text doubles as the toggle state. "展开↓" expands every quote row and
			// switches the text; "收起↑" collapses them and switches back.
			if ("展开↓".equals(rendons.getText().toString())) {
				MobclickAgent.onEvent(this, "GoodsDetail_expandAll_click");
				rendons.setText("收起↑");
				if (ytShopBiaJiaAdapter != null) {
					ytShopBiaJiaAdapter.allState(true);
					ytShopBiaJiaAdapter.notifyDataSetChanged();
				}
			} else if ("收起↑".equals(rendons.getText().toString())) {
				rendons.setText("展开↓");
				if (ytShopBiaJiaAdapter != null) {
					ytShopBiaJiaAdapter.allState(false);
					ytShopBiaJiaAdapter.notifyDataSetChanged();
				}
			}
			break;
		case R.id.bijia_price_ok:// 报价
			double price;
			try {
				// Parsing first rejects non-numeric input. For example, "abc" shows the error tip
				// and stops here.
				price = Double.parseDouble(bijia_edittext.getText().toString());
			} catch (NumberFormatException e) {
				ToastUtils.showErrorTip("请输入正确的价格", this);
				break;
			}
			// The check runs on the double's string form, so "12" is tested as "12.0". The
			// original text, not the reformatted number, is what gets sent.
			if (IsMobiles.isPriceNum(String.valueOf(price))) {
				addSunRisegoodsInfo(bijia_edittext.getText().toString());
			} else {
				ToastUtils.showErrorTip("请输入正确的价格", this);
			}
			break;
		case R.id.shop_detil_text_play_agin:// 重新获取
			// Retries only when the network check passes; otherwise the tap does nothing.
			if (netFalgUtils.getNetFalg()) {
				getShopDetil(1);
			}
			break;
		case R.id.collect:
			if (StringUtils.isEmpty(token)) {
				startActivity(new Intent(this, UserLoginActivity.class));
			} else {
				// The not-favorited state sends connector "3" and logs the event; every other
				// state sends "2".
				if ("0".equals(favorite)) {
					MobclickAgent.onEvent(this, "GoodsDetail_enshrine_click", goodsNo);
					myFavoritesJson("3");
				} else {
					myFavoritesJson("2");
				}
			}
			break;
		case R.id.addShopCar:
			if (StringUtils.isEmpty(token)) {
				// The analytics event is logged only on the logged-out path, before opening the
				// login screen.
				MobclickAgent.onEvent(this, "GoodsDetail_tabAddShopingList_click", goodsNo);
				startActivity(new Intent(this, UserLoginActivity.class));
			} else {
				popupWindow.showAtLocation(shop_detil_root, Gravity.BOTTOM, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adds or removes the favorite according to the connector. The outcome is decided by exact
	 * text matches on the response message. A recognised message updates the icon and label and
	 * sets result code 400 with goods_state "1" or "0" for the caller. Any other message is only
	 * shown as a toast, and the method returns without flipping favorite.
	 */
	private void myFavoritesJson(String connectors) {
		RequestParams params = new RequestParams();
		params.put("connector", connectors);
		params.put("goodsNo", goodsNo);
		params.put("token", SharedPreferencesUtils.getToken(this));

		CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String message = jsonObject.getString("message");
					if ("收藏成功！".equals(message)) {
						mCollect.setImageResource(R.drawable.icon_favorite_clicked);
						hui_mCollect.setText("取消收藏");
						ToastUtils.showSuccessTip("收藏成功", Goods_Detil_Activity.this, 2000);
						success = true;
						Intent intent = new Intent();
						intent.putExtra("goods_state", "1");
						setResult(400, intent);
					} else if ("收藏删除成功！".equals(message)) {
						mCollect.setImageResource(R.drawable.icon_favorite);
						hui_mCollect.setText("收藏");
						ToastUtils.showSuccessTip("取消成功", Goods_Detil_Activity.this, 2000);
						success = false;
						Intent intent = new Intent();
						intent.putExtra("goods_state", "0");
						setResult(400, intent);
					}else{
						ToastUtils.showSuccessTip(message,Goods_Detil_Activity.this, 2000);
						return;
					}
					// 改变收藏状态
					if ("0".equals(favorite)) {
						favorite = "1";
					} else {
						favorite = "0";
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this, params, "/json/myFavoritesJson.html", 1, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			// When the request cannot be sent, the content stays visible and only an error tip is
			// shown.
			scollView_shop_detil.setVisibility(View.VISIBLE);
			ToastUtils.showErrorTip("额！网络君罢工了~", Goods_Detil_Activity.this);
		}
	}

	/**
	 * Adds num units to the travel shopping list. friendId is sent only when it is non-null. The
	 * server's message is shown as a toast whatever the outcome.
	 */
	private void addShopList(String num, String friendId) {
		RequestParams params = new RequestParams();
		params.put("goodsNo", goodsNo);
		params.put("buyCount", num);
		params.put("token", SharedPreferencesUtils.getToken(this));
		if (friendId != null) {
			params.put("friendId", friendId);
		}
		CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String message = JSONUtils.jsonGetValue(jsonObject, "message");
					ToastUtils.showSuccessTip(message, Goods_Detil_Activity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this, params, "/json/addTravelShoppingList.html", 1, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			scollView_shop_detil.setVisibility(View.VISIBLE);
			ToastUtils.showErrorTip("额！网络君罢工了~", Goods_Detil_Activity.this);
		}
	}

	/**
	 * Submits the typed price as a quote. When the response's success flag is true, the detail is
	 * re-requested with loading 0 so the new quote appears. A missing message or success key
	 * throws JSONException, which is only printed.
	 */
	private void addSunRisegoodsInfo(String price) {
		RequestParams params = new RequestParams();
		params.put("goodsNo", goodsNo);
		params.put("price", price);
		params.put("token", SharedPreferencesUtils.getToken(this));
		CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String message = jsonObject.getString("message");
					boolean success = jsonObject.getBoolean("success");
					ToastUtils.showSuccessTip(message, Goods_Detil_Activity.this);
					if (success) {
						getShopDetil(0);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, this, params, "/json/addSunRisegoodsInfo.html", 1, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			scollView_shop_detil.setVisibility(View.VISIBLE);
			ToastUtils.showErrorTip("额！网络君罢工了~", Goods_Detil_Activity.this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Goods_Detil_Activity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Goods_Detil_Activity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		getShopDetil(0);
		super.onRestart();
	}

	/**
	 * Shows the guide only while the stored marker is empty. The marker is written before the
	 * dialog opens, so it appears once per install of the stored preference.
	 */
	private void showGuid() {
		String getDialog = share.getGoodsDetilDialog(Goods_Detil_Activity.this);
		if (StringUtils.isEmpty(getDialog)) {
			share.setGoodsDetilDialog("Goods_Detil_Activity");
			showGuideAlertDialog();
		}
	}

	public void showGuideAlertDialog() {
		new CustomDialog.Builder(Goods_Detil_Activity.this).createGuitb(R.drawable.app_guide_globalprice).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		if (mController != null) {
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Updated by the page listener while scrolling.
	 */
	private int icon_i = -1;
	private int oldPosition = 0;

	/**
	 * Image URLs for the pager. Each detail response clears this list and adds one picture to it.
	 */
	private ArrayList<String> listImgs = new ArrayList<String>();
	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * Keeps the page counter in step with the pager: selecting position 0 shows "1", and position
	 * 2 shows "3".
	 */
	private class PageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			icon_i = position;
		}

		@Override
		public void onPageSelected(int position) {
			L.d("PageSelected", position + "");
			currentIndex = position;
			left_num.setText(String.valueOf(position + 1));
			oldPosition = position;
		}
	}

	/**
	 * Each page is the ImageView itself, so isViewFromObject compares by identity. instantiateItem
	 * adds the view at that position to the container, and destroyItem removes it by position
	 * modulo the list size.
	 */
	private class MyAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			shopdetilviewpager.removeView(images.get(position % images.size()));
		}

		@Override
		public Object instantiateItem(ViewGroup viewPger, int position) {
			View view = images.get(position);
			// Reassigns the field to the container the pager passes in.
			shopdetilviewpager = (ViewPager) viewPger;
			shopdetilviewpager.addView(view);
			return view;
		}

	}

	/**
	 * ImageViews backing MyAdapter, index-aligned with the pager positions and rebuilt by
	 * setViewPager.
	 */
	private ArrayList<ImageView> images = new ArrayList<ImageView>();
	private ArrayList<YtPropItemName> ypList = new ArrayList<YtPropItemName>();
	private ArrayList<YtBijia> ytBijiaList = new ArrayList<YtBijia>();
	/**
	 * Set to the selected page position by the page listener.
	 */
	private int currentIndex;
	/**
	 * Preference helper created in init. showGuid uses it to remember that the guide was shown.
	 */
	private SharedPreferencesUtils share;
}
