/*
 * Shows a paged list of comments for one product and lets the user post a comment or reply, and
 * delete, report or shield an item. The activity is the view for five presenters: one fetches
 * pages, the others post, delete, report or shield, and each result comes back through its refresh
 * callback. A successful post, delete or shield sets page back to 1 and reloads, which clears and
 * rebuilds the list. Item clicks change the shared reply target fields, which the send button
 * later reads.
 */
package com.hh.DG11.secret.commonlist;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.secret.commonlist.adapter.CommonDetailListAdapter;
import com.hh.DG11.secret.commonlist.model.CommonDetailListResponse;
import com.hh.DG11.secret.commonlist.presenter.CommonDetailListPresenter;
import com.hh.DG11.secret.commonlist.view.ICommonDetailListView;
import com.hh.DG11.secret.commonreply.model.CommonOrReplyResponse;
import com.hh.DG11.secret.commonreply.presenter.CommonOrReplyPresenter;
import com.hh.DG11.secret.commonreply.view.ICommonOrReplyView;
import com.hh.DG11.secret.deletecommon.model.DeleteCommonResponse;
import com.hh.DG11.secret.deletecommon.presenter.DeleteCommonPresenter;
import com.hh.DG11.secret.deletecommon.view.IDeleteCommonView;
import com.hh.DG11.secret.reportcommon.model.ReportCommonResponse;
import com.hh.DG11.secret.reportcommon.presenter.ReportCommonPresenter;
import com.hh.DG11.secret.reportcommon.view.IReportCommonView;
import com.hh.DG11.secret.shieldcommon.model.ShieldCommonResponse;
import com.hh.DG11.secret.shieldcommon.presenter.ShieldCommonPresenter;
import com.hh.DG11.secret.shieldcommon.view.IShieldCommonView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonListActivity extends BaseActivity implements View.OnClickListener,
        ICommonDetailListView<CommonDetailListResponse> ,IShieldCommonView<ShieldCommonResponse>,
        IDeleteCommonView<DeleteCommonResponse>,ICommonOrReplyView<CommonOrReplyResponse>,
        IReportCommonView<ReportCommonResponse>{
    private ImageView backCommonDetail;
    private SwipeRefreshLayout swipeRefreshCommonDetail;
    private SwipeMenuRecyclerView swipeRecyclerCommonDetail;
    private EditText editCommonDetail;
    private TextView sendCommonDetail,tryAgain;
    private LinearLayout empty,error;

    private CommonDetailListPresenter commonDetailListPresenter;
    private ShieldCommonPresenter shieldCommonPresenter;
    private DeleteCommonPresenter deleteCommonPresenter;
    private CommonOrReplyPresenter commonOrReplyPresenter;
    private ReportCommonPresenter reportCommonPresenter;
    /**
     * Filled from the "commonList" bundle, or left empty when it is missing; an item click
     * overwrites both.
     */
    private String goodsId = "",mallId="";
    /**
     * One-based number of the page last requested; the list callback reads it to decide whether to
     * clear the list first.
     */
    private int page = 1;
    /**
     * Holds rows from every loaded page; the adapter is given this same list, so adding to it and
     * notifying the adapter updates the rows shown.
     */
    private final List<CommonDetailListResponse.ObjBean.DataBean> commonList= new ArrayList<>();
    /**
     * userId starts as the logged-in user and is sent as "replayedId"; an item click replaces it
     * with that comment's member id and sets originalId, turning the next send into a reply.
     * Neither is reset after sending.
     */
    private String userId="",originalId="";
    @Override
    public void initData() {
        Bundle b = getIntent().getBundleExtra("commonList");
        if (b != null) {
            goodsId = b.getString("goodsId","");
            mallId  = b.getString("mallId","");
            // userId is read only when the bundle exists, so without it the field stays empty.
            userId = SharedPreferencesUtils.getUserId(this);
        }
        commonDetailListPresenter = new CommonDetailListPresenter(this);
        shieldCommonPresenter = new ShieldCommonPresenter(this);
        deleteCommonPresenter = new DeleteCommonPresenter(this);
        reportCommonPresenter = new ReportCommonPresenter(this);
        // The first page is requested as soon as the data is set up.
        commonDetailList(1);
        swipeRefreshCommonDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the response replace the list instead of being appended.
                page =1;
                commonDetailList(page);
            }
        });

    }

    /**
     * The parameter shadows the field; each request asks for 20 items of the product given by
     * goodsId.
     */
    private void commonDetailList(int page) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",SharedPreferencesUtils.getToken(this));
        map.put("spuId", goodsId);
        map.put("page",page);
        map.put("pageSize",20);
        commonDetailListPresenter.loadStart(map);

    }
    private void shieldCommon(String id) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",SharedPreferencesUtils.getToken(this));
        map.put("commentId", id);
        shieldCommonPresenter.loadStart(map);

    }
    private void deleteCommon(String id) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",SharedPreferencesUtils.getToken(this));
        map.put("commentId", id);
        deleteCommonPresenter.loadStart(map);

    }
    private void addCommonOrReply() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",SharedPreferencesUtils.getToken(this));
        map.put("spuId", goodsId);
        map.put("mallId", mallId);
        // The text is turned into bytes with the platform default charset and Base64-encoded;
        // Base64.DEFAULT adds line breaks, so "hi" becomes "aGk=" followed by a newline.
        map.put("comment", new String(android.util.Base64.encode(editCommonDetail.getText().toString().getBytes(), Base64.DEFAULT)));
        map.put("originalId",originalId);
        map.put("replayedId", userId);
        commonOrReplyPresenter.loadStart(map);

    }
    private void reportCommon(String id,String reportReason) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",SharedPreferencesUtils.getToken(this));
        // The report request names the comment with the key "id", not "commentId" as delete and
        // shield do.
        map.put("id",id);
        map.put("reportReason",reportReason);
        reportCommonPresenter.loadStart(map);

    }
    @Override
    public void initView() {
        backCommonDetail = findViewById(R.id.comment_detail_back);
        swipeRefreshCommonDetail = findViewById(R.id.swipe_refresh_comment_detail);
        swipeRecyclerCommonDetail  = findViewById(R.id.swipe_recycler_comment_detail);

        swipeRecyclerCommonDetail.setLayoutManager(new LinearLayoutManager(this));
        // Adds the library's default load-more footer; loadMoreFinish later tells it whether more
        // pages remain.
        swipeRecyclerCommonDetail.useDefaultLoadMore();
        swipeRecyclerCommonDetail.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui)));

        editCommonDetail = findViewById(R.id.edit_comment_detail);
        sendCommonDetail = findViewById(R.id.tv_send_comment_detail);
        // The reply presenter is created here, apart from the other four created in initData.
        commonOrReplyPresenter = new CommonOrReplyPresenter(this);

        backCommonDetail.setOnClickListener(this);
        sendCommonDetail.setOnClickListener(this);

        empty = findViewById(R.id.empty_market_comment_activity);
        error = findViewById(R.id.network_err_layout);
        tryAgain = findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_detail_back:
                finish();
                break;
            case R.id.net_try_agin:
                // Retry after a network error starts again from the first page.
                page=1;
                commonDetailList(page);
                break;
            case R.id.tv_send_comment_detail:
                // An empty token means no login, so the login screen opens; a logged-in user must
                // also have status "normal" and non-empty text before anything is sent.
                if(!SharedPreferencesUtils.getToken(CommonListActivity.this).isEmpty()){
                    if ("normal".equals(SharedPreferencesUtils.getStatus())) {
                        if (!editCommonDetail.getText().toString().isEmpty()) {
                            addCommonOrReply();
                        }else {
                            ToastUtils.showToast("请输入评论内容~");
                        }
                    }else {
                        ToastUtils.showToast("您的账号已被管理员禁言!");
                    }
                }else{
                    IntentUtils.startIntent(this, LoginActivity.class);
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is told to drop this activity as its view before the activity is
        // destroyed.
        commonDetailListPresenter.detachView();
        commonOrReplyPresenter.detachView();
        deleteCommonPresenter.detachView();
        reportCommonPresenter.detachView();
        shieldCommonPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_common_list;
    }

    @Override
    public void showOrHideErrorView(boolean flag) {
        // Only the error layout changes; the list and empty view keep their state.
        if (flag) {
            error.setVisibility(View.VISIBLE);

        } else {
            error.setVisibility(View.GONE);

        }
    }

    @Override
    public void refreshCommonDetailListView(final CommonDetailListResponse response) {
        // The refresh spinner stops whatever the outcome, so a failed pull does not spin forever.
        swipeRefreshCommonDetail.setRefreshing(false);
        // An unsuccessful response leaves the list and adapter untouched.
        if (response.success) {

            //下拉的时候移除之前的数据
            swipeRecyclerCommonDetail.loadMoreFinish(false, response.obj.hasNext);
            // Any reload that set page to 1 rebuilds from scratch: after a delete, 45 shown rows
            // become just the 20 the server returns.
            if (page == 1) {
                commonList.clear();
            }

            for (int i = 0; i < response.obj.data.size(); i++) {

                commonList.add(response.obj.data.get(i));
            }

            // With zero rows the empty layout shows and the list is hidden; any rows reverse this.
            empty.setVisibility(commonList.size() > 0 ? View.GONE : View.VISIBLE);
            swipeRefreshCommonDetail.setVisibility(commonList.size() > 0 ? View.VISIBLE : View.GONE);
            // A fresh adapter is built on every response, but only installed when page is 1; later
            // pages just notify the adapter already attached, which shares commonList.
            final CommonDetailListAdapter adapter = new CommonDetailListAdapter(this, commonList);
            if (page == 1) {
                swipeRecyclerCommonDetail.setAdapter(adapter);
            } else {
                swipeRecyclerCommonDetail.getAdapter().notifyDataSetChanged();
            }
            // The listener is replaced on each response, so it checks the latest hasNext; with
            // hasNext true, reaching the end requests page 2, then 3, and so on.
            swipeRecyclerCommonDetail.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {

                    if (response.obj.hasNext) {
                        page++;
                        commonDetailList(page);
                        // This redraws the current rows; the next page's items arrive later
                        // through this same callback.
                        adapter.notifyDataSetChanged();
                        swipeRecyclerCommonDetail.loadMoreFinish(false, response.obj.hasNext);
                    }
                }
            });
            adapter.setOnItemClickListener(new CommonDetailListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String mId,String goodId, String mallIds, String memberId, String name) {
                    // Clicking a comment makes it the reply target and sets the hint to "回复" plus
                    // the author's name.
                    goodsId = goodId;
                    mallId = mallIds;
                    userId = memberId;
                    originalId = mId;
                    editCommonDetail.setHint("回复"+name+":");
                }

                @Override
                public void onItemHeadClick(String memberId) {

                }

                @Override
                public void onItemDeleteClick(final String id) {
                    DialogUtil.showAlertDialog(CommonListActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            // Deletion runs only when the dialog's right button is pressed.
                            deleteCommon(id);
                        }
                    });

                }

                @Override
                public void onItemReportClick(final String id) {
                    DialogUtil.showAlertDialog(CommonListActivity.this, "是否举报？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            // The report is sent with an empty reason.
                            reportCommon(id,"");//reason暂时不传
                        }
                    });

                }

                @Override
                public void onItemShieldClick(String id) {
                    // Shielding runs at once, with no confirmation dialog.
                    shieldCommon(id);
                }


            });


        }
    }

    @Override
    public void refreshShieldCommonView(ShieldCommonResponse shieldCommonResponse) {
        // On success the list reloads from page 1; a failure gives no feedback.
        if (shieldCommonResponse.success) {
            page=1;
            commonDetailList(1);
        }
    }

    @Override
    public void refreshDeleteCommonView(DeleteCommonResponse deleteCommonResponse) {
        if (deleteCommonResponse.success) {
            page=1;
            commonDetailList(1);
        }
    }

    @Override
    public void refreshCommonOrReplyView(CommonOrReplyResponse commonOrReplyResponse) {
        if (commonOrReplyResponse.success) {
            // On success the input is cleared, the keyboard hidden and page 1 reloaded so the new
            // comment appears; on failure the server's message is shown.
            editCommonDetail.setText("");
            InputMethod.hideKeyBoard(editCommonDetail);
            page=1;
            commonDetailList(page);
        }else {
            ToastUtils.showToast(commonOrReplyResponse.message);
        }
    }

    @Override
    public void refreshReportCommonView(ReportCommonResponse reportCommonResponse) {
        // Only a successful report gives feedback; a failed one shows nothing.
        if (reportCommonResponse.success) {
            ToastUtils.showToast("举报成功!");
        }
    }
}
