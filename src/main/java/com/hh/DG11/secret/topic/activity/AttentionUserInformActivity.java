/*
 * Shows a paged list of notifications, twenty per page, with pull-to-refresh, load-more, and a
 * loading/empty/retry overlay. getGoodCommentPraiseList is the single loader: type 0 resets to
 * page 1 and replaces the list, while type 1 advances the page and appends. finishLoadData then
 * stops the matching indicator. The adapter can ask for the next page early based on item
 * position, and it reports each exposed item, which IsReadPresenter sends as a read mark. Within
 * each fetched page, unread messages are listed before read ones.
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
import com.hh.DG11.care.RequestBean.AttentionUserNotifyRequestBean;
import com.hh.DG11.care.ResponseBean.AttentionUserNotifyResponseBean;
import com.hh.DG11.my.message.isread.model.IsReadResponse;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;
import com.hh.DG11.my.message.isread.view.IIsReadView;
import com.hh.DG11.secret.topic.adapter.AttentionUserNotifyAdapter;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionUserInformActivity extends BaseActivity implements IIsReadView<IsReadResponse> {
    @BindView(R.id.title_text)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Reused across requests; only page and pageSize are set before toMap builds the query.
     */
    private AttentionUserNotifyRequestBean mRequestBean;
    private AttentionUserNotifyResponseBean mResponseBean;
    /**
     * Backing list given to the adapter. It is only cleared and appended to, never reassigned, so
     * the adapter keeps the same instance.
     */
    private List<AttentionUserNotifyResponseBean.ObjBean.DataBean> mDataList;
    private AttentionUserNotifyAdapter mAdapter;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    private IsReadPresenter isReadPresenter;

    /**
     * The 1-based page last requested; it is set or advanced before the request is sent.
     */
    private int pageNo;
    private final int pageSize = 20;

    @Override
    public int getLayoutID() {
        return R.layout.activity_attention_user_inform;
    }

    @Override
    public void initView() {
        mTvTitle.setText("已关注的用户通知");

        // 显示loading,加载数据
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSmartRefresh, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry always restarts from page 1, and the loading overlay is shown
                        // again first.
                        mLoadingAndRetryManager.showLoading();
                        getGoodCommentPraiseList(0);
                    }
                });
            }
        });
        // The overlay starts in the loading state; the first request from initData replaces it
        // with content, empty or retry.
        mLoadingAndRetryManager.showLoading();

        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getGoodCommentPraiseList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodCommentPraiseList(0);
            }
        });
    }

    @Override
    public void initData() {
        mRequestBean = new AttentionUserNotifyRequestBean();
        mDataList = new ArrayList<>();
        isReadPresenter = new IsReadPresenter(this);

        // mDataList must exist before the adapter is created, because the adapter is given this
        // list.
        mAdapter = new AttentionUserNotifyAdapter(mDataList);

        mAdapter.setOnItemClickListener(new AttentionUserNotifyAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                // Asks for the next page before the end is reached. With pageNo 1 the threshold is
                // 12, so binding position 13 loads page 2. pageNo becomes 2 at once and the
                // threshold rises to 32, so positions 14 to 32 do not request again.
                if (position > ((12 + (pageNo - 1) * pageSize))) {
                    getGoodCommentPraiseList(1);
                }
            }

            @Override
            public void onExposureItem(String msgId) {
                // Each item the adapter reports as exposed is marked read on the server.
                isRead(msgId);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        getGoodCommentPraiseList(0);
    }

    @OnClick({R.id.left_icon})
    public void onClick(View view) {
        if (view.getId() == R.id.left_icon) {
            finish();
        }
    }

    // refreshType: 0 = refresh, 1 = load more
    private void getGoodCommentPraiseList(final int refreshType) {
        // Any refreshType other than 0 or 1 keeps the current page.
        if (refreshType == 0) {
            pageNo = 1;
        } else if (refreshType == 1) {
            pageNo++;
        }
        mRequestBean.setPage(pageNo);
        mRequestBean.setPageSize(pageSize);

        ApiGenerator.getApiService().getAttentionUserNotify(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The activity may have finished while the request was in flight; its views are
                // then left alone.
                if (isFinishing()) {
                    return;
                }
                // The indicator is stopped for every response that gets here, before parsing, so
                // it does not keep spinning.
                finishLoadData(refreshType);
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseData = response.body();

                    try {
                        // Malformed JSON throws a RuntimeException subclass, and the method then
                        // returns without changing the overlay.
                        mResponseBean = new Gson().fromJson(responseData, AttentionUserNotifyResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }

                    if (mResponseBean.getObj() != null) {
                        List<AttentionUserNotifyResponseBean.ObjBean.DataBean> dataList = mResponseBean.getObj().getData();

                        if (dataList != null) {

                            mLoadingAndRetryManager.showContent();
                            if (mSmartRefresh != null) {
                                // Load-more is turned off once the server reports no next page.
                                mSmartRefresh.setNoMoreData(mResponseBean.getObj().isHasNext() == false);
                            }
                            if (refreshType == 0) {
                                // An empty first page switches the overlay to empty; an empty
                                // load-more page just appends nothing.
                                if (dataList.size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                    return;
                                }
                                mDataList.clear();
                            }
                            //未读的消息放在最上面
                            for (int i = 0; i < dataList.size(); i++) {
                                // Two passes over this page only: unread items (isread not 1) go
                                // first, then read ones, so [read A, unread B, read C] becomes B,
                                // A, C. Items from earlier pages stay ahead of them.
                                if (dataList.get(i).getMessage().getIsread() != 1) mDataList.add(dataList.get(i));
                            }
                            for (int j = 0; j < dataList.size(); j++) {
                                if (dataList.get(j).getMessage().getIsread() == 1) mDataList.add(dataList.get(j));
                            }
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // Reached on an unsuccessful status, an empty body, or a null obj or data. Only a
                // refresh switches to the retry overlay; a failed load-more keeps the current
                // list.
                if (refreshType == 0) {
                    mLoadingAndRetryManager.showRetry();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure shows the retry overlay for load-more too, not only for
                // refresh.
                mLoadingAndRetryManager.showRetry();
                finishLoadData(refreshType);
            }
        });
    }

    private void finishLoadData(int refreshType) {
        // unbind in the view binding sets mSmartRefresh to null, so late callbacks return here.
        if (mSmartRefresh == null) {
            return;
        }
        if (refreshType == 0) {
            //刷新
            mSmartRefresh.finishRefresh();
        } else if (refreshType == 1) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void refreshIsReadView(IsReadResponse isReadResponse) {

    }

    private void isRead(String msgId) {
        HashMap<String, Object> map = new HashMap<>();
        // The map holds only msgId when it is handed to IsReadPresenter.
        map.put("msgId", msgId);
        isReadPresenter.loadStart(map);
    }
}
