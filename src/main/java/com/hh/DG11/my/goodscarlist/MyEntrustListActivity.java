/*
 * Shows the user's own entrust list (goods entrusted to friends) and lets them filter it by buy
 * status through a drop-down popup opened from the title. entrustList and deleteList send
 * token-based parameter maps to two presenters, which answer through refreshFriendEntrustListView,
 * refreshDeleteShoppingView and showOrHideErrorView. The field entrustStatus holds the current
 * filter and is reused by pull-to-refresh, network retry and the reload after a delete. Row taps
 * open goods details, and row swipe actions ask for confirmation before deleting.
 */
package com.hh.DG11.my.goodscarlist;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.goodscarlist.adapter.MyEntrustListAdapter;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.model.DeleteShoppingListResponse;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.presenter.DeleteShoppingListPresenter;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.view.IDeleteShoppingListView;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.my.goodscarlist.friendentrustlist.presenter.FriendEntrustListPresenter;
import com.hh.DG11.my.goodscarlist.friendentrustlist.view.IFriendEntrustListView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashMap;

public class MyEntrustListActivity extends BaseActivity implements View.OnClickListener,
        IFriendEntrustListView<FriendEntrustListResponse>,
        IDeleteShoppingListView<DeleteShoppingListResponse>{


    /**
     * 标题中的text，点击可切换购买状态
     * */
    private TextView entrustListTitle;

    /**
     * Pull-to-refresh wrapper; its spinner is switched off whenever a list response arrives,
     * whether or not it succeeded.
     */
    private SwipeRefreshLayout swipeRefreshEntrustList;
    /**
     * Holds the swipe-menu rows; it gets a fresh adapter on every successful load.
     */
    private SwipeMenuRecyclerView swipeRecyclerEntrustList;

    /**
     * Created in initData; entrustList dereferences it, so the list must not be requested before
     * initData runs.
     */
    private FriendEntrustListPresenter friendEntrustListPresenter;

    /**
     * Built by initPopupWindow and shown under the title by onClick; each option inside it changes
     * the filter and dismisses it.
     */
    private PopupWindow popupWindow;

    /**
     * 当前是哪一种购买状态，“ -1 全部，0未购买，1 已购买，2委托中”
     * */
    private int entrustStatus = -1;

    /**
     * 网络异常界面
     * */
    private LinearLayout network_err_layout;

    /**
     * Empty-state view, shown when a successful response carries zero entries.
     */
    private LinearLayout mEmptyLayout;

    /**
     * Answers through refreshDeleteShoppingView, which reloads the list when the delete succeeds.
     */
    private DeleteShoppingListPresenter deleteShoppingListPresenter;

    /**
     * Both swipe actions call this with entrustType "myEntrust", so the delete targets this user's
     * entrusts; friendId and infoId come straight from the adapter row.
     */
    private void deleteList(String entrustType, String friendId, String infoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("entrustType", entrustType);
        params.put("friendId", friendId);
        params.put("infoId", infoId);

        deleteShoppingListPresenter.loadStart(params);

    }


    /**
     * Always sends the token and entrustType "myEntrust"; the presenter's result comes back
     * through refreshFriendEntrustListView.
     */
    private void entrustList(int entrustStatus) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("entrustType", "myEntrust");

        // -1 means every status, so buyStatus is left out; for example, status 2 sends buyStatus=2
        // as an Integer.
        if (entrustStatus != -1) {
            params.put("buyStatus", entrustStatus);
        }
        friendEntrustListPresenter.loadStart(params);
    }

    /**
     * Inflates the filter menu and wires four options that map to -1, 0, 1 and 2; each call builds
     * a new PopupWindow and stores it in the field.
     */
    private void initPopupWindow() {

        View popupWindow_view = View.inflate(this, R.layout.pop_my_entrust_list, null);

        TextView btn_all = (TextView) popupWindow_view.findViewById(R.id.lv_all);
        TextView btn_wei = (TextView) popupWindow_view.findViewById(R.id.lv_wei);
        TextView btn_yi = (TextView) popupWindow_view.findViewById(R.id.lv_yi);
        TextView btn_center = (TextView) popupWindow_view.findViewById(R.id.lv_center);

        // Tapping the popup's root area, outside any option, just closes it without changing the
        // filter.
        RelativeLayout lv_pop_root = (RelativeLayout) popupWindow_view.findViewById(R.id.lv_pop_root);
        lv_pop_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        // Each option follows the same order: log the event, set the title text, store the status,
        // reload, then dismiss.
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //友盟统计
                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_transitionBuyStatus_click");

                entrustListTitle.setText("全部");
                entrustStatus = -1;
                entrustList(entrustStatus);
                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        btn_wei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //友盟统计
                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_transitionBuyStatus_click");

                entrustListTitle.setText("未购买");
                entrustStatus = 0;
                entrustList(entrustStatus);
                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        btn_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //友盟统计
                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_transitionBuyStatus_click");

                entrustListTitle.setText("已购买");
                entrustStatus = 1;
                entrustList(entrustStatus);
                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        btn_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //友盟统计
                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_transitionBuyStatus_click");

                entrustListTitle.setText("委托中");
                entrustStatus = 2;
                entrustList(entrustStatus);
                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });

        // 弹窗宽度铺满，高度随内容
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT/WRAP_CONTENT make the menu span the screen width below the title.
        popupWindow = new PopupWindow(popupWindow_view, width, height);
        popupWindow.setOutsideTouchable(false); //设置点击这个布局不能从view的显示中消失了
        popupWindow.setFocusable(true); //设置pop内部的点击事件是有效的
        // Gives the popup a non-null background drawable alongside the focus setting above.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

    }



    @Override
    public int getLayoutID() {
        return R.layout.activity_my_entrust_list;
    }

    /**
     * Uses views looked up in initView (swipeRefreshEntrustList is dereferenced here), so it needs
     * initView to have run first.
     */
    @Override
    public void initData() {
        initPopupWindow();

        friendEntrustListPresenter = new FriendEntrustListPresenter(this);
        deleteShoppingListPresenter = new DeleteShoppingListPresenter(this);

        // The first load uses the default -1, the full list.
        entrustList(entrustStatus);
        // Pull-to-refresh repeats the current filter rather than resetting it.
        swipeRefreshEntrustList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                entrustList(entrustStatus);
            }
        });
    }

    /**
     * Looks up the views, sets the list layout and divider, fills the shared empty-state text and
     * icon, and registers this activity as click listener for the back button, title and retry
     * button.
     */
    @Override
    public void initView() {

        ImageView back_venue = (ImageView) findViewById(R.id.my_entrust_list_back);
        entrustListTitle = (TextView) findViewById(R.id.lv_title_entrust_list);
        swipeRefreshEntrustList = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_activity_my_entrust_list);
        swipeRecyclerEntrustList = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_activity_my_entrust_list);
        swipeRecyclerEntrustList.setLayoutManager(new LinearLayoutManager(MyEntrustListActivity.this));
        // Divider rows drawn in the grey colour resource.
        swipeRecyclerEntrustList.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui)));

        back_venue.setOnClickListener(this);
        entrustListTitle.setOnClickListener(this);

        // Builds the popup here as well, so the field is set even before initData runs.
        initPopupWindow();

        ((TextView) findViewById(R.id.tv_text)).setText("没有委托好友购买\n赶紧行动起来吧~");
        ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.grocerylist_discount_none);

        //网络异常界面
        network_err_layout = (LinearLayout) findViewById(R.id.network_err_layout);
        findViewById(R.id.net_try_agin).setOnClickListener(this);

        mEmptyLayout = (LinearLayout) findViewById(R.id.id_loading_and_retry);

    }

    /**
     * One handler for the back button, the title and the network retry button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_entrust_list_back:
                finish();
                break;
            case R.id.lv_title_entrust_list:
                // Opens the filter menu under the title, shifted 1 pixel to the right.
                popupWindow.showAsDropDown(view, 1, 0);
                break;

            //网络重试
            case R.id.net_try_agin:
                // Retry repeats the last request with the current filter.
                entrustList(entrustStatus);
                break;
        }
    }

    /**
     * Detaches both presenters before the activity is torn down, so late responses don't reach its
     * views.
     */
    @Override
    protected void onDestroy() {
        //解绑
        deleteShoppingListPresenter.detachView();
        friendEntrustListPresenter.detachView();

        super.onDestroy();

    }

    /**
     * Called by the presenters to show the network-error view on a failed request and hide it
     * again.
     */
    @Override
    public void showOrHideErrorView(boolean isOpenErrorView) {
        if (isOpenErrorView) network_err_layout.setVisibility(View.VISIBLE);
        else network_err_layout.setVisibility(View.GONE);
    }

    /**
     * After a successful delete the list is fetched again with the same filter; on failure nothing
     * on screen changes.
     */
    @Override
    public void refreshDeleteShoppingView(DeleteShoppingListResponse deleteShoppingListResponse) {
        if (deleteShoppingListResponse.success) {
            entrustList(entrustStatus);
        }
    }

    /**
     * Rebuilds the list from a response; when success is false only the spinner stops and the old
     * rows stay.
     */
    @Override
    public void refreshFriendEntrustListView(final FriendEntrustListResponse friendEntrustListResponse) {
        swipeRefreshEntrustList.setRefreshing(false);
        if (friendEntrustListResponse.success) {
            // Zero entries show the empty state over an empty adapter; any entries hide it.
            if (friendEntrustListResponse.obj.size() == 0) mEmptyLayout.setVisibility(View.VISIBLE);
            else mEmptyLayout.setVisibility(View.GONE);

            // A new adapter is created per response instead of updating the old one.
            MyEntrustListAdapter myEntrustListAdapter = new MyEntrustListAdapter(
                    MyEntrustListActivity.this, friendEntrustListResponse.obj);
            swipeRecyclerEntrustList.setAdapter(myEntrustListAdapter);
            myEntrustListAdapter.notifyDataSetChanged();
            myEntrustListAdapter.setOnItemClickListener(new MyEntrustListAdapter.OnItemClickListener() {
                // hehe indexes the outer entry in obj and pos the goods inside that entry's
                // travelShoppingGoodsVoList; for example (1, 0) opens the first goods of the
                // second entry.
                @Override
                public void onItemClick(int hehe, int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", friendEntrustListResponse.obj.get(hehe).travelShoppingGoodsVoList.get(pos).good.id);
                    bundle.putString("mallId", friendEntrustListResponse.obj.get(hehe).travelShoppingGoodsVoList.get(pos).good.mallId);
                    bundle.putString("goodsType", friendEntrustListResponse.obj.get(hehe).travelShoppingGoodsVoList.get(pos).good.goodType);
                    // The goods id, mall id and goods type travel in a Bundle under the key
                    // "GoodsDetail".
                    IntentUtils.startIntent(MyEntrustListActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }

                // The delete swipe action asks for confirmation; only the dialog's right button
                // proceeds.
                @Override
                public void onItemLongDeleteClick(View view, final String infoId, final String friendId) {
                    DialogUtil.showAlertDialog(MyEntrustListActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            //友盟统计
                            if (StringUtils.isNotEmpty(infoId))
                                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_leftSlip_cancelDelagate_click", infoId);
                            else
                                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_leftSlip_cancelDelagate_click");

                            // The list refreshes later, through refreshDeleteShoppingView, not
                            // here.
                            deleteList("myEntrust", friendId, infoId);
                        }
                    });
                }

                // Cancelling an entrust also confirms first and then issues the same delete
                // request as the delete action.
                @Override
                public void onItemLongEntrustClick(View view, final String infoId, final String friendId) {
                    DialogUtil.showAlertDialog(MyEntrustListActivity.this, "确认取消委托？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            //友盟统计
                            if (StringUtils.isNotEmpty(infoId))
                                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_leftSlip_cancelDelagate_click", infoId);
                            else
                                MobclickAgent.onEvent(MyEntrustListActivity.this, "IEntrustShoppingList_leftSlip_cancelDelagate_click", infoId);

                            // Same request as the delete path, so cancelling an entrust removes
                            // the row once the list reloads.
                            deleteList("myEntrust", friendId, infoId);
                        }
                    });
                }
            });
        }

    }
}
