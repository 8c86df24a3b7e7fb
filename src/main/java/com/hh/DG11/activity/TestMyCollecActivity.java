/*
 * Shows the signed-in user's favourited goods as a pull-to-refresh, swipe-menu list, paging them
 * from /json/myFavoritesJson.html twenty at a time. init wires the views and makes the first
 * request. onRefresh, onLoadMore and the retry link all go through getMyCollect, whose callback
 * fills the shared mcList, advances pageIndex and stores the server's hasNext in flag so
 * onLoadMore knows whether to ask again. A swipe-menu action posts a delete to the same endpoint,
 * and a detail screen opened from a row can report back that the row should go. Three views, the
 * list, the empty-favourites panel and the network-error panel, are switched by visibility
 * depending on each outcome.
 */
package com.hh.DG11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.swu.pulltorefresh.PullToRefreshListFooter;
import cn.swu.pulltorefresh.RefreshTime;
import cn.swu.pulltorefreshswipemenulistviewsample.PullToRefreshSwipeMenuListView;
import cn.swu.swipemenulistview.SwipeMenu;
import cn.swu.swipemenulistview.SwipeMenuCreator;

import com.hh.DG11.R;
import com.hh.DG11.adapter.My_Collect_Adapter;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.goodslist.fragment.TestCrtt;
import com.hh.DG11.modle.MyCollect;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.braratra.h5.activity.H5ShopDetilActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for swipe-menu clicks, row taps, the back and retry views, and the
 * list's refresh and load-more gestures.
 */
public class TestMyCollecActivity extends MyBaseActivity implements PullToRefreshSwipeMenuListView.OnMenuItemClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener, PullToRefreshSwipeMenuListView.IXListViewListener {

    private PullToRefreshSwipeMenuListView mycollectlistview;
    private ImageView mycollect_icon, collectback;
    private TextView mycollect_name, mycollect_detil, mycollect_network_text;
    private LinearLayout my_collect_shop, mycollect_netWorke_Lin;
    /**
     * Backing list shared with the adapter; it is cleared only when a page-1 response arrives, so
     * rows from earlier pages stay until then.
     */
    private ArrayList<MyCollect> mcList = new ArrayList<MyCollect>();
    private My_Collect_Adapter mcAdapter;
    /**
     * Next page to request; starts at 1, is reset to 1 by refresh and retry, and is incremented
     * after each fully parsed response.
     */
    private int pageIndex = 1;
    private NetFalgUtils netFalgUtils;
    private boolean netFlag;
    /**
     * Adapter position of the last tapped row, which is one above that row's index in the
     * adapter's data, as onItemClick and onActivityResult both subtract one.
     */
    private int currPosition;
    /**
     * Last hasNext from the server; it starts true so the first load-more is allowed to request.
     */
    private boolean flag = true;
    private PullToRefreshListFooter mFooterView;
    private TestCrtt ceatorItem;
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collect_activity);
        PushAgent.getInstance(this).onAppStart();
        MobclickAgent.onEvent(this, "ActiveWebController");
        init();
    }

    private void init() {
        netFalgUtils = new NetFalgUtils(this);
        ceatorItem = new TestCrtt(this);
        mFooterView = new PullToRefreshListFooter(this);
        mycollectlistview = (PullToRefreshSwipeMenuListView) findViewById(R.id.mycollectlistview);
        mycollectlistview.setPullRefreshEnable(true);
        mycollectlistview.setPullLoadEnable(true);
        mycollectlistview.setXListViewListener(this);
        mHandler = new Handler();
        mycollect_icon = (ImageView) findViewById(R.id.mycollect_icon);
        collectback = (ImageView) findViewById(R.id.collectback);
        mycollect_name = (TextView) findViewById(R.id.mycollect_name);
        mycollect_detil = (TextView) findViewById(R.id.mycollect_detil);
        mycollect_network_text = (TextView) findViewById(R.id.mycollect_network_text);
        my_collect_shop = (LinearLayout) findViewById(R.id.my_collect_shop);
        mycollect_netWorke_Lin = (LinearLayout) findViewById(R.id.mycollect_netWorke_Lin);

        mycollectlistview.setOnMenuItemClickListener(this);
        mycollectlistview.setOnItemClickListener(this);
        mycollect_network_text.setOnClickListener(this);
        collectback.setOnClickListener(this);
        // Initial load: page 1, not a refresh (nub 0) and loading mode 1, so a failure shows the
        // network-error panel instead of the list.
        getMyCollect(pageIndex, 0, 1);

    }

    /**
     * Requests one page of favourites. nub is 1 only for a pull-to-refresh; loading is 1 for the
     * initial and retry loads and 0 for gesture-driven ones. Both are also handed to
     * NetHttpClient. The callbacks run after this method returns, so the visibility set at its end
     * is what shows while the request is in flight.
     */
    private void getMyCollect(final int page, final int nub, final int loading) {

        RequestParams p = new RequestParams();
        p.put("connector", "1");
        p.put("page", String.valueOf(page));
        // Page size is fixed at 20 here; whether more pages are fetched is decided by the server's
        // hasNext, not by this size.
        p.put("pagesize", "20");
        p.put("token", SharedPreferencesUtils.getToken(this));

        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    // A page-1 result replaces the whole list, so a refresh drops rows deleted
                    // elsewhere; later pages append.
                    if (page == 1) {
                        if (mcList != null) {
                            mcList.clear();
                        }

                    }
                    JSONObject obj = JSONUtils.jsonGetObject(jsonObject, "obj");
                    JSONArray array = JSONUtils.jsonGetArray(obj, "data");
                    // getBoolean throws when "hasNext" is absent. The catch below then swallows
                    // it, settling the adapter and indicators without advancing pageIndex.
                    boolean hasNext = obj.getBoolean("hasNext");
                    flag = hasNext;
                    // An empty page shows the empty-favourites panel only when no rows are loaded.
                    // For example, a page-3 request returning [] keeps the already loaded rows.
                    if (array != null && array.length() != 0) {
                        my_collect_shop.setVisibility(View.GONE);
                        mycollectlistview.setVisibility(View.VISIBLE);

                        for (int i = 0; i < array.length(); i++) {
                            // Each row's fields are copied as strings into a MyCollect. A row that
                            // is not a JSON object fails this cast and sends the rest of the page
                            // to the catch below; rows added before it stay in mcList.
                            JSONObject o = (JSONObject) array.opt(i);
                            String sellPrice = JSONUtils.jsonGetValue(o, "sellPrice");
                            String goodsNo = JSONUtils.jsonGetValue(o, "goodsNo");
                            String brandNo = JSONUtils.jsonGetValue(o, "brandNo");
                            String brandName = JSONUtils.jsonGetValue(o, "brandName");
                            String id = JSONUtils.jsonGetValue(o, "id");
                            String goodsPic = JSONUtils.jsonGetValue(o, "goodsPic");
                            String userId = JSONUtils.jsonGetValue(o, "userId");
                            String goodsStatus = JSONUtils.jsonGetValue(o, "goodsStatus");
                            String goodsName = JSONUtils.jsonGetValue(o, "goodsName");
                            String mall = JSONUtils.jsonGetValue(o, "mall");

                            MyCollect mc = new MyCollect();
                            mc.setBrandName(brandName);
                            mc.setBrandNo(brandNo);
                            mc.setGoodsName(goodsName);
                            mc.setGoodsNo(goodsNo);
                            mc.setGoodsPic(goodsPic);
                            mc.setGoodsStatus(goodsStatus);
                            mc.setId(id);
                            mc.setMall(mall);
                            mc.setUserId(userId);
                            mc.setSellPrice(sellPrice);
                            mcList.add(mc);
                        }
                    } else if (mcList.isEmpty()) {
                        my_collect_shop.setVisibility(View.VISIBLE);
                        mycollectlistview.setVisibility(View.GONE);
                    }
                    // The adapter is created on the first response that reaches this point and is
                    // bound to mcList itself, so later changes to mcList only need a notify.
                    if (mcAdapter == null) {
                        mcAdapter = new My_Collect_Adapter(mcList, TestMyCollecActivity.this);
                        mycollectlistview.setAdapter(mcAdapter);
                    } else {
                        mcAdapter.notifyDataSetChanged();
                    }
                    // pageIndex advances even for an empty page: page 2 returning [] with hasNext
                    // false leaves pageIndex at 3, but flag is then false and onLoadMore stops
                    // requesting.
                    pageIndex++;
                    // Both refresh and load-more calls stop their indicators here on success.
                    onLoad();

                    // step 1. create a MenuCreator
                    SwipeMenuCreator creator = new SwipeMenuCreator() {

                        @Override
                        public void create(SwipeMenu menu) {
                            // The creator is rebuilt and set again on every successful response;
                            // only rows whose adapter view type is 1 get the delete menu, and
                            // other view types get no swipe items.
                            switch (menu.getViewType()) {
                                case 1:
                                    ceatorItem.createMenuDel(menu);
                                    break;
                            }

                        }
                    };
                    // set creator
                    mycollectlistview.setMenuCreator(creator);

                } catch (Exception e) {
                    // On a parse failure the rows already in mcList are kept and redrawn, and the
                    // indicators are stopped so the gestures do not keep spinning.
                    e.printStackTrace();
                    if (mcAdapter != null) {
                        mcAdapter.notifyDataSetChanged();
                    }
                    onLoad();
                }

            }

            @Override
            public void onError(int code) {
                // nub 1 marks a pull-to-refresh, whose header indicator is stopped here on
                // failure.
                if (nub == 1) {
                    onLoad();
                    // pageIndex is left as onRefresh set it, since nothing incremented it.
                }
                // Gesture-driven loads keep the list visible so rows already loaded stay usable.
                // The initial or retry load (loading 1) swaps the list for the network-error
                // panel, which holds the retry link.
                if (loading == 0) {
                    mycollectlistview.setVisibility(View.VISIBLE);
                    my_collect_shop.setVisibility(View.GONE);
                    mycollect_netWorke_Lin.setVisibility(View.GONE);
                    onLoad();
                }
                if (loading == 1) {
                    mycollectlistview.setVisibility(View.GONE);
                    my_collect_shop.setVisibility(View.GONE);
                    mycollect_netWorke_Lin.setVisibility(View.VISIBLE);
                }
            }
        };
        NetHttpClient net = new NetHttpClient(requestCallBack, this, p, "/json/myFavoritesJson.html", loading, nub);

        // A false result takes the no-network branch below, which repeats onError's panel
        // switching for the same loading value.
        netFlag = net.SetRequestParams();
        if (!netFlag) // 无网络请求
        {
            if (loading == 0) {
                mycollectlistview.setVisibility(View.VISIBLE);
                my_collect_shop.setVisibility(View.GONE);
                mycollect_netWorke_Lin.setVisibility(View.GONE);
                onLoad();
            }
            if (loading == 1) {
                mycollectlistview.setVisibility(View.GONE);
                my_collect_shop.setVisibility(View.GONE);
                mycollect_netWorke_Lin.setVisibility(View.VISIBLE);
            }
        } else// 有网络
        {
            // While the request is in flight the list is shown and both panels are hidden; the
            // success callback may later switch to the empty panel.
            mycollectlistview.setVisibility(View.VISIBLE);
            my_collect_shop.setVisibility(View.GONE);
            mycollect_netWorke_Lin.setVisibility(View.GONE);
        }

    }

    /**
     * Removes one favourite on the server (connector 2, same endpoint as the list). Only when the
     * response's success flag is true is the row at position removed from mcList. The server
     * message is toasted whether or not success is true. onError does nothing, so a failed delete
     * leaves the row in place.
     */
    private void delete(String goodsNo, final int position) {

        RequestParams p = new RequestParams();
        p.put("connector", "2");
        p.put("goodsNo", goodsNo);
        p.put("token", SharedPreferencesUtils.getToken(this));
        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    boolean Success = jsonObject.getBoolean("success");
                    String Message = jsonObject.getString("message");
                    if (Success) {
                        mcList.remove(position);
                        // Deleting the last row switches to the empty-favourites panel.
                        if (mcList.size() == 0) {
                            mycollectlistview.setVisibility(View.GONE);
                            my_collect_shop.setVisibility(View.VISIBLE);
                            mycollect_netWorke_Lin.setVisibility(View.GONE);
                        }
                        mcAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.showSuccessTip(Message, TestMyCollecActivity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code) {

            }
        };
        NetHttpClient net = new NetHttpClient(requestCallBack, this, p, "/json/myFavoritesJson.html", 1, 0);
        net.SetRequestParams();

    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Here position is used as the adapter index as given. Menu item 0 triggers the delete;
        // any other index does nothing.
        MyCollect mc = (MyCollect) mcAdapter.getItem(position);
        switch (index) {
            case 0:
                // delete
                delete(mc.getGoodsNo(), position);
                break;
        }

    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currPosition = position;
        // The tapped position is offset by one, so a tap at position 3 reads adapter row 2.
        MyCollect mc = (MyCollect) mcAdapter.getItem(position - 1);
        Intent inte_myCollect;
        // Favourites without a mall open the native goods detail. Those with a mall open the H5
        // shop page, which is also given the mall code and openActivity "1".
        if (StringUtils.isEmpty(mc.getMall())) {
            inte_myCollect = new Intent(this, Goods_Detil_Activity.class);
            inte_myCollect.putExtra("goodsNo", mc.getGoodsNo());
        } else {
            inte_myCollect = new Intent(this, H5ShopDetilActivity.class);
            inte_myCollect.putExtra("goodsNo", mc.getGoodsNo());
            inte_myCollect.putExtra("mallEn", mc.getMall());
            inte_myCollect.putExtra("openActivity", "1");
        }

        // Request code 200 is matched in onActivityResult so the detail screen can report a change
        // to this row.
        startActivityForResult(inte_myCollect, 200);

    }

    /**
     * Result code 400 from the detail screen redraws the list. When goods_state is "0", the row at
     * currPosition - 1 is removed from mcList first, and removing the last one shows the empty
     * panel. Any other result code leaves the list untouched.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == 400) {
                    String state = data.getStringExtra("goods_state");
                    MyCollect mc = (MyCollect) mcAdapter.getItem(currPosition - 1);
                    if ("0".equals(state)) {
                        mcList.remove(mc);
                        if (mcList.size() == 0) {
                            my_collect_shop.setVisibility(View.VISIBLE);
                            mycollectlistview.setVisibility(View.GONE);
                        }
                    }
                    mcAdapter.notifyDataSetInvalidated();
                }
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collectback:
                finish();
                break;
            case R.id.mycollect_network_text:
                // Retry fires only when getNetFalg reports a network. It restarts from page 1 in
                // loading mode 1, so another failure shows the error panel again.
                if (netFalgUtils.getNetFalg()) {
                    pageIndex = 1;
                    getMyCollect(pageIndex, 0, 1);
                }
                break;

        }
    }

    /**
     * Shows the refresh time that onRefresh stored in the header, then stops both the refresh
     * header and the load-more footer; it is called after successes and failures alike.
     */
    private void onLoad() {
        mycollectlistview.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
        mycollectlistview.stopRefresh();
        mycollectlistview.stopLoadMore();

    }

    /**
     * Used when hasNext was false: stops the refresh header and switches the footer to its
     * no-more-data state instead of requesting.
     */
    private void onNoMessage() {

        mycollectlistview.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
        mycollectlistview.stopRefresh();
        mycollectlistview.noMessageMore();

    }

    /**
     * Stores the current time, formatted as month, day, hour and minute in the default locale, for
     * the header to show. It then reloads page 1 as a refresh (nub 1, loading 0).
     */
    public void onRefresh() {
        SimpleDateFormat df = new SimpleDateFormat("MM 月 dd 日  HH:mm", Locale.getDefault());
        RefreshTime.setRefreshTime(getApplicationContext(), df.format(new Date()));
        pageIndex = 1;
        getMyCollect(pageIndex, 1, 0);

    }

    /**
     * Requests the next page only while the last response's hasNext was true; pageIndex already
     * points one past the last loaded page.
     */
    public void onLoadMore() {
        if (flag) {
            getMyCollect(pageIndex, 0, 0);
        } else {
            onNoMessage();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        //此方法是记录用户的打开activity的名称，启动了一次当前Activity就会加1
        MobclickAgent.onPageStart("TestMyCollecActivity");
        //此方法是记录用户页面打开的时间
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-tracking session opened in onResume, using the same page name as
        // onPageStart.
        MobclickAgent.onPageEnd("TestMyCollecActivity");
        MobclickAgent.onPause(this);
    }
}
