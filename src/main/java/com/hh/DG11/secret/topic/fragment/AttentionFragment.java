/*
 * Shows a two-column article feed under a horizontal header row of recommended members, loaded
 * page by page from the attention API. initView registers for EventBus and wraps the list in a
 * loading/retry view, then initData builds both adapters and the header and calls getData(0).
 * getData sends the request and, in its callback, fills mHeadDataList and mBodyDataList and
 * notifies the header-and-footer wrapper. pageNo and isFirstIn carry state between calls, and
 * delete removes articles when another screen posts a DELETE_ARTICLE event.
 */
package com.hh.DG11.secret.topic.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.AttentionRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.AttentionResponseBean;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.secret.topic.adapter.AttentionFriendAdapter;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.decorations.GridItemDecoration;
import com.hh.DG11.utils.decorations.SpaceItemDecoration;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关注界面
 */

public class AttentionFragment extends BaseFragment {

    /**
     * Makes only the first refresh send an empty optType; each later refresh sends "refresh".
     */
    private boolean isFirstIn = true;
    private View listHeadView;
    /**
     * Last requested page: reset to 1 on refresh, raised by one on load more.
     */
    private int pageNo = 0;
    private RecyclerView mRecyclerViewHead;
    private AttentionRequestBean mAttentionRequestBean;
    private AttentionResponseBean mAttentionResponseBean;
    private ArticleListAdapter mAttentionBodyAdapter;
    private AttentionFriendAdapter mAttentionFriendAdapter;
    private List<AttentionResponseBean.ObjBean.RecommendMemberListBean> mHeadDataList;
    private List<ArticleBean> mBodyDataList;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    /**
     * Filled in by AttentionFragment_ViewBinding from R.id.recyclerView_content.
     */
    @BindView(R.id.recyclerView_content)
    RecyclerView mRecyclerViewContent;

    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle bundle) {

        // Acts only on bundles whose FROMPLACE matches this adapter's tag, "AttentionFragment" as
        // set in initData, so deletions meant for other lists sharing the event are ignored.
        if (bundle.getString("FROMPLACE").equals(mAttentionBodyAdapter.getFromPlace())) {

            mAttentionBodyAdapter.getData().remove(bundle.getInt("POSITION"));
            // POSITION indexes the article list, while the wrapper counts the header first: with
            // one header, POSITION 3 is wrapper item 4.
            headerAndFooterWrapper.notifyItemRemoved(bundle.getInt("POSITION") + headerAndFooterWrapper.getHeadersCount());
        }
    }

    /**
     * loadType 0 refreshes from page 1 and replaces both lists; loadType 1 asks for the next page
     * and appends; any other value resends the current pageNo.
     */
    public void getData(final int loadType) {

        mAttentionRequestBean = new AttentionRequestBean();
        if (loadType == 0) {
            pageNo = 1;
            if (isFirstIn) {
                mAttentionRequestBean.setOptType("");

                isFirstIn = false;
            } else {
                mAttentionRequestBean.setOptType("refresh");
            }
        } else if (loadType == 1) {
            pageNo++;
        }
        mAttentionRequestBean.setPage(pageNo);
        Call<String> call = ApiGenerator.getApiService().getAttention(mAttentionRequestBean.toMap());
        String json = new Gson().toJson(mAttentionRequestBean);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                EventBus.getDefault().post(new Message(), "STOP_SECRET_LOAD_DATA");
                // Steps the page back by one, so a failed load more asks for the same page again
                // next time.
                pageNo--;
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Tells listeners the load finished, whatever the reply, so they can stop their
                // loading indicator.
                EventBus.getDefault().post(new Message(), "STOP_SECRET_LOAD_DATA");
                // A failed HTTP status, null body or empty body leaves the lists as they are; the
                // stop event has already been posted above.
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {

                    String json = response.body();
                    try {
                        // Unparseable JSON ends the callback quietly, without showing content or
                        // touching the lists.
                        mAttentionResponseBean = new Gson().fromJson(json, AttentionResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    mLoadingAndRetryManager.showContent();
                    // A null obj skips the list updates.
                    if (mAttentionResponseBean.getObj() != null) {

                        if (mAttentionResponseBean.getObj().getRecommendMemberList() != null) {

                            // The hint row is hidden only for a logged-in user whose reply has
                            // isIAmConcerned set; otherwise it stays visible.
                            if (SharedPreferencesUtils.getInstance(getContext()).isuserlogin(getContext()) && mAttentionResponseBean.getObj().isIAmConcerned()) {

                                listHeadView.findViewById(R.id.ll_hint).setVisibility(View.GONE);
                            } else {

                                listHeadView.findViewById(R.id.ll_hint).setVisibility(View.VISIBLE);
                            }
                            // The member row is replaced only on refresh; pages loaded later never
                            // change it.
                            if (loadType == 0) {

                                mHeadDataList.clear();
                                mHeadDataList.addAll(mAttentionResponseBean.getObj().getRecommendMemberList());
                                mAttentionFriendAdapter.notifyDataSetChanged();
                            }
                        }
                        // Refresh empties the article list before the reply's data is checked, so
                        // a refresh with no articles leaves the list empty.
                        if (loadType == 0) {

                            mBodyDataList.clear();
                        }

                        if (mAttentionResponseBean.getObj().getGlobalExposureList() != null
                                && mAttentionResponseBean.getObj().getGlobalExposureList().getData().size() != 0) {

                            mBodyDataList.addAll(mAttentionResponseBean.getObj().getGlobalExposureList().getData());
                            if (loadType == 0) {

                                headerAndFooterWrapper.notifyDataSetChanged();
                            } else {

                                // Called after addAll, so the start index is the enlarged list
                                // size minus the new page, offset by the header.
                                int newCount = mAttentionResponseBean.getObj().getGlobalExposureList().getData().size();
                                // Example: with 20 articles, a page of 10 and one header, the list
                                // grows to 30 and the insert starts at 1 + 30 - 10 = 21 for 10
                                // items.
                                headerAndFooterWrapper.notifyItemRangeInserted(headerAndFooterWrapper.getHeadersCount() + mBodyDataList.size() - newCount, newCount);
                            }
                        } else if (loadType == 1) {

                            //加载更多时无数据显示
                            ToastUtils.showToast("暂无更多");
                        } else {

                            // A refresh that brought no articles still redraws, so the cleared
                            // list shows.
                            headerAndFooterWrapper.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // Runs as soon as the request is queued, before any reply, so it reflects the list from
        // before this load; on the first load it shows the empty view until onResponse calls
        // showContent.
        if (mBodyDataList.size() != 0) {
            mLoadingAndRetryManager.showContent();
        } else {
            mLoadingAndRetryManager.showEmpty();
        }
    }

    @Override
    public void initData() {

        mBodyDataList = new ArrayList<>();
        mHeadDataList = new ArrayList<>();
        // Both adapters share the lists built here, so getData and delete update them only by
        // changing these lists in place.
        mAttentionBodyAdapter = new ArticleListAdapter(getContext(), mBodyDataList);
        mAttentionBodyAdapter.setFromPlace("AttentionFragment");
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to fill gaps.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerViewContent.setLayoutManager(gridLayoutManager);
        mRecyclerViewContent.addItemDecoration(new GridItemDecoration(10));
        headerAndFooterWrapper = new HeaderAndFooterWrapper(mAttentionBodyAdapter);
        // Inflated with no parent; the wrapper places it as the first row of the grid.
        listHeadView = LayoutInflater.from(getContext()).inflate(R.layout.item_attention_head, null);
        mRecyclerViewHead = listHeadView.findViewById(R.id.recyclerView_head);
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(getContext());
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewHead.addItemDecoration(new SpaceItemDecoration(getContext(), 10, 0));
        mRecyclerViewHead.setLayoutManager(headLayoutManager);
        mAttentionFriendAdapter = new AttentionFriendAdapter(mHeadDataList);
        mRecyclerViewHead.setAdapter(mAttentionFriendAdapter);
        // The header is added before the wrapper is set as adapter, so getHeadersCount is 1 when
        // getData and delete offset positions.
        headerAndFooterWrapper.addHeaderView(listHeadView);
        mRecyclerViewContent.setAdapter(headerAndFooterWrapper);
        // Needs mLoadingAndRetryManager, so initView must have run first.
        getData(0);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        // Registration lets delete receive DELETE_ARTICLE; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mRecyclerViewContent, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadingAndRetryManager != null) {
                            mLoadingAndRetryManager.showLoading();
                        }
                        // Retry always reloads from page 1 as a refresh.
                        getData(0);

                    }
                });
            }
        });
        mLoadingAndRetryManager.showLoading();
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
    public void onDestroyView() {
        // Unregisters before the view goes away, so delete is not called against this fragment's
        // torn-down list.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
