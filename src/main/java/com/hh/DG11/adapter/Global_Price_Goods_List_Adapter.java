/*
 * Binds a list of YtShopEnety goods to rows of global_prices_list_item, each showing a picture, a
 * name and two prices. getView inflates a row only when no recycled view is passed in. It caches
 * the row's four child views in a ViewHolder stored as the view's tag, then fills them from the
 * item at that position. The picture is fetched asynchronously by the image loader, with no_image
 * passed for all three placeholder arguments of ToolImage.getFadeOptions.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.modle.YtShopEnety;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Global_Price_Goods_List_Adapter extends BaseAdapter {
	/**
	 * 初始化执行 listView 集合
	 */
	private ArrayList<YtShopEnety> ytShopEnetyList;
	private Context context;

	/**
	 * 下载图片 组件
	 */
	private ImageLoader universalimageloader ;

	public Global_Price_Goods_List_Adapter(ArrayList<YtShopEnety> ytShopEnetyList, Context context) {
		this.ytShopEnetyList =ytShopEnetyList;
		this.context = context;
		// The loader is obtained once per adapter, from the application context rather than the
		// context passed in.
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return ytShopEnetyList.size();
	}

	@Override
	public Object getItem(int position) {
		return ytShopEnetyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so only the position tells items apart.
		return 0;
	}

	/**
	 * 复用 listViewItem视图对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			convertView=View.inflate(JessicaApplication.getContext(), R.layout.global_prices_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.demoshop_icon = (ImageView) convertView.findViewById(R.id.demoshop_icon);// 商品图片
			viewHolder.demoshop_name = (TextView) convertView.findViewById(R.id.demoshop_name);// 名称
			viewHolder.demoshop_enetyprice = (TextView) convertView.findViewById(R.id.demoshop_enetyprice);
			viewHolder.demoshop_old = (TextView) convertView.findViewById(R.id.demoshop_old);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// A recycled view still holds the previous item's content, so every field below is set on
		// each call, not only after inflation.
		YtShopEnety sl=ytShopEnetyList.get(position);
		/**
		 * 图片异步加载
		 */
		universalimageloader.displayImage(sl.getGOODS_PICTURE(),
				viewHolder.demoshop_icon, ToolImage.getFadeOptions(R.drawable.no_image,
						R.drawable.no_image, R.drawable.no_image));

		viewHolder.demoshop_name.setText(sl.getNAME());// 商品标题
		
		/**
		 * 价格为 0.00 时显示暂无报价
		 */
		if ("0.00".equals(sl.getLOWESTPRICE())) {
			viewHolder.demoshop_enetyprice.setText("暂无报价");// 当前价格
		} else {
			viewHolder.demoshop_enetyprice.setText("￥"+sl.getLOWESTPRICE());// 当前价格
		}

		// The sell price is tested on its own, so a row can show a lowest price with no sell
		// price, or the reverse.
		if ("0.00".equals(sl.getSELL_PRICE())) {
			viewHolder.demoshop_old.setText("暂无报价");// 原价
		} else {
			viewHolder.demoshop_old.setText("￥"+sl.getSELL_PRICE());// 原价
		}
		
		return convertView;
	}

	/**
	 * Keeps the row's child views so findViewById runs only once per inflated row.
	 */
	public class ViewHolder {
		private ImageView demoshop_icon;
		private TextView demoshop_name, demoshop_enetyprice, demoshop_old;
	
	}

}
