/*
 * Shows one friend's ShopList items inside the inner swipe list built by
 * He_Entrust_List_One_Adapter: picture, brand, name, amount, buy state, and a sold-out or
 * off-shelf badge. The buy status strings "0" and "1" also serve as view types, which the outer
 * adapter's menu creator uses to choose the update or delete swipe menu. Tapping the status icon
 * of an unbought item hands this adapter's shopList and qq_listview to the fragment's
 * ytFridesListAdapter.showAlertDialog, so a confirmed update can rebuild them.
 */
package com.hh.DG11.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cose.tiancb.pullandsidesliplistview.lib.MySwipeMenuListView;
import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.CeatorItem;
import com.hh.DG11.goodslist.fragment.HeShopListFragment;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.utils.ToolImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 
 * 	我的购物车二级列表适配器
 * 
 */
@SuppressWarnings("deprecation")
public class He_Goods_Car_List_Item_Adapter extends BaseAdapter {
	/**
	 * The same list object the outer adapter passes in, so its update and delete change what this
	 * adapter shows.
	 */
	private ArrayList<ShopList> shopList;
	private HeShopListFragment context;
	/**
	 * The list this adapter fills; it is passed back to showAlertDialog so update can attach a new
	 * adapter to it.
	 */
	private MySwipeMenuListView qq_listview;
	private CeatorItem ceatorItem;
	private boolean changNetWork;
	private ImageLoader universalimageloader;

	public He_Goods_Car_List_Item_Adapter(ArrayList<ShopList> shopList,HeShopListFragment context, MySwipeMenuListView qq_listview) {
		this.qq_listview = qq_listview;
		this.shopList=shopList;
		this.context = context;
		ceatorItem = new CeatorItem(context.getActivity());
		universalimageloader = ToolImage
				.initImageLoader(JessicaApplication.getContext());

	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		final ShopList sl = shopList.get(position);
		// The status string is parsed directly: "0" gives type 0 and "1" gives type 1. A
		// non-numeric status throws NumberFormatException.
		return Integer.parseInt(sl.getBuyStatus());
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int positionIndex = position;
		ViewHolder viewHodelr;
		if (convertView == null) {// 减少不必要的视图填充，提高listView的加载数据的效率
			convertView = View.inflate(JessicaApplication.getContext(),
					R.layout.goods_car_list_item, null);
			viewHodelr = new ViewHolder();
			viewHodelr.shoplist_icon = (ImageView) convertView.findViewById(R.id.shoplist_icon);
			viewHodelr.baobao =(ImageView) convertView.findViewById(R.id.baobao);
			viewHodelr.he_goods_state=(ImageView) convertView.findViewById(R.id.goods_state);//商品状态图
			viewHodelr.demo_name = (TextView) convertView.findViewById(R.id.demo_name);//品牌
			viewHodelr.introduction = (TextView) convertView.findViewById(R.id.introduction);//商品名
			viewHodelr.shoplist_number_count = (TextView) convertView.findViewById(R.id.shoplist_number_count);//数量
			viewHodelr.shop_state = (TextView) convertView.findViewById(R.id.shop_state);//购物状态
			viewHodelr.rel_edit_state =(RelativeLayout) convertView.findViewById(R.id.rel_edit_state);
			convertView.setTag(viewHodelr);
		} else {
			viewHodelr = (ViewHolder) convertView.getTag();
		}
		final ShopList sl = shopList.get(position);
		universalimageloader.displayImage(sl.getGoodsPic(),viewHodelr.shoplist_icon,ToolImage.getFadeOptions(R.drawable.no_image,R.drawable.no_image,R.drawable.no_image));
		viewHodelr.demo_name.setText(sl.getBrandName());
		viewHodelr.introduction.setText(sl.getGoodsName());
		viewHodelr.shoplist_number_count.setText(sl.getAmount());
		String buyState = sl.getBuyStatus();
		// Only 0 and 1 are handled. Any other status leaves the text, colour and icon from the row
		// that last used this view.
		switch (Integer.parseInt(buyState)) {
			case 0://未购买
				viewHodelr.shop_state.setText("未购买");
				viewHodelr.baobao.setImageResource(R.drawable.grocery_list_not_to_buy);
				viewHodelr.shop_state.setTextColor(context.getResources().getColor(R.color.btn_select_color));
				break;
			case 1://已购买
				viewHodelr.shop_state.setText("已购买");
				viewHodelr.baobao.setImageResource(R.drawable.grocery_list_bought);
				viewHodelr.shop_state.setTextColor(context.getResources().getColor(R.color.hui));
				break;
		}
		// "-1" shows the sold-out badge and "-2" the off-shelf badge. Any other status hides the
		// badge, which a recycled view needs.
		if (sl.getGoodsStatus().equals("-1")) {
			viewHodelr.he_goods_state.setVisibility(View.VISIBLE);
			viewHodelr.he_goods_state.setImageResource(R.drawable.grocerylist_soldout);
		} else if (sl.getGoodsStatus().equals("-2")) {

			viewHodelr.he_goods_state.setVisibility(View.VISIBLE);
			viewHodelr.he_goods_state.setImageResource(R.drawable.grocerylist_offshelves);
		}else{
			viewHodelr.he_goods_state.setVisibility(View.GONE);

		}
		viewHodelr.baobao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only unbought items respond. The friend id argument is the item's getHeInfoId,
				// and type "2" matches what the outer adapter sends.
				if("0".equals(sl.getBuyStatus())){
					context.ytFridesListAdapter.showAlertDialog("2",sl.getInfoId(),sl.getHeInfoId(), positionIndex,shopList,qq_listview);
				}
			}
		});
		
		
		return convertView;
	}
	
	
	public class ViewHolder {
		private ImageView shoplist_icon;//商品主图
		private ImageView baobao;//购买状态图标
		private TextView demo_name;//品牌
		private TextView introduction;//商品名
		private TextView shoplist_number_count;//数量
		private ImageView he_goods_state;//商品状态（售罄/下架）
		private RelativeLayout rel_edit_state;
		private TextView shop_state;//购物状态
		
	}

}
