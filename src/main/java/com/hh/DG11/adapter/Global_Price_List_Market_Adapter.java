/*
 * Lists one row per country for a product: a country flag, the country name, two prices and a
 * collapsible nested list of that country's store offers. Each YtBijia item carries its own
 * expanded flag. getView draws the row from that flag, a tap on the header toggles both the view
 * and the flag, and allState sets it for every item at once. An expanded row's MyListView gets a
 * fresh Global_Price_Item_Country_Adapter over the item's store list. Because the flag lives on
 * the item, expansion survives scrolling and view recycling.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.MyListView;
import com.hh.DG11.modle.YtBijia;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 商品详情 多国家报价
 * 
 */
public class Global_Price_List_Market_Adapter extends BaseAdapter {
	/**
	 * 初始化执行 listView 集合
	 */
	ArrayList<YtBijia> ypList = new ArrayList<YtBijia>();
	private Context context;

	/**
	 * 下载图片 组件
	 */
	private ImageLoader universalimageloader ;
	/**
	 * Holds only the most recently created nested adapter; each expanded row keeps its own through
	 * setAdapter.
	 */
	Global_Price_Item_Country_Adapter ytShopBijiaCurrtryAdapter;

	public Global_Price_List_Market_Adapter(ArrayList<YtBijia> ypList,
			Context context) {
		this.ypList = ypList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}
	
	/**
	 * 设置全部条目的展开状态
	 */
	public void allState(boolean falg) {
		for (int i = 0; i < ypList.size(); i++) {
			YtBijia yb = ypList.get(i);
			yb.setFlag(falg);
		}
	}

	@Override
	public int getCount() {
		return ypList.size();
	}

	@Override
	public Object getItem(int position) {
		return ypList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// The layout is inflated only when there is no view to recycle.
			if (convertView==null){
			   view = View.inflate(JessicaApplication.getContext(),
					R.layout.global_price_list,null);
			}else{
				view= convertView;
				
			}
		// A new holder is built and every child looked up again on each call, even for a recycled
		// view, and the tag is overwritten each time.
		final ViewHolder viewHolder = new ViewHolder();
			viewHolder.bijia_icon = (ImageView) view
					.findViewById(R.id.bijia_icon);// 国家图标
			viewHolder.destination_icon = (ImageView) view.findViewById(R.id.destination_icon);
			viewHolder.shop_bijia_currtry=(MyListView) view.findViewById(R.id.shop_bijia_currtry);
			viewHolder.bijia_currtry_name = (TextView) view.findViewById(R.id.bijia_currtry_name);
			viewHolder.bijia_currtry_one_price = (TextView) view.findViewById(R.id.bijia_currtry_one_price);
			viewHolder.bijia_currtry_two_price = (TextView) view.findViewById(R.id.bijia_currtry_two_price);
			viewHolder.shop_bijia_lin=(RelativeLayout) view.findViewById(R.id.shop_bijia_lin);
			view.setTag(viewHolder);
			final YtBijia yp = ypList.get(position);
			/**
			 * 加载 图片
			 */
			String  county_name=StringUtils.converterToSpell(yp.getCountry());
			universalimageloader.displayImage(System.getProperty("dg11.server", "http://img.pricecompare.example/")+"img/country_logo/"+county_name+".png", viewHolder.bijia_icon,
					ToolImage.getFadeOptions(R.drawable.no_image,
							R.drawable.no_image, R.drawable.no_image));

			/**
			 * 按展开状态 显示商家列表
			 */
			if (!yp.isFlag()) {
				viewHolder.shop_bijia_currtry.setVisibility(View.GONE);
				viewHolder.destination_icon.setImageResource(R.drawable.destination_dropdown);
			} else {
				viewHolder.shop_bijia_currtry.setVisibility(View.VISIBLE);
				viewHolder.destination_icon.setImageResource(R.drawable.destination_up);
				// A new nested adapter is built on every bind of an expanded row, so its store
				// list always matches this item.
				ytShopBijiaCurrtryAdapter = new Global_Price_Item_Country_Adapter(yp
						.getYtBijiaStorList(), context);
				viewHolder.shop_bijia_currtry
						.setAdapter(ytShopBijiaCurrtryAdapter);
			}
			/**
			 * 报价显示
			 */
			viewHolder.bijia_currtry_name.setText(yp.getCountry());
			viewHolder.bijia_currtry_one_price.setText(strToDollers(yp.getCurrency_type(), yp.getOnePrice()));
			viewHolder.bijia_currtry_two_price.setText(strToDollers("￥", yp.getTwoPrice()));
			
			/**
			 * 点击展开
			 */
			viewHolder.shop_bijia_lin.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Expanding logs a Umeng analytics event with the country name, attaches a new
					// nested adapter and sets the flag to true. Collapsing only hides the list and
					// clears the flag.
					if (!yp.isFlag()) {
						MobclickAgent.onEvent(context, " GoodsDetail_expandCountry_click", yp.getCountry());
						viewHolder.shop_bijia_currtry.setVisibility(View.VISIBLE);
						viewHolder.destination_icon.setImageResource(R.drawable.destination_up);
						ytShopBijiaCurrtryAdapter = new Global_Price_Item_Country_Adapter(
								yp.getYtBijiaStorList(), context);
						viewHolder.shop_bijia_currtry
								.setAdapter(ytShopBijiaCurrtryAdapter);
						yp.setFlag(true);
					} else {
						viewHolder.shop_bijia_currtry.setVisibility(View.GONE);
						viewHolder.destination_icon.setImageResource(R.drawable.destination_dropdown);
						yp.setFlag(false);
					}
					
				}
			});
		return view;
	}

	/**
	 * Joins symbol and price with no formatting, e.g. ("￥", "99.00") gives "￥99.00".
	 */
	public String strToDollers(String priceDw, String price) {
		return priceDw + price;
	}

	public class ViewHolder {
		private ImageView bijia_icon;
		private ImageView destination_icon;
		private TextView  bijia_currtry_name, bijia_currtry_one_price, bijia_currtry_two_price;
		private MyListView shop_bijia_currtry;
		private RelativeLayout shop_bijia_lin;

	
	}
}
