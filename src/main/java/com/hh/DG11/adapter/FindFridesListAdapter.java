/*
 * Shows a list of FridesDetil entries, each as a round avatar plus a name. An icon value of
 * "default" shows the bundled default_head drawable directly. Any other value is passed to the
 * image loader as the image address, with default_head given as its options drawables.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.modle.FridesDetil;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FindFridesListAdapter extends BaseAdapter {

	public class ViewHolder {
		private CircleImageView fridesIcon;
		private TextView findfridesName;
	}

	private ArrayList<FridesDetil> fridesInfoList;
	private Context context;
	private ImageLoader universalimageloader;

	public FindFridesListAdapter(ArrayList<FridesDetil> fridesInfoList, Context context) {
		this.fridesInfoList = fridesInfoList;
		this.context = context;
		// The loader is obtained from ToolImage.initImageLoader using the application context,
		// once per adapter instance.
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return fridesInfoList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return fridesInfoList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.find_frides_list_item, null);
		}
		// A new holder is built and set as the tag on every bind, so the lookups run each time
		// whether or not the row was recycled.
		final ViewHolder viewHolder = new ViewHolder();
		viewHolder.fridesIcon = (CircleImageView) convertView.findViewById(R.id.fridesIcon);
		viewHolder.findfridesName = (TextView) convertView.findViewById(R.id.findfridesName);
		convertView.setTag(viewHolder);
		FridesDetil fi = fridesInfoList.get(position);
		// Only the exact string "default" selects the local drawable, so a null icon value also
		// takes this loader branch.
		if (!"default".equals(fi.getHeIcon())) {
			universalimageloader.displayImage(fi.getHeIcon(), viewHolder.fridesIcon, ToolImage.getFadeOptions(R.drawable.default_head, R.drawable.default_head, R.drawable.default_head));
		} else {
			viewHolder.fridesIcon.setImageResource(R.drawable.default_head);
		}
		viewHolder.findfridesName.setText(fi.getHeName());
		return convertView;
	}
}
