/*
 * Shows the signed-in user's system messages in a pull-to-refresh list, loaded page by page from
 * the message endpoint. init runs when the view is created. It loads page 1 when a token is stored
 * and otherwise opens the login screen. getShopMessage builds the request, and its callback turns
 * each returned entry into a MyMessAge. Each MyMessAge holds one MessageInfo and one FriendsInfo
 * and is appended to the shared MyMessAgeList. The callback also switches which of three views is
 * visible: the list, the empty notice or the network-error panel. Pull gestures reset or advance
 * successIndex, hasNext decides whether pull-up asks for another page, and GetDataTask ends each
 * pull after a pause.
 */
package com.hh.DG11.message.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.core.fragment.CenterFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.DG11.R;
import com.hh.DG11.activity.UserLoginActivity;
import com.hh.DG11.adapter.My_Sys_Message_One_Adapter;
import com.hh.DG11.modle.FriendsInfo;
import com.hh.DG11.modle.MessageInfo;
import com.hh.DG11.modle.MyMessAge;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName: SystemMessageFragment
 * @Description: 系统消息的Fragment
 */
public class SystemMessageFragment extends CenterFragment implements PullToRefreshBase.OnRefreshListener2<ListView>{
	/**
	 * Set from the "hasNext" flag of each successful response; pull-up asks for another page only
	 * while this is true.
	 */
	boolean hasNext;
	/**
	 * @Fields view : 根布局
	 */
	private View view;
	/**
	 * 获取系统消息的ListView
	 */
	private PullToRefreshListView my_shop_message_;
	/**
	 * 判断是否有网络
	 */
	private boolean netFalg;
	/**
	 * 判断是否有网络的共用类
	 */
	private NetFalgUtils netFalgUtils;
	/**
	 * 一个组的集合
	 */
	private ArrayList<MyMessAge> MyMessAgeList = new ArrayList<MyMessAge>();

	/**
	 * Rebuilt for every parsed entry, so each list handed to a MyMessAge holds exactly one
	 * element.
	 */
	private ArrayList<MessageInfo> messageInfoList;
	private ArrayList<FriendsInfo> friendsInfoList;
	/**
	 * 系统消息的Adapter
	 */
	public My_Sys_Message_One_Adapter sysAdapter;
	/**
	 * 没消息的时候显示的linear
	 */
	private LinearLayout me_message_shop;
	/**
	 * 没网络时显示的Linear
	 */
	private LinearLayout shop_message_netWorke_Lin;
	/**
	 * 重新加载消息的textView
	 */
	private TextView message_text_play_agin;
	/**
	 *  没消息时显示提示的textView
	 */
	private TextView text_message;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout must be inflated before init, because init looks up every child view in it.
		view = inflater.inflate(R.layout.my_message_pulltorefreshlistview, container, false);
		init();
		return view;
	}
	/**
	 *  初始化控件
	 */
	private void init() {
		netFalgUtils = new NetFalgUtils(getActivity());
		my_shop_message_ = (PullToRefreshListView) view.findViewById(R.id.my_shop_message_);
		me_message_shop = (LinearLayout) view.findViewById(R.id.me_message_shop);
		shop_message_netWorke_Lin = (LinearLayout) view.findViewById(R.id.shop_message_netWorke_Lin);
		message_text_play_agin = (TextView) view.findViewById(R.id.message_text_play_agin);
		text_message = (TextView) view.findViewById(R.id.text_message);
		// The fragment itself listens for clicks; onClick handles the retry text.
		message_text_play_agin.setOnClickListener(this);
		my_shop_message_.setOnRefreshListener(this);//传入刷新监听类
		
		// Without a non-empty token no request is made, the login activity is started and the
		// views keep their layout defaults.
		String token = SharedPreferencesUtils.getToken(getActivity());
		if (StringUtils.isNotEmpty(token)) {
			// nub 0 marks a plain load: a failure shows the network panel instead of a toast, and
			// no GetDataTask is started.
			getShopMessage(successIndex,0,1);
		}else {
			startActivity(new Intent(getActivity(),UserLoginActivity.class));
		}
	
	}
	/**
	 * 默认请求的第几页
	 */
	int successIndex = 1;
	/**
	 *  获取系统消息的数据
	 *  @param page_index  请求的第几页 
	 *  @param nub  上拉或者是回去数据
	 *  @param loadding  等待框的位置
	 */
	public void getShopMessage(final int page_index,final int nub,int loadding) {
		// nub 1 means the call comes from a pull gesture, so every outcome must end the refresh
		// indicator through GetDataTask; nub and loadding are also passed to NetHttpClient.
		RequestParams params = new RequestParams();
		/**
		 * msgType系统消息标志位sys
		connector消息连接器
		page当前查询页
		pagesize页展示数
		token用户身份令牌
		 */
		params.put("connector", "1");
		params.put("msgType", "sys");
		params.put("page", String.valueOf(page_index));
		// Page size is fixed at 20 entries per request.
		params.put("pagesize", "20");
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override                    
			public void onSuccess(JSONObject jsonObject) {
				// Advanced on every success, so the next pull-up asks for the following page; for
				// example, pull-down sets 1, the success makes it 2, and pull-up then requests
				// page 2.
				successIndex++;
				try {
					// Only a first-page response replaces the list; later pages append to it.
					if (MyMessAgeList != null &&   page_index == 1) {
						MyMessAgeList.clear();
					}
					JSONObject object = JSONUtils.jsonGetObject(jsonObject,
							"obj");
					// getBoolean throws when "hasNext" is absent; the exception is caught and
					// printed at the end of this callback.
					hasNext = object.getBoolean("hasNext");
					JSONArray jsonArray = JSONUtils.jsonGetArray(object, "data");
					// An empty page after page 1 leaves the current list on screen; after page 1
					// the list was just cleared, so the empty notice is shown instead.
					if (jsonArray != null && jsonArray.length() != 0) {
						me_message_shop.setVisibility(View.GONE);
						shop_message_netWorke_Lin.setVisibility(View.GONE);
						my_shop_message_.setVisibility(View.VISIBLE);
						for(int i = 0;i<jsonArray.length();i++){
							JSONObject objectJson = (JSONObject) jsonArray.opt(i);
							messageInfoList = new ArrayList<MessageInfo>();
							friendsInfoList = new ArrayList<FriendsInfo>();
							JSONObject friendsObj = JSONUtils.jsonGetObject(
									objectJson, "friendInfo");
							FriendsInfo f = new FriendsInfo();
							
							// An entry without "friendInfo" still adds a FriendsInfo, with its
							// fields left unset.
							if(friendsObj != null){  
								String headIcon = JSONUtils.jsonGetValue(friendsObj,
										"headIcon");
								String sex = JSONUtils.jsonGetValue(friendsObj,
										"sex");
								String footPrint = JSONUtils.jsonGetValue(friendsObj,
										"footPrint");
								String remark = JSONUtils.jsonGetValue(friendsObj,
										"remark");
								String userId = JSONUtils.jsonGetValue(friendsObj,
										"userId");
								String age = JSONUtils.jsonGetValue(friendsObj,
										"age");
								String nameIndex = JSONUtils.jsonGetValue(friendsObj,
										"nameIndex");
								String userName = JSONUtils.jsonGetValue(friendsObj,
										"userName");
								String signature = JSONUtils.jsonGetValue(friendsObj,
										"signature");
								f.setAge(age);
								f.setFootPrint(footPrint);
								f.setHeadIcon(headIcon);
								f.setNameIndex(nameIndex);
								f.setRemark(remark);
								f.setSex(sex);
								f.setSignature(signature);
								f.setUserId(userId);
								f.setUserName(userName);
							}
							
							JSONObject messageInfoObj = JSONUtils.jsonGetObject(
									objectJson, "messageInfo");
							MessageInfo m = new MessageInfo();
							if(messageInfoObj != null){
								String content = JSONUtils.jsonGetValue(messageInfoObj,
										"content");
								String amount = JSONUtils.jsonGetValue(messageInfoObj,
										"amount");
								String createTime = JSONUtils.jsonGetValue(messageInfoObj,
										"createTime");
								String receiverId = JSONUtils.jsonGetValue(messageInfoObj,
										"receiverId");
								String msgId = JSONUtils.jsonGetValue(messageInfoObj,
										"msgId");
								String sendTime = JSONUtils.jsonGetValue(messageInfoObj,
										"sendTime");
								String sendStatus = JSONUtils.jsonGetValue(messageInfoObj,
										"sendStatus");
								String msgType = JSONUtils.jsonGetValue(messageInfoObj,
										"msgType");
								String senderId = JSONUtils.jsonGetValue(messageInfoObj,
										"senderId");
								String isAccept = JSONUtils.jsonGetValue(messageInfoObj,
										"isAccept");
								String isRead = JSONUtils.jsonGetValue(messageInfoObj,
										"isRead");
								String messagemall = JSONUtils.jsonGetValue(messageInfoObj,
										"mall");
								
								// content, isAccept and isRead are stored on the FriendsInfo,
								// while msgId is stored on both objects.
								m.setAmount(amount);
								f.setContent(content);
								m.setCreateTime(createTime);
								f.setIsAccept(isAccept);
								f.setIsRead(isRead);
								m.setMessagemall(messagemall);
								f.setMsgId(msgId);
								m.setMsgId(msgId);
								m.setMsgType(msgType);
								m.setReceiverId(receiverId);
								m.setSenderId(senderId);
								m.setSendStatus(sendStatus);
								m.setSendTime(sendTime);
							}
							
							messageInfoList.add(m);
							friendsInfoList.add(f);
							MyMessAge ma = new MyMessAge();
							ma.setMessageInfoList(messageInfoList);
							ma.setFriendsInfoList(friendsInfoList);
							
							
							// Every entry of a page carries that page's hasNext value.
							ma.setHasNext(hasNext);
							MyMessAgeList.add(ma);
						}
						
						// The adapter is created once, around the same list instance, so
						// notifyDataSetChanged later picks up entries that were cleared or
						// appended in place.
						if (sysAdapter == null) {
							sysAdapter = new My_Sys_Message_One_Adapter(MyMessAgeList,SystemMessageFragment.this);
							my_shop_message_.setAdapter(sysAdapter);
						} else {
							sysAdapter.notifyDataSetChanged();
						}
					}else if (MyMessAgeList.isEmpty()) {
						me_message_shop.setVisibility(View.VISIBLE);
						text_message.setText("还没有系统消息哦~");
						shop_message_netWorke_Lin.setVisibility(View.GONE);
						my_shop_message_.setVisibility(View.GONE);
					}
					// For pull gestures the refresh indicator is closed by GetDataTask after its
					// delay.
					if (nub == 1) {
						new GetDataTask().execute();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
				// A failed pull keeps the current list and only shows a toast; a failed plain load
				// swaps the list for the network-error panel.
				if (nub == 1) {
					ToastUtils.showErrorTip("额！网络君罢工了！", getActivity());
					new GetDataTask().execute();
				} else {
					me_message_shop.setVisibility(View.GONE);
					shop_message_netWorke_Lin.setVisibility(View.VISIBLE);
					my_shop_message_.setVisibility(View.GONE);
				}

			}

		};

		NetHttpClient net = new NetHttpClient(requestCallBack,
				getActivity(), params,
				"/json/msgOperateJson.html", loadding, nub);
		// A false result from SetRequestParams is treated as no network, and the error handling
		// below mirrors onError.
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			if (nub == 1) {
				ToastUtils.showErrorTip("额！网络君罢工了！", getActivity());
				new GetDataTask().execute();
			} else {
				me_message_shop.setVisibility(View.GONE);
				shop_message_netWorke_Lin.setVisibility(View.VISIBLE);
				my_shop_message_.setVisibility(View.GONE);
			}
		}else {
			// The list is made visible while the request is pending; the callback may hide it
			// again when no messages exist.
			me_message_shop.setVisibility(View.GONE);
			shop_message_netWorke_Lin.setVisibility(View.GONE);
			my_shop_message_.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The CenterFragment hooks below are left empty; view setup happens in init instead.
	 */
	@Override
	public <T> void onNewDataComming(T data) {
		
	}
	@Override
	protected void findView() {
		
	}
	@Override
	protected void initData() {
		
	}
	@Override
	protected void setListener() {
		
	}
	
	/**** 
	 * 更新加载数据的线程
	 * 有网络跟没网络的情况都要用到
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Waits two seconds off the UI thread; an interrupt only shortens the wait.
				Thread.sleep(2000);
			} catch (InterruptedException e) { }
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter stays null until a page with data has loaded.
			if (sysAdapter != null) {
				sysAdapter.notifyDataSetChanged();
			}
			// Call onRefreshComplete when the list has been refreshed.
			my_shop_message_.onRefreshComplete();
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The "last updated" label shows the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(getActivity()
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Resetting to page 1 makes the success callback clear the list before refilling it.
		successIndex = 1;
		getShopMessage(successIndex,1, 0);
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// When no next page exists no request is sent, but GetDataTask still runs so the pull
		// indicator stops.
		if (hasNext) {
			getShopMessage(successIndex, 1, 0);
		} else {
			new GetDataTask().execute();
			ToastUtils.showErrorTip("没有数据了~", getActivity());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_text_play_agin:
			// 有网络时重新加载第一页
			if(netFalgUtils.getNetFalg()){
				successIndex = 1;
				getShopMessage(successIndex, 0, 1);
			}
			break;

		default:
			break;
		}
		super.onClick(v);
	}
	@Override
	public void onResume() {
		// Starts page tracking in the analytics agent; onPause ends it under the same page name.
		MobclickAgent.onPageStart("SystemMessageFragment");
		MobclickAgent.onResume(getActivity());
		L.e("onResume--------");
		super.onResume();
	}
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("SystemMessageFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}
	/**
	 * Shows the empty notice without changing its text, so the notice keeps its current wording.
	 */
	public void noMessagePage() {
		me_message_shop.setVisibility(View.VISIBLE);
		shop_message_netWorke_Lin.setVisibility(View.GONE);
		my_shop_message_.setVisibility(View.GONE);
	}
	
}
