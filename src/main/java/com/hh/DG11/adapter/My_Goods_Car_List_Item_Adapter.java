/*
 * Binds a travel shopping list where each row shows a goods picture, brand, name, a stock badge
 * and a buy state of 0 or 1, which is also the row's view type. Rows in state 0 show minus and
 * plus controls that send the new count through editMyTravelShoppingList. Their icon opens a
 * confirm dialog whose confirm button calls update to mark the item bought. Both requests post
 * through NetHttpClient and, on success, change the shared shopList so a later redraw shows the
 * new values.
 */
package com.hh.DG11.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.CustomDialog;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.utils.CacheShopListUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor") public class My_Goods_Car_List_Item_Adapter extends BaseAdapter {
	private ArrayList<ShopList> shopList;
	private Context context;
	private ImageLoader universalimageloader;
	/**
	 * Result of the latest SetRequestParams call; false triggers an error toast.
	 */
	private boolean netFalg;

	public My_Goods_Car_List_Item_Adapter(
			ArrayList<ShopList> myTravelProductList, Context context) {
		this.shopList = myTravelProductList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication
				.getContext());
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
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// view types are the buy states 0 and 1
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		ShopList sl = shopList.get(position);
		// buyStatus is parsed as the view type, so it must be 0 or 1 to stay within
		// getViewTypeCount; a non-numeric value throws NumberFormatException.
		return Integer.parseInt(sl.getBuyStatus());
	}

	@Override
	public View getView(final int position, View cv, ViewGroup viewgroup) {
		View convertView = null;
		// Only a missing recycled view is inflated; the holder is rebuilt and every child is
		// looked up again on each bind, whether the view is new or reused.
		if (cv == null) {
			convertView = View.inflate(JessicaApplication.getContext(),
					R.layout.goods_car_list_item, null);
		} else {
			convertView = cv;
		}

		ViewHolder viewHolder = new ViewHolder();
		viewHolder.shoplist_icon = (ImageView) convertView
				.findViewById(R.id.shoplist_icon);
		viewHolder.baobao = (ImageView) convertView.findViewById(R.id.baobao);
		viewHolder.goods_state = (ImageView) convertView
				.findViewById(R.id.goods_state);
		viewHolder.demo_name = (TextView) convertView
				.findViewById(R.id.demo_name);
		viewHolder.introduction = (TextView) convertView
				.findViewById(R.id.introduction);
		viewHolder.shoplist_number_count = (TextView) convertView
				.findViewById(R.id.shoplist_number_count);
		viewHolder.shop_state = (TextView) convertView
				.findViewById(R.id.shop_state);
		viewHolder.shop_li_dec = (TextView) convertView
				.findViewById(R.id.shop_li_dec);
		viewHolder.shop_li_add = (TextView) convertView
				.findViewById(R.id.shop_li_add);
		viewHolder.shop_li_num = (TextView) convertView
				.findViewById(R.id.shop_li_num);
		viewHolder.rel_edit_state = (RelativeLayout) convertView
				.findViewById(R.id.rel_edit_state);
		viewHolder.edit_rel_number = (RelativeLayout) convertView
				.findViewById(R.id.edit_rel_number);
		viewHolder.rel_num = (RelativeLayout) convertView
				.findViewById(R.id.rel_num);
		convertView.setTag(viewHolder);

		// 赋值
		final ShopList sl = shopList.get(position);
		universalimageloader.displayImage(sl.getGoodsPic(),
				viewHolder.shoplist_icon, ToolImage.getFadeOptions(
						R.drawable.no_image, R.drawable.no_image,
						R.drawable.no_image));
		viewHolder.demo_name.setText(sl.getBrandName());// 品牌名
		viewHolder.introduction.setText(sl.getGoodsName());// 商品名
		viewHolder.shoplist_number_count.setText(sl.getAmount());
		viewHolder.shop_li_num.setText(sl.getAmount());// 数量
		// Goods status "-1" shows the sold-out badge and "-2" the off-shelves badge; any other
		// value hides the badge, so a recycled row does not keep an old one.
		if (sl.getGoodsStatus().equals("-1")) {
			viewHolder.goods_state.setVisibility(View.VISIBLE);
			viewHolder.goods_state
					.setImageResource(R.drawable.grocerylist_soldout);
		} else if (sl.getGoodsStatus().equals("-2")) {
			viewHolder.goods_state.setVisibility(View.VISIBLE);
			viewHolder.goods_state
					.setImageResource(R.drawable.grocerylist_offshelves);
		} else {
			viewHolder.goods_state.setVisibility(View.GONE);
		}
		String buyState = sl.getBuyStatus();

		// State 0 shows the count editor and hides the plain count; state 1 does the reverse and
		// greys the label. Other values leave those views as they were.
		switch (Integer.parseInt(buyState)) {
		case 0:
			viewHolder.shop_state.setText("未购买");
			viewHolder.baobao
					.setImageResource(R.drawable.grocery_list_not_to_buy);
			viewHolder.shop_state.setTextColor(context.getResources().getColor(
					R.color.btn_select_color));
			viewHolder.rel_num.setVisibility(View.GONE);
			viewHolder.edit_rel_number.setVisibility(View.VISIBLE);
			break;
		case 1:
			viewHolder.shop_state.setText("已购买");
			viewHolder.baobao.setImageResource(R.drawable.grocery_list_bought);
			viewHolder.shop_state.setTextColor(context.getResources().getColor(
					R.color.hui));
			viewHolder.edit_rel_number.setVisibility(View.GONE);
			viewHolder.rel_num.setVisibility(View.VISIBLE);
			break;
		}

		viewHolder.shop_li_dec.setOnClickListener(new View.OnClickListener() {
			int num;
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context,"TravelList_numberEditorPane_click","-");
				// Reads the count from the displayed text rather than the model, so it starts from
				// whatever the last successful edit wrote. The floor is 1: at 1 the count stays 1
				// and the same value is still sent.
				num = Integer.parseInt(viewHolder.shop_li_num.getText()
						.toString());
				if (num != 1) {
					--num;
				}
				editMyTravelShoppingList(sl.getInfoId(), num,
						viewHolder.shop_li_num);
			}
		});

		viewHolder.shop_li_add.setOnClickListener(new View.OnClickListener() {
			int num;
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context,"TravelList_numberEditorPane_click","+");
				num = Integer.parseInt(viewHolder.shop_li_num.getText()
						.toString());
				// The ceiling is 99: from 98 the request carries 99, and from 99 it sends 99
				// again.
				if (num < 99) {
					++num;
				}
				editMyTravelShoppingList(sl.getInfoId(), num,
						viewHolder.shop_li_num);
			}
		});
		viewHolder.baobao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Only an item still in state 0 opens the confirm dialog; taps on bought items
					// do nothing.
					if ("0".equals(sl.getBuyStatus())) {
						showAlertDialog("0", sl.getInfoId(),position);
					}
			}
		});
		return convertView;
	}
	/**
	 * Posts the item id, new count and token. The displayed count changes only after the server
	 * reports success, so a failed or unsent request leaves the old number on screen.
	 */
	private void editMyTravelShoppingList(final String infoId,final int buyCount,final TextView shopListNum) {
		RequestParams params = new RequestParams();
		params.put("infoId", infoId);
		params.put("buyCount", String.valueOf(buyCount));
		params.put("token", SharedPreferencesUtils.getToken(context));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					boolean success = jsonObject.getBoolean("success");
					if(!success){
						ToastUtils.showErrorTip("亲~商品数量修改失败", context);
					}else{
						shopListNum.setText(String.valueOf(buyCount));
						for (ShopList sl : shopList) {// 行的数量也改，重绘时不回到旧数量
							if (infoId.equals(sl.getInfoId())) sl.setAmount(String.valueOf(buyCount));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Request errors are ignored here; nothing on screen or in the list changes.
			@Override
			public void onError(int i) {
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,"/json/editMyTravelShoppingList.html", 1, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", context);
		}
	}
	/**
	 * Sends the status change for one item; position is the row index captured when the row was
	 * bound.
	 */
	private void update(final String entrustType, final String infoId,final int position) {
		RequestParams params = new RequestParams();
		params.put("infoId", infoId);
		params.put("entrustType", entrustType);
		params.put("token", SharedPreferencesUtils.getToken(context));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String message = jsonObject.getString("message");
					// An empty reply message counts as success: the item's buyStatus becomes "1"
					// and the redraw moves it to the bought view type. Example: confirming on a
					// row in state 0 ends with that row showing the bought label and a fixed
					// count.
					if(StringUtils.isEmpty(message)){
						shopList.get(position).setBuyStatus("1");
						notifyDataSetChanged();
					}
					// The list is cached after any reply whose message parses, whether or not the
					// status changed.
					CacheShopListUtils.saveCollectsToLocal(shopList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int i) {
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,"/json/changeTravelShoppingListStatus.html", 1, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", context);
		}
	}
	public class ViewHolder {
		private ImageView baobao;
		private TextView demo_name;
		private ImageView goods_state;
		private TextView introduction;
		private ImageView shoplist_icon;
		private TextView shoplist_number_count;
		private TextView shop_state;
		private RelativeLayout rel_edit_state;
		private TextView shop_li_dec;//减
		private TextView shop_li_add;//加
		private TextView shop_li_num;//数量
		private RelativeLayout edit_rel_number;//编辑数量父布局
		private RelativeLayout rel_num;//显示数量
	}
	 /**
	  * The button set through setPositiveButton carries the cancel label and only closes the
	  * dialog; the one set through setNegativeButton carries the confirm label and calls update
	  * before closing.
	  */
	 public void showAlertDialog(final String type,final String infoId,final int position) {  
	        CustomDialog.Builder builder = new CustomDialog.Builder(context);  
			builder.setTitle("确认已购买？");
	        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {  
	                @Override  
	                public void onClick(DialogInterface dialog, int which) {    
	                     dialog.dismiss();    
	                }  
	        });  
	        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {  
	                @Override  
	                public void onClick(DialogInterface dialog, int which) {  
	                    update(type, infoId,position);
	                    dialog.dismiss();  
	                }  
	            });  
	          builder.create(R.layout.dialog_normal_layout).show();
	    } 
}
