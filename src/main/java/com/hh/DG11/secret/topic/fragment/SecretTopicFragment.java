/*
 * Builds the topic home feed: a header with a grid of theme labels and a link to the topic list,
 * above a two-column staggered grid of articles loaded page by page. initData creates the request,
 * body adapter and loading/retry overlay, then loads page 1; the first response that carries an
 * obj builds the header and attaches a HeaderAndFooterWrapper around the body adapter. getData
 * keeps pageNo and the refresh flag, and its callback hides the loading overlay, posts a stop
 * event and replaces or appends rows through the wrapper. Because the header shifts every body
 * row, all notify calls go through the wrapper with the header count added.
 */
package com.hh.DG11.secret.topic.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.SecretTopicRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.SecretTopicResponseBean;
import com.hh.DG11.secret.topic.activity.TopicListActivity;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.secret.topic.adapter.SecretTopicThemeLableAdapter;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.decorations.GridItemDecoration;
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

public class SecretTopicFragment extends BaseFragment {

    @BindView(R.id.recyclerView_content)
    RecyclerView mRecyclerViewContent;

    /**
     * Holds the article rows; it is never set on the RecyclerView directly, only wrapped by
     * headerAndFooterWrapper.
     */
    private ArticleListAdapter mBodyAdapter;

    /**
     * Created on the first response with an obj. Until then it is null, so delete and notify calls
     * need the list to have loaded once.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;

    private List<ArticleBean> mDataList;

    private SecretTopicRequestBean mRequestBean;

    private SecretTopicResponseBean mResponseBean;

    private Activity mContext;

    /**
     * 1-based page counter; page 1 is set on refresh and the value is raised before an append.
     */
    private int pageNo = 0;

    /**
     * Lets the first page go out with an empty optType while later refreshes send "refresh".
     */
    private boolean isFirstIn = true;

    private LoadingAndRetryManager mLoadingAndRetryManager;

    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle data){
        // Removes the body row only for deletes from this fromPlace tag.
        if(data.getString("FROMPLACE").equals(mBodyAdapter.getFromPlace())){
            mBodyAdapter.getData().remove(data.getInt("POSITION"));
            // Body positions are shifted by the header count in the wrapper: body position 3 with
            // one header is wrapper position 4.
            headerAndFooterWrapper.notifyItemRemoved(data.getInt("POSITION") + headerAndFooterWrapper.getHeadersCount());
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
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {

        mRequestBean = new SecretTopicRequestBean();
        mDataList = new ArrayList<>();
        mBodyAdapter = new ArticleListAdapter(getContext(), mDataList);
        mBodyAdapter.setFromPlace("SecretTopicFragment");

        // The request is sent before mLoadingAndRetryManager is created; this relies on the
        // callback coming back only after initData has finished.
        getData(0);

        // Wraps the RecyclerView in a loading/empty/retry overlay whose retry button shows loading
        // again and reloads page 1.
        mLoadingAndRetryManager =LoadingAndRetryManager.generate(mRecyclerViewContent, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadingAndRetryManager != null) {
                            mLoadingAndRetryManager.showLoading();
                        }

                        getData(0);
                    }
                });
            }
        });
        mLoadingAndRetryManager.showLoading();

    }

    /**
     * loadType 0 refreshes page 1 and 1 appends the next page.
     */
    public void getData(final int loadType){

        if(loadType==0){
            //下拉刷新
            pageNo = 1;
            if (isFirstIn){
                mRequestBean.setOptType("");
                isFirstIn = false;
            }else{
                mRequestBean.setOptType("refresh");
            }
        }else if(loadType==1){
            pageNo++;
        }

        mRequestBean.setPage(pageNo);

        ApiGenerator.getApiService().getSecretTopic(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Ignores responses once the fragment is detached, so no views or context are used
                // after teardown.
                if(getContext()==null){
                    return;
                }
                mLoadingAndRetryManager.showContent();
                // Posted on every response that reaches the fragment, before the body is checked,
                // so the refresh indicator can stop in all cases.
                EventBus.getDefault().post(new Message(), "STOP_SECRET_LOAD_DATA");
                if(response.isSuccessful()) {
                    if (response.body() != null && !response.body().equals("")) {
                        String dataStr = response.body();
                        try {
                            mResponseBean = new Gson().fromJson(dataStr,SecretTopicResponseBean.class);
                        } catch (RuntimeException e) {
                            // Malformed JSON keeps the current rows and pageNo.
                            return;
                        }
                        if(mResponseBean.getObj()!=null){
                            // The header is built only once, the first time the list has no
                            // adapter, because it needs the theme labels from a response.
                            if(mRecyclerViewContent!=null&&mRecyclerViewContent.getAdapter()==null){
                                StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                mRecyclerViewContent.setLayoutManager(mStaggeredGridLayoutManager);
                                mRecyclerViewContent.addItemDecoration(new GridItemDecoration(10));
                                headerAndFooterWrapper = new HeaderAndFooterWrapper(mBodyAdapter);
                                View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_secret_topic_head,null);
                                RecyclerView headRecyclerView = headView.findViewById(R.id.recyclerView_head);
                                View view = headView.findViewById(R.id.tv_more_topic);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentUtils.startIntent(getContext(),TopicListActivity.class);
                                    }
                                });
                                headRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
                                // Fills a short label list with one entry built from goodReview,
                                // so 3 labels become 4 and fill the two-by-two header grid; with 2
                                // labels only one is added, giving 3.
                                if(mResponseBean.getObj().getThemeLableInfoList().size()<4){
                                    SecretTopicResponseBean.ObjBean.ThemeLableInfoListBean themeLabelBean = new SecretTopicResponseBean.ObjBean.ThemeLableInfoListBean();
                                    themeLabelBean.setName(mResponseBean.getObj().getGoodReview().getName());
                                    themeLabelBean.setPicUrl(mResponseBean.getObj().getGoodReview().getPicUrl());
                                    mResponseBean.getObj().getThemeLableInfoList().add(themeLabelBean);
                                }
                                headRecyclerView.setAdapter(new SecretTopicThemeLableAdapter(mResponseBean));
                                headRecyclerView.addItemDecoration(new GridItemDecoration(5));
                                headerAndFooterWrapper.addHeaderView(headView);
                                mRecyclerViewContent.setAdapter(headerAndFooterWrapper);
                            }


                            if(loadType==0){
                                // An empty first page shows the empty view and returns before the
                                // list is cleared, so earlier rows stay in the adapter.
                                if(mResponseBean.getObj().getGlobalExposureList().getData().size()==0){
                                    mLoadingAndRetryManager.showEmpty();
                                    return;
                                }
                                mBodyAdapter.getData().clear();
                            }

                            if(mResponseBean.getObj().getGlobalExposureList().getData().size()!=0){
                                // New rows start after the header and the old rows: one header and
                                // 20 rows give a start of 21.
                                int insertStart = headerAndFooterWrapper.getHeadersCount() + mBodyAdapter.getData().size();
                                mBodyAdapter.getData().addAll(mResponseBean.getObj().getGlobalExposureList().getData());
                                if(loadType==0){
                                    headerAndFooterWrapper.notifyDataSetChanged();
                                }else {
                                    // Appended rows are announced as a range through the wrapper,
                                    // so rows already on screen keep their place.
                                    headerAndFooterWrapper.notifyItemRangeInserted(insertStart,mResponseBean.getObj().getGlobalExposureList().getData().size());
                                }
                            }


                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                EventBus.getDefault().post(new Message(), "STOP_SECRET_LOAD_DATA");
                // A failed append moves pageNo back; a failed refresh shows the retry view only
                // when no rows were ever loaded.
                if(loadType==1){
                    pageNo--;
                }else if(mDataList.size()==0){
                    mLoadingAndRetryManager.showRetry();
                }
            }
        });
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context){

        super.onAttach(context);
        // On API 23 and up the host is kept from this overload; the cast needs the context to be
        // an Activity.
        mContext = (Activity )context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host comes from the Activity overload instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mContext = activity;
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
