/*
 * Binds the list of purchase-request messages. Each row shows the sender, the request text and the
 * first goods item with its quantity, plus either an accept button or a final state label. Tapping
 * accept sends one request through NetHttpClient. On success the goods item is marked accepted in
 * memory and the list refreshes, so the row switches to the accepted label without reloading.
 */
package com.hh.DG11.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.message.fragment.GoodsMessageFragment;
import com.hh.DG11.modle.GoodsInfo;
import com.hh.DG11.modle.MessageInfo;
import com.hh.DG11.modle.MyMessAge;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物请求消息：好友请我代购的商品，可接受请求
 */
public class My_Goods_Message_List_One_Adapter extends BaseAdapter {
	/**
	 * Shared with the owning fragment's data; rows read it by position on every bind.
	 */
	private ArrayList<MyMessAge> myMessAgeList;
	/**
	 * The owning fragment, used for resources and for its activity when sending requests and
	 * showing toasts.
	 */
	private GoodsMessageFragment context;
	/**
	 * Obtained from ToolImage with the application context; used for both avatars and goods
	 * pictures.
	 */
	private ImageLoader universalimageloader;

	public My_Goods_Message_List_One_Adapter(ArrayList<MyMessAge> myMessAgeList, GoodsMessageFragment context) {
		this.myMessAgeList = myMessAgeList;
		this.context = context;
		universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
	}

	@Override
	public int getCount() {
		return myMessAgeList.size();
	}

	@Override
	public Object getItem(int position) {
		return myMessAgeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are inflated once and reused; the holder saved as the tag saves repeated
		// findViewById calls on recycled rows.
		if (convertView == null) {
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.my_goods_message_list_one_item, null);
			viewHolder = new ViewHolder();
			viewHolder.goods_message_icon = (CircleImageView) convertView.findViewById(R.id.goods_message_icon);
			viewHolder.goods_message_name = (TextView) convertView.findViewById(R.id.goods_message_name);
			viewHolder.goods_message_content = (TextView) convertView.findViewById(R.id.goods_message_content);
			viewHolder.goods_message_pic = (ImageView) convertView.findViewById(R.id.goods_message_pic);
			viewHolder.goods_message_goods_name = (TextView) convertView.findViewById(R.id.goods_message_goods_name);
			viewHolder.goods_message_amount = (TextView) convertView.findViewById(R.id.goods_message_amount);
			viewHolder.goods_message_accept = (TextView) convertView.findViewById(R.id.goods_message_accept);
			viewHolder.goods_message_state = (TextView) convertView.findViewById(R.id.goods_message_state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MyMessAge ma = myMessAgeList.get(position);
		// Each message must carry at least one goods entry and one message entry, because only
		// index 0 is read and an empty list throws here.
		final GoodsInfo goods = ma.getGoodsInfoList().get(0);
		MessageInfo message = ma.getMessageInfoList().get(0);
		// 没有上传头像的用户显示默认头像
		if (!"default".equals(message.getHeadIcon())) {
			universalimageloader.displayImage(message.getHeadIcon(), viewHolder.goods_message_icon,
					ToolImage.getFadeOptions(R.drawable.default_head, R.drawable.default_head, R.drawable.default_head));
		} else {
			viewHolder.goods_message_icon.setImageResource(R.drawable.default_head);
		}
		viewHolder.goods_message_name.setText(message.getUserName());
		viewHolder.goods_message_content.setText(message.getContent());
		universalimageloader.displayImage(goods.getGoodsPic(), viewHolder.goods_message_pic,
				ToolImage.getFadeOptions(R.drawable.no_image, R.drawable.no_image, R.drawable.no_image));
		viewHolder.goods_message_goods_name.setText(goods.getGoodsName());
		// Example: an amount of 3 shows as "x3".
		viewHolder.goods_message_amount.setText("x" + goods.getAmount());
		// isAccept 为空表示还未处理，显示接受按钮；1 已接受，0 已拒绝
		if ("null".equals(goods.getIsAccept()) || "".equals(goods.getIsAccept()) || goods.getIsAccept() == null) {
			viewHolder.goods_message_accept.setVisibility(View.VISIBLE);
			viewHolder.goods_message_state.setVisibility(View.GONE);
		} else {
			viewHolder.goods_message_accept.setVisibility(View.GONE);
			viewHolder.goods_message_state.setVisibility(View.VISIBLE);
			// Only "1" counts as accepted; any other set value, "0" or anything else, shows the
			// rejected label in yellow.
			if ("1".equals(goods.getIsAccept())) {
				viewHolder.goods_message_state.setText("已接受");
				viewHolder.goods_message_state.setTextColor(context.getResources().getColor(R.color.btn_select_color));
			} else {
				viewHolder.goods_message_state.setText("已拒绝");
				viewHolder.goods_message_state.setTextColor(context.getResources().getColor(R.color.yellow));
			}
		}
		// Set on every bind so that the listener captures this row's goods rather than the goods
		// of a row this view showed before.
		viewHolder.goods_message_accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				msgOperateJson(goods);
			}
		});
		return convertView;
	}

	/* 接受购物请求 */
	private void msgOperateJson(final GoodsInfo goods) {
		// accOrRef is always "1" here, so this adapter only sends accepts; no reject request is
		// built.
		RequestParams params = new RequestParams();
		params.put("connector", "2");
		params.put("msgId", goods.getMsgId());
		params.put("accOrRef", "1");
		// The token comes from the fragment's activity, so the fragment must still be attached
		// when accept is tapped.
		params.put("token", SharedPreferencesUtils.getToken(context.getActivity()));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					// A reply without message throws JSONException before anything is updated, so
					// the row stays unchanged.
					String message = jsonObject.getString("message");
					if (jsonObject.getBoolean("success")) {
						// Changes the shared goods object, and notifyDataSetChanged rebinds the
						// row, which then takes the accepted branch above.
						goods.setIsAccept("1");
						notifyDataSetChanged();
					}
					// The server message is shown whether or not success is true.
					ToastUtils.showSuccessTip(message, context.getActivity());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int what) {
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, context.getActivity(), params,
				"/json/msgOperateJson.html", 1, 0);
		// Builds and sends the request; the reply arrives through requestCallBack.
		net.SetRequestParams();
	}

	static class ViewHolder {
		CircleImageView goods_message_icon;
		TextView goods_message_name, goods_message_content, goods_message_goods_name, goods_message_amount;
		ImageView goods_message_pic;
		TextView goods_message_accept, goods_message_state;
	}
}
