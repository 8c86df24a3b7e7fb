/*
 * Fills the single text view of each global_price_scort_list_item row with the name of a YtPopList
 * item. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.modle.YtPopList;

import java.util.ArrayList;

/**
 * 美中比 商品分类
 */
public class Global_Price_Scort_List_Item_Adapter extends BaseAdapter {

	private Context context;
	private ArrayList<YtPopList> ssList;

	public Global_Price_Scort_List_Item_Adapter(Context context, ArrayList<YtPopList> ssList) {
		this.context = context;
		this.ssList = ssList;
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
		// Every row reports id 0, so callers must rely on position to identify the item.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The layout is inflated and its text view looked up only when there is no view to
		// recycle.
		if(convertView==null){
			convertView=View.inflate(context, R.layout.global_price_scort_list_item,null);
			viewHolder=new ViewHolder();
			viewHolder.pop_text_name=(TextView) convertView.findViewById(R.id.pop_text_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		// The name is set on every call, so a recycled row always shows the item at this position.
		YtPopList ss=ssList.get(position);
		viewHolder.pop_text_name.setText(ss.getName());
		return convertView;
	}
	public class ViewHolder {
		private TextView pop_text_name;
	}
}
