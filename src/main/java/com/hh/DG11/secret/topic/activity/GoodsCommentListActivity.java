/*
 * Shows a paged list of goods comments fetched from the API service, with pull to refresh and
 * scroll to load more. initView wires the refresh layout and a loading/retry overlay. initData
 * then builds the adapter over mDataList and starts the first request, so the overlay must already
 * exist by then. Every request goes through getGoodCommentPraiseList: a refreshType of 0 restarts
 * at page 1 and 1 advances pageNo. Its callback closes the matching indicator, merges results into
 * the shared list and switches the overlay between content and retry.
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
import com.hh.DG11.care.RequestBean.GoodsCommentListRequestBean;
import com.hh.DG11.care.ResponseBean.GoodsCommentListResponsBean;
import com.hh.DG11.secret.topic.adapter.GoodsCommentListAdapter;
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

public class GoodsCommentListActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private LoadingAndRetryManager mLoadingAndRetryManager;

    /**
     * The adapter is built over this list, and later responses clear and append to it in place
     * rather than replacing it, followed by notifyDataSetChanged.
     */
    private List<GoodsCommentListResponsBean.ObjBean.DataBean> mDataList;
    private GoodsCommentListAdapter mGoodsCommentListAdapter;
    private GoodsCommentListRequestBean mRequestBean;
    /**
     * Holds the last parsed response and is replaced on each successful parse.
     */
    private GoodsCommentListResponsBean mResponsBean;
    /**
     * Page number sent with each request. It starts at 1, refresh resets it to 1, load more
     * increments it, and a failed load more decrements it back.
     */
    private int pageNo = 1;

    @Override
    public void initData() {
        mRequestBean = new GoodsCommentListRequestBean();
        mResponsBean = new GoodsCommentListResponsBean();
        mDataList = new ArrayList<>();
        mGoodsCommentListAdapter = new GoodsCommentListAdapter(mDataList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGoodsCommentListAdapter);
        // The first request uses refreshType 0, so pageNo is 1. The callback runs later, so
        // showLoading still takes effect before the result; it relies on mLoadingAndRetryManager
        // having been set in initView.
        getGoodCommentPraiseList(0);
        mLoadingAndRetryManager.showLoading();
    }

    @Override
    public void initView() {
        mTvTitle.setText("单品点评");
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
        // The overlay wraps the refresh layout. Its retry view shows loading again and reloads
        // from page 1.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSmartRefresh, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingAndRetryManager.showLoading();
                        getGoodCommentPraiseList(0);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_good_comment_list;
    }

    @OnClick(R.id.left_icon)
    public void onClick(View view) {
        if (view.getId() == R.id.left_icon)
            finish();
    }

    /**
     * A refreshType of 0 refreshes from the first page, 1 fetches the next page, and other values
     * leave pageNo unchanged. Example: after the first load pageNo is 1. Load more sets it to 2
     * and requests page 2; if that call fails it drops back to 1, so the next load more asks for
     * page 2 again.
     */
    private void getGoodCommentPraiseList(final int refreshType) {
        if (refreshType == 0)
            pageNo = 1;
        else if (refreshType == 1)
            pageNo++;
        mRequestBean.setPage(pageNo);
        ApiGenerator.getApiService().getGoodCommentPraiseList(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Callbacks that arrive after the activity started finishing are dropped, so a
                // closing screen's views are not touched.
                if (isFinishing())
                    return;
                finishLoadData(refreshType);
                // After a failed refresh, rows already on screen stay visible; the retry view
                // appears only when the list is empty.
                if (refreshType == 1)
                    pageNo--;
                else if (refreshType == 0 && mDataList.isEmpty())
                    mLoadingAndRetryManager.showRetry();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing())
                    return;
                finishLoadData(refreshType);
                // Any non-empty body counts as success and shows content before parsing. A body
                // that fails to parse returns early and leaves the current list as it is.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    mLoadingAndRetryManager.showContent();
                    String s = response.body();
                    try {
                        mResponsBean = new Gson().fromJson(s,GoodsCommentListResponsBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }

                    if (mResponsBean.getObj()!= null &&mResponsBean.getObj().getData()!= null ){
                        if (refreshType == 0){
                            // A refresh that returns zero items shows the retry view and returns
                            // before clearing, so the old rows stay in mDataList.
                            if (mResponsBean.getObj().getData().size() == 0){
                                mLoadingAndRetryManager.showRetry();
                                return;
                            }
                            // Clearing happens only once new data has arrived, so the old list
                            // stays until its replacement is ready. Load more skips this step and
                            // appends.
                            mDataList.clear();

                        }
                        mDataList.addAll(mResponsBean.getObj().getData());
                        mGoodsCommentListAdapter.notifyDataSetChanged();
                    }
                } else if (refreshType == 0 && mDataList.isEmpty()) {
                    mLoadingAndRetryManager.showRetry();
                }
            }
        });
    }

    /**
     * A value of 0 ends the pull-to-refresh indicator; any other value ends the load-more footer.
     */
    private void finishLoadData(int refreshType) {
        if (refreshType == 0) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }
}
