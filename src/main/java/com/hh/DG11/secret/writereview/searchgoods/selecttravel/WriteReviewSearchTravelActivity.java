/*
 * Lets the user pick up to ten goods from travel shopping lists to attach to a review, across
 * three tabs: the user's own list and two entrust lists. The launching Intent supplies the goods
 * already chosen as selectGoodsPath, and taps add or remove GlobeSunGoods entries there. goodsList
 * picks a presenter by tabSelect, and the presenters answer through refreshGoodCarListView or
 * refreshFriendEntrustListView. Those callbacks rebuild the lists and selection-flag maps the two
 * adapters share, deriving each flag from selectGoodsPath so checkmarks survive tab switches and
 * refreshes. Confirming copies the selection into Bimp's static lists and returns it to the
 * caller.
 */
package com.hh.DG11.secret.writereview.searchgoods.selecttravel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.my.goodscarlist.friendentrustlist.presenter.FriendEntrustListPresenter;
import com.hh.DG11.my.goodscarlist.friendentrustlist.view.IFriendEntrustListView;
import com.hh.DG11.my.goodscarlist.model.GoodCarListResponse;
import com.hh.DG11.my.goodscarlist.presenter.GoodCarListPresenter;
import com.hh.DG11.my.goodscarlist.view.IGoodCarListView;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.secret.writereview.searchgoods.adapter.WriteReviewSearchTravelFriendAdapter;
import com.hh.DG11.secret.writereview.searchgoods.adapter.WriterReviewSearchCollectAdapter;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WriteReviewSearchTravelActivity extends BaseActivity implements View.OnClickListener, IGoodCarListView<GoodCarListResponse>, IFriendEntrustListView<FriendEntrustListResponse> {

    private FriendEntrustListPresenter friendEntrustListPresenter;
    private GoodCarListPresenter goodCarListPresenter;
    private TabLayout tabWriteReviewSearchTravelActivity;
    private SwipeRefreshLayout swipeRefreshWriteReviewSearchCollectionActivity, swipeRefreshFriendWriteReviewSearchCollectionActivity;
    private SwipeMenuRecyclerView swipeRecyclerWriteReviewSearchCollectionActivity, swipeRecyclerFriendWriteReviewSearchCollectionActivity;
    private LinearLayout error, empty;
    /**
     * Read only by goodsList; onTabSelected sets it before each reload, so it always names the tab
     * whose data is being requested.
     */
    private int tabSelect = 1;//1:Tab我的 2:Tab好友委托的 3:Tab我委托的
    /**
     * Rows for the first tab, rebuilt in refreshGoodCarListView; the collection adapter holds this
     * same instance, so it is cleared and refilled in place, never reassigned.
     */
    private final List<MyCollectionResponse.ObjBean.DataBean> mList = new ArrayList<>();
    /**
     * Maps a row index in mList to its checked state; after each load it holds one entry per row,
     * and the collection adapter reads the same map.
     */
    private final HashMap<Integer, Boolean> isSelectSearch = new HashMap<>();
    private WriterReviewSearchCollectAdapter writerReviewSearchCollectAdapter;

    /**
     * Outer key is a group index in friendEntrustList; inner key is an item index in that group's
     * travelShoppingGoodsVoList.
     */
    private final HashMap<Integer, HashMap<Integer, Boolean>> isSelect = new HashMap<>();
    private final List<FriendEntrustListResponse.ObjBean> friendEntrustList = new ArrayList<>();
    private WriteReviewSearchTravelFriendAdapter writeReviewSearchTravelFriendAdapter;
    /**
     * Running selection shared by all tabs, capped at ten by the click handlers and returned to
     * the caller on confirm.
     */
    private ArrayList<GlobeSunGoods> selectGoodsPath;


    @Override
    public int getLayoutID() {
        return R.layout.activity_write_review_search_travel;
    }

    /**
     * Only finds views and wires listeners; initData uses the fields set here, so it must run
     * after this.
     */
    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.left_icon)).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("\u65c5\u884c\u4fbf\u7b4f");

        tabWriteReviewSearchTravelActivity = findViewById(R.id.tab_activity_write_review_search_travel);
        // These labels are also the strings onTabSelected compares against, so a label changed
        // here must be changed there too.
        tabWriteReviewSearchTravelActivity.addTab(tabWriteReviewSearchTravelActivity.newTab().setText("我的"));
        tabWriteReviewSearchTravelActivity.addTab(tabWriteReviewSearchTravelActivity.newTab().setText("好友委托的"));
        tabWriteReviewSearchTravelActivity.addTab(tabWriteReviewSearchTravelActivity.newTab().setText("我委托的"));

        swipeRefreshWriteReviewSearchCollectionActivity = findViewById(R.id.swipe_refresh_activity_write_review_search_travel);
        swipeRecyclerWriteReviewSearchCollectionActivity = findViewById(R.id.swipe_recycler_activity_write_review_search_travel);
        swipeRecyclerWriteReviewSearchCollectionActivity.setLayoutManager(new LinearLayoutManager(this));

        // This second refresh/recycler pair serves both entrust tabs; only tabSelect tells them
        // apart.
        swipeRefreshFriendWriteReviewSearchCollectionActivity = findViewById(R.id.swipe_refresh_activity_write_review_search_travel_friend);
        swipeRecyclerFriendWriteReviewSearchCollectionActivity = findViewById(R.id.swipe_recycler_activity_write_review_search_travel_friend);
        swipeRecyclerFriendWriteReviewSearchCollectionActivity.setLayoutManager(new LinearLayoutManager(this));


        ((TextView) findViewById(R.id.true_activity_write_review_search_travel)).setOnClickListener(this);

        error = findViewById(R.id.network_err_layout);
        ((TextView) findViewById(R.id.net_try_agin)).setOnClickListener(this);
        // The empty view is shared by all tabs and shows whatever state the most recent response
        // left.
        empty = findViewById(R.id.id_loading_and_retry);
    }

    @Override
    public void initData() {
        // Later code dereferences this list without a null check, so the launching Intent must
        // carry this extra.
        selectGoodsPath = (ArrayList<GlobeSunGoods>) getIntent().getSerializableExtra("selectGoodsPath");

        goodCarListPresenter = new GoodCarListPresenter(this);//我的
        friendEntrustListPresenter = new FriendEntrustListPresenter(this);//我委托的和好友委托的
        // The first load uses tabSelect's default of 1, the own-list tab.
        goodsList();

        tabWriteReviewSearchTravelActivity.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are identified by their label text, not by position.
                if (tab.getText().toString().equals("我的")) {
                    swipeRefreshWriteReviewSearchCollectionActivity.setVisibility(View.VISIBLE);
                    swipeRefreshFriendWriteReviewSearchCollectionActivity.setVisibility(View.GONE);
                    tabSelect = 1;
                    // Every switch reloads from the server instead of reusing the list already
                    // shown.
                    goodsList();
                } else if (tab.getText().toString().equals("好友委托的")) {
                    swipeRefreshWriteReviewSearchCollectionActivity.setVisibility(View.GONE);
                    swipeRefreshFriendWriteReviewSearchCollectionActivity.setVisibility(View.VISIBLE);
                    tabSelect = 2;
                    goodsList();

                } else if (tab.getText().toString().equals("我委托的")) {
                    // Both entrust tabs share the same list view and adapter; the request
                    // parameter set in goodsList is the only difference.
                    swipeRefreshWriteReviewSearchCollectionActivity.setVisibility(View.GONE);
                    swipeRefreshFriendWriteReviewSearchCollectionActivity.setVisibility(View.VISIBLE);
                    tabSelect = 3;
                    goodsList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter shares mList and isSelectSearch, so the callbacks update those and then call
        // notifyDataSetChanged.
        writerReviewSearchCollectAdapter = new WriterReviewSearchCollectAdapter(this, mList, isSelectSearch);
        swipeRecyclerWriteReviewSearchCollectionActivity.setAdapter(writerReviewSearchCollectAdapter);
        swipeRefreshWriteReviewSearchCollectionActivity.setRefreshing(false);
        // Pull-to-refresh reloads whichever tab tabSelect currently names.
        swipeRefreshWriteReviewSearchCollectionActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsList();
            }
        });
        writerReviewSearchCollectAdapter.setOnItemClickListener(new WriterReviewSearchCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // With fewer than ten selected any row may toggle; with nine selected, checking
                // one more makes ten, after which only unchecking is allowed.
                if (selectGoodsPath.size() < 10) {
                    // The flag is flipped first, and the branch below acts on the new value.
                    isSelectSearch.put(position, !isSelectSearch.get(position));
                    writerReviewSearchCollectAdapter.notifyDataSetChanged();
                    if (isSelectSearch.get(position)) {
                        // The selection stores a copy of the row's goods fields, not the row
                        // position, so it stays valid after the list reloads.
                        GlobeSunGoods globeSunGoods = new GlobeSunGoods();
                        globeSunGoods.setGoodsId(mList.get(position).good.id);
                        globeSunGoods.setGoodsPicture(mList.get(position).good.masterImage);
                        globeSunGoods.setName(mList.get(position).good.name);
                        globeSunGoods.setMallId(mList.get(position).good.mallId);
                        globeSunGoods.setGoodsType(mList.get(position).good.goodType);

                        selectGoodsPath.add(globeSunGoods);

                    } else {
                        // Removal matches by goods id because the selection holds copies, not
                        // references to rows.
                        for (int i = 0; i < selectGoodsPath.size(); i++) {
                            if (selectGoodsPath.get(i).getGoodsId().equals(mList.get(position).good.id)) {
                                selectGoodsPath.remove(i);
                            }
                        }
                    }
                } else {
                    // At the cap, a checked row can still be unchecked; an unchecked one only
                    // triggers the limit toast.
                    if (isSelectSearch.get(position)) {
                        isSelectSearch.put(position, !isSelectSearch.get(position));
                        writerReviewSearchCollectAdapter.notifyDataSetChanged();
                        for (int i = 0; i < selectGoodsPath.size(); i++) {
                            if (selectGoodsPath.get(i).getGoodsId().equals(mList.get(position).good.id)) {
                                selectGoodsPath.remove(i);
                            }
                        }
                    } else {
                        ToastUtils.showToast("最多添加10个商品~");
                    }
                }
            }
        });

        //好友委托的
        swipeRefreshFriendWriteReviewSearchCollectionActivity.setRefreshing(false);
        // Same reload as the own list; tabSelect decides which entrust list is requested.
        swipeRefreshFriendWriteReviewSearchCollectionActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsList();
            }
        });
        // The adapter reads friendEntrustList and isSelect and reports taps as a group index plus
        // an item index inside that group.
        writeReviewSearchTravelFriendAdapter = new WriteReviewSearchTravelFriendAdapter(this, friendEntrustList, isSelect);
        swipeRecyclerFriendWriteReviewSearchCollectionActivity.setAdapter(writeReviewSearchTravelFriendAdapter);

        writeReviewSearchTravelFriendAdapter.setOnItemClickListener(new WriteReviewSearchTravelFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int pos) {
                // Same cap rule as the own list, applied to a single item inside a group.
                if (selectGoodsPath.size() < 10) {
                    // The inner map is mutated in place, so putting it back stores the same
                    // instance again.
                    HashMap<Integer, Boolean> hashMap = isSelect.get(position);
                    hashMap.put(pos, !hashMap.get(pos));
                    isSelect.put(position, hashMap);
                    writeReviewSearchTravelFriendAdapter.notifyDataSetChanged();
                    // The flag was just flipped, so true here means the item has just been
                    // checked.
                    if (isSelect.get(position).get(pos)) {
                        GlobeSunGoods globeSunGoods = new GlobeSunGoods();
                        globeSunGoods.setGoodsId(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.id);
                        globeSunGoods.setGoodsPicture(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.masterImage);
                        globeSunGoods.setName(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.name);
                        globeSunGoods.setMallId(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.mallId);
                        globeSunGoods.setGoodsType(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.goodType);

                        selectGoodsPath.add(globeSunGoods);

                    } else {
                        for (int i = 0; i < selectGoodsPath.size(); i++) {
                            if (selectGoodsPath.get(i).getGoodsId().equals(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.id)) {
                                selectGoodsPath.remove(i);
                            }
                        }
                    }
                } else {
                    // At the cap, only an already checked item may be toggled off.
                    if (isSelect.get(position).get(pos)) {
                        HashMap<Integer, Boolean> hashMap = isSelect.get(position);
                        hashMap.put(pos, !hashMap.get(pos));
                        isSelect.put(position, hashMap);
                        writeReviewSearchTravelFriendAdapter.notifyDataSetChanged();
                        for (int i = 0; i < selectGoodsPath.size(); i++) {
                            if (selectGoodsPath.get(i).getGoodsId().equals(friendEntrustList.get(position).travelShoppingGoodsVoList.get(pos).good.id)) {
                                selectGoodsPath.remove(i);
                            }
                        }
                    } else {
                        ToastUtils.showToast("最多添加10个商品~");
                    }
                }
            }
        });

    }

    /*
     *    点击监听
     **/

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the back icon, the retry button and the confirm button.
        switch (v.getId()) {
            case R.id.left_icon :
                finish();
                break;
            case R.id.net_try_agin :
                // Retry reloads the tab tabSelect names.
                goodsList();
                break;
            case R.id.true_activity_write_review_search_travel :
                // Confirm needs at least one selected goods; otherwise it only shows a toast and
                // stays open.
                if (selectGoodsPath.size() < 1) {
                    ToastUtils.showToast("请选择相关单品哦！");
                } else {
                    // Bimp's lists are static and shared beyond this screen; clearing them first
                    // makes them mirror exactly this selection.
                    if (Bimp.tempsSelectGoods != null && Bimp.tempsSelectGoods.size() > 0) {
                        Bimp.tempsSelectGoods.clear();
                    }
                    if (Bimp.goodsIdPath != null && Bimp.goodsIdPath.size() > 0) {
                        Bimp.goodsIdPath.clear();
                    }
                    // For each selected goods, its object goes into tempsSelectGoods and a "sku="
                    // entry into goodsIdPath, e.g. id "123" becomes "sku=123".
                    for (GlobeSunGoods globeSunGoods : selectGoodsPath) {
                        GlobeSunGoods GlobeSunGoods = new GlobeSunGoods();
                        GlobeSunGoods.setGoodsId(globeSunGoods.getGoodsId());
                        GlobeSunGoods.setGoodsPicture(globeSunGoods.getGoodsPicture());
                        GlobeSunGoods.setName(globeSunGoods.getName());
                        if (!"".equals(globeSunGoods.getMallId()) && globeSunGoods.getMallId() != null) {
                            GlobeSunGoods.setMallId(globeSunGoods.getMallId());
                        } else {
                            GlobeSunGoods.setMallId(null);
                        }
                        Bimp.tempsSelectGoods.add(globeSunGoods);
                        Bimp.goodsIdPath.add("sku=" + globeSunGoods.getGoodsId());
                    }
                    // The full selection goes back under "ytShopEnetyList" with result code 30,
                    // and the activity closes.
                    Intent intent = new Intent();
                    intent.putExtra("ytShopEnetyList", selectGoodsPath);
                    setResult(30, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /*
     *    接口方法
     **/

    @Override
    public void refreshGoodCarListView(GoodCarListResponse goodCarListResponse) {
        // The spinner is stopped before the success check, so a failed response also ends the
        // refresh while leaving the old rows in place.
        swipeRefreshWriteReviewSearchCollectionActivity.setRefreshing(false);
        if (goodCarListResponse.success) {
            mList.clear();
            isSelectSearch.clear();
            // Each cart entry is converted into a MyCollectionResponse DataBean, the type the
            // collection adapter renders, with infoId copied as the row id.
            for (int i = 0; i < goodCarListResponse.obj.size(); i++) {

                MyCollectionResponse.ObjBean.DataBean dataBean = new MyCollectionResponse.ObjBean.DataBean();
                dataBean.id = goodCarListResponse.obj.get(i).infoId;
                dataBean.createDate = goodCarListResponse.obj.get(i).createDate;
                dataBean.goodName = goodCarListResponse.obj.get(i).goodName;

                MyCollectionResponse.ObjBean.DataBean.GoodBean goodBean = new MyCollectionResponse.ObjBean.DataBean.GoodBean();
                goodBean.id = goodCarListResponse.obj.get(i).good.id;
                goodBean.name = goodCarListResponse.obj.get(i).good.name;
                goodBean.mallId = goodCarListResponse.obj.get(i).good.mallId;
                goodBean.brandId = goodCarListResponse.obj.get(i).good.brandId;
                goodBean.brandName = goodCarListResponse.obj.get(i).good.brandName;
                goodBean.goodType = goodCarListResponse.obj.get(i).good.goodType;
                goodBean.masterImage = goodCarListResponse.obj.get(i).good.masterImage;
                dataBean.good = goodBean;

                mList.add(dataBean);
            }
            // Flags are first reset to false for every row, and the next loop then checks the rows
            // already in the selection.
            for (int i = 0; i < mList.size(); i++) {
                isSelectSearch.put(i, false);
            }
            // A row is checked when its good id matches any selected id; e.g. selection {"A"} and
            // rows [B, A] give {0:false, 1:true}.
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < selectGoodsPath.size(); j++) {
                    if (mList.get(i).good.id.equals(selectGoodsPath.get(j).getGoodsId())) {
                        isSelectSearch.put(i, true);
                    }
                }
            }
            writerReviewSearchCollectAdapter.notifyDataSetChanged();
            // The list and the empty view are shown exclusively: rows present show the list, none
            // show the empty view.
            swipeRefreshWriteReviewSearchCollectionActivity.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
            empty.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void refreshFriendEntrustListView(FriendEntrustListResponse listResponse) {
        // The spinner is stopped before the success check, so failures also end the refresh.
        swipeRefreshFriendWriteReviewSearchCollectionActivity.setRefreshing(false);
        if (listResponse.success) {
            friendEntrustList.clear();
            isSelect.clear();
            // The response list replaces the previous contents; each group's
            // travelShoppingGoodsVoList is read below without a null check.
            friendEntrustList.addAll(listResponse.obj);
            // Every item starts unchecked, with one inner map per group.
            for (int i = 0; i < friendEntrustList.size(); i++) {
                HashMap<Integer, Boolean> hashMap = new HashMap<>();
                for (int j = 0; j < friendEntrustList.get(i).travelShoppingGoodsVoList.size(); j++) {
                    hashMap.put(j, false);
                }
                isSelect.put(i, hashMap);
            }

            // The flag is flipped for each match against the selection; e.g. group 0 with items
            // [X, Y] and selection {Y} gives {0:{0:false, 1:true}}.
            for (int i = 0; i < friendEntrustList.size(); i++) {
                for (int j = 0; j < friendEntrustList.get(i).travelShoppingGoodsVoList.size(); j++) {
                    for (int k = 0; k < selectGoodsPath.size(); k++) {
                        if (friendEntrustList.get(i).travelShoppingGoodsVoList.get(j).good.id.equals(selectGoodsPath.get(k).getGoodsId())) {
                            HashMap<Integer, Boolean> hashMap = isSelect.get(i);
                            hashMap.put(j, !hashMap.get(j));
                            isSelect.put(i, hashMap);
                        }

                    }
                }
            }
            writeReviewSearchTravelFriendAdapter.notifyDataSetChanged();
            // The list and the shared empty view are toggled by whether any group came back.
            swipeRefreshFriendWriteReviewSearchCollectionActivity.setVisibility(friendEntrustList.size() > 0 ? View.VISIBLE : View.GONE);
            empty.setVisibility(friendEntrustList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showOrHideErrorView(boolean show) {
        if (show) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    /*
     *    方法区域
     **/
    /**
     * 根据不同的Tab获得商品
     */
    private void goodsList() {
        // The first tab sends empty params; the entrust tabs differ only by the "entrustType"
        // value, and any other tabSelect value sends nothing.
        HashMap<String, Object> params = new HashMap<>();
        if (tabSelect == 1) {
            goodCarListPresenter.loadStart(params);
        } else if (tabSelect == 2) {
            params.put("entrustType", "myEntrust");
            friendEntrustListPresenter.loadStart(params);
        } else if (tabSelect == 3) {
            params.put("entrustType", "friendEntrust");
            friendEntrustListPresenter.loadStart(params);
        }
    }
}
