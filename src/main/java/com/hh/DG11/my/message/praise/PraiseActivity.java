/*
 * Shows a paged list of praise or comment messages, chosen by the "type" intent extra, with
 * pull-to-refresh, load-more, mark-all-read and long-press delete. The list is fetched through
 * PraisePresenter when type is 5 and through CommentPresenter otherwise. Both kinds of reply
 * append to the shared praiseList, and a page-1 reply attaches a fresh adapter. Marking read and
 * deleting each go through their own presenter, and a successful reply reloads page 1. All four
 * presenters hold this activity as their view and are detached in onDestroy.
 */
package com.hh.DG11.my.message.praise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.marketcomment.MarketCommentActivity;
import com.hh.DG11.my.message.comment.presenter.CommentPresenter;
import com.hh.DG11.my.message.comment.view.ICommentView;
import com.hh.DG11.my.message.delete.model.DeleteMessageResponse;
import com.hh.DG11.my.message.delete.presenter.DeleteMessagePresenter;
import com.hh.DG11.my.message.delete.view.IDeleteMessageView;
import com.hh.DG11.my.message.isread.model.IsReadResponse;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;
import com.hh.DG11.my.message.isread.view.IIsReadView;
import com.hh.DG11.my.message.praise.adapter.PraiseAdapter;
import com.hh.DG11.my.message.praise.model.PraiseResponse;
import com.hh.DG11.my.message.praise.presenter.PraisePresenter;
import com.hh.DG11.my.message.praise.view.IPraiseView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PraiseActivity extends BaseActivity implements View.OnClickListener,
        IPraiseView<PraiseResponse>, IIsReadView<IsReadResponse>, ICommentView<PraiseResponse>,
        IDeleteMessageView<DeleteMessageResponse> {

    private TextView title_text, right_text;
    private ImageView left_icon;
    private SwipeRefreshLayout swipeRefreshPraiseActivity;
    private SwipeMenuRecyclerView swipeRecyclerPraiseActivity;
    /**
     * Current page, 1-based; it is reset whenever page 1 is reloaded.
     */
    private int page = 1;
    private PraisePresenter praisePresenter;
    private IsReadPresenter isReadPresenter;
    private CommentPresenter commentPresenter;
    private DeleteMessagePresenter deleteMessagePresenter;

    /**
     * Shared backing list: praiseList() clears it when loading page 1 and the refresh callbacks
     * append to it.
     */
    private final List<PraiseResponse.ObjBean.DataBean> praiseList = new ArrayList<>();
    private LinearLayout praise, comment;
    /**
     * Message type from the intent: 5 selects praise and any other value selects comments. It is
     * also sent as msgType when marking read.
     */
    private int type;

    @Override
    public void initView() {
        title_text = findViewById(R.id.title_text);
        right_text = findViewById(R.id.right_text);
        left_icon = findViewById(R.id.left_icon);
        swipeRefreshPraiseActivity = findViewById(R.id.swipe_refresh_activity_praise);
        swipeRecyclerPraiseActivity = findViewById(R.id.swipe_recycler_activity_praise);
        swipeRecyclerPraiseActivity.setLayoutManager(new LinearLayoutManager(this));
        // Turns on the library's built-in load-more footer, which loadMoreFinish updates after
        // each reply.
        swipeRecyclerPraiseActivity.useDefaultLoadMore();
        praise = findViewById(R.id.praise);
        comment = findViewById(R.id.comment);
        // The right-hand title-bar text becomes the mark-all-read button handled in onClick.
        right_text.setVisibility(View.VISIBLE);
        right_text.setText("标记已读");
        right_text.setTextColor(getResources().getColor(R.color.yellow));
        left_icon.setOnClickListener(this);
        right_text.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenters must exist before praiseList(1) below, because that call uses one of
        // them.
        praisePresenter = new PraisePresenter(this);
        isReadPresenter = new IsReadPresenter(this);
        commentPresenter = new CommentPresenter(this);
        deleteMessagePresenter = new DeleteMessagePresenter(this);
        // A missing extra defaults to 0, which shows the comment list.
        type = getIntent().getIntExtra("type", 0);
        // Type 5 titles the screen as praise; any other type titles it as comments.
        if (type == 5) {
            title_text.setText("赞");
        } else {
            title_text.setText("评论");
        }
        praiseList(1);
        swipeRefreshPraiseActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh marks every message read first, and the list reloads only after
                // that succeeds. The spinner is stopped only by the list callbacks.
                isRead("");
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_praise;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;

            case R.id.right_text:
                // Sends the same request as pull-to-refresh.
                isRead("");
                break;
        }
    }

    /**
     * 获取列表
     */

    private void praiseList(int page) {
        // When page 1 is loaded, clears before the request, so until the reply arrives the adapter
        // holds an empty list.
        if (page == 1) {
            this.page = 1;
            praiseList.clear();
        }
        // The argument is sent, not the field. For page 3 the map holds page 3 and pageSize 20,
        // and only page 1 also writes the field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("page", page);
        map.put("pageSize", 20);
        if (type == 5) {
            praisePresenter.loadStart(map);
        } else {
            commentPresenter.loadStart(map);
        }
    }

    /**
     * 删除消息
     */
    private void deleteMessage(String msgId) {
        HashMap<String, Object> map = new HashMap<>();
        // DeleteMessagePresenter replaces this token with its own lookup before sending.
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("msgId", msgId);
        // A successful reply reloads page 1, so the deleted row leaves the list.
        deleteMessagePresenter.loadStart(map);
    }

    /**
     * 标记已读
     */

    private void isRead(String msgId) {
        // A new map is built on each call because the presenter writes its own keys into it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        // An empty msgId is left out, which marks every message of this type read.
        if (!msgId.equals("")) {
            map.put("msgId", msgId);
        }
        map.put("msgType", type);
        isReadPresenter.loadStart(map);
    }


    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy means replies that arrive later find a null view and
        // are dropped instead of touching this activity.
        commentPresenter.detachView();
        deleteMessagePresenter.detachView();
        isReadPresenter.detachView();
        praisePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshIsReadView(IsReadResponse isReadResponse) {
        // Reloads from page 1, which also resets the page field.
        if (isReadResponse.success) {
            praiseList(1);
        }
    }

    @Override
    public void refreshDeleteMessageView(DeleteMessageResponse deleteMessageResponse) {
        // The server's message is toasted for every reply that is delivered, successful or not;
        // only a success reloads the list.
        ToastUtils.showToast(deleteMessageResponse.message);
        if (deleteMessageResponse.success) {
            praiseList(1);
        }
    }

    @Override
    public void refreshPraiseView(final PraiseResponse praiseResponse) {

        // Stops the pull-to-refresh spinner on every list reply, successful or not.
        swipeRefreshPraiseActivity.setRefreshing(false);
        if (praiseResponse.success) {
            // hasNext tells the footer whether more pages remain.
            swipeRecyclerPraiseActivity.loadMoreFinish(false, praiseResponse.obj.hasNext);
            // Appends in server order, so the list grows across pages. For example, page 1 with 20
            // rows followed by page 2 with 20 rows gives 40 rows, with indices 20 to 39 coming
            // from page 2.
            for (int i = 0; i < praiseResponse.obj.data.size(); i++) {
                praiseList.add(praiseResponse.obj.data.get(i));
            }
            // A new adapter is built on every reply, but it is attached only when page is 1. For
            // later pages the attached adapter is notified instead, and the click listeners below
            // go to an adapter that is never shown.
            PraiseAdapter adapter = new PraiseAdapter(this, praiseList, type);
            if (page == 1) {
                swipeRecyclerPraiseActivity.setAdapter(adapter);
            } else {
                swipeRecyclerPraiseActivity.getAdapter().notifyDataSetChanged();
            }
            adapter.setOnItemClickListener(new PraiseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // Praise rows open the topic detail for the row's globalExposureId, with the
                    // comment flag set to false.
                    bundle.putString("id", praiseList.get(position).globalExposureId);
                    bundle.putBoolean("comment", false);
                    IntentUtils.startIntent(PraiseActivity.this, TopicDetailActivity.class, "BUNDLE", bundle);
                }

                @Override
                public void onItemLongClick(View view, final String msgId) {
                    // Deletion runs only when the dialog's right button is pressed.
                    DialogUtil.showAlertDialog(PraiseActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            deleteMessage(msgId);
                        }
                    });
                }

                @Override
                public void onItemIconClick(View view, String infoId) {

                }
            });
            // Each successful reply installs a new listener, so the listener in force checks the
            // hasNext of the most recent successful reply.
            swipeRecyclerPraiseActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (praiseResponse.obj.hasNext) {
                        // The field is advanced before the request, and a failed reply rolls it
                        // back in the else branch below. For example, after page 1 arrives with
                        // hasNext true, load-more sets page to 2 and requests it.
                        page++;
                        praiseList(page);
                        adapter.notifyDataSetChanged();
                        swipeRecyclerPraiseActivity.loadMoreFinish(false, praiseResponse.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }

    @Override
    public void refreshCommentView(final PraiseResponse praiseResponse) {
        swipeRefreshPraiseActivity.setRefreshing(false);
        if (praiseResponse.success) {
            swipeRecyclerPraiseActivity.loadMoreFinish(false, praiseResponse.obj.hasNext);
            for (int i = 0; i < praiseResponse.obj.data.size(); i++) {
                praiseList.add(praiseResponse.obj.data.get(i));
            }
            PraiseAdapter adapter = new PraiseAdapter(this, praiseList, type);
            if (page == 1) {
                swipeRecyclerPraiseActivity.setAdapter(adapter);
            } else {
                swipeRecyclerPraiseActivity.getAdapter().notifyDataSetChanged();
            }
            adapter.setOnItemClickListener(new PraiseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Routes by the row's type string; a type not listed below does nothing on
                    // click.
                    String s = praiseList.get(position).type;
                    switch (s) {
                        case "global":
                            Bundle bundle = new Bundle();
                            // Global rows open the topic detail, just as praise rows do.
                            bundle.putString("id", praiseList.get(position).globalExposureId);
                            bundle.putBoolean("comment", false);
                            IntentUtils.startIntent(PraiseActivity.this, TopicDetailActivity.class, "BUNDLE", bundle);
                            break;

                        case "mall":
                            Bundle bundle_market = new Bundle();
                            // Mall rows open that mall's comments by mallId.
                            bundle_market.putString("mallId", praiseList.get(position).mallId);
                            IntentUtils.startIntent(PraiseActivity.this, MarketCommentActivity.class, "MarketComment", bundle_market);
                            break;

                        case "leftGood":
                        case "rightGood":
                            Bundle bundle_rightGood = new Bundle();
                            // Both good sides open the goods detail. An id that
                            // StringUtils.isNotEmpty rejects is sent as an empty string, and
                            // goodsType is always empty.
                            bundle_rightGood.putString("goodsId", StringUtils.isNotEmpty(praiseList.get(position).goodId) ? praiseList.get(position).goodId : "");
                            bundle_rightGood.putString("mallId", StringUtils.isNotEmpty(praiseList.get(position).mallId) ? praiseList.get(position).mallId : "");
                            bundle_rightGood.putString("goodsType", "");
                            IntentUtils.startIntent(PraiseActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle_rightGood);
                            break;
                    }
                }

                @Override
                public void onItemLongClick(View view, final String msgId) {
                    // Uses the same delete confirmation as the praise list.
                    DialogUtil.showAlertDialog(PraiseActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            deleteMessage(msgId);
                        }
                    });
                }

                @Override
                public void onItemIconClick(View view, String infoId) {

                }
            });
            // Replaced on every successful reply, so only the latest hasNext decides whether
            // load-more continues.
            swipeRecyclerPraiseActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (praiseResponse.obj.hasNext) {
                        page++;
                        praiseList(page);
                        adapter.notifyDataSetChanged();
                        swipeRecyclerPraiseActivity.loadMoreFinish(false, praiseResponse.obj.hasNext);
                    }
                }
            });
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }


}
