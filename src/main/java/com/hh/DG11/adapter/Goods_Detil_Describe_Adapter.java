/*
 * Lists a product's attributes as name/value pairs, one YtPropItemName per goods_detil_describe
 * row. The two text views are cached in a ViewHolder tag on first inflation and reused when the
 * row is recycled.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.modle.YtPropItemName;

import java.util.ArrayList;

public class Goods_Detil_Describe_Adapter extends BaseAdapter {
	/**
	 * 初始化执行 listView 集合
	 */
	ArrayList<YtPropItemName> ypList = new ArrayList<YtPropItemName>();
	private Context context;


	public Goods_Detil_Describe_Adapter(ArrayList<YtPropItemName> ypList,
			Context context) {
		this.ypList = ypList;
		this.context = context;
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
		// Every row reports id 0, so only the position identifies an attribute.
		return 0;
	}

	/**
	 * 复用 listViewItem视图对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.goods_detil_describe,
					null);
			viewHolder = new ViewHolder();
			viewHolder.keyA = (TextView) convertView.findViewById(R.id.keyA);
			viewHolder.valueA = (TextView) convertView.findViewById(R.id.valueA);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both texts are set on every call, so a recycled row never shows an earlier item's pair.
		YtPropItemName yp = ypList.get(position);
		viewHolder.keyA.setText(yp.getPropItemName());
		viewHolder.valueA.setText(yp.getPropItemValue());
		return convertView;
	}

	public class ViewHolder {
		private TextView keyA, valueA;// 属性名称 与 属性值

	}

}
