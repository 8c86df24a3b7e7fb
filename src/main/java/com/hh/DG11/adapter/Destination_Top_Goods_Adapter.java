/*
 * Binds each TopGoods into a destination_top_goods_item row showing the goods name and picture.
 * Child views are cached in the row's tag, so recycled rows skip findViewById.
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
import com.hh.DG11.modle.TopGoods;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Destination_Top_Goods_Adapter extends BaseAdapter {
	public class ViewHolder {
		private TextView top_goods_name;
		private ImageView top_goods_icon;
	}

	private ArrayList<TopGoods> topList;
	/**
	 * This is the same ImageLoader type as the import, written with its full name. It is obtained
	 * once per adapter in the constructor from ToolImage using the application context.
	 */
	private com.nostra13.universalimageloader.core.ImageLoader universalimageloader;
	private Context context;

	public Destination_Top_Goods_Adapter(Context context, ArrayList<TopGoods> topList) {
		this.topList = topList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return topList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return topList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		// Only a newly inflated row builds a holder and runs the lookups; a recycled convertView
		// returns its holder through getTag, so setTag must stay inside this branch.
		if (convertView == null) {
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.destination_top_goods_item, null);
			viewHolder = new ViewHolder();
			viewHolder.top_goods_name = (TextView) convertView.findViewById(R.id.top_goods_name);
			viewHolder.top_goods_icon = (ImageView) convertView.findViewById(R.id.top_goods_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TopGoods top = topList.get(position);
		viewHolder.top_goods_name.setText(top.getGoodsName());
		// The picture is requested asynchronously, with the no_image drawable passed for each of
		// the three options arguments.
		universalimageloader.displayImage(top.getGoodsPic(), viewHolder.top_goods_icon, ToolImage.getFadeOptions(R.drawable.no_image, R.drawable.no_image, R.drawable.no_image));
		return convertView;
	}
}
