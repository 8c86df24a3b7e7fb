/*
 * Turns a list of MyFridesWeiTuo entries into rows that show a friend's avatar and name and can
 * expand an inner swipe-menu list of that friend's ShopList items. Each entry keeps its own
 * expanded state through setFalg and isFalg, so getView re-opens expanded rows after recycling and
 * a row click toggles the state. Swiping an inner item offers one action: an unbought item ("0")
 * goes through showAlertDialog to update, which marks it bought, and any other item goes to
 * delete, which drops the friend entry once its list is empty. Both requests save mFwTList to the
 * cache on success. The inner adapter's buy icon also reaches showAlertDialog, through the
 * fragment's ytFridesListAdapter field.
 */
package com.hh.DG11.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cose.tiancb.pullandsidesliplistview.lib.MySwipeMenuListView;
import com.cose.tiancb.pullandsidesliplistview.lib.SwipeMenu;
import com.cose.tiancb.pullandsidesliplistview.lib.SwipeMenuCreator;
import com.cose.tiancb.pullandsidesliplistview.lib.SwipeMenuListView;
import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_Detil_Activity;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.CeatorItem;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.custom.utils.CustomDialog;
import com.hh.DG11.custom.utils.MyUtils;
import com.hh.DG11.goodslist.fragment.HeShopListFragment;
import com.hh.DG11.modle.MyFridesWeiTuo;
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

import org.json.JSONObject;

/**
 * 适配器
 * 
 */
public class He_Entrust_List_One_Adapter extends BaseAdapter{
	/**
	 * The caller's list, stored by reference. delete removes entries from it and both network
	 * callbacks save it to the cache.
	 */
	private ArrayList<MyFridesWeiTuo> mFwTList ;
	private HeShopListFragment context;
	private ImageLoader universalimageloader;
	/**
	 * The inner adapter built most recently by showQQlistView or update. getView remeasures inner
	 * lists only once this is non-null, which means after some row has been expanded.
	 */
	private He_Goods_Car_List_Item_Adapter ytShopListAdapter;
	/**
	 * Results of SetRequestParams for the last update and delete calls; a false result shows the
	 * network error toast.
	 */
	boolean changNetWork;
	boolean delNetWork;
	private CeatorItem ceatorItem;

	public He_Entrust_List_One_Adapter(ArrayList<MyFridesWeiTuo> mFwTList, HeShopListFragment context,boolean falg) {
		this.mFwTList = mFwTList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
		ceatorItem = new CeatorItem(context.getActivity());
		// Sets the same flag on every entry, so rows start either all expanded or all collapsed.
		showQQlistView(falg);
		
	}
	private void showQQlistView(boolean falg) {
		for (int i = 0; i < mFwTList.size(); i++) {
			MyFridesWeiTuo mf = mFwTList.get(i);
			mf.setFalg(falg);
		}
	}


	@Override
	public int getCount() {
		return mFwTList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFwTList.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row gets id 0, so ids cannot tell rows apart.
		return 0;
	}
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public View getView(final int wtposition, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){    //减少不必要的视图填充，提高listView的加载数据的效率
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.my_frides_entrust_list_one_item, null);
			viewHolder = new ViewHolder();
			viewHolder.frides_head_pic = (CircleImageView) convertView.findViewById(R.id.frides_head_pic);
			viewHolder.image_zk =(ImageView) convertView.findViewById(R.id.image_zk);
			viewHolder.frides_name = (TextView) convertView.findViewById(R.id.frides_name);
			viewHolder.rel_item_click =(RelativeLayout) convertView.findViewById(R.id.rel_item_click);
			viewHolder.qq_listview =  (MySwipeMenuListView)convertView.findViewById(R.id.qq_listview);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		final MyFridesWeiTuo mf = mFwTList.get(wtposition);
		// Recycled views keep the visibility of the row they last showed, so it is set on every
		// bind. An expanded entry has its inner adapter rebuilt and logs the analytics event again
		// each time it is bound.
		if(!mf.isFalg()){
			viewHolder.qq_listview.setVisibility(View.GONE);
		}else{
			viewHolder.qq_listview.setVisibility(View.VISIBLE);
			showQQlistView(viewHolder.image_zk, viewHolder.qq_listview, mf, wtposition);
		}
		// The icon value "default" selects the bundled head image; any other value is loaded as an
		// image URI.
		if(!"default".equals(mf.getFridesIcon())){
			universalimageloader.displayImage(mf.getFridesIcon(), viewHolder.frides_head_pic, ToolImage.getFadeOptions(R.drawable.no_image,R.drawable.no_image,R.drawable.no_image));
		}else{
			viewHolder.frides_head_pic.setImageResource(R.drawable.default_head);
		}
		viewHolder.frides_name.setText(mf.getFridesName()+"の委托");
		// A final copy is kept so the click listener can reach this row's views.
		final ViewHolder holder = viewHolder;
		viewHolder.rel_item_click.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// The click toggles the row: a collapsed entry is expanded through showQQlistView,
				// and an expanded one is flagged false, gets the dropdown arrow and hides its
				// list.
				if(!mf.isFalg()){
					//如果不是选中状态
					//显示
					showQQlistView(holder.image_zk,holder.qq_listview,mf,wtposition);
				}else{
					//收起qq_listview
					mf.setFalg(false);
					holder.image_zk.setImageResource(R.drawable.grocerylist_btn_dropdown);
					holder.qq_listview.setVisibility(View.GONE);
				}
			}
		});
		if(ytShopListAdapter!=null){
			// The inner list sits inside a list row, so its height is recalculated from its
			// children so that all items show.
			MyUtils.setListViewHeightBasedOnChildren(viewHolder.qq_listview);
		}
		viewHolder.qq_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The position indexes mf.getSpList(), the same list the inner adapter displays.
				ShopList sl = mf.getSpList().get(position);
				Intent intent = new Intent(context.getActivity(),Goods_Detil_Activity.class);
				intent.putExtra("goodsNo",sl.getGoodsNo());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	public class ViewHolder {
		private CircleImageView frides_head_pic;
		private ImageView image_zk;
		private TextView frides_name;
		private MySwipeMenuListView qq_listview;
		private RelativeLayout rel_item_click;
	}
	/**
	 * On success this removes shopList[position], removes the friend entry at wtposition if that
	 * empties the list, and sends a local broadcast with buyStatus "200" once no friends remain.
	 * Example: a friend at wtposition 2 with one item loses that item, the list size becomes 0,
	 * and entry 2 is removed.
	 */
	private void delete(String entrustType, String infoId,  final String userId, final ArrayList<ShopList> shopList, final int position,final int wtposition) {
		RequestParams params = new RequestParams();
		params.put("friendId", userId);
		params.put("entrustType", entrustType);
		params.put("infoId", infoId);
		params.put("token", SharedPreferencesUtils.getToken(context.getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject data) {
				try {
					String message = data.getString("message");
					if(StringUtils.isNotEmpty(message)){
						ToastUtils.showSuccessTip(message, context.getActivity());
					}
					// The item is removed before the size check, so a friend's last item also
					// removes the friend.
					shopList.remove(position);
					if(shopList.size()==0){
						mFwTList.remove(wtposition);
					}
					if(mFwTList.size()==0){
						Intent intent = new Intent();
						intent.setAction("com.csoe.MyShopListFragment");
						intent.putExtra("buyStatus", "200");
						LocalBroadcastManager.getInstance(He_Entrust_List_One_Adapter.this.context.getActivity()).sendBroadcast(intent);
					}
					// The outer list is refreshed before the cache is written, so the screen and
					// the stored list match the trimmed data.
					notifyDataSetChanged();
					CacheShopListUtils.saveMyFridesWeiTuo(mFwTList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int errorCode) {}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context.getActivity(), params, "/json/removeTravelShoppingList.html", 1, 0);
		delNetWork = net.SetRequestParams();
		if(!delNetWork){
			ToastUtils.showErrorTip("额！网络君罢工了~", context.getActivity());
		}
		
	}

	/**
	 * The request flags an item as bought. Changes are applied only when the response message is
	 * empty: the item's status becomes "1", a new inner adapter is built over the same shopList,
	 * the cache is saved, and the adapter and menu creator are attached again.
	 */
	public void update(String entrustType, String infoId, final String UserID,final int position, final ArrayList<ShopList> shopList, final MySwipeMenuListView qq_listview) {
		RequestParams params = new RequestParams();
		params.put("friendId",UserID);
		params.put("infoId",infoId);
		params.put("entrustType",entrustType);
		params.put("token", SharedPreferencesUtils.getToken(context.getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject data) {
				try {
					String message = data.getString("message");
					if(StringUtils.isEmpty(message)){
					ToastUtils.showSuccessTip(message, context.getActivity());
					// Status "1" makes the inner adapter report view type 1, so that row now gets
					// the delete menu.
					shopList.get(position).setBuyStatus("1");
					ytShopListAdapter = new He_Goods_Car_List_Item_Adapter(shopList,context,qq_listview);
					CacheShopListUtils.saveMyFridesWeiTuo(mFwTList);
					qq_listview.setAdapter(ytShopListAdapter);
					// View type 0 (unbought) gets the update menu and type 1 gets the delete menu;
					// any other type gets no menu items.
					SwipeMenuCreator creator = new SwipeMenuCreator() {
						@Override
						public void create(SwipeMenu menu) {
							switch (menu.getViewType()) {
								case 0:
									ceatorItem.createMenuUpdate(menu);
									break;
								case 1:
									ceatorItem.createMenuDel(menu);
									break;
							}
						}
					};
					qq_listview.setMenuCreator(creator);
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int errorCode) {}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context.getActivity(), params, "/json/changeTravelShoppingListStatus.html", 1, 0);
		changNetWork = net.SetRequestParams();
		if(!changNetWork){
			ToastUtils.showErrorTip("额！网络君罢工了~", context.getActivity());
		}
		
	}

	/**
	 * The positive button is labelled "取消" and only dismisses. The negative button "确认" runs
	 * update with the captured arguments, then dismisses.
	 */
	public void showAlertDialog(final String type, final String infoId, final String usedId, final int positionIndex, final ArrayList<ShopList> spList,final MySwipeMenuListView qq_listview) {
		CustomDialog.Builder builder = new CustomDialog.Builder(context.getActivity());
		builder.setTitle("确认已购买？");
		builder.setPositiveButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
		});
		builder.setNegativeButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						update(type, infoId,usedId, positionIndex,spList, qq_listview);
						dialog.dismiss();
					}
		});
		builder.create(R.layout.dialog_normal_layout).show();
	}
	
	//点击展开qq_listview
	private void showQQlistView(final ImageView imageView, final MySwipeMenuListView qq_listview,final MyFridesWeiTuo mf, final int wtposition) {
		// Logs the expand event together with the friend's user id.
		MobclickAgent.onEvent(context.getActivity(), "FriendDelegateList_friendLable_click",mf.getUserId());
		mf.setFalg(true);
		imageView.setImageResource(R.drawable.grocerylist_btn_up);
		qq_listview.setVisibility(View.VISIBLE);
		// A fresh inner adapter is built on each expand and replaces the shared field.
		ytShopListAdapter = new He_Goods_Car_List_Item_Adapter(mf.getSpList(),context,qq_listview);
		qq_listview.setAdapter(ytShopListAdapter);
		// The height is measured after the adapter is set, because it is computed from the
		// children.
		MyUtils.setListViewHeightBasedOnChildren(qq_listview);
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				switch (menu.getViewType()) {
					case 0:
						ceatorItem.createMenuUpdate(menu);
						break;
					case 1:
						ceatorItem.createMenuDel(menu);
						break;
				}
			}
		};
		qq_listview.setMenuCreator(creator);
		qq_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				ShopList sl = mf.getSpList().get(position);
				// Only menu index 0 is handled. An unbought item ("0") asks for confirmation
				// first; any other status is deleted directly.
				switch (index) {
					case 0:
						if("0".equals(sl.getBuyStatus())){//未购买
							showAlertDialog("2",sl.getInfoId(), mf.getUserId(), position,mf.getSpList(),qq_listview);
						}else{
							delete("2",sl.getInfoId(),mf.getUserId(),mf.getSpList(),position,wtposition);
						}
						break;
				}
				return false;
			}
		});
		
	}
	
}
