/*
 * Shows one member's articles in a two-column staggered grid, fetching them page by page from the
 * dynamic, collect or praise list endpoint. The host calls setMemberId and setType before the view
 * is built; initView then picks the empty-state text and initData builds the adapter and loads
 * page 1. loadList moves pageNo, sends the request and, in the Retrofit callback, replaces or
 * appends to mDataList, moving pageNo back when an append fails. The host PersonMainPageActivity
 * is told whether more pages exist, and the end of every request is posted on the event bus.
 */
package com.hh.DG11.secret.topic.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.PersonActionListRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.PersonActionListResponseBean;
import com.hh.DG11.secret.topic.activity.PersonMainPageActivity;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.decorations.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonMainPageFragment extends BaseFragment {

    /**
     * Values for setType that choose both the endpoint and the adapter's fromPlace tag; the
     * default 0 matches none of them, so loadList falls back to the dynamic list and initView sets
     * no empty text.
     */
    public static final int Type_Dynamic = 1;
    public static final int Type_Collect = 2;
    public static final int Type_Praise = 3;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_loading_and_retry)
    LinearLayout mRlEmpty;

    @BindView(R.id.tv_text)
    TextView mTvText;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * The adapter holds this same list, so any change here must be followed by a notify call on
     * mAdapter.
     */
    private List<ArticleBean> mDataList;

    private ArticleListAdapter mAdapter;

    private PersonActionListRequestBean mRequestBean;

    private PersonActionListResponseBean mResponseBean;

    /**
     * 1-based page counter. It is reset to 1 on refresh and moved forward before an append
     * request, so a failed append must move it back.
     */
    private int pageNo;

    private int type;

    private String memberId;

    /**
     * Set in onAttach by casting the host, so this fragment may only be attached to a
     * PersonMainPageActivity; any other host throws ClassCastException there.
     */
    private PersonMainPageActivity mPersonMainPageActivity;

    /**
     * Sent with every request and also used to place the load-more trigger point in the adapter
     * callback.
     */
    private final int pageSize = 20;

    /**
     * Reacts only when the delete came from a list with this adapter's fromPlace tag, and then
     * reloads from page 1 instead of removing a single row.
     */
    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle data){
        if(data.getString("FROMPLACE").equals(mAdapter.getFromPlace())){
            loadList(0);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_person_main_page;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();

        // Chooses the empty-state hint for the current type; it shows only once loadList makes
        // mRlEmpty visible after an empty first page.
        switch (type){
            case Type_Dynamic:
                mTvText.setText("Ta还没有动态哦~~");
                break;
            case Type_Collect:
                mTvText.setText("Ta还没有收藏哦~~");
                break;
            case Type_Praise:
                mTvText.setText("Ta还没有点赞哦~~");
                break;
        }

    }

    @Override
    public void initData() {
        mRequestBean = new PersonActionListRequestBean();
        mDataList = new ArrayList<>();
        mAdapter = new ArticleListAdapter(getContext(), mDataList, new ArticleListAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int currentPositon) {
                // Loads the next page once the reported position passes 12 items into the newest
                // page. With pageNo 1 the threshold is 12, so position 13 calls loadList(1), which
                // raises pageNo to 2 at once and moves the threshold to 32; that keeps positions
                // 14 to 32 from asking for the same page again.
                if(currentPositon>(pageNo-1)*pageSize+12){
                    loadList(1);
                }
            }
        });
        // The tag must differ per type so a DELETE_ARTICLE event reloads only the list it came
        // from.
        switch (type){
            case Type_Dynamic:
                mAdapter.setFromPlace("PersonMainPageFragment.Dynamic");
                break;
            case Type_Collect:
                mAdapter.setFromPlace("PersonMainPageFragment.Collect");
                break;
            case Type_Praise:
                mAdapter.setFromPlace("PersonMainPageFragment.Praise");
                break;
        }

        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(10));
        mRecyclerView.setAdapter(mAdapter);
        // First load happens only after the adapter is attached, so the notify calls in the
        // callback have a bound view.
        loadList(0);
    }

    /**
     * loadType 0 reloads from page 1 and replaces the list; 1 appends the next page; any other
     * value resends the current page without moving pageNo.
     */
    public void loadList(final int loadType){
        if(loadType==0){
            pageNo = 1;
        }else if(loadType==1){

            //请求一页数据是20条
            pageNo++;
        }

        mRequestBean.setPage(pageNo);
        mRequestBean.setPageSize(pageSize);
        mRequestBean.setMemberId(memberId);

        Call<String> call = null;

        // Picks the endpoint by type; the request body is the same for all three.
        switch (type){
            case Type_Dynamic:
                call = ApiGenerator.getApiService().getDynamicList(mRequestBean.toMap());
                break;
            case Type_Collect:
                call = ApiGenerator.getApiService().getCollectList(mRequestBean.toMap());
                break;
            case Type_Praise:
                call = ApiGenerator.getApiService().getPraiseList(mRequestBean.toMap());
                break;
            default:
                call = ApiGenerator.getApiService().getDynamicList(mRequestBean.toMap());
                break;

        }

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Drops the response when the activity is gone or finishing, so no views are
                // touched after teardown; in that case the stop event is not posted either.
                if(getActivity()!=null&&!getActivity().isFinishing()){
                    // Posted with loadType before the body is checked, so subscribers learn that
                    // the request ended whether or not it carried data.
                    EventBus.getDefault().post(loadType,"STOP_PERSON_PAGE_LOAD_DATA");
                    if(response.isSuccessful()){
                        if(response.body()!=null&&!response.body().equals("")){
                            try{
                                mResponseBean = new Gson().fromJson(response.body(),PersonActionListResponseBean.class);
                            }catch (RuntimeException e){
                                // Malformed JSON leaves the list and pageNo as they are.
                                return;
                            }
                            if(mResponseBean.isSuccess()){

                                //处理数据
                                if(mResponseBean.getObj()!=null){
                                    if(mResponseBean.getObj().getGlobalExposureList()!=null){
                                        if(mTvCount!=null){
                                            // The count comes from the server total, not from the
                                            // number of rows held locally.
                                            mTvCount.setText(String.format(Locale.getDefault(), "所有帖子:%d", mResponseBean.getObj().getTotal()));
                                        }
                                        if(loadType==0){
                                            mDataList.clear();
                                        }

                                        if(mPersonMainPageActivity !=null){
                                            // Lets the host show its no-more-data state when the
                                            // server reports no next page.
                                            mPersonMainPageActivity.setNoDateMore(!mResponseBean.getObj().getGlobalExposureList().isHasNext());
                                        }
                                        if(mResponseBean.getObj().getGlobalExposureList().getData().size()>0){
                                            int addCount = mResponseBean.getObj().getGlobalExposureList().getData().size();
                                            mDataList.addAll(mResponseBean.getObj().getGlobalExposureList().getData());
                                            if(loadType==0){
                                                mAdapter.notifyDataSetChanged();
                                            }else {
                                                // Appended rows start where the old list ended: with
                                                // 20 rows and 20 new ones the range is 20 to 39.
                                                mAdapter.notifyItemRangeInserted(mDataList.size()-addCount, addCount);
                                            }
                                        }else{
                                            // An empty append only shows a toast, while an empty
                                            // first page clears the grid and shows the empty view.
                                            if(loadType==1){
                                                ToastUtils.showToast("暂无更多");
                                            }else{
                                                mAdapter.notifyDataSetChanged();
                                                mRlEmpty.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                }
                            }else{
                                if(loadType==1){
                                    // A server-side failure on an append moves pageNo back so the
                                    // same page is asked for again next time.
                                    pageNo--;
                                }
                                ToastUtils.showToast(StringUtils.checkNotNull(mResponseBean.getMessage()));
                            }
                        }

                    }else if(loadType==1){
                        // An HTTP error on an append also moves pageNo back.
                        pageNo--;
                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure only an append moves pageNo back, and the stop event is still
                // posted so subscribers can end their loading state.
                if(loadType==1){
                    pageNo--;
                }
                EventBus.getDefault().post(loadType,"STOP_PERSON_PAGE_LOAD_DATA");
            }
        });

    }

    /**
     * On API 23 and up this overload receives the host.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context){

        super.onAttach(context);
        mPersonMainPageActivity = (PersonMainPageActivity)context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host is taken here instead, through the Activity overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPersonMainPageActivity = (PersonMainPageActivity)activity;
        }
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView so the bus holds no reference to a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
