/*
 * Shows each CityModel's name in a pop_city_list row. The row's holder is created once when the
 * row is inflated and read back from the view tag when the row is recycled.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.modle.CityModel;

import java.util.ArrayList;

public class Destination_City_List_Adapter extends BaseAdapter {
	public class ViewHolder {
		private TextView pop_city_name;
	}

	private ArrayList<CityModel> cityList;
	private Context context;

	public Destination_City_List_Adapter(Context context, ArrayList<CityModel> cityList) {
		this.cityList = cityList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return cityList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		// Only a freshly inflated row runs findViewById. A recycled convertView already carries
		// its holder in the tag, so setTag must stay in this branch for getTag below to return it.
		if (convertView == null) {
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.pop_city_list, null);
			viewHolder = new ViewHolder();
			viewHolder.pop_city_name = (TextView) convertView.findViewById(R.id.pop_city_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The position must be within cityList; an empty list gives a getCount of 0, so getView is
		// not called.
		CityModel sl = cityList.get(position);
		viewHolder.pop_city_name.setText(sl.getName());
		return convertView;
	}
}
