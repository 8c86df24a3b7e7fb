/*
 * Binds a list of friends who entrusted shopping items. Each row has a header with avatar and
 * name, plus a nested swipe list of that friend's ShopList items. Each MyFridesWeiTuo carries a
 * flag marking whether its nested list is open: the constructor sets every flag alike, and getView
 * and the header click read and flip it. showQQlistView binds a fresh child adapter, sizes the
 * list and installs the swipe menu. Swiping to the first menu item calls delete, which asks the
 * server to remove the item and, on the expected reply, updates the lists, redraws and caches
 * them.
 */
package com.hh.DG11.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cose.tiancb.pullandsidesliplistview.lib.MySwipeMenuListView;
import com.cose.tiancb.pullandsidesliplistview.lib.SwipeMenu;
import com.cose.tiancb.pullandsidesliplistview.lib.SwipeMenuCreator;
import com.cose.tiancb.pullandsidesliplistview.lib.SwipeMenuListView;
import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_Detil_Activity;
import com.hh.DG11.activity.MyEntrustActivity;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.CeatorItem;
import com.hh.DG11.custom.utils.MyUtils;
import com.hh.DG11.modle.MyFridesWeiTuo;
import com.hh.DG11.modle.ShopList;
import com.hh.DG11.utils.CacheShopListUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.braratra.h5.activity.H5ShopDetilActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class My_Frides_Entrust_List_One_Adapter extends BaseAdapter {
	private CeatorItem ceatorItem;
	private ArrayList<MyFridesWeiTuo> mFwTList;
	private MyEntrustActivity context;
	private ImageLoader universalimageloader;
	/**
	 * Holds the result of the latest SetRequestParams call; false means the request was not sent
	 * and an error toast is shown.
	 */
	private boolean netFalg;
	/**
	 * Child adapter created by the most recent showQQlistView call and shared by all groups;
	 * non-null only tells getView that some group has been expanded at least once.
	 */
	private My_Entrust_List_Item_Adapter ytWeiTuoShopListAdapter;

	public My_Frides_Entrust_List_One_Adapter(
			ArrayList<MyFridesWeiTuo> mFwTList, MyEntrustActivity context,
			boolean falg) {
		this.mFwTList = mFwTList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication
				.getContext());
		ceatorItem = new CeatorItem(context);
		// Applies the caller's flag to every group up front, so all nested lists start either all
		// open or all closed; a null or empty list is left alone.
		QQlistHideShow(falg);
	}

	private void QQlistHideShow(boolean falg) {
		if (mFwTList != null && mFwTList.size() != 0) {
			for (int i = 0; i < mFwTList.size(); i++) {
				MyFridesWeiTuo mf = mFwTList.get(i);
				mf.setFalg(falg);
			}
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
	public long getItemId(int groupPosition) {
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
	public View getView(final int groupPosition, View convertView,
			ViewGroup viewgroup) {
		final ViewHolder holder;
		final MyFridesWeiTuo mf;
		// Views are inflated and looked up only when no recycled row is given; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(JessicaApplication.getContext(),
					R.layout.my_frides_entrust_list_one_item, null);
			holder.frides_head_pic = (ImageView) convertView
					.findViewById(R.id.frides_head_pic);
			holder.image_zk = (ImageView) convertView
					.findViewById(R.id.image_zk);
			holder.frides_name = (TextView) convertView
					.findViewById(R.id.frides_name);
			holder.rel_item_click = (RelativeLayout) convertView
					.findViewById(R.id.rel_item_click);
			holder.qq_listview = (MySwipeMenuListView) convertView
					.findViewById(R.id.qq_listview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		mf = mFwTList.get(groupPosition);
		// Open state comes from the model, not the recycled view, so a reused row shows its own
		// group's state; an open group rebuilds its child adapter on every bind.
		if (!mf.isFalg()) {
			holder.qq_listview.setVisibility(View.GONE);
		} else {
			holder.qq_listview.setVisibility(View.VISIBLE);
			showQQlistView(holder.image_zk, holder.qq_listview, mf,
					groupPosition);
		}
		// The literal "default" marks a friend without a picture and gets the bundled head image;
		// any other value is loaded as an image address, with no_image as placeholder and error
		// image.
		if (!"default".equals(mf.getFridesIcon())) {
			universalimageloader.displayImage(mf.getFridesIcon(),
					holder.frides_head_pic, ToolImage.getFadeOptions(
							R.drawable.no_image, R.drawable.no_image,
							R.drawable.no_image));
		} else {
			holder.frides_head_pic.setImageResource(R.drawable.default_head);
		}
		holder.frides_name.setText("委托" + mf.getFridesName() + "の");

		// A closed group goes through showQQlistView, which sets the flag and the up arrow; an
		// open group clears the flag, shows the dropdown arrow and hides the list.
		holder.rel_item_click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!mf.isFalg()) {
					showQQlistView(holder.image_zk, holder.qq_listview, mf,
							groupPosition);
					holder.qq_listview.setVisibility(View.VISIBLE);
				} else {
					mf.setFalg(false);
					holder.image_zk.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.grocerylist_btn_dropdown));
					holder.qq_listview.setVisibility(View.GONE);
				}

			}
		});
		// Re-measures the nested list so it shows at full height inside the outer row; this is
		// skipped until some group has been opened.
		if (ytWeiTuoShopListAdapter != null) {
			MyUtils.setListViewHeightBasedOnChildren(holder.qq_listview);
		}
		holder.qq_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Position indexes the group's own item list. A domain that is not ""
						// opens the H5 detail page with goods number, mall and openActivity "1";
						// "" opens the native detail page; a null domain also takes the H5 path.
						ShopList sl = mf.getSpList().get(position);
						if (!"".equals(sl.getGoodsThirdDomain())) {
							Intent intent = new Intent(context,
									H5ShopDetilActivity.class);
							intent.putExtra("goodsNo", sl.getGoodsNo());
							intent.putExtra("mallEn", sl.getGoodsThirdDomain());
							intent.putExtra("openActivity", "1");
							context.startActivity(intent);
						} else {
							Intent intent = new Intent(context,
									Goods_Detil_Activity.class);
							intent.putExtra("goodsNo", sl.getGoodsNo());
							context.startActivity(intent);
						}
					}
				});
		return convertView;
	}

	private void delete(final String entrustType, String id,
			final String userId, final ArrayList<ShopList> shopList,
			final int position, final int groupPosition) {
		RequestParams params = new RequestParams();
		params.put("friendId", userId);
		params.put("entrustType", entrustType);
		params.put("infoId", id);
		params.put("token", SharedPreferencesUtils.getToken(context));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String message = jsonObject.getString("message");
					// Only this exact message changes local data. Example: deleting the last item
					// of a group empties its list, so the whole group is removed, then the list
					// redraws and the group list is cached. Any parsed message is toasted; request
					// errors leave the lists untouched.
					if ("删除成功！".equals(message)) {
						shopList.remove(position);
						if (shopList.size() == 0) {
							mFwTList.remove(groupPosition);
						}
						notifyDataSetChanged();
						CacheShopListUtils.savemyWeiTuoFridesList(mFwTList);
					}
					ToastUtils.showSuccessTip(message, context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int i) {
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/removeTravelShoppingList.html",
				1, 0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", context);
		}
	}

	private void showQQlistView(ImageView imageView,
			MySwipeMenuListView qq_listview, final MyFridesWeiTuo mf,
			final int groupPosition) {
		// Marks the group open before binding, so later getView calls keep it expanded.
		mf.setFalg(true);
		imageView.setImageDrawable(context.getResources().getDrawable(
				R.drawable.grocerylist_btn_up));
		ytWeiTuoShopListAdapter = new My_Entrust_List_Item_Adapter(
				mf.getUserId(), qq_listview, mf.getSpList(), context);
		qq_listview.setAdapter(ytWeiTuoShopListAdapter);
		MyUtils.setListViewHeightBasedOnChildren(qq_listview);
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// Menu view type 1 gets a delete action and type 2 a back action; any other type
				// gets no items.
				switch (menu.getViewType()) {
				case 1:
					ceatorItem.createMenuDel(menu);
					break;
				case 2:
					ceatorItem.createMenuBack(menu);
					break;
				}
			}
		};
		qq_listview.setMenuCreator(creator);
		qq_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(int childPosition, SwipeMenu menu,
					int index) {
				// Only menu index 0 acts: it logs an analytics event with the item id, then
				// deletes with entry type "1", using the groupPosition captured when this listener
				// was installed.
				ShopList sl = mf.getSpList().get(childPosition);
				switch (index) {
				case 0:
					MobclickAgent.onEvent(context,"IEntrustShoppingList_leftSlip_cancelDelagate_click",sl.getInfoId());
					// delete
					delete("1", sl.getInfoId(), mf.getUserId(),
							mf.getSpList(), childPosition, groupPosition);
					break;
				}
				return false;
			}
		});
	}

	public class ViewHolder {
		private RelativeLayout rel_item_click;
		private MySwipeMenuListView qq_listview;
		private ImageView frides_head_pic;
		private ImageView image_zk;
		private TextView frides_name;
	}


}
