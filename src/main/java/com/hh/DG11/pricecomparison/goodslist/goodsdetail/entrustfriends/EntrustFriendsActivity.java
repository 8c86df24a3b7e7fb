/*
 * Screen where the user picks a mutual-attention friend to entrust a goods purchase to. initData
 * reads the goods id, buy count and mall id from the "EntrustFriends" bundle, creates both
 * presenters and requests the friend list. refreshAttentionView groups the returned friends under
 * the index entries, fills both lists and wires the index bar to scroll the friend list; it relies
 * on the views that initView looked up. Tapping a friend sends an add-to-shopping-list request
 * with that friend's id, and a successful reply closes the screen.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.addfriend.AddFriendActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.my.mysecret.attention.presenter.AttentionPresenter;
import com.hh.DG11.my.mysecret.attention.view.IAttentionView;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model.GoodsDetailAddShoppingListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.presenter.GoodsDetailAddShoppingListPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.view.IGoodsDetailAddShoppingListView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends.adapter.EntrustFriendsAdapter;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EntrustFriendsActivity extends BaseActivity implements View.OnClickListener,
        IAttentionView<AttentionResponse>,IGoodsDetailAddShoppingListView<GoodsDetailAddShoppingListResponse> {
    /**
     * Index bar entries A to Z, then "#", 27 in all; their order sets the order of the groups in
     * attentionList and the even slot height used by the touch listener.
     */
    private final List<String> indexList = Arrays.asList("A","B","C","D","E","F","G",
            "H","I","J","K","L","M","N","O","P",
            "Q","R","S","T","U","V","W",
            "X","Y","Z","#");

    private SwipeMenuRecyclerView swipeRecyclerMyFriendsListActivityEntrustFriend;
    private SwipeMenuRecyclerView swipeRecyclerMyFriendsListActivityEntrustFriendIndex;

    private LinearLayout empty;

    /**
     * Holds one group per index entry; refreshAttentionView fills it, and the same list object is
     * handed to EntrustFriendsAdapter.
     */
    private final List<AttentionResponse.ObjBean> attentionList = new ArrayList<>();

    private AttentionPresenter attentionPresenter;
    private GoodsDetailAddShoppingListPresenter goodsDetailAddShoppingListPresenter;

    /**
     * The goods id, buyCount and mallId come from the launch bundle and go into every
     * add-to-shopping-list request; buyCount is 0 when the bundle lacks it.
     */
    private String goodsId;
    private int buyCount;
    private String mallId;

    /**
     * Builds the add-to-shopping-list request for the chosen friend; mallId is left out of the map
     * whenever StringUtils.isNotEmpty rejects it.
     */
    private void addShoppingList(String friendId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId",goodsId);
        map.put("buyCount",buyCount);
        if (StringUtils.isNotEmpty(mallId)){
            map.put("mallId",mallId);
        }
        map.put("friendId",friendId);
        goodsDetailAddShoppingListPresenter.loadStart(map);
    }

    /**
     * Asks for the logged-in user's mutual-attention friends as page 1 with a page size of 1000,
     * so the whole list is expected in a single response.
     */
    private void friendsData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("friendType","mutualattention");
        map.put("memberId", SharedPreferencesUtils.getUserId(this));
        map.put("page","1");
        map.put("pageSize","1000");
        attentionPresenter.loadStart(map);
    }

    @Override
    protected void onDestroy() {
        // Both presenters were built with this activity as their view, so they are detached here,
        // before the base class teardown.
        attentionPresenter.detachView();
        goodsDetailAddShoppingListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshAttentionView(AttentionResponse data) {
        // A response that is not successful leaves both lists and the empty view untouched.
        if (data.success){
            // Groups friends by an exact match of nameIndex against each index entry, in index
            // order, so this adds exactly 27 groups, some possibly empty; a friend whose nameIndex
            // matches no entry ends up in no group.
            for (int i = 0;i<indexList.size();i++){
                AttentionResponse.ObjBean obj = new AttentionResponse.ObjBean();
                obj.nameIndex = indexList.get(i);
                List<AttentionResponse.ObjBean.DataBean> dataList = new ArrayList<>();
                for (int j=0;j<data.obj.data.size();j++){
                    if (data.obj.data.get(j).nameIndex.equals(indexList.get(i))){
                        dataList.add(data.obj.data.get(j));
                    }
                }
                obj.data = dataList;
                attentionList.add(obj);
            }

            // The total number of friends across all groups decides the empty view. For example,
            // groups of sizes 2, 0 and 3 give 5, which hides it; a total of 0 shows it.
            int count = 0;
            for (int i = 0 ;i<attentionList.size();i++){
                count+=attentionList.get(i).data.size();
            }
            if (count>0){
                empty.setVisibility(View.GONE);
            }else {
                empty.setVisibility(View.VISIBLE);
            }


            GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(this,indexList);
            swipeRecyclerMyFriendsListActivityEntrustFriendIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();
            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // The tapped bar position is used directly as the friend list position;
                    // scrollToPositionWithOffset with offset 0 then puts that item at the top
                    // instead of merely scrolling it into view.
                    swipeRecyclerMyFriendsListActivityEntrustFriend.scrollToPosition(index);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerMyFriendsListActivityEntrustFriend.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(index,0);
                }
            });
            swipeRecyclerMyFriendsListActivityEntrustFriendIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Maps the touch height to a position through even slots: a 540 px bar gives
                    // 27 slots of 20 px each, and a touch at y = 45 gives ceil(45 / 20) =
                    // ceil(2.25) = 3.
                    float currentY = event.getY();
                    int itemHeight = swipeRecyclerMyFriendsListActivityEntrustFriendIndex.getHeight() / indexList.size();
                    int itemPosition = (int) Math.ceil(currentY/ itemHeight);
                    swipeRecyclerMyFriendsListActivityEntrustFriend.scrollToPosition(itemPosition);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager)swipeRecyclerMyFriendsListActivityEntrustFriend.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(itemPosition,0);

                    // Returning false leaves the touch unconsumed, so the bar's own touch handling
                    // still runs.
                    return false;
                }
            });

            // A tapped friend's member id is turned straight into an add-to-shopping-list request
            // for the current goods.
            EntrustFriendsAdapter entrustFriendsAdapter = new EntrustFriendsAdapter(this,attentionList);
            swipeRecyclerMyFriendsListActivityEntrustFriend.setAdapter(entrustFriendsAdapter);
            entrustFriendsAdapter.notifyDataSetChanged();
            entrustFriendsAdapter.setOnItemClickListener(new EntrustFriendsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String friendMemberId) {
                    addShoppingList(friendMemberId);
                }
            });
        }
    }

    @Override
    public void refreshGoodsDetailAddShoppingListView(GoodsDetailAddShoppingListResponse data) {
        // The server message is shown whether or not the request succeeded; only a success closes
        // the screen, so after a failure the user can pick another friend.
        ToastUtils.showToast(data.message);
        if (data.success){
            finish();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_entrust_friends;
    }

    @Override
    public void initData() {
        // Without the "EntrustFriends" bundle, no presenter is created and no friend request is
        // made.
        Bundle bundle = getIntent().getBundleExtra("EntrustFriends");
        if (bundle != null){
            goodsId = bundle.getString("goodsId");
            buyCount = bundle.getInt("buyCount",0);
            mallId = bundle.getString("mallId");
            attentionPresenter = new AttentionPresenter(this);
            goodsDetailAddShoppingListPresenter = new GoodsDetailAddShoppingListPresenter(this);
            friendsData();
        }
    }

    @Override
    public void initView() {
        ImageView back = findViewById(R.id.back_activity_entrust_friend);
        back.setOnClickListener(this);

        RelativeLayout rel_my_friends_list_activity = findViewById(R.id.rel_my_friends_list_activity_entrust_friend);

        swipeRecyclerMyFriendsListActivityEntrustFriend = findViewById(R.id.swipe_recycler_my_friends_list_activity_entrust_friend);
        swipeRecyclerMyFriendsListActivityEntrustFriend.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerMyFriendsListActivityEntrustFriendIndex = findViewById(R.id.swipe_recycler_my_friends_list_activity_entrust_friend_index);
        swipeRecyclerMyFriendsListActivityEntrustFriendIndex.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout net_error = findViewById(R.id.net_error_activity_entrust_friend);
        TextView try_again = findViewById(R.id.try_again_activity_entrust_friend);

        empty = findViewById(R.id.empty_activity_entrust_friend);

        TextView add_friends = findViewById(R.id.add_friends_activity_entrust_friend);
        add_friends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_activity_entrust_friend:
                finish();
                break;
            case R.id.add_friends_activity_entrust_friend:
                // Adding friends needs a login, so a user who is not logged in is sent to the
                // login screen instead.
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)){
                    IntentUtils.startIntent(this, AddFriendActivity.class);
                }else {
                    IntentUtils.startIntent(this, LoginActivity.class);
                }
                break;
        }
    }
}
