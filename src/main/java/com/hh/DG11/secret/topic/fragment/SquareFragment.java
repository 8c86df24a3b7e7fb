/*
 * Shows articles fetched from the server, page by page, in a two-column staggered grid. A manager
 * swaps loading, retry and empty views over the list. initView registers with EventBus and shows
 * the loading view, and initData builds the adapter over mDataList and loads page 1. getData(0)
 * reloads and getData(1) appends the next page, and pageNo and isFirstIn carry over between calls.
 * Every reply, success or failure, posts "STOP_SECRET_LOAD_DATA" so whatever started a refresh or
 * a load-more can stop its indicator.
 */
package com.hh.DG11.secret.topic.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.SecretSquareRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.SecretSquareResponseBean;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.decorations.GridItemDecoration;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广场界面: everyone's posts as a two-column staggered grid.
 */
public class SquareFragment extends BaseFragment {

    @BindView(R.id.recyclerView_content)
    RecyclerView mRecyclerViewContent;

    private ArticleListAdapter mBodyAdapter;

    /**
     * The adapter holds this same list, so it is always changed in place and followed by the
     * matching notify call.
     */
    private List<ArticleBean> mDataList;

    private SecretSquareRequestBean mRequestBean;

    private SecretSquareResponseBean mResponseBean;

    /**
     * Last page requested; it stays 0 until the first load sets it to 1.
     */
    private int pageNo = 0;

    /**
     * True until the first reload, so only that first request goes out with an empty optType and
     * every later reload with "refresh".
     */
    private boolean isFirstIn = true;

    private LoadingAndRetryManager mLoadingAndRetryManager;

    /**
     * Posts on "DELETE_ARTICLE" carry FROMPLACE and POSITION; only a post whose FROMPLACE equals
     * this adapter's ("SquareFragment", set in initData) removes a cell, so other lists listening
     * on the same tag are left alone.
     */
    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle data) {
        if (data.getString("FROMPLACE").equals(mBodyAdapter.getFromPlace())) {
            // POSITION must be a valid index in the adapter's list; removal and notifyItemRemoved
            // use the same index, so only that one cell animates away.
            mBodyAdapter.getData().remove(data.getInt("POSITION"));
            mBodyAdapter.notifyItemRemoved(data.getInt("POSITION"));
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The manager wraps the grid so it can swap between loading, retry, empty and content
        // views; tapping the retry view shows loading again and reloads from page 1.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mRecyclerViewContent, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingAndRetryManager.showLoading();
                        getData(0);
                    }
                });
            }
        });
        mLoadingAndRetryManager.showLoading();
    }

    @Override
    public void initData() {
        mRequestBean = new SecretSquareRequestBean();
        mDataList = new ArrayList<>();
        mBodyAdapter = new ArticleListAdapter(getContext(), mDataList);
        mBodyAdapter.setFromPlace("SquareFragment");
        // Two columns of varying height; GAP_HANDLING_NONE keeps the layout from moving items
        // between columns to fill gaps when scrolling back up.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerViewContent.setLayoutManager(gridLayoutManager);
        mRecyclerViewContent.addItemDecoration(new GridItemDecoration(10));
        mRecyclerViewContent.setAdapter(mBodyAdapter);
        getData(0);
    }

    /**
     * loadType 0 reloads from page 1 and replaces the list; 1 requests the next page and appends.
     */
    public void getData(final int loadType) {
        // Example: the first load sets pageNo to 1, two load-mores make it 2 and then 3, and a
        // failed load-more steps it back so the same page is asked for again.
        if (loadType == 0) {
            pageNo = 1;
            if (isFirstIn) {
                mRequestBean.setOptType("");
                isFirstIn = false;
            } else {
                mRequestBean.setOptType("refresh");
            }
        } else if (loadType == 1) {
            pageNo++;
        }
        // The page is set for every call; any other loadType value asks for the current page again
        // without changing pageNo.
        mRequestBean.setPage(pageNo);
        ApiGenerator.getApiService().getSecretSquareList(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // getContext() is null once the fragment is detached; the reply is then ignored so
                // no view is touched.
                if (getContext() == null) {
                    return;
                }
                // Posted before any check, so the indicator stops even when the reply is rejected
                // below; showContent likewise always hides the loading view.
                EventBus.getDefault().post(new Message(), "STOP_SECRET_LOAD_DATA");
                mLoadingAndRetryManager.showContent();
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                try {
                    mResponseBean = new Gson().fromJson(response.body(), SecretSquareResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                // A reply without obj or data leaves the list as it was.
                if (mResponseBean.getObj() == null || mResponseBean.getObj().getData() == null) {
                    return;
                }
                if (loadType == 0) {
                    // An empty first page shows the empty view and returns before clearing, so
                    // mDataList keeps whatever it held underneath that view.
                    if (mResponseBean.getObj().getData().size() == 0) {
                        mLoadingAndRetryManager.showEmpty();
                        return;
                    }
                    mDataList.clear();
                    mDataList.addAll(mResponseBean.getObj().getData());
                    mBodyAdapter.notifyDataSetChanged();
                } else if (mResponseBean.getObj().getData().size() != 0) {
                    // start is read before adding: with 20 cells and 10 new ones, positions 20 to
                    // 29 are inserted and the existing cells stay put.
                    int start = mDataList.size();
                    mDataList.addAll(mResponseBean.getObj().getData());
                    mBodyAdapter.notifyItemRangeInserted(start, mResponseBean.getObj().getData().size());
                } else {
                    //加载更多时无数据显示
                    ToastUtils.showToast("暂无更多");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                EventBus.getDefault().post(new Message(), "STOP_SECRET_LOAD_DATA");
                // A failed load-more steps pageNo back, so the next load-more asks for the same
                // page again.
                if (loadType == 1) {
                    pageNo--;
                } else if (mDataList.size() == 0) {
                    mLoadingAndRetryManager.showRetry();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops later "DELETE_ARTICLE" posts from reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
