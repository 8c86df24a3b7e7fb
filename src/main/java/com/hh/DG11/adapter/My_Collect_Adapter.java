/*
 * Binds a list of MyCollect items to rows showing the goods picture, brand name and goods name,
 * inflating each row once and reusing it through a ViewHolder stored as the view's tag.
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
import com.hh.DG11.modle.MyCollect;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class My_Collect_Adapter extends BaseAdapter{
	private ArrayList<MyCollect> mcList ;
	private Context context;
	private ImageLoader universalimageloader;

	public My_Collect_Adapter(ArrayList<MyCollect> mcList, Context context) {
		this.mcList = mcList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}


	@Override
	public int getCount() {
		return mcList.size();
	}

	@Override
	public Object getItem(int position) {
		return mcList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row gets id 0.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row reports the same view type, 1.
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHodelr;
		// Inflation and view lookups happen only for new views; a recycled view returns its holder
		// from the tag.
		if (convertView == null) {// 减少不必要的视图填充，提高listView的加载数据的效率
			convertView = View.inflate(JessicaApplication.getContext(),R.layout.my_collect_list_item, null);
			viewHodelr = new ViewHolder();
			viewHodelr.mycollect_icon = (ImageView) convertView.findViewById(R.id.mycollect_icon);//商品图
			viewHodelr.mycollect_name = (TextView) convertView.findViewById(R.id.mycollect_name);//品牌
			viewHodelr.mycollect_detil = (TextView) convertView.findViewById(R.id.mycollect_detil);//详情
			convertView.setTag(viewHodelr);
		} else {
			viewHodelr = (ViewHolder) convertView.getTag();
		}
		final MyCollect sl = mcList.get(position);
		// no_image is passed for all three placeholder slots, and the picture loads asynchronously
		// into the reused ImageView.
		universalimageloader.displayImage(sl.getGoodsPic(),viewHodelr.mycollect_icon,ToolImage.getFadeOptions(R.drawable.no_image,R.drawable.no_image,R.drawable.no_image));
		viewHodelr.mycollect_name.setText(sl.getBrandName());
		viewHodelr.mycollect_detil.setText(sl.getGoodsName());
		return convertView;
	}
	
	
	public class ViewHolder {
		private ImageView mycollect_icon;//商品图片
		private TextView mycollect_name;//品牌
		private TextView mycollect_detil;//商品名
		
	}

}
