/*
 * Shows the goods the user has asked friends to buy for them, grouped by friend, in a
 * pull-to-refresh list with a status filter chosen from a dropdown under the title. A cached list
 * is shown first, then getMyWeiTuoList posts entrustType 1, the token and an optional buyStatus to
 * "/json/queryTravelShoppingList.html". Its callback refills the shared mFwTList, saves it back to
 * the cache and swaps in a new adapter. The dropdown options post Handler messages 0 to 3, which
 * map to the filters "0", "1", "2" and none. A pull-down passes nub=1, so an empty AsyncTask
 * closes the refresh indicator on the UI thread once the reply has been handled.
 */
package com.hh.DG11.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.DG11.R;
import com.hh.DG11.adapter.My_Frides_Entrust_List_One_Adapter;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.modle.MyFridesWeiTuo;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.utils.CacheShopListUtils;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.hh.DG11.utils.net.NetHttpClient.CallBackListener;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的委托
 * 
 */
public class MyEntrustActivity extends MyBaseActivity implements OnClickListener, OnRefreshListener2<ListView> {
    private TextView lv_title_name,buy_text,buy_go;
	private RelativeLayout myweituotitle;
	private boolean netFalg;
	private ImageView my_weituo_back;
	private PullToRefreshListView myweituo_listview;
	private TextView mywt_shop_list_text_play_agin;
	private LinearLayout mywt_shop_list_netWorke_Lin,myweituo_no_shop;
	private ArrayList<ShopList> spList;
	/**
	 * Never reassigned in this class, so init and the retry button always request the unfiltered
	 * list; the dropdown filters are passed as literals by the Handler instead.
	 */
	public String buyStatus = "";

	/**
	 * One list object is shared by the cache, the request callback and the adapter; the callback
	 * clears and refills it in place rather than replacing it.
	 */
	private ArrayList<MyFridesWeiTuo> mFwTList;
	private My_Frides_Entrust_List_One_Adapter ytFridesWeiTuoListAdapter;
	/**
	 * Built by doBusiness, which runs after init, so it exists before the title can be tapped.
	 */
	private PopupWindow popupWindow;
	private NetFalgUtils netFalgUtils;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_entrust_activity);
		PushAgent.getInstance(this).onAppStart();
		init();
		doBusiness();

	}


	private void init() {
		netFalgUtils = new NetFalgUtils(this);
		myweituotitle = (RelativeLayout) findViewById(R.id.myweituotitle);
        lv_title_name=(TextView) findViewById(R.id.lv_title_name);
        buy_text = (TextView) findViewById(R.id.buy_text);
        buy_go = (TextView) findViewById(R.id.buy_go);
		myweituo_listview = (PullToRefreshListView) findViewById(R.id.myweituo_listview);
		myweituo_no_shop = (LinearLayout) findViewById(R.id.myweituo_no_shop);
		mywt_shop_list_netWorke_Lin = (LinearLayout) findViewById(R.id.mywt_shop_list_netWorke_Lin);
		mywt_shop_list_text_play_agin = (TextView) findViewById(R.id.mywt_shop_list_text_play_agin);
		my_weituo_back = (ImageView) findViewById(R.id.my_weituo_back);

		myweituotitle.setOnClickListener(this);
		my_weituo_back.setOnClickListener(this);
		mywt_shop_list_text_play_agin.setOnClickListener(this);
		//读取缓存
		mFwTList = CacheShopListUtils.readmyWeiTuoFridesList();

		/**
		 * 下拉刷新监听
		 */
		myweituo_listview.setOnRefreshListener(this);
		// Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
		myweituo_listview.setMode(Mode.PULL_FROM_START);
		// A non-empty cache is shown at once and refreshed with 0 as NetHttpClient's loading
		// argument; an empty cache passes 1 instead.
		if (mFwTList != null && mFwTList.size() != 0) {
			ytFridesWeiTuoListAdapter = new My_Frides_Entrust_List_One_Adapter(mFwTList, this,false);
			myweituo_listview.setAdapter(ytFridesWeiTuoListAdapter);
			getMyWeiTuoList(buyStatus, 0, 0,false);
		} else {
			getMyWeiTuoList(buyStatus, 0, 1,false);
		}
	}

	/**
	 * nub==1 marks a pull-down, whose refresh indicator must be closed on the error and offline
	 * paths as well as on success; loading goes to NetHttpClient unchanged, and falg goes to each
	 * new adapter. Init and retry pass false, while the filters and pull-down pass true.
	 */
	public  void  getMyWeiTuoList(final String buyStatus, final int nub,int loading,final boolean falg){
		RequestParams params=new RequestParams();
		// An empty filter leaves the buyStatus key out of the request entirely rather than sending
		// an empty value.
		if(StringUtils.isNotEmpty(buyStatus)){
			params.put("buyStatus", buyStatus);
		}
		params.put("entrustType", "1");
		params.put("token", SharedPreferencesUtils.getToken(this));

		CallBackListener requestCallBack=new CallBackListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					JSONArray jsonArray=JSONUtils.jsonGetArray(jsonObject, "obj");
					// Clearing before parsing means a reply with no "obj" entries leaves the list
					// empty, and that empty list is then cached.
					if(mFwTList!=null){
						mFwTList.clear();
					}
					if(jsonArray!=null&&jsonArray.length()!=0){
						myweituo_no_shop.setVisibility(View.GONE);
						myweituo_listview.setVisibility(View.VISIBLE);
						for(int i=0;i<jsonArray.length();i++){
							JSONObject ob=(JSONObject) jsonArray.opt(i);
							String fridesName = JSONUtils.jsonGetValue(ob, "userName");
							String fridesIcon = JSONUtils.jsonGetValue(ob, "headIcon");
							String userId = JSONUtils.jsonGetValue(ob, "userId");
							MyFridesWeiTuo mf=new MyFridesWeiTuo();
							mf.setFridesName(fridesName);
							mf.setFridesIcon(fridesIcon);
							mf.setUserId(userId);
							JSONArray array=JSONUtils.jsonGetArray(ob, "travelShoppingGoodsVoList");
							// The spList field is overwritten for each friend, so every
							// MyFridesWeiTuo gets its own item list.
							spList=new ArrayList<ShopList>();
							for(int j=0;j<array.length();j++){
								JSONObject o = (JSONObject) array.opt(j);
								String amount = JSONUtils.jsonGetValue(o, "amount");
								String goodsSellPrice = JSONUtils.jsonGetValue(o, "goodsSellPrice");
								// This local hides the method's buyStatus only inside the inner
								// loop; it holds the item's own status, and the check after the
								// loop still reads the request filter.
								String buyStatus = JSONUtils.jsonGetValue(o, "buyStatus");
								String goodsThirdDomain = JSONUtils.jsonGetValue(o, "goodsThirdDomain");
								String goodsPic = JSONUtils.jsonGetValue(o, "goodsPic");
								String goodsSellCnyPrice = JSONUtils.jsonGetValue(o, "goodsSellCnyPrice");
								String infoId = JSONUtils.jsonGetValue(o, "infoId");
								String createDate = JSONUtils.jsonGetValue(o, "createDate");
								String goodsNo = JSONUtils.jsonGetValue(o, "goodsNo");
								String brandName = JSONUtils.jsonGetValue(o, "brandName");
								String goodsName = JSONUtils.jsonGetValue(o, "goodsName");
								ShopList sp=new ShopList();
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
								spList.add(sp);
							}
							
                            mf.setSpList(spList);
							mFwTList.add(mf);
						}
					}else{
						// An empty filter with no results means nothing has been entrusted at all,
						// so the prompt and buy link are shown; a set filter with no results only
						// shows the "no matching goods" text.
						if (StringUtils.isEmpty(buyStatus)) {
						    myweituo_no_shop.setVisibility(View.VISIBLE);
							myweituo_listview.setVisibility(View.GONE);
							buy_text.setText("还没有委托好友购买礼物哦");
							buy_go.setVisibility(View.VISIBLE);
						} else {
						    myweituo_no_shop.setVisibility(View.VISIBLE);
							myweituo_listview.setVisibility(View.GONE);
							buy_text.setText("没有搜到符合条件的商品哦~");
							buy_go.setVisibility(View.GONE);
						}
					}
					// Saved even when empty, so on the next launch init takes the empty-cache
					// branch.
					CacheShopListUtils.savemyWeiTuoFridesList(mFwTList);
					// A new adapter is built for each reply instead of notifying the old one, so
					// falg from the current call takes effect.
					ytFridesWeiTuoListAdapter = new My_Frides_Entrust_List_One_Adapter(mFwTList,MyEntrustActivity.this,falg);
					myweituo_listview.setAdapter(ytFridesWeiTuoListAdapter);
					// The indicator is closed only after the adapter has been replaced; onError
					// does the same for a failed pull-down.
					if(nub==1){
						new GetDataTask().execute();
					}
				} catch (Exception e) {
			        e.printStackTrace();
				}
				
			}
			
			@Override
			public void onError(int code) {
				if(nub==1){
					new GetDataTask().execute();
				}
			}
		};
		NetHttpClient net=new NetHttpClient(requestCallBack, this, params, "/json/queryTravelShoppingList.html", loading,0);
		// The result picks which panels show right away; the rows themselves arrive later through
		// the callback.
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			// 网络异常
			if (nub==1) {
				ToastUtils.showErrorTip("额！网络君罢工了~", MyEntrustActivity.this);
				new GetDataTask().execute();
			} else {
				// Offline without a pull-down, cached rows are shown again if any exist; otherwise
				// only the retry panel is visible.
				if (mFwTList.size() != 0) {
					ytFridesWeiTuoListAdapter = new My_Frides_Entrust_List_One_Adapter(mFwTList, MyEntrustActivity.this,falg);
					myweituo_listview.setAdapter(ytFridesWeiTuoListAdapter);
				} else {
					myweituo_listview.setVisibility(View.GONE);
					myweituo_no_shop.setVisibility(View.GONE);
					mywt_shop_list_netWorke_Lin.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// Shows the list and hides both empty panels before the reply; onSuccess may later
			// switch to the empty panel.
			myweituo_listview.setVisibility(View.VISIBLE);
			myweituo_no_shop.setVisibility(View.GONE);
			mywt_shop_list_netWorke_Lin.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_weituo_back:
			finish();
			break;
		case R.id.myweituotitle:
			// Drops the filter menu just below the title bar, shifted one pixel to the right.
			popupWindow.showAsDropDown(v, 1, 0);
			break;
		case R.id.mywt_shop_list_text_play_agin:
			// The retry tap does nothing unless NetFalgUtils reports a connection.
			if (netFalgUtils.getNetFalg()) {
				getMyWeiTuoList(buyStatus, 0, 1,false);
			}
			break;
		default:
			break;
		}

	}

	public void doBusiness() {
		initPopupWindow();
	}
	
	private void initPopupWindow() {
		View contentView = View.inflate(this, R.layout.pop_my_entrust_list, null);
		TextView lv_all = (TextView) contentView.findViewById(R.id.lv_all);
		TextView lv_wei = (TextView) contentView.findViewById(R.id.lv_wei);
		TextView lv_yi = (TextView) contentView.findViewById(R.id.lv_yi);
		TextView lv_center = (TextView) contentView.findViewById(R.id.lv_center);
		RelativeLayout lv_pop_root = (RelativeLayout) contentView.findViewById(R.id.lv_pop_root);

		// Taps on the popup's root area, outside the option rows, only close the menu.
		lv_pop_root.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
			}
		});
		lv_all.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each option posts a message number to mHandler, which issues the filtered
				// request, then closes the menu and renames the title to match the filter.
				mHandler.sendEmptyMessage(3);
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				lv_title_name.setText("我委托的购物清单");
			}
		});
		lv_wei.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHandler.sendEmptyMessage(0);
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				lv_title_name.setText("未购买");
			}
		});
		lv_yi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHandler.sendEmptyMessage(1);
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				lv_title_name.setText("已购买");
				
			}
		});
		lv_center.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHandler.sendEmptyMessage(2);
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				lv_title_name.setText("委托中");
				
			}
		});
		//创建一个PopuWidow对象
		popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        //设置允许获取焦点
        popupWindow.setFocusable(true);
    	// A background drawable is given so the focusable popup can be closed with the back key on
    	// older platform versions.
    	popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * doInBackground does no work; the task only queues onPostExecute on the UI thread to refresh
	 * the adapter and end the pull-to-refresh animation.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter may not exist yet when the cache was empty and no request has succeeded.
			if (ytFridesWeiTuoListAdapter != null) {
				ytFridesWeiTuoListAdapter.notifyDataSetChanged();
			}
			myweituo_listview.onRefreshComplete();

		}
	}

    /**
     * Maps message numbers to filters, always with loading 1 and falg true; for example, tapping
     * "未购买" posts 0, which calls getMyWeiTuoList("0", 0, 1, true).
     */
    Handler mHandler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				 getMyWeiTuoList("0", 0, 1,true);
				break;
            case 1:
            	 getMyWeiTuoList("1", 0, 1,true);
				break;
            case 2:
           	 getMyWeiTuoList("2", 0, 1,true);
				break;
            case 3:
            	 // Message 3 sends an empty filter, so the request carries no buyStatus and
            	 // returns every entrust.
            	 getMyWeiTuoList("", 0, 1,true);
				break;
			default:
				break;
			}
			
			super.handleMessage(msg);
		}
    	
    };


	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Builds the abbreviated current date and time shown as the last-updated label.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
		// 显示最后更新的时间    
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// A pull-down always reloads the unfiltered list with nub=1, so the title is reset to the
		// all-items text to match.
		getMyWeiTuoList("", 1, 0,true);
		lv_title_name.setText("我委托的购物清单");
	}
    @Override
    public void onResume() {
	    super.onResume();
	    // Page statistics are started here and ended in onPause, so each visible period is counted
	    // once.
	    MobclickAgent.onPageStart("MyEntrustActivity"); //统计页面  
	    MobclickAgent.onResume(this);	    
    }

    @Override
    public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("MyEntrustActivity"); 
	    MobclickAgent.onPause(this);  
    }

}
