/*
 * Searches one member's follows or fans by keyword and lets each row be followed or unfollowed.
 * initData reads TYPE and userId from the "BUNDLE" extra and creates the request beans, list and
 * adapter that loadList and changeAttention rely on. The keyboard search action starts a new
 * search at page 1, and load-more fetches the next page, reading the keyword from the field again.
 * A follow change updates that row's attentionType in place and redraws only that row.
 */
package com.hh.DG11.secret.topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索关注/粉丝: searches by name inside one member's follows ("attention") or fans ("fans"); both
 * arrive in the "BUNDLE" extra as TYPE and userId. Each row can be followed or unfollowed.
 */
public class SearchAttentionMemberActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private String type;
    private String memberId;
    /**
     * This is the page last requested. It stays 0 until the first search sets it to 1.
     */
    private int pageNo;
    private AttentionListRequestBean mRequestBean;
    private AddAttentionRequestBean mAddAttentionRequestBean;
    private List<AttentionUserListResponseBean.ObjBean.DataBean> mUserList;
    private AttentionUserListAdapter mUserListAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_attention_member;
    }

    @Override
    public void initView() {
        // Pull-down refresh is off, so a new search can only start from the keyboard search
        // action.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(1);
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadList(0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        type = bundle.getString("TYPE");
        memberId = bundle.getString("userId");
        mRequestBean = new AttentionListRequestBean();
        mAddAttentionRequestBean = new AddAttentionRequestBean();
        mUserList = new ArrayList<>();
        mUserListAdapter = new AttentionUserListAdapter(mUserList);
        mUserListAdapter.setOnItemClickListener(new AttentionUserListAdapter.OnItemClickListener() {
            @Override
            public void onAttentionClick(boolean isAttention, int position) {
                // The adapter reports the row's current state, so negating it asks for the
                // opposite: a followed row gets unfollowed.
                changeAttention(!isAttention, position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mUserListAdapter);
    }

    /**
     * @param loadType 0 新的搜索, 1 加载更多
     */
    public void loadList(final int loadType) {
        // A new search resets to 1 and each load-more adds one. For example, a search followed by
        // two load-mores requests pages 1, 2 and 3.
        if (loadType == 0) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        mRequestBean.setPage(pageNo);
        mRequestBean.setMemberId(memberId);
        mRequestBean.setAttentionType(type);
        mRequestBean.setSearchWord(mEditSearch.getText().toString().trim());
        ApiGenerator.getApiService().getAttentionMemberList(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mSmartRefresh.finishLoadMore();
                // A non-2xx or empty reply only stops the load-more indicator and leaves the list
                // as it is.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                AttentionUserListResponseBean responseBean;
                try {
                    responseBean = new Gson().fromJson(response.body(), AttentionUserListResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (responseBean.getObj() != null && responseBean.getObj().getData() != null) {
                    // For a new search, the list is cleared only once a reply with data arrives.
                    // Until then the old results stay visible.
                    if (loadType == 0) {
                        mUserList.clear();
                    }
                    mUserList.addAll(responseBean.getObj().getData());
                    mUserListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mSmartRefresh.finishLoadMore();
                // A failed load-more puts pageNo back, so the next load-more asks for the same
                // page again.
                if (loadType != 0) pageNo--;
            }
        });
    }

    /**
     * Follows (add true) or unfollows the member in the row; the row is redrawn on success.
     */
    private void changeAttention(final boolean add, final int position) {
        // The row object is captured rather than its position. The callback updates that object,
        // and indexOf finds where it sits now; -1, for example after a new search replaced the
        // list, skips the redraw.
        final AttentionUserListResponseBean.ObjBean.DataBean item = mUserList.get(position);
        mAddAttentionRequestBean.setMemberId(item.getId());
        Call<String> call = add ? ApiGenerator.getApiService().addAttention(mAddAttentionRequestBean.toMap())
                : ApiGenerator.getApiService().cancelAttention(mAddAttentionRequestBean.toMap());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AddAttentionResponseBean responseBean;
                try {
                    // A null body makes Gson return null, which the check below treats as no
                    // success.
                    responseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (responseBean != null && responseBean.isSuccess()) {
                    // attentionType becomes "concern" after a follow and "noconcern" after an
                    // unfollow.
                    item.setAttentionType(add ? "concern" : "noconcern");
                    int index = mUserList.indexOf(item);
                    if (index >= 0) {
                        mUserListAdapter.notifyItemChanged(index);
                    }
                }
            }

            // Failures are ignored, so the row keeps its previous state.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }
}
