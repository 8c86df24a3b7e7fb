/*
 * Runs a keyword search and shows the matching articles in a two-column staggered grid with
 * pull-to-refresh and load-more. The host sets the keyword and sort type first; initView wires the
 * refresh layout to loadList and registers for delete events, and initData builds the adapter and
 * loads page 1. loadList maps the sort type to an order value and adapter tag, then sends the
 * request, and the callback replaces or appends the results. Each callback stops the matching
 * refresh or load-more indicator, and deletes from other screens remove the matching row here.
 */
package com.hh.DG11.secret.topic.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.SearchRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.SearchResponseBean;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.utils.decorations.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultFragment extends BaseFragment {

    /**
     * Sort choices for setSearchType; TYPE_ALL is also the default, so an unset fragment sends an
     * empty order value.
     */
    public static final int TYPE_ALL = 0 ;
    public static final int TYPE_NEW = 1 ;
    public static final int TYPE_HOT = 2 ;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private List<ArticleBean> mDataList;

    private ArticleListAdapter mAdapter;

    private SearchRequestBean mRequestBean;

    private SearchResponseBean mResponseBean;

    /**
     * 1-based page counter, reset on refresh and raised before a load-more request.
     */
    private int pageNo;

    private int searchType;

    private String keyWord;

    /**
     * Ends the indicator that matches loadType: 0 ends the pull-to-refresh, any other value ends
     * load-more. The null check covers callbacks that arrive once the bound view is gone.
     */
    private void finishLoadData(int loadType){
        if(mSmartRefresh!=null){
            if(loadType==0){
                mSmartRefresh.finishRefresh();
            }else {
                mSmartRefresh.finishLoadMore();
            }
        }

    }

    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle data){
        if(data.getString("FROMPLACE").equals(mAdapter.getFromPlace())){
            mAdapter.getData().remove(data.getInt("POSITION"));
            mAdapter.notifyItemRemoved(data.getInt("POSITION"));
        }

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Pull-down reloads page 1 and pull-up appends the next page; both go through loadList.
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList(0);
            }
        });
    }

    @Override
    public void initData() {
        mRequestBean = new SearchRequestBean();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mDataList = new ArrayList<>();
        mAdapter = new ArticleListAdapter(getContext(), mDataList);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // This staggered two-column manager is the one left in effect, since it replaces the
        // manager set above.
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(10));
        mRecyclerView.setAdapter(mAdapter);

        // Loads once the adapter is attached so the first notify has a bound view.
        loadList(0);
    }

    public void loadList(final int loadType){
        if(loadType==0){
            pageNo = 1;
        }else if(loadType==1){
            //请求一页数据是20条
            pageNo++;
        }

        // Sets the adapter tag and the order value on each call, so a type changed through
        // setSearchType takes effect on the next load.
        switch (searchType){
            case TYPE_ALL:
                mAdapter.setFromPlace("SearchResultFragment.all");
                mRequestBean.setOrderValue("");
                break;
            case TYPE_NEW:
                mAdapter.setFromPlace("SearchResultFragment.newest");
                mRequestBean.setOrderValue("newest");
                break;
            case TYPE_HOT:
                mAdapter.setFromPlace("SearchResultFragment.hottest");
                mRequestBean.setOrderValue("hottest");
                break;
        }


        mRequestBean.setPage(pageNo);
        // Page size is not set here, so the request carries whatever SearchRequestBean sends by
        // default.
        mRequestBean.setSearchWord(keyWord);

        Call<String> call = ApiGenerator.getApiService().searchPageList(mRequestBean.toMap());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Called before any checks so the indicator stops even when the body is empty or
                // does not parse.
                finishLoadData(loadType);
                if(response!=null){
                    if(response.isSuccessful()){
                        if(response.body()!=null&&!response.body().equals("")){
                            try{
                                mResponseBean = new Gson().fromJson(response.body(),SearchResponseBean.class);
                            }catch (RuntimeException e){
                                // Unparseable JSON keeps the current rows and pageNo.
                                return;
                            }
                            //处理数据
                            if(mResponseBean.getObj()!=null){
                                if(mResponseBean.getObj().getData()!=null){
                                    if(loadType==0){
                                        mDataList.clear();
                                    }
                                    // Records the old size so only the new rows are announced:
                                    // with 20 rows and 15 new ones the inserted range is 20 to 34.
                                    int start = mDataList.size();
                                    mDataList.addAll(mResponseBean.getObj().getData());
                                    if(loadType==0){
                                        mAdapter.notifyDataSetChanged();
                                    }else {
                                        mAdapter.notifyItemRangeInserted(start, mDataList.size() - start);
                                    }
                                }
                            }
                        }

                    }
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(loadType==1){
                    // Only a failed append moves pageNo back, so the next load-more asks for the
                    // same page again.
                    pageNo--;
                }
                finishLoadData(loadType);
            }
        });

    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public void onDestroyView() {
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
