/*
 * Binds each BourdTopTen into a moods_market_item row: its active description, its mall name, and
 * its mall picture loaded through Universal Image Loader. Child views are looked up once on
 * inflate and kept in the view tag, so recycled rows only rebind data.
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
import com.hh.DG11.modle.BourdTopTen;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Destination_Moods_Market_Adapter extends BaseAdapter {
	public class ViewHolder{
		private TextView hot_name,rq_shop_name,rq_shop_detil;
		private ImageView rq_shop_icon;
	}
	private ArrayList<BourdTopTen> bttList;
	private Context context;
	private ImageLoader universalimageloader;
	public Destination_Moods_Market_Adapter(Context context, ArrayList<BourdTopTen> bttList) {
		this.bttList = bttList;
		this.context = context;
		// The loader is obtained from ToolImage.initImageLoader using the application context
		// rather than the context passed to the constructor.
		universalimageloader=ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return bttList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return bttList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder=null;
		// Child lookups run only for newly inflated rows. Recycled rows read the holder back from
		// the tag, which is why setTag must stay in this branch.
		if(convertView==null){
			convertView=View.inflate(JessicaApplication.getContext(), R.layout.moods_market_item, null);
			viewHolder=new ViewHolder();
			viewHolder.hot_name=(TextView) convertView.findViewById(R.id.hot_name);
			viewHolder.rq_shop_name=(TextView) convertView.findViewById(R.id.rq_shop_name);
			viewHolder.rq_shop_detil=(TextView) convertView.findViewById(R.id.rq_shop_detil);
			viewHolder.rq_shop_icon=(ImageView) convertView.findViewById(R.id.rq_shop_icon);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// The position must be within bttList; an empty list yields a count of 0, so no row is
		// bound.
		BourdTopTen bt=bttList.get(position);
		viewHolder.hot_name.setText(bt.getActiveDescribe());
		viewHolder.rq_shop_name.setText(bt.getMallName());
		// The request is handed to the loader and the image arrives asynchronously; the no_image
		// drawable is passed for each of the three options arguments.
		universalimageloader.displayImage(bt.getMallPic(), viewHolder.rq_shop_icon, ToolImage.getFadeOptions(R.drawable.no_image, R.drawable.no_image, R.drawable.no_image));
		return convertView;
	}
}
