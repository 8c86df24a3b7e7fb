/*
 * Lists one group's friends as rows with an avatar, a name and an optional signature, and makes
 * each row clickable with a behavior chosen by index. With index 0 a click opens
 * MyFridesDetilActivity with the friend record, tge and type "friend". With index 1 a click calls
 * getWeiTuoFrides to post an entrust request for the goods to that friend and logs an analytics
 * event. getWeiTuoFrides sends the goods number, buy count, friend id, stored token and an
 * optional third domain. On a success response it shows a tip and finishes the activity passed in.
 */
package com.hh.DG11.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.activity.MyFridesDetilActivity;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.modle.FridesDetil;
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

public class My_Frides_Deitl_Adapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<FridesDetil> fdList;
	private ImageLoader universalimageloader;
	private String goodsNo,buyCount,Mallen,tge;
	private int index;
	private boolean netFalg;
	private Activity activity;
	
	public My_Frides_Deitl_Adapter(Context mContext,ArrayList<FridesDetil> fdList,int index,String goodsNo,String buyCount,String Mallen,String tge,Activity activity) {
		this.mContext = mContext;
		this.fdList = fdList;
		this.index = index;
		this.goodsNo = goodsNo;
		this.buyCount = buyCount;
		this.Mallen = Mallen;
		this.tge = tge;
		this.activity = activity;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return fdList.size();
	}

	@Override
	public Object getItem(int position) {
		return fdList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		final FridesDetil fd = fdList.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_frides_list_two_item, null);
			viewHolder = new ViewHolder();
			viewHolder.fhead_icon = (CircleImageView)convertView.findViewById(R.id.fhead_icon);
			viewHolder.frides_name = (TextView)convertView.findViewById(R.id.frides_name);
			viewHolder.frides_detil = (TextView)convertView.findViewById(R.id.frides_detil);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A new listener is attached on each bind and captures this position's fd, so a recycled
		// row acts for the friend it now shows. An index other than 0 or 1 makes the click do
		// nothing.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				switch (index) {
				case 0:
					Intent intent = new Intent(mContext,MyFridesDetilActivity.class);
					// The putExtra overload used here needs FridesDetil to be Serializable or
					// Parcelable for the record to reach the detail screen.
					intent.putExtra("fd", fd);
					intent.putExtra("tge", tge);
					intent.putExtra("type", "friend");
					mContext.startActivity(intent);
					break;
				case 1:
					getWeiTuoFrides(goodsNo,buyCount,fd.getUserId(),Mallen);
					MobclickAgent.onEvent(mContext, "IEntrustShoppingList_entrustFriendLable_click",fd.getUserId());
					break;
				}
			}
		});
		// The string "default" means there is no avatar URL, so the bundled head is set directly
		// instead of being loaded. Setting it explicitly also replaces the avatar a recycled row
		// showed before.
		if (!"default".equals(fd.getHeIcon())) {
			universalimageloader.displayImage(fd.getHeIcon(), viewHolder.fhead_icon,ToolImage.getFadeOptions(R.drawable.default_head, R.drawable.default_head,R.drawable.default_head));
		}else {
			viewHolder.fhead_icon.setImageResource(R.drawable.default_head);
		}
		
		viewHolder.frides_name.setText(fd.getHeName());
		// Visibility is set in both branches because a reused row may have hidden or shown the
		// signature for an earlier friend.
		if (StringUtils.isEmpty(fd.getSignature())) {
			viewHolder.frides_detil.setVisibility(View.GONE);
		}else {
			viewHolder.frides_detil.setVisibility(View.VISIBLE);
			viewHolder.frides_detil.setText(fd.getSignature());
		}
		return convertView;
	}
	
	static class ViewHolder {
		CircleImageView fhead_icon;
		TextView frides_name;
		TextView frides_detil;
	}

	public void getWeiTuoFrides(String goodsNo, String buyCount,String fridesId,String Mallen) {
		RequestParams params = new RequestParams();
		params.put("goodsNo", goodsNo);
		params.put("buyCount", buyCount);
		params.put("friendId", fridesId);
		params.put("token", SharedPreferencesUtils.getToken(mContext));
		// thirdDomain is added only when Mallen is non-empty; otherwise the request omits it.
		if (StringUtils.isNotEmpty(Mallen)) {
			params.put("thirdDomain", Mallen);
		}
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					// getBoolean throws if "success" is missing or not a boolean. The catch below
					// then swallows it, and no tip is shown.
					boolean success = jsonObject.getBoolean("success");
					if (success) {
						ToastUtils.showSuccessTip("委托成功", mContext);
						// Only a successful entrust closes the screen; on failure the user stays
						// on it and sees the error tip.
						activity.finish();
					}else
						ToastUtils.showErrorTip("委托失败", mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(int Error) {
				
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, mContext, params, "/json/addTravelShoppingList.html", 1, 0);
		// A false return from SetRequestParams shows the network tip at once; this check is
		// separate from the onError callback.
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~", mContext);
		}
	}
}
