/*
 * Shows two travel shopping lists on one screen: the user's own list and the list that friends
 * have entrusted to the user. Two tabs switch between them by changing which refresh container and
 * recycler is visible. Each load builds a parameter map and passes it to a presenter, which calls
 * back into one of the refresh*View methods. Those methods rebuild the adapter and connect item
 * callbacks for opening goods detail, marking an item bought, deleting it and, on the own list,
 * editing its count. The field stute records the active tab, and buyStatus and friendEntrustStatus
 * keep a separate filter for each tab, so every change callback reloads only the active tab with
 * that tab's own filter. The title text opens a popup that changes the active tab's filter.
 */
package com.hh.DG11.my.goodscarlist;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.goodscarlist.adapter.FriendEntrustListAdapter;
import com.hh.DG11.my.goodscarlist.adapter.MyGoodListAdapter;
import com.hh.DG11.my.goodscarlist.changestatus.model.ChangeStatusResponse;
import com.hh.DG11.my.goodscarlist.changestatus.presenter.ChangeStatusPresenter;
import com.hh.DG11.my.goodscarlist.changestatus.view.IChangeStatusView;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.model.DeleteShoppingListResponse;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.presenter.DeleteShoppingListPresenter;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.view.IDeleteShoppingListView;
import com.hh.DG11.my.goodscarlist.editcount.model.EditCountResponse;
import com.hh.DG11.my.goodscarlist.editcount.presenter.EditCountPresenter;
import com.hh.DG11.my.goodscarlist.editcount.view.IEditCountView;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.my.goodscarlist.friendentrustlist.presenter.FriendEntrustListPresenter;
import com.hh.DG11.my.goodscarlist.friendentrustlist.view.IFriendEntrustListView;
import com.hh.DG11.my.goodscarlist.model.GoodCarListResponse;
import com.hh.DG11.my.goodscarlist.presenter.GoodCarListPresenter;
import com.hh.DG11.my.goodscarlist.view.IGoodCarListView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashMap;

/**
 * 启动旅行便签
 */
public class GoodsCarListActivity extends BaseActivity implements View.OnClickListener, IGoodCarListView<GoodCarListResponse>, IDeleteShoppingListView<DeleteShoppingListResponse>, IEditCountView<EditCountResponse>, IChangeStatusView<ChangeStatusResponse>, IFriendEntrustListView<FriendEntrustListResponse> {
    /**
     * Holds the two tabs added in initData; the selection listener tells them apart by their
     * displayed text, not by index.
     */
    private TabLayout tabGoodCarListActivity;
    /**
     * Each tab has its own refresh container, and only the active tab's container is visible; its
     * spinner is cleared in the matching refresh*View callback.
     */
    private SwipeRefreshLayout swipeRefreshActivityGoodsCarList;
    private SwipeRefreshLayout swipeRefreshActivityFriendEntrustList;
    private SwipeMenuRecyclerView swipeRecyclerGoodCarList;
    private SwipeMenuRecyclerView swipeRecyclerFriendEntrustList;
    private TextView titleName;

    /**
     * One empty-state text serves both tabs; selecting a tab rewrites its message.
     */
    private TextView mEmptyText;
    /**
     * Built once in initPopupWindow, which initData calls before any click can show it; the same
     * popup serves both tabs and acts on whichever tab stute names.
     */
    private PopupWindow popupWindow;

    /**
     * These two values are the only ones stute takes; every callback compares stute against both
     * to decide which list to reload.
     */
    private final int MY_GOODS_LIST = 1;//tab我的
    private final int ASK_GOODS_LIST = 2;//tab好友委托的

    /**
     * Active tab. The starting value 1 matches the first tab, which is selected by default and
     * loaded explicitly in initData.
     */
    private int stute = 1;

    /**
     * Created in initData with this activity as their view and detached in onDestroy; each
     * presenter's result returns through the matching interface method below.
     */
    private GoodCarListPresenter goodCarListPresenter;// 我的旅行便签数据model
    private DeleteShoppingListPresenter deleteShoppingListPresenter;// 删除数据model
    private EditCountPresenter editCountPresenter;// 修改数量数据model
    private ChangeStatusPresenter changeStatusPresenter;// 修改状态数据model
    private FriendEntrustListPresenter friendEntrustListPresenter;// 好友委托的

    /**
     * Shown or hidden by showOrHideErrorView.
     */
    private LinearLayout network_err_layout;
    /**
     * Shown when a successful response has an empty list and hidden otherwise; the same layout is
     * used for both tabs.
     */
    private LinearLayout suncargo_empty_layout;

    /**
     * The filter is kept per tab, so switching tabs restores each tab's own choice; -1 leaves the
     * buyStatus key out of the request.
     */
    private int buyStatus = -1;//0：未购买  1：已购买   -1：全部
    private int friendEntrustStatus = -1;//0：未购买  1：已购买   -1：全部

    /**
     * Per-tab title, restored to the title view whenever its tab is selected and replaced when the
     * popup filter changes.
     */
    private String goodsListTitle="旅行便笺";//全部 未购买 已购买
    private String friendEntrustTitle="旅行便笺";//全部 未购买 已购买

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_car_list;
    }

    @Override
    public void initView() {
        ImageView imageView = (ImageView) findViewById(R.id.my_mysplist_back);
        titleName = (TextView) findViewById(R.id.lv_title_name);
        tabGoodCarListActivity = findViewById(R.id.tab_activity_good_car_list);
        swipeRefreshActivityGoodsCarList = findViewById(R.id.swipe_refresh_activity_good_car_list);
        swipeRefreshActivityFriendEntrustList = findViewById(R.id.swipe_refresh_activity_friend_entrust_list);
        swipeRecyclerGoodCarList = findViewById(R.id.swipe_recycler_activity_good_car_list);
        swipeRecyclerGoodCarList.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerGoodCarList.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui)));//recyclerview分割
        swipeRecyclerFriendEntrustList = findViewById(R.id.swipe_recycler_activity_friend_entrust_list);
        swipeRecyclerFriendEntrustList.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerFriendEntrustList.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui)));//recyclerview分割
        // The starting visibility matches the default first tab; the friend recycler only appears
        // after that tab is selected.
        swipeRecyclerGoodCarList.setVisibility(View.VISIBLE);
        swipeRecyclerFriendEntrustList.setVisibility(View.GONE);
        imageView.setOnClickListener(this);
        // The title also opens the filter popup through onClick.
        titleName.setOnClickListener(this);
        mEmptyText = findViewById(R.id.tv_text);
        // Default empty message for the own tab; selecting the friend tab swaps in a different
        // message.
        mEmptyText.setText("还没有启动旅行便笺哦\n快点行动吧~");
        ImageView mEmptyImg = findViewById(R.id.iv_img);
        mEmptyImg.setImageResource(R.drawable.grocerylist_discount_none);//空列表图片
        network_err_layout = (LinearLayout) findViewById(R.id.network_err_layout);
        suncargo_empty_layout = (LinearLayout) findViewById(R.id.id_loading_and_retry);
    }

    @Override
    public void initData() {
        // Built before anything else so that popupWindow is not null when a title click reaches
        // onClick.
        initPopupWindow();
        // 2个tab分别是我的和好友委托的
        tabGoodCarListActivity.addTab(tabGoodCarListActivity.newTab().setText("我的"));
        tabGoodCarListActivity.addTab(tabGoodCarListActivity.newTab().setText("好友委托的"));
        // The presenters must exist before goodList below, because it calls loadStart on one of
        // them.
        goodCarListPresenter = new GoodCarListPresenter(this);
        deleteShoppingListPresenter = new DeleteShoppingListPresenter(this);
        editCountPresenter = new EditCountPresenter(this);
        changeStatusPresenter = new ChangeStatusPresenter(this);
        friendEntrustListPresenter = new FriendEntrustListPresenter(this);

        // The tab listener is registered only after both tabs are added, so the default selection
        // of the first tab never reaches it; this direct call is what loads the first page. With
        // buyStatus at -1, the request carries no buyStatus key.
        goodList(buyStatus);

        // Each tab switch sets stute, restores that tab's title, reloads with that tab's saved
        // filter and swaps which container and recycler are visible.
        tabGoodCarListActivity.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by its label, so renaming a tab in addTab requires the same
                // change to these case strings, or the switch matches nothing.
                String name = tab.getText().toString();
                switch (name) {
                    case "我的":
                        MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_MineLable_click");//点击我的标签
                        stute = MY_GOODS_LIST;
                        titleName.setText(goodsListTitle);
                        goodList(buyStatus);
                        swipeRefreshActivityGoodsCarList.setVisibility(View.VISIBLE);//我的
                        swipeRecyclerGoodCarList.setVisibility(View.VISIBLE);
                        swipeRefreshActivityFriendEntrustList.setVisibility(View.GONE);//好友
                        swipeRecyclerFriendEntrustList.setVisibility(View.GONE);
                        mEmptyText.setText("还没有启动旅行便笺哦\n快点行动吧~");
                        break;
                    case "好友委托的":
                        MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_friendDelegate_click");//点击朋友委托标签
                        stute = ASK_GOODS_LIST;
                        titleName.setText(friendEntrustTitle);
                        friendEntrustList(friendEntrustStatus);
                        swipeRefreshActivityGoodsCarList.setVisibility(View.GONE);//我的
                        swipeRecyclerGoodCarList.setVisibility(View.GONE);
                        swipeRefreshActivityFriendEntrustList.setVisibility(View.VISIBLE);//好友
                        swipeRecyclerFriendEntrustList.setVisibility(View.VISIBLE);
                        mEmptyText.setText("还没有好友委托购物哦");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing; a fresh load needs pull-to-refresh or a
            // filter change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //下拉刷新
        swipeRefreshActivityGoodsCarList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodList(buyStatus);
            }
        });
        // Same pattern for the friend tab, ending in refreshFriendEntrustListView.
        swipeRefreshActivityFriendEntrustList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                friendEntrustList(friendEntrustStatus);
            }
        });
    }

    /**
     * 我的旅行便笺（我的）
     *
     * @param status 选择状态
     */
    private void goodList(int status) {
        // Sends "jf" from SharedPreferencesUtils.getAppPath and adds buyStatus only when it is not
        // -1. For example, status 0 gives {jf, buyStatus=0} and status -1 gives {jf}. The result
        // arrives in refreshGoodCarListView.
        HashMap<String, Object> map = new HashMap<>();
        map.put("jf", SharedPreferencesUtils.getAppPath(this));
        if (status != -1) {
            map.put("buyStatus", status);//0：未购买  1：已购买（不传代表全部）
        }
        goodCarListPresenter.loadStart(map);
    }

    /**
     * 修改状态参数
     *
     * @param id           任务id
     * @param entrustType  类型    我的：my  好友委托的：friendEntrust
     * @param friendId     好友id （选传，若是好友的则需要）
     */
    private void changeStatue(String id, String entrustType,String friendId) {
        // Always sends all four keys; own-list callers pass an empty friendId. The presenter's
        // result comes back through refreshChangeStatusView, which reloads the active tab.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));//用户
        map.put("infoId", id);//记录id
        map.put("entrustType", entrustType);//类型
        map.put("friendId", friendId);//好友id
        changeStatusPresenter.loadStart(map);
    }

    /**
     * 删除参数
     *
     * @param entrustType  类型    我的：my  好友委托的：friendEntrust
     * @param friendId     好友id （选传，若是好友的则需要）
     * @param infoId       任务id     我的购物清单id，或好友委托id
     */
    private void deleteList(String entrustType, String friendId, String infoId) {
        // Sends the same token, type and friend keys as changeStatue. The result reaches
        // refreshDeleteShoppingView, which reloads only when the response reports success.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));//用户
        map.put("entrustType", entrustType);//类型
        map.put("friendId", friendId);//好友id
        map.put("infoId", infoId);//我的购物清单id，或好友委托id
        deleteShoppingListPresenter.loadStart(map);
    }

    /**
     * 编辑数量参数
     *
     * @param id          序号id
     * @param buyCount    数量
     */
    private void editCount(String id, int buyCount) {
        // The count is sent exactly as the adapter reports it; no range check happens here. The
        // result reaches refreshEditCountView.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));//用户
        map.put("infoId", id);//序号id
        map.put("buyCount", buyCount);//数量
        editCountPresenter.loadStart(map);
    }

    /**
     * 好友委托的列表
     *
     * @param status    选择的状态
     */
    private void friendEntrustList(int status) {
        // Unlike goodList, this request carries the token and a fixed entrustType of
        // "friendEntrust". buyStatus is added only when the filter is not -1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));//用户
        map.put("entrustType", "friendEntrust");//类型
        if (status != -1) {
            map.put("buyStatus", status);//0：未购买  1：已购买   -1：全部
        }
        friendEntrustListPresenter.loadStart(map);
    }


    /**
     * 购买状态筛选弹窗
     */
    private void initPopupWindow() {
        // Builds the filter popup with three options: all, not bought and bought. Each option
        // writes the filter and title of the tab that stute names, reloads that tab and dismisses
        // the popup; tapping the root layout only dismisses it.
        View popupView = View.inflate(this,R.layout.pop_goods_car_select,null);
        TextView all= (TextView) popupView.findViewById(R.id.lv_all);
        TextView notBuy= (TextView) popupView.findViewById(R.id.lv_wei);
        TextView alreadyBuy= (TextView) popupView.findViewById(R.id.lv_yi);
        RelativeLayout root= (RelativeLayout) popupView.findViewById(R.id.lv_pop_root);
        // The isShowing checks keep dismiss from being called on a popup that is already closed.
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_transitionBuyStatus_click");//点击状态标签
                // Only the active tab's filter changes, and the other tab keeps its own. For
                // example, on the friend tab choosing "not bought" sets friendEntrustStatus to 0
                // and sends buyStatus=0, while buyStatus for the own tab stays -1.
                if(stute==MY_GOODS_LIST){
                    buyStatus = -1;
                    goodsListTitle = "全部";
                    titleName.setText(goodsListTitle);
                    goodList(buyStatus);
                }
                if(stute==ASK_GOODS_LIST){
                    friendEntrustStatus = -1;
                    friendEntrustTitle = "全部";
                    titleName.setText(friendEntrustTitle);
                    friendEntrustList(friendEntrustStatus);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        notBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_transitionBuyStatus_click");//点击状态标签
                // The same two-branch pattern with value 0; the branches are separate ifs, but
                // stute holds only one tab value, so only one branch runs.
                if(stute==MY_GOODS_LIST){
                    buyStatus = 0;
                    goodsListTitle = "未购买";
                    titleName.setText(goodsListTitle);
                    goodList(buyStatus);
                }
                if(stute==ASK_GOODS_LIST){
                    friendEntrustStatus = 0;
                    friendEntrustTitle = "未购买";
                    titleName.setText(friendEntrustTitle);
                    friendEntrustList(friendEntrustStatus);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        alreadyBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_transitionBuyStatus_click");//点击状态标签
                // Value 1 selects bought items for the active tab only.
                if(stute==MY_GOODS_LIST){
                    buyStatus = 1;
                    goodsListTitle = "已购买";
                    titleName.setText(goodsListTitle);
                    goodList(buyStatus);
                }
                if(stute==ASK_GOODS_LIST){
                    friendEntrustStatus = 1;
                    friendEntrustTitle = "已购买";
                    titleName.setText(friendEntrustTitle);
                    friendEntrustList(friendEntrustStatus);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Full width, with height wrapped to the option rows.
        popupWindow=new PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        // Focusable lets the popup take key input, so the back key can close it.
        popupWindow.setFocusable(true);
        // Older Android versions need a background drawable before a PopupWindow reacts to back or
        // outside dismissal.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_mysplist_back:
                finish();
                break;
            case R.id.lv_title_name:
                //弹出popWindow 选择状态
                popupWindow.showAsDropDown(view,1,0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from every presenter created in initData before the base class
        // finishes destruction.
        goodCarListPresenter.detachView();
        deleteShoppingListPresenter.detachView();
        editCountPresenter.detachView();
        changeStatusPresenter.detachView();
        friendEntrustListPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 显示或隐藏网络错误界面
     */
    @Override
    public void showOrHideErrorView(boolean isShow) {
        // A single error layout is shared by all five presenters, so any of their failures toggles
        // the same view.
        if (isShow) {
            network_err_layout.setVisibility(View.VISIBLE);
        } else {
            network_err_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 改变完状态，刷新页面
     *
     * @param changeStatusResponse
     */
    @Override
    public void refreshChangeStatusView(ChangeStatusResponse changeStatusResponse) {
        // Reloads the active tab with its current filter after a status change; this callback does
        // not check the response contents.
        if(stute==MY_GOODS_LIST){
            goodList(buyStatus);
        }
        if(stute==ASK_GOODS_LIST){
            friendEntrustList(friendEntrustStatus);
        }
    }

    /**
     * 删除完购物清单，刷新页面
     *
     * @param deleteShoppingListResponse
     */
    @Override
    public void refreshDeleteShoppingView(DeleteShoppingListResponse deleteShoppingListResponse) {
        // Reloads only on success; on failure the list stays as it was shown.
        if (deleteShoppingListResponse.success) {
            if(stute==MY_GOODS_LIST){
                goodList(buyStatus);
            }
            if(stute==ASK_GOODS_LIST){
                friendEntrustList(friendEntrustStatus);
            }
        }
    }

    /**
     * 编辑完数量，刷新页面
     *
     * @param editCountResponse
     */
    @Override
    public void refreshEditCountView(EditCountResponse editCountResponse) {
        // Same reload rule as the status change: the active tab is reloaded with its own filter,
        // and a new count therefore always shows as a freshly built list.
        if(stute==MY_GOODS_LIST){
            goodList(buyStatus);
        }
        if(stute==ASK_GOODS_LIST){
            friendEntrustList(friendEntrustStatus);
        }
    }

    /**
     * 好友委托列表
     *
     * @param friendEntrustListResponse
     */
    @Override
    public void refreshFriendEntrustListView(final FriendEntrustListResponse friendEntrustListResponse) {
        // The spinner is stopped first, before the success check, so a failed load does not leave
        // it spinning. On success the empty layout follows the list size, and a new adapter
        // replaces the old one.
        swipeRefreshActivityFriendEntrustList.setRefreshing(false);
        if (friendEntrustListResponse.success) {
            if (friendEntrustListResponse.obj.size() == 0) {
                suncargo_empty_layout.setVisibility(View.VISIBLE);
            } else {
                suncargo_empty_layout.setVisibility(View.GONE);
            }
            // A new adapter is built for every response, so the item listener below must be
            // attached again each time. Its callbacks capture this response, so the positions they
            // receive index into this data.
            FriendEntrustListAdapter friendEntrustListAdapter = new FriendEntrustListAdapter(this, friendEntrustListResponse.obj);
            swipeRecyclerFriendEntrustList.setAdapter(friendEntrustListAdapter);
            friendEntrustListAdapter.notifyDataSetChanged();
            //单行item监听事件
            friendEntrustListAdapter.setOnItemClickListener(new FriendEntrustListAdapter.OnItemClickListener() {
                /**
                 * 点击item跳转商品详情
                 * @param grandPosition    父id
                 * @param position       子id
                 */
                @Override
                public void onItemClick(int grandPosition, int position) {
                    // grandPosition selects the friend entry in obj, and position selects the
                    // goods item inside that entry's travelShoppingGoodsVoList. The item's id,
                    // mallId and goodType are passed to the detail screen under goodsId, mallId
                    // and goodsType.
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", friendEntrustListResponse.obj.get(grandPosition).travelShoppingGoodsVoList.get(position).good.id);
                    bundle.putString("mallId", friendEntrustListResponse.obj.get(grandPosition).travelShoppingGoodsVoList.get(position).good.mallId);
                    bundle.putString("goodsType",friendEntrustListResponse.obj.get(grandPosition).travelShoppingGoodsVoList.get(position).good.goodType);
                    IntentUtils.startIntent(GoodsCarListActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }

                /**
                 * 已买
                 *
                 * @param view 父view
                 * @param infoId     任务id
                 * @param friendId   好友id
                 */
                @Override
                public void onItemIsBuyClick(View view, final String infoId, final String friendId) {
                    // The analytics event carries infoId as its label only when infoId is
                    // non-empty; otherwise the bare event is sent.
                    if (StringUtils.isNotEmpty(infoId)) {
                        MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_leftSlip_bought_click",infoId);
                    }else {
                        MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_leftSlip_bought_click");
                    }
                    // The status changes only after the user confirms the dialog through its right
                    // button; cancelling sends nothing.
                    DialogUtil.showAlertDialog(GoodsCarListActivity.this, "确认已购买？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            //好友委托的 已购买 方法
                            changeStatue(infoId, "friendEntrust",friendId);
                        }
                    });
                }

                /**
                 * 删除
                 *
                 * @param view 父view
                 * @param infoId     任务id
                 * @param friendId   好友id
                 */
                @Override
                public void onItemLongClick(View view, final String infoId, final String friendId) {
                    // A friend's item is deleted together with its friendId and the
                    // "friendEntrust" type, and only after confirmation.
                    DialogUtil.showAlertDialog(GoodsCarListActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            //好友委托的 删除 方法
                            deleteList("friendEntrust", friendId, infoId);
                        }
                    });
                }
            });
        }
    }

    /**
     * 我的旅行便签列表（tab我的）
     */
    @Override
    public void refreshGoodCarListView(final GoodCarListResponse goodCarListResponse) {
        // Same pattern as the friend list: the spinner stops on any result, and on success the
        // empty layout is set and a fresh adapter with new callbacks is attached.
        swipeRefreshActivityGoodsCarList.setRefreshing(false);
        if (goodCarListResponse.success) {
            if (goodCarListResponse.obj.size() == 0) {
                suncargo_empty_layout.setVisibility(View.VISIBLE);
            } else {
                suncargo_empty_layout.setVisibility(View.GONE);
            }
            MyGoodListAdapter myGoodListAdapter = new MyGoodListAdapter(this, goodCarListResponse.obj);
            swipeRecyclerGoodCarList.setAdapter(myGoodListAdapter);
            myGoodListAdapter.notifyDataSetChanged();
            //单行item监听事件
            myGoodListAdapter.setOnItemClickListener(new MyGoodListAdapter.OnItemClickListener() {

                /**
                 * 点击item跳转商品详情
                 * @param view    父view
                 * @param position
                 */
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // The own list is flat, so position indexes obj directly, with no nested goods
                    // list.
                    bundle.putString("goodsId", goodCarListResponse.obj.get(position).good.id);
                    bundle.putString("mallId", goodCarListResponse.obj.get(position).good.mallId);
                    bundle.putString("goodsType", goodCarListResponse.obj.get(position).good.goodType);
                    IntentUtils.startIntent(GoodsCarListActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }

                /**
                 * 左滑 已购买
                 *
                 * @param view         父view
                 * @param id 购物清单序号id
                 */
                @Override
                public void onItemIsBuyClick(View view, final String id) {
                    // Same analytics rule: the list id is attached as the event label only when it
                    // is non-empty.
                    if (StringUtils.isNotEmpty(id)) {
                        MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_leftSlip_bought_click",id);
                    }else {
                        MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_leftSlip_bought_click");
                    }
                    // Own items are marked bought after confirmation with type "my" and an empty
                    // friendId.
                    DialogUtil.showAlertDialog(GoodsCarListActivity.this, "确认已购买？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            //我的 已购买 方法
                            changeStatue(id, "my", "");
                        }
                    });
                }

                /**
                 * 左滑 删除
                 *
                 * @param view         父view
                 * @param id  购物清单序号id
                 */
                @Override
                public void onItemLongClick(View view, final String id) {
                    // Own items are deleted after confirmation with type "my" and an empty
                    // friendId.
                    DialogUtil.showAlertDialog(GoodsCarListActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            //我的 删除 方法
                            deleteList("my", "", id);
                        }
                    });
                }

                /**
                 * 购物车清单数量改变后，请求加减购物车接口
                 * @param id   加减购物车清单序号id
                 * @param buyCount  加减购物车清单数量
                 */
                @Override
                public void onItemAmountChange(String id, int buyCount) {
                    // Count changes go straight to the server without a confirmation dialog. The
                    // reload that follows in refreshEditCountView rebuilds the adapter from the
                    // server's data.
                    MobclickAgent.onEvent(GoodsCarListActivity.this, "TravelList_numberEditorPane_click");
                    editCount(id, buyCount);
                }
            });
        }
    }
}
