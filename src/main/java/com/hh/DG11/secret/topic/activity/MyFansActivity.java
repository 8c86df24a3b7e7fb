/*
 * Shows a paged list of the fans of the member whose id arrives in the "userId" intent extra, and
 * lets the viewer follow or unfollow each of them. initData builds the list, adapter and
 * loading/empty/retry overlay and starts the first request. initView wires pull-to-refresh to
 * reload page one and load-more to fetch the next page, both through loadList. Row button clicks
 * go to addAttention or cancelAttention, which call the server and, on success, rewrite that row's
 * attention type and redraw it. Network results arrive through Retrofit callbacks that update the
 * shared list and page counter.
 */
package com.hh.DG11.secret.topic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.AddAttentionRequestBean;
import com.hh.DG11.care.RequestBean.AttentionListRequestBean;
import com.hh.DG11.care.ResponseBean.AddAttentionResponseBean;
import com.hh.DG11.care.ResponseBean.AttentionUserListResponseBean;
import com.hh.DG11.secret.topic.adapter.AttentionUserListAdapter;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFansActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Swaps the recycler view between loading, content, empty and retry layouts; the retry layout
     * reloads page one.
     */
    private LoadingAndRetryManager mLoadingAndRetryManager;
    /**
     * 分页当前页数
     */
    private int pageNo;
    /**
     * Id of the member whose fans are shown; it is sent in every list request and passed on to the
     * search screen.
     */
    private String memberId;
    /**
     * 关注的用户列表的 RequestBean
     */
    private AttentionListRequestBean mRequestBean;
    /**
     * 关注的用户列表的 ResponseBean
     */
    private AttentionUserListResponseBean mResponseBean;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by a notify call so
     * the adapter sees the new rows.
     */
    private List<AttentionUserListResponseBean.ObjBean.DataBean> mUserList;
    /**
     * 关注用户列表的适配器
     */
    private AttentionUserListAdapter mUserListAdapter;
    /**
     * 关注和取消关注操作的 RequestBean
     */
    private AddAttentionRequestBean mAddAttentionRequestBean;
    /**
     * 关注和取消关注操作的 ResponseBean
     */
    private AddAttentionResponseBean mAddAttentionResponseBean;


    @Override
    public int getLayoutID() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initData() {
        // The intent must carry a "userId" string, because equals is called on it at once;
        // matching the logged-in user's id chooses the "my fans" title over the "their fans" one.
        memberId = getIntent().getStringExtra("userId");
        mRequestBean = new AttentionListRequestBean();
        mAddAttentionRequestBean = new AddAttentionRequestBean();
        if (memberId.equals(SharedPreferencesUtils.getUserId(this))) {
            mTitleText.setText("我的粉丝");
        } else {
            mTitleText.setText("Ta的粉丝");
        }
        mUserList = new ArrayList<>();
        mUserListAdapter = new AttentionUserListAdapter(mUserList);
        mUserListAdapter.setOnItemClickListener(new AttentionUserListAdapter.OnItemClickListener() {
            @Override
            public void onAttentionClick(boolean isAttention, int position) {
                if (isAttention) {
                    cancelAttention(position);
                } else {
                    addAttention(position);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mUserListAdapter);
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mRecyclerView, new OnLoadingAndRetryListener() {

            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingAndRetryManager.showLoading();
                        // Retry always restarts as a refresh, so pageNo is reset to 1.
                        loadList(0);
                    }
                });
            }

            @Override
            public View generateEmptyLayout() {
                View empty = View.inflate(MyFansActivity.this, R.layout.base_empty, null);
                ((TextView) empty.findViewById(R.id.tv_text)).setText("Ta还没有粉丝");
                return empty;
            }
        });
        // The first load runs as a refresh under the loading overlay, which onResponse replaces
        // with the content or empty view.
        mLoadingAndRetryManager.showLoading();
        loadList(0);
    }

    @Override
    public void initView() {
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadList(0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadList(1);
            }
        });
    }

    /**
     * @param loadType 0  下拉刷新
     *                 1  上啦加载更多
     */
    public void loadList(final int loadType) {
        // Type 0 resets to page 1 and type 1 moves one page on; any other value reuses the current
        // page. For example, with pageNo at 2 a load-more requests page 3, and if that request
        // fails pageNo returns to 2.
        if (loadType == 0) {
            pageNo = 1;
        } else if (loadType == 1) {
            // The page is raised before the request and lowered again if the request fails.
            pageNo++;
        }
        mRequestBean.setPage(pageNo);
        mRequestBean.setMemberId(memberId);
        // Every request from this screen uses the "fans" attention type.
        mRequestBean.setAttentionType("fans");
        ApiGenerator.getApiService()
                .getAttentionMemberList(mRequestBean.toMap())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The indicator is stopped and the overlay hidden before the body is
                        // checked, so an unsuccessful or empty response still ends the spinner and
                        // leaves the current rows unchanged.
                        finishLoadData(loadType);
                        mLoadingAndRetryManager.showContent();
                        if (response != null && response.isSuccessful() && response.body() != null && !response.body()
                                .equals("")) {
                            try {
                                // A body that does not parse is dropped silently, leaving the list
                                // and pageNo as they were.
                                mResponseBean = new Gson().fromJson(response.body(),
                                        AttentionUserListResponseBean.class);
                            } catch (RuntimeException e) {
                                return;
                            }
                            if (mResponseBean.getObj() != null && mResponseBean.getObj()
                                    .getData() != null) {
                                if (loadType == 0) {
                                    // An empty first page shows the empty layout and returns
                                    // before the old rows are cleared; on load-more an empty page
                                    // just adds nothing.
                                    if (mResponseBean.getObj().getData().size() == 0) {
                                        mLoadingAndRetryManager.showEmpty();
                                        return;
                                    }
                                    // A refresh replaces all rows while load-more appends after
                                    // the existing ones, then the whole list is redrawn.
                                    mUserList.clear();
                                }
                                mUserList.addAll(mResponseBean.getObj().getData());
                                mUserListAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Shows the retry layout for both load types, then stops the matching
                        // indicator.
                        mLoadingAndRetryManager.showRetry();
                        finishLoadData(loadType);
                        if (loadType == 1) pageNo--;
                    }
                });
    }

    public void addAttention(final int position) {
        // The row is captured now and looked up again when the response arrives, because the list
        // may have been refreshed in between.
        final AttentionUserListResponseBean.ObjBean.DataBean item = mUserList.get(position);
        // The shared request bean is overwritten with this member's id for each call.
        mAddAttentionRequestBean.setMemberId(item.getId());
        ApiGenerator.getApiService()
                .addAttention(mAddAttentionRequestBean.toMap())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Gson returns null for a null body, so a missing body reaches the
                            // null check below instead of throwing.
                            mAddAttentionResponseBean = new Gson().fromJson(response.body(),
                                    AddAttentionResponseBean.class);
                        } catch (RuntimeException e) {
                            return;
                        }
                        if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                            // On success the captured row is marked "concern" and looked up again
                            // with indexOf; a negative index means it is no longer in the list, so
                            // nothing is redrawn.
                            item.setAttentionType("concern");
                            int index = mUserList.indexOf(item);
                            if (index >= 0) {
                                mUserListAdapter.notifyItemChanged(index);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    public void cancelAttention(final int position) {
        // Works like addAttention: captures the row now, sends the unfollow request with the same
        // shared request bean, and marks the row "noconcern" on success.
        final AttentionUserListResponseBean.ObjBean.DataBean item = mUserList.get(position);
        mAddAttentionRequestBean.setMemberId(item.getId());
        ApiGenerator.getApiService()
                .cancelAttention(mAddAttentionRequestBean.toMap())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            mAddAttentionResponseBean = new Gson().fromJson(response.body(),
                                    AddAttentionResponseBean.class);
                        } catch (RuntimeException e) {
                            return;
                        }
                        if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                            item.setAttentionType("noconcern");
                            int index = mUserList.indexOf(item);
                            if (index >= 0) {
                                mUserListAdapter.notifyItemChanged(index);
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    private void finishLoadData(int loadType) {
        // mSmartRefresh is nulled when the bindings are cleared, so a response arriving after that
        // skips the indicator; type 0 ends a refresh and type 1 a load-more.
        if (mSmartRefresh != null && loadType == 0) {
            mSmartRefresh.finishRefresh();
        } else if (mSmartRefresh != null && loadType == 1) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.left_icon, R.id.right_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                // The search screen receives the "fans" type and memberId inside a bundle stored
                // under the "BUNDLE" key.
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "fans");
                bundle.putString("userId", memberId);
                IntentUtils.startIntent(MyFansActivity.this, SearchAttentionMemberActivity.class, "BUNDLE",
                        bundle);
                break;
        }
    }
}
