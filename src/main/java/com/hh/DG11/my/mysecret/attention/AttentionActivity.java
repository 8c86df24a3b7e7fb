/*
 * Shows a paged list of one member's follow relationships, chosen by the friendType extra, and
 * lets the user follow or unfollow entries in it. Three presenters carry the requests: the list
 * presenter answers in refreshAttentionView, and the follow and unfollow presenters answer in
 * their own refresh methods, each of which reloads page 1 on success. The page field and the
 * attentionList rows are shared by pull-to-refresh, load-more and retry. Page 1 replaces the rows
 * and later pages append to them. onDestroy detaches all three presenters.
 */
package com.hh.DG11.my.mysecret.attention;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.addfriend.SearchFriendActivity;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.presenter.AddAttentionPresenter;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.my.mysecret.attention.adapter.AttentionAdapter;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.my.mysecret.attention.presenter.AttentionPresenter;
import com.hh.DG11.my.mysecret.attention.view.IAttentionView;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionResponse;
import com.hh.DG11.my.mysecret.cancelattention.presenter.CancelAttentionPresenter;
import com.hh.DG11.my.mysecret.cancelattention.view.ICancelAttentionView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AttentionActivity extends BaseActivity implements IAttentionView<AttentionResponse>, IAddAttentionView<AddAttentionResponse>, ICancelAttentionView<CancelAttentionResponse>, View.OnClickListener {

    private ImageView imgBack;
    private ImageView imgSearch;
    private TextView titleFriend;
    private SwipeRefreshLayout swipeRefreshFriendList;

    private SwipeMenuRecyclerView swipeRecyclerFriendList;
    private AttentionPresenter attentionPresenter;
    private AddAttentionPresenter addAttentionPresenter;
    private CancelAttentionPresenter cancelAttentionPresenter;

    /**
     * Member whose list is shown, read from the intent bundle; it is sent as memberId and passed
     * on to the search screen.
     */
    private String userId = "";
    private LinearLayout error;
    private TextView tryAgain;
    private LinearLayout empty;
    /**
     * One-based number of the page last requested; refresh, follow and unfollow reset it to 1.
     */
    private int page = 1;

    private String friendType;
    /**
     * Rows gathered across pages; the adapter is built on this same list, so appending here and
     * notifying updates the screen.
     */
    private final List<AttentionResponse.ObjBean.DataBean> attentionList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_friend;
    }

    /**
     * Uses titleFriend and the list views, which initView assigns, so initView must have run
     * before this. A missing "attention" bundle or friendType fails here with a
     * NullPointerException. An unknown friendType leaves the title as it is but still loads.
     */
    @Override
    public void initData() {
        attentionPresenter = new AttentionPresenter(this);
        addAttentionPresenter = new AddAttentionPresenter(this);
        cancelAttentionPresenter = new CancelAttentionPresenter(this);

        Bundle bundle = getIntent().getBundleExtra("attention");
        userId = bundle.getString("userId");
        friendType = bundle.getString("friendType");
        switch (Objects.requireNonNull(friendType)) {
            case "attention":
                titleFriend.setText("关注");
                break;
            case "fans":
                titleFriend.setText("粉丝");
                break;
            case "mutualattention":
                titleFriend.setText("互相关注");
                break;
        }
        attentionList(page);
        swipeRecyclerFriendList.useDefaultLoadMore();
        // Resetting page to 1 makes the reply clear the old rows instead of appending to them.
        swipeRefreshFriendList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                attentionList(page);
            }
        });
    }

    @Override
    public void initView() {
        imgBack = findViewById(R.id.my_friends_back);
        imgSearch = findViewById(R.id.my_friends_serch);
        titleFriend = findViewById(R.id.title_friend);

        swipeRefreshFriendList = findViewById(R.id.swipe_refresh_friend_list);
        swipeRecyclerFriendList = findViewById(R.id.swipe_recycler_friend_list);

        swipeRecyclerFriendList.setLayoutManager(new LinearLayoutManager(this));
        //关闭activity
        imgBack.setOnClickListener(this);
        //搜索好友
        imgSearch.setOnClickListener(this);
        //***********************无网络**************************
        error = findViewById(R.id.network_err_layout);
        //重新加载
        tryAgain = findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
        //***********************无内容**************************
        empty = findViewById(R.id.my_friends_no_fans_layout);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_friends_back:
                //关闭activity
                finish();
                break;
            case R.id.my_friends_serch:
                //搜索好友
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putString("friendType", friendType);
                // Passes the same keys under the "attention" bundle name that initData reads.
                IntentUtils.startIntent(this, SearchFriendActivity.class, "attention", bundle);
                break;
            case R.id.net_try_agin:
                //重新加载
                attentionList(page);
                break;
            default:
                break;

        }
    }

    /**
     * Detaching first means replies that arrive after destruction find no view to update.
     */
    @Override
    protected void onDestroy() {
        attentionPresenter.detachView();
        addAttentionPresenter.detachView();
        cancelAttentionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The parameter shadows the field; pageSize is fixed at 20, so page 3 asks for rows 41 to 60.
     */
    private void attentionList(int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(AttentionActivity.this));
        hashMap.put("friendType", friendType);
        hashMap.put("memberId", userId);
        hashMap.put("page", page);
        hashMap.put("pageSize", 20);
        attentionPresenter.loadStart(hashMap);
    }

    @Override
    public void refreshAttentionView(final AttentionResponse attentionResponse) {
        // Any reply, successful or not, stops the pull-to-refresh spinner.
        swipeRefreshFriendList.setRefreshing(false);
        if (attentionResponse.success) {
            // hasNext decides whether the load-more footer keeps offering another page.
            swipeRecyclerFriendList.loadMoreFinish(false, attentionResponse.obj.hasNext);
            // Only page 1 clears; for example, page 1 with 20 rows and page 2 with 20 more leaves
            // 40 rows.
            if (page == 1) {
                attentionList.clear();
            }
            for (int i = 0; i < attentionResponse.obj.data.size(); i++) {
                attentionList.add(attentionResponse.obj.data.get(i));
            }
            // The empty layout appears only when no rows remain after this page is merged.
            empty.setVisibility(attentionList.size() > 0 ? View.GONE : View.VISIBLE);

            // A new adapter is built every time, but it is attached only for page 1. For later
            // pages, the adapter already attached shares the same list and is told of the new rows.
            final AttentionAdapter adapter = new AttentionAdapter(AttentionActivity.this, attentionList, true);
            if (page == 1) {
                swipeRecyclerFriendList.setAdapter(adapter);
            } else if (swipeRecyclerFriendList.getAdapter() != null) {
                swipeRecyclerFriendList.getAdapter().notifyDataSetChanged();
            }
            adapter.setOnItemClickListener(new AttentionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String userId) {

                }

                @Override
                public void onItemAttentionedClick(View view, final String userId) {
                    // Unfollowing asks for confirmation first, while following an entry is sent at
                    // once.
                    DialogUtil.showAlertDialog(AttentionActivity.this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelAttention(userId);
                        }
                    });
                }

                @Override
                public void onItemAttentionClick(View view, String userId) {
                    addAttention(userId);
                }
            });

            // The listener is replaced on every successful reply, so it checks the hasNext of the
            // latest page.
            swipeRecyclerFriendList.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (attentionResponse.obj.hasNext) {
                        // page is advanced before the request; an unsuccessful reply gives it
                        // back, but a network failure is not reported and leaves it one ahead.
                        page = page + 1;
                        attentionList(page);
                        adapter.notifyDataSetChanged();
                        swipeRecyclerFriendList.loadMoreFinish(false, attentionResponse.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // For example, a failed page 3 sets page back to 2, so the next load-more asks for
            // page 3 again.
            page--;
        }
    }

    @Override
    public void refreshAddAttentionView(AddAttentionResponse addAttentionResponse) {
        // A successful follow reloads from page 1 so the list shows the changed relationship.
        if (addAttentionResponse.success) {
            page = 1;
            attentionList(page);
        }
    }

    @Override
    public void refreshCancelAttentionView(CancelAttentionResponse cancelAttentionResponse) {
        // A successful unfollow reloads from page 1, the same as a follow.
        if (cancelAttentionResponse.success) {
            page = 1;
            attentionList(page);
        }
    }

    /**
     * The memberId sent here is the entry being unfollowed, not the member whose list is shown.
     */
    private void cancelAttention(String userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(this));
        hashMap.put("memberId", userId);
        cancelAttentionPresenter.loadStart(hashMap);
    }

    private void addAttention(String memberId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(this));
        hashMap.put("memberId", memberId);
        addAttentionPresenter.loadStart(hashMap);
    }
}
