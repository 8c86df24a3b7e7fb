/*
 * Shows a paged list of shop-type messages fetched from "/json/msgOperateJson.html", with
 * pull-to-refresh, an empty-state panel and a network-error panel. onCreateView inflates the
 * layout and init binds the views, then loads page 1 if a token is stored, otherwise it opens the
 * login screen. getShopMessage sends the request; its callback turns each returned item into a
 * MyMessAge and adds it to the shared MyMessAgeList, which the adapter reads. successIndex holds
 * the next page to ask for, hasNext decides whether a pull-up fetches more, and GetDataTask ends
 * the pull-to-refresh animation.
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
import com.hh.DG11.adapter.My_Goods_Message_List_One_Adapter;
import com.hh.DG11.modle.FriendsInfo;
import com.hh.DG11.modle.GoodsInfo;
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
 * Handles both the pull gestures on the list and the retry click; the code sets the empty-state,
 * network-error and list panels so that one is shown and the other two are hidden.
 */
public class GoodsMessageFragment extends CenterFragment implements
	PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {

    private View view;
    private PullToRefreshListView my_shop_message_;
    public My_Goods_Message_List_One_Adapter msmAdapter;
    private boolean netFalg;
    /**
     * Handed to the adapter once, then only cleared or appended in place, each time followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MyMessAge> MyMessAgeList = new ArrayList<MyMessAge>();
    /**
     * Taken from the most recent successful response and read by onPullUpToRefresh to decide
     * whether another page exists.
     */
    boolean hasNext;
    private LinearLayout shop_message_netWorke_Lin;
    private NetFalgUtils netFalgUtils;
    private TextView message_text_play_agin, text_message;
    private LinearLayout me_message_shop;

    @Override
    protected void findView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	view = inflater.inflate(R.layout.my_message_pulltorefreshlistview,
		container, false);
	init();
	return view;
    }

    private void init() {
	netFalgUtils = new NetFalgUtils(getActivity());
	my_shop_message_ = (PullToRefreshListView) view
		.findViewById(R.id.my_shop_message_);
	shop_message_netWorke_Lin = (LinearLayout) view
		.findViewById(R.id.shop_message_netWorke_Lin);
	message_text_play_agin = (TextView) view
		.findViewById(R.id.message_text_play_agin);
	text_message = (TextView) view.findViewById(R.id.text_message);
	me_message_shop = (LinearLayout) view
		.findViewById(R.id.me_message_shop);
	message_text_play_agin.setOnClickListener(this);

	my_shop_message_.setOnRefreshListener(this);
	// 已登录则加载消息，否则跳转登录页
	String token = SharedPreferencesUtils.getToken(getActivity());
	if (StringUtils.isNotEmpty(token)) {
	    getShopMessage(successIndex, 0, 1);
	} else {
	    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
	    startActivity(intent);
	}

    }

    /**
     * 适配器数据源
     */
    private ArrayList<GoodsInfo> goodsInfoList;
    private ArrayList<MessageInfo> messageInfoList;
    /**
     * Page number for the next request: it starts at 1, goes up by one on each successful
     * response, and goes back to 1 on pull-down or retry. For example, the first load asks for
     * page 1 and leaves 2, so the next pull-up asks for page 2.
     */
    int successIndex = 1;

    /**
     * nub is 1 when called from a pull gesture, so completion or failure ends the refresh through
     * GetDataTask; with 0, a failure shows the network-error panel instead. loading is passed to
     * NetHttpClient unchanged (1 for the first load and retry, 0 for gestures).
     */
    public void getShopMessage(final int page_index, final int nub,
	    int loading) {
	RequestParams params = new RequestParams();
	params.put("connector", "1");
	params.put("msgType", "shop");
	params.put("page", String.valueOf(page_index));
	params.put("pagesize", "20");
	params.put("token", SharedPreferencesUtils.getToken(getActivity()));
	NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

	    @Override
	    public void onSuccess(JSONObject json) {
		// Counted before parsing, so the counter advances for every response that reaches
		// onSuccess.
		successIndex++;
		try {
		    // Page 1 replaces the whole list; later pages append to it.
		    if (MyMessAgeList != null && page_index == 1) {
			MyMessAgeList.clear();
		    }

		    JSONObject objJO = JSONUtils.jsonGetObject(json, "obj");// 获得返回数据的对象
		    // getBoolean throws if "hasNext" is absent; the catch below absorbs that and leaves
		    // the list as it is.
		    hasNext = objJO.getBoolean("hasNext");
		    JSONArray dataArray = JSONUtils
			    .jsonGetArray(objJO, "data");

		    // An empty or missing data array shows the empty-state panel only when no rows are
		    // loaded; an empty later page keeps the rows from earlier pages.
		    if (dataArray == null || dataArray.length() == 0) {
			if (MyMessAgeList.isEmpty()) {
			    me_message_shop.setVisibility(View.VISIBLE);
			    text_message.setText("还没有购物请求哦~");
			    shop_message_netWorke_Lin.setVisibility(View.GONE);// 网络
			    my_shop_message_.setVisibility(View.GONE);// 视图
			}
		    } else {
			me_message_shop.setVisibility(View.GONE);
			shop_message_netWorke_Lin.setVisibility(View.GONE);
			my_shop_message_.setVisibility(View.VISIBLE);
			for (int i = 0; i < dataArray.length(); i++) {
			    // Items are read with opt and cast, so each array element is expected to be a JSON
			    // object.
			    JSONObject jo = (JSONObject) dataArray.opt(i);

			    // Every row gets its own pair of lists, each holding exactly one GoodsInfo and one
			    // MessageInfo.
			    goodsInfoList = new ArrayList<GoodsInfo>();
			    messageInfoList = new ArrayList<MessageInfo>();

			    JSONObject goodsinfoJO = JSONUtils.jsonGetObject(
				    jo, "goodsInfo");
			    String goodsNo = JSONUtils.jsonGetValue(
				    goodsinfoJO, "goodsNo");
			    String goodsPic = JSONUtils.jsonGetValue(
				    goodsinfoJO, "goodsPic");
			    String goodsName = JSONUtils.jsonGetValue(
				    goodsinfoJO, "goodsName");
			    String goodsmall = JSONUtils.jsonGetValue(
				    goodsinfoJO, "mall");
			    GoodsInfo goodsinfo = new GoodsInfo();
			    goodsinfo.setGoodsNo(goodsNo);
			    goodsinfo.setGoodsPic(goodsPic);
			    goodsinfo.setGoodsName(goodsName);
			    goodsinfo.setGoodsmall(goodsmall);

			    JSONObject messageinfoJO = JSONUtils.jsonGetObject(
				    jo, "messageInfo");
			    String content = JSONUtils.jsonGetValue(
				    messageinfoJO, "content");
			    String amount = JSONUtils.jsonGetValue(
				    messageinfoJO, "amount");
			    String createTime = JSONUtils.jsonGetValue(
				    messageinfoJO, "createTime");
			    String receiverId = JSONUtils.jsonGetValue(
				    messageinfoJO, "receiverId");
			    String msgId = JSONUtils.jsonGetValue(messageinfoJO,
				    "msgId");
			    String sendTime = JSONUtils.jsonGetValue(
				    messageinfoJO, "sendTime");
			    String sendStatus = JSONUtils.jsonGetValue(
				    messageinfoJO, "sendStatus");
			    String msgType = JSONUtils.jsonGetValue(
				    messageinfoJO, "msgType");
			    String senderId = JSONUtils.jsonGetValue(
				    messageinfoJO, "senderId");
			    String isAccept = JSONUtils.jsonGetValue(
				    messageinfoJO, "isAccept");
			    String isRead = JSONUtils.jsonGetValue(messageinfoJO,
				    "isRead");
			    String messagemall = JSONUtils.jsonGetValue(
				    messageinfoJO, "mall");

			    MessageInfo messageinfo = new MessageInfo();

			    messageinfo.setAmount(amount);
			    messageinfo.setContent(content);
			    messageinfo.setCreateTime(createTime);
			    messageinfo.setIsAccept(isAccept);
			    messageinfo.setIsRead(isRead);
			    messageinfo.setMessagemall(messagemall);
			    messageinfo.setMsgId(msgId);
			    messageinfo.setMsgType(msgType);
			    messageinfo.setReceiverId(receiverId);
			    messageinfo.setSenderId(senderId);
			    messageinfo.setSendStatus(sendStatus);
			    messageinfo.setSendTime(sendTime);

			    // The amount, ids and accept flag are copied onto GoodsInfo as well as
			    // MessageInfo.
			    goodsinfo.setAmount(amount);
			    goodsinfo.setMsgId(msgId);
			    goodsinfo.setReceiverId(receiverId);
			    goodsinfo.setSenderId(senderId);
			    goodsinfo.setIsAccept(isAccept);

			    JSONObject friendInfoJO = JSONUtils.jsonGetObject(
				    jo, "friendInfo");

			    String headIcon = JSONUtils.jsonGetValue(
				    friendInfoJO, "headIcon");
			    String sex = JSONUtils.jsonGetValue(friendInfoJO,
				    "sex");
			    String footPrint = JSONUtils.jsonGetValue(
				    friendInfoJO, "footPrint");
			    String remark = JSONUtils.jsonGetValue(friendInfoJO,
				    "remark");
			    String userId = JSONUtils.jsonGetValue(
				    friendInfoJO, "userId");
			    String age = JSONUtils.jsonGetValue(friendInfoJO,
				    "age");
			    String nameIndex = JSONUtils.jsonGetValue(
				    friendInfoJO, "nameIndex");
			    String userName = JSONUtils.jsonGetValue(
				    friendInfoJO, "userName");
			    String signature = JSONUtils.jsonGetValue(
				    friendInfoJO, "signature");
			    new FriendsInfo();

			    // The friend fields are stored on the MessageInfo of the same row.
			    messageinfo.setAge(age);
			    messageinfo.setFootPrint(footPrint);
			    messageinfo.setHeadIcon(headIcon);
			    messageinfo.setNameIndex(nameIndex);
			    messageinfo.setRemark(remark);
			    messageinfo.setSex(sex);
			    messageinfo.setSignature(signature);
			    messageinfo.setUserId(userId);
			    messageinfo.setUserName(userName);
			    goodsInfoList.add(goodsinfo);
			    messageInfoList.add(messageinfo);

			    MyMessAge messageli = new MyMessAge();
			    messageli.setHasNext(hasNext);
			    messageli.setGoodsInfoList(goodsInfoList);
			    messageli.setMessageInfoList(messageInfoList);
			    MyMessAgeList.add(messageli);
			}

			// The first non-empty response creates and attaches the adapter; later ones only
			// refresh it, because the list object stays the same.
			if (msmAdapter == null) {
			    msmAdapter = new My_Goods_Message_List_One_Adapter(
				    MyMessAgeList, GoodsMessageFragment.this);
			    my_shop_message_.setAdapter(msmAdapter);
			} else {
			    msmAdapter.notifyDataSetChanged();

			}

		    }
		    // Runs on both the empty and non-empty paths, so a pull gesture always gets its
		    // refresh indicator stopped.
		    if (nub == 1) {
			new GetDataTask().execute();
		    }

		} catch (Exception e) {
		    // Any parsing error is only printed; rows added before the failure stay in the list.
		    e.printStackTrace();
		}

	    }

	    @Override
	    public void onError(int index) {
		// A failed gesture-driven request keeps the current list and only stops the indicator,
		// while a failed first load or retry swaps to the network-error panel.
		if (nub == 1) {
		    ToastUtils.showErrorTip("额！网络君罢工了！",
			    getActivity());
		    new GetDataTask().execute();
		} else {
		    me_message_shop.setVisibility(View.GONE);
		    shop_message_netWorke_Lin.setVisibility(View.VISIBLE);// 网络
		    my_shop_message_.setVisibility(View.GONE);// 视图
		}
	    }
	};
	NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(),
		params, "/json/msgOperateJson.html", loading, nub);
	// A false result is handled the same way as onError, without waiting for a callback.
	netFalg = net.SetRequestParams();
	if (!netFalg) {
	    if (nub == 1) {
		ToastUtils.showErrorTip("额！网络君罢工了！",
			getActivity());
		new GetDataTask().execute();
	    } else {
		me_message_shop.setVisibility(View.GONE);
		shop_message_netWorke_Lin.setVisibility(View.VISIBLE);// 网络
		my_shop_message_.setVisibility(View.GONE);// 视图
	    }

	} else {
	    // A request that was sent shows the list panel right away, before any response comes back.
	    me_message_shop.setVisibility(View.GONE);
	    shop_message_netWorke_Lin.setVisibility(View.GONE);
	    my_shop_message_.setVisibility(View.VISIBLE);
	}
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.message_text_play_agin:
	    // Retry only fires when NetFalgUtils reports true, and it restarts from page 1 with
	    // loading set to 1.
	    if (netFalgUtils.getNetFalg()) {
		successIndex = 1;
		getShopMessage(successIndex, 0, 1);
	    }
	    break;

	default:
	    break;
	}
	// The base class also receives every click after the local handling.
	super.onClick(v);
    }

    /**
     * Does no background work; it exists so that onPostExecute refreshes the adapter and calls
     * onRefreshComplete on the main thread after the gesture callback has returned.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... params) {
	    return null;
	}

	@Override
	protected void onPostExecute(Void result) {
	    // 这里就相当于adapter中的数据全发生变了,所以必需全部刷新一下
	    if (msmAdapter != null) {
		msmAdapter.notifyDataSetChanged();
	    }

	    my_shop_message_.onRefreshComplete();
	}

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	// The last-updated label combines the abbreviated current date and time.
	String label = DateUtils.formatDateTime(getActivity()
		.getApplicationContext(), System.currentTimeMillis(),
		DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE
			| DateUtils.FORMAT_SHOW_TIME);
	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	// Pull-down always reloads from page 1, which clears the list when it succeeds.
	successIndex = 1;
	getShopMessage(successIndex, 1, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	// A pull-up with no further pages sends no request; it only stops the indicator and shows a
	// toast.
	if (hasNext) {
	    getShopMessage(successIndex, 1, 0);
	} else {
	    new GetDataTask().execute();
	    ToastUtils.showErrorTip("没有数据了~", getActivity());
	}
    }

    @Override
    public <T> void onNewDataComming(T data) {
    }

    @Override
    public void onResume() {
	// Page tracking is paired with onPageEnd in onPause under the same page name.
	MobclickAgent.onPageStart("GoodsMessageFragment");
	MobclickAgent.onResume(getActivity());
	L.e("onResume--------");
	super.onResume();
    }

    @Override
    public void onPause() {

	MobclickAgent.onPageEnd("GoodsMessageFragment");
	MobclickAgent.onPause(getActivity());
	L.e("onPause--------");
	super.onPause();
    }

    /**
     * Switches to the empty-state panel without changing its text or the loaded rows.
     */
    public void noMessagePage() {
	me_message_shop.setVisibility(View.VISIBLE);// background
	shop_message_netWorke_Lin.setVisibility(View.GONE);// 网络
	my_shop_message_.setVisibility(View.GONE);// 视图
    }

}
