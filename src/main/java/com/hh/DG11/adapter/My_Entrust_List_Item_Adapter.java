/*
 * Binds a list of ShopList records to list rows, one row per record, showing the goods picture,
 * brand name, goods name, amount and a buy-status label with an icon. Each row is inflated once
 * and then reused through a ViewHolder kept in the view's tag, so later getView calls only rebind
 * data. The buy status string is parsed as an integer, both as the row's view type and to pick the
 * label text, icon and text color.
 */
package com.hh.DG11.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cose.tiancb.pullandsidesliplistview.lib.MySwipeMenuListView;
import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class My_Entrust_List_Item_Adapter extends BaseAdapter {

	private Context context;
	private ImageLoader universalimageloader;
	private ArrayList<ShopList> shopList;
	
	public My_Entrust_List_Item_Adapter(String Userid,MySwipeMenuListView qq_listview,ArrayList<ShopList> shopList,Context context) {
		this.shopList = shopList;
		this.context = context;
		// The loader is built from the application context rather than the constructor's context;
		// getView uses it to load each row's goods picture asynchronously into the icon view.
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}
	
	@Override
	public int getCount() {
		// The row count follows the list passed to the constructor, which is held by reference, so
		// the caller's later changes show up after notifyDataSetChanged.
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}
	@Override
	public int getItemViewType(int position) {
		ShopList sl = shopList.get(position);
		// The buy status must be an integer string; a null or non-numeric status makes
		// Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(sl.getBuyStatus());
	}
	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		ViewHolder viewHolder;
		// Only a fresh row inflates the layout and looks up its child views; a recycled row takes
		// the holder stored in its tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = View.inflate(JessicaApplication.getContext(),R.layout.my_entrust_list_iteml, null);
			viewHolder = new ViewHolder();
			viewHolder.shoplist_icon = (ImageView) convertView.findViewById(R.id.shoplist_icon);
			viewHolder.baobao = (ImageView) convertView.findViewById(R.id.baobao);
			viewHolder.demo_name = (TextView) convertView.findViewById(R.id.demo_name);
			viewHolder.introduction = (TextView) convertView.findViewById(R.id.introduction);
			viewHolder.shoplist_number_count = (TextView) convertView.findViewById(R.id.shoplist_number_count);
			viewHolder.shop_state = (TextView) convertView.findViewById(R.id.shop_state);
			viewHolder.rel_edit_state = (RelativeLayout) convertView.findViewById(R.id.rel_edit_state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ShopList sl = shopList.get(position);
		universalimageloader.displayImage(sl.getGoodsPic(),viewHolder.shoplist_icon, ToolImage.getFadeOptions(R.drawable.no_image,R.drawable.no_image, R.drawable.no_image));
		viewHolder.demo_name.setText(sl.getBrandName());
		viewHolder.introduction.setText(sl.getGoodsName());
		viewHolder.shoplist_number_count.setText(sl.getAmount());
		
		String buyState = sl.getBuyStatus();
		// Statuses 0, 1 and 2 each set the label text, icon and color. Any other number leaves all
		// three as they were, which on a recycled row means the values of an earlier item.
		switch (Integer.parseInt(buyState)) {
		case 0:
			viewHolder.shop_state.setVisibility(View.VISIBLE);
			viewHolder.shop_state.setText("未购买");
			viewHolder.baobao.setImageResource(R.drawable.me_nottobuy);
			viewHolder.shop_state.setTextColor(context.getResources().getColor(R.color.btn_select_color));
			break;
		case 1:
			viewHolder.shop_state.setVisibility(View.VISIBLE);
			viewHolder.shop_state.setText("已购买");
			viewHolder.baobao.setImageResource(R.drawable.me_bought);
			viewHolder.shop_state.setTextColor(context.getResources().getColor(R.color.hui));
			break;
		case 2:
			viewHolder.shop_state.setVisibility(View.VISIBLE);
			viewHolder.shop_state.setText("委托中");
			viewHolder.baobao.setImageResource(R.drawable.me_buying);
			viewHolder.shop_state.setTextColor(context.getResources().getColor(R.color.yellow));
			break;
		}
		return convertView;
	}

	/**
	 * Caches one row's child views so that rebinding needs no lookups.
	 */
	public class ViewHolder {
		private ImageView shoplist_icon,baobao;
		private RelativeLayout rel_edit_state;
		private TextView shop_state,demo_name, introduction,shoplist_number_count;
}
}
