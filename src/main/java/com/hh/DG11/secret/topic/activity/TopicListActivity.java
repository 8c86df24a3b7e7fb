/*
 * Shows a paged, vertically scrolled list of topics from the topic-list API. initView connects the
 * pull-to-refresh layout so that a refresh calls loadData(0) and a load-more calls loadData(1),
 * then starts a refresh straight away. loadData writes the page number into the shared request
 * bean and enqueues the call. Every response first stops the matching refresh or load-more
 * indicator. A refresh replaces the adapter's items, a load-more appends to them, and a failed
 * load-more rolls pageNo back.
 */
package com.hh.DG11.secret.topic.activity;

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
import com.hh.DG11.care.RequestBean.TopicListRequestBean;
import com.hh.DG11.care.ResponseBean.TopicListResponseBean;
import com.hh.DG11.secret.topic.adapter.TopicListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicListActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Page last requested: reset to 1 on refresh and advanced by one on each load-more, so a
     * refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int pageNo;
    private TopicListRequestBean mTopicListRequestBean;
    private TopicListResponseBean mTopicListResponseBean;
    private TopicListAdapter mAdapter;

    @OnClick({R.id.left_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
        }
    }

    @Override
    public void initData() {
        mTopicListRequestBean = new TopicListRequestBean();
        mTopicListResponseBean = new TopicListResponseBean();
        ArrayList<TopicListResponseBean.ObjBean.DataBean> mList = new ArrayList<>();
        mAdapter = new TopicListAdapter(mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TopicListActivity.this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        // The title reads "All topics".
        mTvTitle.setText("全部话题");
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(0);
            }
        });
        // autoRefresh plays the refresh animation and fires onRefresh, so the first page loads
        // through the same loadData(0) path as a manual pull.
        mSmartRefresh.autoRefresh();
    }

    //加载数据
    public void loadData(final int refreshType) {
        // A refreshType of 0 means refresh; any other value is treated as load-more.
        if (refreshType == 0) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        mTopicListRequestBean.setPageNo(pageNo);
        ApiGenerator.getApiService().getTopicList(mTopicListRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The indicator is stopped before any checks, so it also stops when the body is
                // empty, unparsable or not successful.
                finishLoadData(refreshType);
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseJson = response.body();
                    try {
                        // A body that fails to parse throws from Gson and returns early, leaving
                        // the list unchanged.
                        mTopicListResponseBean = new Gson().fromJson(responseJson, TopicListResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (mTopicListResponseBean.isSuccess() && mTopicListResponseBean.getObj() != null) {
                        if (refreshType == 0) {
                            mAdapter.getData().clear();
                        }
                        // Items from the page are added after any existing ones; the list was
                        // emptied just above only when this was a refresh.
                        mAdapter.getData().addAll(mTopicListResponseBean.getObj().getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                finishLoadData(refreshType);
                // A failed load-more undoes its increment, so the next load-more asks for the same
                // page again; a refresh needs no undo because it always resets to 1.
                if (refreshType != 0) pageNo--;
            }
        });
    }

    /**
     * Stops whichever indicator loadData started, chosen by the same 0-or-other rule.
     */
    private void finishLoadData(int refreshType) {
        if (refreshType == 0) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_topic_list;
    }
}
