/*
 * Shows the travel-destination page: a country picker in a popup and a horizontal strip of top
 * goods for the chosen country. onCreateView inflates the layout, and init looks up the views and
 * starts getCityList. When that request succeeds, its callback fills cityList, builds the popup
 * through doBusiness, and then calls getBournList with the first country's id. The second response
 * fills the mall and goods lists and attaches the goods adapter to topTen_listview. Tapping
 * text_city shows the popup, but only once the first response has built it.
 */
package com.hh.DG11.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.adapter.Destination_City_List_Adapter;
import com.hh.DG11.adapter.Destination_Top_Goods_Adapter;
import com.hh.DG11.custom.utils.HorizontalListView;
import com.hh.DG11.modle.BourdTopTen;
import com.hh.DG11.modle.CityModel;
import com.hh.DG11.modle.TopGoods;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旅行目的地
 *
 */
public class BournFragment extends CenterFragment implements View.OnClickListener{
		/**
		 * Root of the inflated layout. init looks up every child view through it, so it must be
		 * assigned before init runs.
		 */
		private View view;
		private ViewPager bournViewPager;
		private HorizontalListView topTen_listview;
		private TextView text_city;
		private PopupWindow  popupWindow;
		private ListView rqShopListView;
		/**
		 * Filled only by getCityList's callback. Entries are appended and the list is never
		 * cleared here, and its first entry decides which country getBournList loads.
		 */
		private ArrayList<CityModel> cityList=new ArrayList<CityModel>();
		private ArrayList<BourdTopTen> mallYtList=new ArrayList<BourdTopTen>();
		private ArrayList<BourdTopTen> popularMallYtList=new ArrayList<BourdTopTen>();
		/**
		 * Backing list for topGoodsAdapter, filled from the topGoodsList array of the second
		 * response.
		 */
		private ArrayList<TopGoods> topGoodsList=new ArrayList<TopGoods>();
		private Destination_City_List_Adapter cityAdapter;
		private Destination_Top_Goods_Adapter topGoodsAdapter;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			L.e("onCreateView--------");
			view = inflater.inflate(R.layout.destination_fragment, container,false);
			init();
			return view;
		}
	
		/**
		 * The click listener is registered before the country request starts. popupWindow stays
		 * null until the response arrives, which is why onClick checks it for null.
		 */
		private void init() {
			bournViewPager=(ViewPager) view.findViewById(R.id.bournViewPager);
			topTen_listview=(HorizontalListView) view.findViewById(R.id.topTen_listview);
			rqShopListView=(ListView) view.findViewById(R.id.rqShopListView);
			text_city=(TextView) view.findViewById(R.id.text_city);
			text_city.setOnClickListener(this);
		
			getCityList();
		}
		@Override
		protected void findView() {
			
		}

		@Override
		protected void setListener() {
			
		}

		@Override
		protected void initData() {
			
		}
		
		public <T> void onNewDataComming(T data) {
			
		}

		public void doBusiness(ArrayList<CityModel> cityList){
			initPopupWindow(cityList);

		}
		/**
		 * Builds a new popup around the given list on every call, replacing any earlier
		 * popupWindow and cityAdapter.
		 */
		private void initPopupWindow(ArrayList<CityModel> cityList){
			//注册弹出框
			View contentView = View.inflate(getActivity(),R.layout.pop_list_act, null);
			RelativeLayout ytpoplistroot = (RelativeLayout)contentView.findViewById(R.id.tpoplistroot);
			ListView yt_pop_list = (ListView)contentView.findViewById(R.id.pop_list_act);
			// The popup's root layout covers its whole area, so a tap anywhere on it that no inner
			// list row consumes closes the popup.
			ytpoplistroot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(popupWindow.isShowing()){
						popupWindow.dismiss();
					}
				
				}
			});
			cityAdapter = new Destination_City_List_Adapter(getActivity(), cityList);
			yt_pop_list.setAdapter(cityAdapter);
			//下面3个步骤弹出pop
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(false);
		    popupWindow.setFocusable(true);//这个很重要
	        // Sets a background drawable, which older platform releases need before back presses
	        // and outside taps can dismiss a focusable popup.
	        popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		}
		/**
		 * 获取数据
		 */
		private void getCityList(){
			// The country list request sends no parameters.
			RequestParams params = new RequestParams();
			NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
				
				@Override
				public void onSuccess(JSONObject jsonObject) {
					try {
						// Expects "obj" to be an array of objects, each with id, chineseName and
						// englistName. A missing key throws JSONException, which is caught below;
						// the cities parsed before it stay in the list, but the popup is not built
						// and no mall request is made.
						JSONArray array = jsonObject.getJSONArray("obj");
						for(int i=0;i<array.length();i++){
							JSONObject o = (JSONObject) array.opt(i);
							String id = o.getString("id");
							String chineseName = o.getString("chineseName");
							String englistName = o.getString("englistName");
							
							CityModel city = new CityModel();
							city.setFdid(id);
							city.setName(chineseName);
							city.setEnglistName(englistName);
							cityList.add(city);
							
						}
						
						// The popup is built only after every city has parsed. For example, if obj
						// holds two cities with ids "5" and "9", the popup lists both and
						// getBournList("5") runs.
						doBusiness(cityList);
						if(!cityList.isEmpty()){
							getBournList(cityList.get(0).getFdid());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				
				// Errors are ignored, so the popup is never created and tapping text_city does
				// nothing.
				@Override
				public void onError(int arg0) {
					
				}

			};
			NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(), params, "/json/selectOnlineCountryList.html", 1, 0);
			net.SetRequestParams();
		}
		
		private void getBournList(String countryId){
			RequestParams params = new RequestParams();
			// countryId is the fdid of a CityModel, here always the first city of the list.
			params.put("countryId", countryId);
			NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
				
				@Override
				public void onSuccess(JSONObject jsonObject) {
					try {
						// Expects "obj" to be an object holding the arrays mallList and
						// topGoodsList. Each element must carry every key read below, or parsing
						// stops at the catch.
						JSONObject object=jsonObject.getJSONObject("obj");
						JSONArray mallList = object.getJSONArray("mallList");
						for(int i=0;i<mallList.length();i++){
							JSONObject o = (JSONObject) mallList.opt(i);
							String activeDescribe=o.getString("activeDescribe");
							String mallLable=o.getString("mallLable");
							String mallPic=o.getString("mallPic");
							String mallEn=o.getString("mallEn");
							String isPopular=o.getString("isPopular");
							String mallName=o.getString("mallName");
							String popularPic=o.getString("popularPic");
							
							BourdTopTen btt=new BourdTopTen();
							btt.setActiveDescribe(activeDescribe);
							btt.setIsPopular(isPopular);
							btt.setMallEn(mallEn);
							btt.setMallLable(mallLable);
							btt.setMallName(mallName);
							btt.setMallPic(mallPic);
							btt.setPopularPic(popularPic);
							mallYtList.add(btt);
							
						}
						// Each goods entry needs goodsPic, mallEn, activitiesLabel, goodsNo and
						// goodsName.
						JSONArray topsList = object.getJSONArray("topGoodsList");
						for(int j=0;j<topsList.length();j++){
							JSONObject o = (JSONObject) topsList.opt(j);
							String goodsPic=o.getString("goodsPic");
							String mallEn=o.getString("mallEn");
							String activitiesLabel=o.getString("activitiesLabel");
							String goodsNo=o.getString("goodsNo");
							String goodsName=o.getString("goodsName");
							TopGoods top=new TopGoods();
							top.setActivitiesLabel(activitiesLabel);
							top.setGoodsName(goodsName);
							top.setGoodsNo(goodsNo);
							top.setGoodsPic(goodsPic);
							top.setMallEn(mallEn);
							topGoodsList.add(top);
							
						}
						// Reads the same "mallList" array a second time and builds a separate set
						// of BourdTopTen objects for popularMallYtList.
						JSONArray popularMallList =object.getJSONArray("mallList");
						for (int k = 0; k < popularMallList.length(); k++) {
							JSONObject o = (JSONObject) popularMallList.opt(k);
							String activeDescribe=o.getString("activeDescribe");
							String mallLable=o.getString("mallLable");
							String mallPic=o.getString("mallPic");
							String mallEn=o.getString("mallEn");
							String isPopular=o.getString("isPopular");
							String mallName=o.getString("mallName");
							String popularPic=o.getString("popularPic");
							
							BourdTopTen btt=new BourdTopTen();
							btt.setActiveDescribe(activeDescribe);
							btt.setIsPopular(isPopular);
							btt.setMallEn(mallEn);
							btt.setMallLable(mallLable);
							btt.setMallName(mallName);
							btt.setMallPic(mallPic);
							btt.setPopularPic(popularPic);
							popularMallYtList.add(btt);
						}
						
						
						// The adapter is created only after all three loops finish. A
						// JSONException in any loop skips this step, so the strip stays empty.
						topGoodsAdapter = new Destination_Top_Goods_Adapter(getActivity(), topGoodsList);
						topTen_listview.setAdapter(topGoodsAdapter);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				
				@Override
				public void onError(int arg0) {
					
				}
				

			};
			NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(), params, "/json/queryTargetMarketInfoList.html", 1, 0);
			net.SetRequestParams();
		}
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.text_city:
				if(popupWindow != null){
					// Shows the popup under text_city, shifted 1 pixel to the right.
					popupWindow.showAsDropDown(view,1, 0);
				}
				break;
			}
			
			// The parent's onClick runs for every click, including ones this switch does not
			// handle.
			super.onClick(view);
		}
		@Override
		public void onResume() {
			// Page tracking is paired: onPageStart here matches onPageEnd with the same name in
			// onPause.
			MobclickAgent.onPageStart("BournFragment");
			MobclickAgent.onResume(getActivity());
			L.e("onResume--------");
			super.onResume();
		}
		@Override
		public void onPause() {
			MobclickAgent.onPageEnd("BournFragment");
			MobclickAgent.onPause(getActivity());
			L.e("onPause--------");
			super.onPause();
		}
}
