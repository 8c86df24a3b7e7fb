/*
 * Shows category tiles from OneScort items by inflating global_price_scort_item, which holds an
 * icon and a name view. Rows are recycled through a ViewHolder tag. Each icon is loaded
 * asynchronously from the item's category picture URL, with default_drawing passed for all three
 * placeholder arguments of ToolImage.getFadeOptions.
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
import com.hh.DG11.modle.OneScort;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 美中比 商品分类
 */
public class Global_Price_Scort__Adapter extends BaseAdapter {

	private Context context;
	private ArrayList<OneScort> ssList;
	/**
	 * 下载图片 组件
	 */
	private ImageLoader universalimageloader;

	public Global_Price_Scort__Adapter(Context context, ArrayList<OneScort> ssList) {
		this.context = context;
		this.ssList = ssList;
		 // The loader is obtained once per adapter, from the application context rather than the
		 // context passed in.
		 universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return ssList.size();
	}

	@Override
	public Object getItem(int position) {
		return ssList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every tile reports id 0; only the position identifies it.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Both child views are looked up only on first inflation; a recycled view reuses the
		// holder from its tag.
		if(convertView==null){
			convertView=View.inflate(context, R.layout.global_price_scort_item,null);
			viewHolder=new ViewHolder();
			viewHolder.shop_scort_name=(TextView) convertView.findViewById(R.id.shop_scort_name);
			viewHolder.shop_scort_icon=(ImageView) convertView.findViewById(R.id.shop_scort_icon);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		// The item is read fresh on each call, so a recycled tile loads the icon for its current
		// position.
		OneScort ss=ssList.get(position);
		/**
		 * 加载 分类图片
		 */
			universalimageloader.displayImage(ss.getCategoryPicUrl(),viewHolder.shop_scort_icon,
			ToolImage.getFadeOptions(R.drawable.default_drawing, R.drawable.default_drawing, R.drawable.default_drawing));
		return convertView;
	}
	public class ViewHolder {
		private ImageView shop_scort_icon;
		private TextView shop_scort_name;
	}
}
