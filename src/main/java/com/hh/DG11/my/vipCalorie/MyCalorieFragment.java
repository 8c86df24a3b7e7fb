/*
 * Shows one tab of calorie records in a RecyclerView and pages through them via
 * VipCaloriePresenter, with the host MyCalorieActivity driving refresh, load-more and search. The
 * position argument picks the type filter, and initData creates the presenter and requests the
 * first page. A request records its page in mLoadingPage, and vipCalorieBack commits it to page
 * only on success, clears the list for page 1 and sets the activity's no-more-data flag. Scrolling
 * enables the activity's load-more only at the bottom, and hiding the loading state calls the
 * activity's finishRefresh.
 */
package com.hh.DG11.my.vipCalorie;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.my.vipCalorie.adapter.MyCalorieListAdapter;
import com.hh.DG11.my.vipCalorie.persenter.VipCaloriePresenter;
import com.hh.DG11.my.vipCalorie.view.IVipCalorieView;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyCalorieFragment extends BaseFragment implements IVipCalorieView {
    /**
     * Last page that loaded successfully, starting at 1; a failed request leaves it unchanged.
     */
    private int page = 1;
    /**
     * The page of the request in flight; it becomes the current page only when the request succeeds.
     */
    private int mLoadingPage = 1;
    private MyCalorieListAdapter mMyCalorieListAdapter;
    @BindView(R.id.my_calorie_recycler_list)
    RecyclerView myCalorieRecyclerList;
    private VipCaloriePresenter mVipCaloriePresenter;
    /**
     * Record filter sent with every request: "", "gain" or "use", fixed by the tab position.
     */
    private String type = "";
    /**
     * Host set in onAttach; every call into MyCalorieActivity is guarded by instanceof, so under
     * another host those calls are skipped.
     */
    private Context mContext;

    /**
     * Search condition set by loadSearchByActivity and sent with every later request; null until
     * then.
     */
    private String mSearchType;
    private String mSearchId;
    public MyCalorieFragment() {
    }

    /**
     * 创建一个新的实例
     */
    public static MyCalorieFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        MyCalorieFragment pager1 = new MyCalorieFragment();
        pager1.setArguments(bundle);
        return pager1;
    }

    @Override
    public void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position", 0);
            // Position 0 maps to an empty type, 1 to "gain", and 2 or any other value to "use";
            // without arguments type stays "".
            if (position == 0) {
                type="";
            } else if (position == 1) {
                type = "gain";
            } else {
                type = "use";
            }
        }
        // The presenter must exist before any load, so it is created here just ahead of the first
        // request.
        mVipCaloriePresenter = new VipCaloriePresenter(this);
        loadDataFragment();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset().init();

        myCalorieRecyclerList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mMyCalorieListAdapter = new MyCalorieListAdapter();
        myCalorieRecyclerList.setAdapter(mMyCalorieListAdapter);

        myCalorieRecyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mContext instanceof MyCalorieActivity){
                    // At the bottom, visible extent plus offset reaches the total range: range
                    // 2000, extent 800 and offset 1200 give 2000 and enable load-more, while
                    // offset 1100 disables it; a list shorter than the screen also counts as at
                    // the bottom.
                    boolean un = recyclerView.computeVerticalScrollExtent() +
                            recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
                    ((MyCalorieActivity) mContext).setRefreshEnableLoad(un);
                }
            }
        });

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_calorie;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }


    /**
     * 供Activity调用的方法，执行加载操作
     * @param isRefresh 是否下拉刷新
     */
    public void loadDataByActivity(boolean isRefresh) {
        // A refresh goes back to page 1; a load-more requests the next page, kept once it loads.
        if (isRefresh) {
            page = 1;
            loadDataFragment();
        } else {
            // With page 3 this requests page 4, but page stays 3 until the response succeeds, so a
            // failed load-more asks for page 4 again.
            mLoadingPage = page + 1;
            mVipCaloriePresenter.loadMyVipCalorie(type, mLoadingPage, mSearchType, mSearchId);
        }
    }

    /**
     * 加载数据
     */
    public void loadDataFragment() {
        // Recording the page lets vipCalorieBack commit the page that was actually requested.
        mLoadingPage = page;
        mVipCaloriePresenter.loadMyVipCalorie(type, page, mSearchType, mSearchId);
    }

    /**
     * The parameter type is the search type and shadows the field, so the tab's record filter is
     * unchanged; the search restarts from page 1.
     */
    public void loadSearchByActivity(String type, String id) {
        mSearchType = type;
        mSearchId = id;
        loadDataByActivity(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mVipCaloriePresenter.detachView();
    }

    @Override
    public void vipCalorieBack(VipCalorielistBean bean) {
        if (bean != null) {
            if (bean.success) {
                // Only on success is the requested page committed; on page 1 the old rows are
                // dropped so a refresh or new search replaces them.
                page = mLoadingPage;
                if (page == 1) {
                    mMyCalorieListAdapter.clearData();
                }
                mMyCalorieListAdapter.setList(bean.obj);
                List<VipCalorielistBean.ObjDTO> obj = bean.obj;
                if (obj != null) {
                    // Fewer than 20 rows marks the end: 7 rows stops load-more while 20 keeps it;
                    // a null list leaves the flag as it was.
                    if (mContext instanceof MyCalorieActivity && ((MyCalorieActivity)mContext).myCalorieRefresh != null) {
                        ((MyCalorieActivity) mContext).myCalorieRefresh.setNoMoreData(obj.size() < 20);
                    }
                }
            } else {
                // On failure the message is shown and page is not advanced; a null bean is ignored
                // without a toast.
                ToastUtils.showToast(bean.message);
            }
        }
    }


    @Override
    public void showOrHideLoading(boolean show) {
        super.showOrHideLoading(show);

        // Only hiding the loading state, not showing it, calls the activity's finishRefresh.
        if (!show) {
            if (mContext instanceof MyCalorieActivity) {
                ((MyCalorieActivity) mContext).finishRefresh();
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean show) {
        super.showOrHideErrorView(show);
    }
}
