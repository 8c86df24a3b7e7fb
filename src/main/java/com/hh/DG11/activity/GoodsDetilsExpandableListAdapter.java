/*
 * Fills an expandable price comparison list. Each group is a YtBijia that shows a country flag,
 * the country name, the price in its own currency and a "￥" price. Each child is one of that
 * group's YtBijiaStore entries, showing a mall logo, the mall name, the same two prices and a
 * sold-out or off-shelves badge. Group and child rows are inflated from different layouts but
 * share one ViewHolder class, and each fills a different subset of its fields. Image URLs are
 * built from the "dg11.server" system property, or a default host, plus a folder and a name taken
 * from the data.
 */
package com.hh.DG11.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.modle.YtBijia;
import com.hh.DG11.modle.YtBijiaStore;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * A group holder fills bijia_icon, destination_icon, shop_bijia_lin and the name and price fields;
 * a child holder fills view_xu, currtry_lin, goods_detil_state and the same name and price fields.
 * The fields it does not fill stay null, so a holder must only be reused with its own layout.
 */
@SuppressLint("NewApi")
public class GoodsDetilsExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * 定义内部类，进行ViewHolder的实现
	 */
	public class ViewHolder {
		// 国旗
		private ImageView bijia_icon;
		// 虚线
		private View view_xu;
		// 国家名称
		private TextView bijia_currtry_name;
		// 国家美元价格
		private TextView bijia_currtry_one_price;
		// 国家人民币价格
		private TextView bijia_currtry_two_price;
		// 总布局
		private LinearLayout currtry_lin;
		// 产地国旗
		private ImageView destination_icon;
		// 内容布局
		private RelativeLayout shop_bijia_lin;
		// 下架，售尽图片
		private ImageView goods_detil_state;
	}

	/**
	 * Built once per adapter from the application context and shared by group and child rows.
	 */
	private ImageLoader universalimageloader;
	private Context context;

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show up
	 * when the view asks again; a null list makes the count calls throw.
	 */
	public GoodsDetilsExpandableListAdapter(ArrayList<YtBijia> ypList,
			Context context) {
		this.ypList = ypList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication
				.getContext());
	}

	/**
	 * Field initializers run before the constructor body, so this empty list is always replaced by
	 * the constructor argument.
	 */
	ArrayList<YtBijia> ypList = new ArrayList<YtBijia>();

	@Override
	public Object getGroup(int groupPosition) {
		return ypList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return ypList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so a child id is unique only inside its group.
		return groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's store list must be non-null, or counting children throws.
		return ypList.get(groupPosition).getYtBijiaStorList().size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ypList.get(groupPosition).getYtBijiaStorList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are only inflated when no recycled view is passed in; otherwise the holder stored
		// in the tag is reused and every field below is overwritten.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// 优化加载listview
			convertView = View.inflate(JessicaApplication.getContext(),
					R.layout.global_price_list, null);
			viewHolder.bijia_icon = (ImageView) convertView
					.findViewById(R.id.bijia_icon);
			viewHolder.destination_icon = (ImageView) convertView
					.findViewById(R.id.destination_icon);
			viewHolder.bijia_currtry_name = (TextView) convertView
					.findViewById(R.id.bijia_currtry_name);
			viewHolder.bijia_currtry_one_price = (TextView) convertView
					.findViewById(R.id.bijia_currtry_one_price);
			viewHolder.bijia_currtry_two_price = (TextView) convertView
					.findViewById(R.id.bijia_currtry_two_price);
			viewHolder.shop_bijia_lin = (RelativeLayout) convertView
					.findViewById(R.id.shop_bijia_lin);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		YtBijia yp = ypList.get(groupPosition);
		String county_name = StringUtils.converterToSpell(yp.getCountry());
		universalimageloader.displayImage(System.getProperty("dg11.server", "http://img.shop.example/")+"img/country_logo/"+county_name+".png",viewHolder.bijia_icon,ToolImage.getFadeOptions(R.drawable.no_image, R.drawable.no_image, R.drawable.no_image));
		viewHolder.bijia_currtry_name.setText(yp.getCountry());
		// For example, currency type "$" and price "12.5" display as "$12.5".
		viewHolder.bijia_currtry_one_price.setText(strToDollers(yp.getCurrency_type(), yp.getOnePrice()));
		viewHolder.bijia_currtry_two_price.setText(strToDollers("￥", yp.getTwoPrice()));
		return convertView;
	}

	@SuppressLint("InlinedApi")
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// 优化加载listview
			convertView = View.inflate(context, R.layout.global_price_item, null);
			viewHolder = new ViewHolder();
			viewHolder.bijia_icon = (ImageView) convertView.findViewById(R.id.bijia_icon);
			viewHolder.view_xu = convertView.findViewById(R.id.view_xu);
			viewHolder.bijia_currtry_name = (TextView) convertView.findViewById(R.id.bijia_currtry_name);
			viewHolder.bijia_currtry_one_price = (TextView) convertView.findViewById(R.id.bijia_currtry_one_price);
			viewHolder.bijia_currtry_two_price = (TextView) convertView.findViewById(R.id.bijia_currtry_two_price);
			viewHolder.currtry_lin = (LinearLayout) convertView.findViewById(R.id.currtry_lin);
			viewHolder.goods_detil_state = (ImageView) convertView.findViewById(R.id.goods_detil_state);
			// 使用软件绘制以显示虚线
			viewHolder.view_xu.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The dashed divider is hidden only under the last child; with 3 stores, child 2 gives 2+1
		// == 3, so it is set to GONE.
		if (childPosition + 1 != ypList.get(groupPosition).getYtBijiaStorList().size()) {
			viewHolder.view_xu.setVisibility(View.VISIBLE);
		} else {
			viewHolder.view_xu.setVisibility(View.GONE);
		}
		final YtBijiaStore yp = ypList.get(groupPosition)
				.getYtBijiaStorList().get(childPosition);
		String third_domain = yp.getThird_domain();
		// The mall logo file is named by the store's third_domain, in the mall_logo folder on the
		// same host as the flags.
		universalimageloader.displayImage(System.getProperty("dg11.server", "http://img.shop.example/")+"img/mall_logo/"+third_domain+".png",viewHolder.bijia_icon,ToolImage.getFadeOptions(R.drawable.no_image, R.drawable.no_image, R.drawable.no_image));
		viewHolder.bijia_currtry_name.setText(yp.getMall());
		viewHolder.bijia_currtry_one_price.setText(strToDollers(yp.getCurrency_type(), yp.getStoreonePrice()));
		viewHolder.bijia_currtry_two_price.setText(strToDollers("￥", yp.getStoretwoPrice()));
		// A null goods_state throws here; any state other than "-1" or "-2" hides the badge, which
		// also clears a badge left on a recycled row.
		if (yp.getGoods_state().equals("-1")) {
			// 售尽
			viewHolder.goods_detil_state.setVisibility(View.VISIBLE);
			viewHolder.goods_detil_state.setImageResource(R.drawable.grocerylist_soldout);
		} else if(yp.getGoods_state().equals("-2")) {
			// 下架图片
			viewHolder.goods_detil_state.setVisibility(View.VISIBLE);
			viewHolder.goods_detil_state.setImageResource(R.drawable.grocerylist_offshelves);
		}else{
			viewHolder.goods_detil_state.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * 将价格单位和价格合并
	 */
	public String strToDollers(String priceDw, String price) {
		return priceDw + price;
	}

}
