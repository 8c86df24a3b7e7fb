/*
 * Shows one row per YtBijiaStore offer: the mall logo, the mall name, the price in the store's own
 * currency, a ￥ price and a stock-state badge. Global_Price_List_Market_Adapter creates it for the
 * nested list of an expanded country row. Rows are recycled through a ViewHolder tag. A recycled
 * row keeps whatever the previous item set, so getView resets the separator visibility and the
 * badge on every call.
 */
package com.hh.DG11.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.modle.YtBijiaStore;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商品详情 多币种报价
 */
public class Global_Price_Item_Country_Adapter extends BaseAdapter {
	/**
	 * 初始化执行 listView 集合
	 */
	ArrayList<YtBijiaStore> ypList = new ArrayList<YtBijiaStore>();
	private Context context;

	/**
	 * 下载图片 组件
	 */
	private ImageLoader universalimageloader ;

	public Global_Price_Item_Country_Adapter(ArrayList<YtBijiaStore> ypList,
			Context context) {
		this.ypList = ypList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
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

	/**
	 * setLayerType and LAYER_TYPE_SOFTWARE belong to API 11, hence the suppressed NewApi and
	 * InlinedApi lint warnings.
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.global_price_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.bijia_icon = (ImageView) convertView.findViewById(R.id.bijia_icon);
			viewHolder.view_xu = convertView.findViewById(R.id.view_xu);
			viewHolder.bijia_currtry_name = (TextView) convertView.findViewById(R.id.bijia_currtry_name);
			viewHolder.bijia_currtry_one_price = (TextView) convertView.findViewById(R.id.bijia_currtry_one_price);
			viewHolder.bijia_currtry_two_price = (TextView) convertView.findViewById(R.id.bijia_currtry_two_price);
			viewHolder.currtry_lin = (LinearLayout) convertView.findViewById(R.id.currtry_lin);
			
			viewHolder.goods_detil_state= (ImageView) convertView.findViewById(R.id.goods_detil_state);
			// The separator is put on a software layer once, at inflation; the setting stays with
			// the view when it is recycled.
			viewHolder.view_xu.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		/**
		 * 最后一条 点线隐藏
		 */
		if(position+1!=ypList.size()){
			viewHolder.view_xu.setVisibility(View.VISIBLE);
		}else{
			viewHolder.view_xu.setVisibility(View.GONE);
		}
		// Position indexes straight into ypList, so the list must not change size between getCount
		// and getView.
		YtBijiaStore yp = ypList.get(position);
		/**
         * 加载 商城图标
         */
		String  third_domain=yp.getThird_domain();
		// The logo URL is a base from the dg11.server system property (or the built-in default
		// when it is unset), then "img/mall_logo/", then third_domain, then ".png". For example,
		// third_domain "shopx" ends in img/mall_logo/shopx.png.
		universalimageloader.displayImage(System.getProperty("dg11.server", "http://img.pricecompare.example/")+"img/mall_logo/"+third_domain+".png", viewHolder.bijia_icon,
				ToolImage.getFadeOptions(R.drawable.no_image,
						R.drawable.no_image, R.drawable.no_image));
		/**
		 * 报价 显示
		 */
		viewHolder.bijia_currtry_name.setText(yp.getMall());
		// The first price takes the store's own currency prefix; the second is always prefixed
		// with ￥.
		viewHolder.bijia_currtry_one_price.setText(strToDollers(yp.getCurrency_type(), yp.getStoreonePrice()));
		viewHolder.bijia_currtry_two_price.setText(strToDollers("￥", yp.getStoretwoPrice()));
		
		/**
		 * 商品状态描述
		 */
		if(yp.getGoods_state().equals("-1")){
			viewHolder.goods_detil_state.setVisibility(View.VISIBLE);
			viewHolder.goods_detil_state.setImageResource(R.drawable.grocerylist_soldout);
		}else if(yp.getGoods_state().equals("-2")){
			viewHolder.goods_detil_state.setVisibility(View.VISIBLE);
			viewHolder.goods_detil_state.setImageResource(R.drawable.grocerylist_offshelves);
		}else{
			viewHolder.goods_detil_state.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Joins symbol and price with no formatting: ("$", "12.50") gives "$12.50".
	 */
	public String strToDollers(String priceDw, String price) {
		return priceDw + price;
	}

	public class ViewHolder {
		private ImageView bijia_icon, goods_detil_state;
		private TextView  bijia_currtry_name, bijia_currtry_one_price, bijia_currtry_two_price;
		private ListView shop_bijia_currtry;
		private View view_xu;
		private LinearLayout currtry_lin;
	
	}

}
