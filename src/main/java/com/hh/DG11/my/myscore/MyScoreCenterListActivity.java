/*
 * Shows a paged list of score entries with pull-to-refresh and load-more. initView ties both
 * gestures to a page counter and sets up the list adapter, and initData asks a presenter for the
 * first page. The presenter then calls back into showOrHideLoading, showOrHideErrorView and
 * refreshMyScoreDetailView. The fields page and isRefresh are shared between the gesture listener
 * and those callbacks: they decide which page is requested, whether rows are replaced or appended,
 * and which gesture is closed when loading ends.
 */
package com.hh.DG11.my.myscore;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 积分详细列表
 */
public class MyScoreCenterListActivity extends BaseActivity implements IMyScoreView<MyScoreDetailBean> {

    private CustomProgressDialog dialog;

    @BindView(R.id.score_detailListView)
    RecyclerView scoreDetailListView;
    @BindView(R.id.my_score_detail_smartrefresh_layout)
    SmartRefreshLayout myScoreDetailSmartrefreshLayout;

    private CommonAdapter<MyScoreDetailBean.ObjBean.DataBean> mCommonAdapter;

    /**
     * Page numbers start at 1: load-more adds one, refresh resets to 1, and a failed load-more
     * steps back by one.
     */
    private int page  = 1;
    /**
     * True only after pull-to-refresh. The first load and every load-more leave it false, so they
     * append rows and end with finishLoadMore.
     */
    private boolean isRefresh = false;
    private MyScorePersenter mMyScorePersenter;

    /**
     * 加载数据
     */
    private void loadDatas() {
        mMyScorePersenter = new MyScorePersenter(this);
        // The caller supplies pageSize 20 and the page number, and the presenter adds its token
        // and device fields to this same map. For example, the second load-more after the first
        // page sends page 3.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("page", page);
        mMyScorePersenter.loadDetailList(map);
    }

    @Override
    public void initData() {
        loadDatas();
    }

    @Override
    public void initView() {
        dialog = new CustomProgressDialog(MyScoreCenterListActivity.this, "", R.style.loading_dialog);
        myScoreDetailSmartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request; if the request fails,
                // showOrHideErrorView moves it back.
                page += 1;
                isRefresh = false;
                loadDatas();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                // With page 1 and isRefresh set, the response replaces the current rows instead of
                // adding to them.
                isRefresh = true;
                loadDatas();
            }
        });
        mCommonAdapter = new CommonAdapter<MyScoreDetailBean.ObjBean.DataBean>(this, R.layout.my_score_item_xml, new ArrayList<MyScoreDetailBean.ObjBean.DataBean>() {
        }) {
            @Override
            protected void convert(ViewHolder holder, MyScoreDetailBean.ObjBean.DataBean o, int position) {
                holder.<TextView>getView(R.id.score_name).setText(o.getScoreName());
                holder.<TextView>getView(R.id.score_time).setText(o.getTime());
                // The sign is always prepended, so an actualScore of 12 is shown as "+12".
                holder.<TextView>getView(R.id.score_text).setText("+"+o.getActualScore());
            }
        };
        scoreDetailListView.setAdapter(mCommonAdapter);
        scoreDetailListView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes away so it is not left attached to a
        // destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // After detaching, the presenter's callbacks skip this activity when a response arrives
        // late.
        mMyScorePersenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_score_center_list;
    }

    @OnClick({R.id.score_detail_back_icon})
    public void onViewClicked() {
        finish();
    }

    /**
     * 显示Loading
     *
     * @param flag
     */
    @Override
    public void showOrHideLoading(boolean flag) {
        // When loading ends, isRefresh picks which gesture to close: finishRefresh after a
        // pull-to-refresh, finishLoadMore in every other case, including the first automatic load.
        if (flag) {
            if (dialog != null && !dialog.isShowing())
                dialog.show();
        } else {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            if (myScoreDetailSmartrefreshLayout != null && isRefresh){
                myScoreDetailSmartrefreshLayout.finishRefresh();
            }else if (myScoreDetailSmartrefreshLayout != null){
                myScoreDetailSmartrefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 显示错误
     *
     * @param flag
     */
    @Override
    public void showOrHideErrorView(boolean flag) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (flag && !isRefresh && page > 1) {
            // Only load-more failures are rolled back, and page never drops below 1. A failed
            // refresh leaves page at 1.
            page--;
        }
    }

    /**
     * 刷新信息
     */
    @Override
    public void refreshMyScoreDetailView(MyScoreDetailBean myScoreDetailBean) {
        boolean isSuccess = myScoreDetailBean.isSuccess();
        if (isSuccess) {
            // This runs before the data check, so a last page with no rows still turns off
            // load-more when hasNext is false.
            myScoreDetailSmartrefreshLayout.setNoMoreData(!myScoreDetailBean.getObj().isHasNext());
            // A null or empty data list leaves the shown rows unchanged, even after a refresh.
            if (myScoreDetailBean.getObj().getData()!=null&&myScoreDetailBean.getObj().getData().size()>0){
                // Refresh clears the rows before adding the new ones, while load-more only adds.
                // For example, a second page of 20 after a first page of 20 leaves 40 rows.
                if (isRefresh) {
                    mCommonAdapter.getDatas().clear();
                }
                mCommonAdapter.getDatas().addAll(myScoreDetailBean.getObj().getData());
                mCommonAdapter.notifyDataSetChanged();
            }

        }
    }

}
