/*
 * Binds the system-message list. Each row holds a nested ListView fed by
 * My_Sys_Message_Two_Adapter with that message's friend entries, and a red dot shown while any
 * entry is unread. updateRead marks every entry of one message as read and rebinds, which hides
 * that dot.
 */
package com.hh.DG11.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.custom.utils.MyUtils;
import com.hh.DG11.message.fragment.SystemMessageFragment;
import com.hh.DG11.modle.FriendsInfo;
import com.hh.DG11.modle.MyMessAge;

import java.util.ArrayList;

/**
 * 系统消息列表：每一行是一条消息，行内的列表由 My_Sys_Message_Two_Adapter 显示；未读的消息显示红点
 */
public class My_Sys_Message_One_Adapter extends BaseAdapter {
	private ArrayList<MyMessAge> myMessAgeList;
	/**
	 * The owning fragment, passed on to each nested adapter.
	 */
	private SystemMessageFragment context;

	public My_Sys_Message_One_Adapter(ArrayList<MyMessAge> myMessAgeList, SystemMessageFragment context) {
		this.myMessAgeList = myMessAgeList;
		this.context = context;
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
		if (convertView == null) {
			convertView = View.inflate(JessicaApplication.getContext(), R.layout.my_sys_message_one_item, null);
			viewHolder = new ViewHolder();
			viewHolder.sys_message_listview = (ListView) convertView.findViewById(R.id.sys_message_listview);
			viewHolder.sys_message_unread = convertView.findViewById(R.id.sys_message_unread);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MyMessAge ma = myMessAgeList.get(position);
		viewHolder.sys_message_unread.setVisibility(isUnread(ma) ? View.VISIBLE : View.GONE);
		// A new nested adapter is made on every bind, carrying the message's hasNext flag and its
		// row position.
		viewHolder.sys_message_listview.setAdapter(new My_Sys_Message_Two_Adapter(ma.getFriendsInfoList(), context,
				ma.isHasNext(), position));
		// Sizes the nested list to all of its rows, so it must run after setAdapter; an unsized
		// ListView inside a list row would not show every entry.
		MyUtils.setListViewHeightBasedOnChildren(viewHolder.sys_message_listview);
		return convertView;
	}

	/**
	 * True as soon as one entry has isRead "0". An empty list, or entries whose values are null,
	 * "1" or anything else, count as read.
	 */
	private boolean isUnread(MyMessAge ma) {
		for (FriendsInfo f : ma.getFriendsInfoList()) {
			if ("0".equals(f.getIsRead())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 第indexPosition条消息已处理，标记为已读
	 */
	public void updateRead(int indexPosition) {
		for (FriendsInfo f : myMessAgeList.get(indexPosition).getFriendsInfoList()) {
			f.setIsRead("1");
		}
		notifyDataSetChanged();
	}

	static class ViewHolder {
		ListView sys_message_listview;
		View sys_message_unread;
	}
}
