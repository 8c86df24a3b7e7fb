/*
 * Score center screen showing the user type with a matching icon, current and total score, and a
 * list of score entries. initView builds the loading dialog, the pull-to-refresh listener and the
 * list adapter. initData and every pull-to-refresh create a MyScorePersenter with this activity as
 * its view and call loadConfig. Results return through the IMyScoreView methods: showOrHideLoading
 * drives the dialog and ends the refresh, and refreshMyScoreDetailView fills the header and swaps
 * in new rows.
 */
package com.hh.DG11.my.myscore;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 描述: 获取我的积分详情接口
 */

public class MyScoreCenterActivity extends BaseActivity implements IMyScoreView<MyScoreBean> {


    /**
     * These fields are package-private so MyScoreCenterActivity_ViewBinding can assign them
     * directly from the layout by id.
     */
    @BindView(R.id.vipIcon)
    ImageView vipIcon;
    @BindView(R.id.vipName)
    TextView vipName;
    @BindView(R.id.currentScore)
    TextView currentScore;
    @BindView(R.id.allScore)
    TextView allScore;
    @BindView(R.id.scoreListView)
    RecyclerView scoreListView;
    @BindView(R.id.my_score_smartrefresh_layout)
    SmartRefreshLayout myScoreSmartrefreshLayout;
    /**
     * A new instance replaces this one on every load, so onDestroy detaches only the most recent
     * one.
     */
    private MyScorePersenter mMyScorePersenter;
    private CommonAdapter<MyScoreBean.ObjBean.ScoreDetilListBean.DataBean> mCommonAdapter;
    /**
     * Null until initView runs, which is why both loading branches check it.
     */
    private CustomProgressDialog dialog;

    @Override
    public int getLayoutID() {
        return R.layout.my_score_xml;
    }

    @OnClick({R.id.score_back_icon, R.id.score_detil_icon, R.id.score_detail_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.score_back_icon:
                finish();
                break;
            case R.id.score_detail_layout:
                IntentUtils.startIntent(this, MyScoreCenterListActivity.class);
                break;
            case R.id.score_detil_icon:
                // The page title is passed wrapped in literal double-quote characters.
                WebViewActivity.newInstance(this, "http://app.example/html5/useragent/scoreDeclare.html", "\"" + "积分说明" + "" + "\"", false);
                break;
        }
    }

    private void loadDatas() {
        mMyScorePersenter = new MyScorePersenter(this);
        mMyScorePersenter.loadConfig();
    }


    @Override
    public void initData() {
        loadDatas();
    }


    @Override
    public void initView() {

        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);

        //设置刷新方式
        myScoreSmartrefreshLayout.setEnableLoadMore(false);

        myScoreSmartrefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDatas();
            }
        });

        // The trailing braces make the initial empty list an anonymous ArrayList subclass; the
        // adapter starts empty, and rows arrive only through refreshMyScoreDetailView.
        mCommonAdapter = new CommonAdapter<MyScoreBean.ObjBean.ScoreDetilListBean.DataBean>(this, R.layout.my_score_item_xml, new ArrayList<MyScoreBean.ObjBean.ScoreDetilListBean.DataBean>() {
        }) {
            @Override
            protected void convert(ViewHolder holder, MyScoreBean.ObjBean.ScoreDetilListBean.DataBean dataBean, int position) {
                TextView scoreName = holder.getView(R.id.score_name);
                TextView score_time = holder.getView(R.id.score_time);
                TextView score_text = holder.getView(R.id.score_text);
                scoreName.setText(dataBean.getScoreName());
                score_time.setText(dataBean.getTime());
                // The score gets a plus sign in front, so an actualScore of 8 renders as +8.
                score_text.setText("+" + dataBean.getActualScore());

            }
        };
        scoreListView.setAdapter(mCommonAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        scoreListView.setLayoutManager(mLinearLayoutManager);

    }

    /**
     * Dismissing a showing dialog before the activity goes away avoids a leaked window, and
     * finishing the refresh stops its animation; the presenter is detached before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (myScoreSmartrefreshLayout != null) {
            myScoreSmartrefreshLayout.finishRefresh();
        }

        mMyScorePersenter.detachView();
        super.onDestroy();
    }


    @Override
    public void showOrHideLoading(boolean boo) {
        if (boo) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (myScoreSmartrefreshLayout != null) {
                myScoreSmartrefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean boo) {

    }

    @Override
    public void refreshMyScoreDetailView(MyScoreBean myScoreBean) {

        // Nothing changes unless isSuccess() is true; vipName gets the userType text even when it
        // is empty. With actualScore 30 and totalScore 120, the labels read 当前积分:  30 and 所有积分:
        // 120.
        if (myScoreBean.isSuccess()) {
            vipName.setText(myScoreBean.getObj().getUserType());
            if (TextUtils.isEmpty(myScoreBean.getObj().getUserType())) {//空的就是普通用户
                vipIcon.setImageResource(R.mipmap.me_icon_consumer);
            } else {
                vipIcon.setImageResource(R.mipmap.me_icon_vip);
            }
            currentScore.setText("当前积分:  " + myScoreBean.getObj().getActualScore() + "");
            allScore.setText("所有积分:  " + myScoreBean.getObj().getTotalScore() + "");
            // Rows are replaced in the adapter's own list only when the new data is non-empty; a
            // null or empty list leaves the previous rows on screen.
            if (myScoreBean.getObj().getScoreDetilList().getData() != null && myScoreBean.getObj().getScoreDetilList().getData().size() > 0) {
                mCommonAdapter.getDatas().clear();
                mCommonAdapter.getDatas().addAll(myScoreBean.getObj().getScoreDetilList().getData());
                mCommonAdapter.notifyDataSetChanged();
            }
        }

    }
}
