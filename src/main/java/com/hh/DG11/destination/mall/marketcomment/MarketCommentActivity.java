/*
 * Shows one mall's comments as a paged list under a header of scores and filter labels, and lets
 * the user write, reply to, delete and report comments. initData reads the mall id from the
 * launching intent and creates four presenters, each of which answers through one of the refresh
 * methods below. initData uses the list views that initView looks up, so it must run after
 * initView. Every list load goes through marketComment, which reads the shared mallId, page and
 * type fields, and refreshMarketCommentView either replaces the list for page 1 or appends later
 * pages. A successful reply or delete, a pull-to-refresh, a filter tap and a return to this
 * activity each reload from page 1.
 */
package com.hh.DG11.destination.mall.marketcomment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.addmarketcomment.model.AddCommentResponse;
import com.hh.DG11.destination.mall.addmarketcomment.presenter.AddCommentPresenter;
import com.hh.DG11.destination.mall.addmarketcomment.view.IAddCommentView;
import com.hh.DG11.destination.mall.deletecomment.model.DeleteCommentResponse;
import com.hh.DG11.destination.mall.deletecomment.presenter.DeleteCommentPresenter;
import com.hh.DG11.destination.mall.deletecomment.view.IDeleteCommentView;
import com.hh.DG11.destination.mall.marketcomment.adapter.MarketCommentAdapter;
import com.hh.DG11.destination.mall.marketcomment.model.MarketCommentResponse;
import com.hh.DG11.destination.mall.marketcomment.presenter.MarketCommentPresenter;
import com.hh.DG11.destination.mall.marketcomment.view.IMarketCommentView;
import com.hh.DG11.destination.mall.marketeditcomment.MarketEditCommentActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.secret.reportcommon.model.ReportCommonResponse;
import com.hh.DG11.secret.reportcommon.presenter.ReportCommonPresenter;
import com.hh.DG11.secret.reportcommon.view.IReportCommonView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.MyBase64;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.MyRatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view of four presenters, for the comment list, delete, add (reply) and report
 * requests; each has this activity passed to it in initData and is detached in onDestroy.
 */
public class MarketCommentActivity extends BaseActivity implements View.OnClickListener, IMarketCommentView<MarketCommentResponse>, IDeleteCommentView<DeleteCommentResponse>, IAddCommentView<AddCommentResponse>, IReportCommonView<ReportCommonResponse> {

    private MarketCommentPresenter marketCommentPresenter;
    private DeleteCommentPresenter deleteCommentPresenter;
    private AddCommentPresenter addCommentPresenter;
    private ReportCommonPresenter reportCommonPresenter;
    /**
     * Bundle extra named MarketComment from the launching intent; when the caller passes none,
     * mallId keeps its empty default.
     */
    private Bundle marketComment;
    private String mallId = "";
    /**
     * 1-based page for the next list request. It is reset to 1 by every reload and filter change,
     * raised by load-more, and lowered again when a load-more fails.
     */
    private int page = 1;

    private ImageView back;
    private TextView title;
    private LinearLayout error;
    private TextView tryAgain;
    private LinearLayout empty;
    private TextView emptyWrite;
    private SwipeRefreshLayout swipeRefreshMarketCommentActivity;
    private SwipeMenuRecyclerView swipeRecyclerMarketCommentActivity;
    private MarketCommentAdapter marketCommentAdapter;
    private View marketCommentHead;
    private TextView marketCommentScore, marketCommentExper;
    private MyRatingBar marketCommentStar;
    private TextView marketCommentPrice;
    private TextView allMarketComment;
    private TextView goodMarketComment;
    private TextView badMarketComment;
    private TextView greatMarketComment;
    private TextView havePicMarketComment;
    private LinearLayout writeMarketCommentActivity;
    /**
     * Backing list shared with the adapter. It is final and only changed in place (clear and
     * addAll), so the adapter built in initData keeps seeing the same instance after each
     * notifyDataSetChanged.
     */
    private final List<MarketCommentResponse.ObjBean.MarketCommentInfoListBean.DataBean> marketCommentInfoList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_market_comment;
    }

    @Override
    public void initData() {
        // Bundle.getString returns null for a missing key, so if the bundle lacks mallId the field
        // becomes null rather than empty.
        marketComment = getIntent().getBundleExtra("MarketComment");
        if (marketComment != null) {
            mallId = marketComment.getString("mallId");
        }
        // Each presenter receives this activity as its view, so its result comes back through the
        // matching refresh method of this class.
        marketCommentPresenter = new MarketCommentPresenter(this);
        deleteCommentPresenter = new DeleteCommentPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        reportCommonPresenter = new ReportCommonPresenter(this);
        // The first load runs with page 1 and type still null, so no type filter is sent.
        marketComment();
        marketCommentAdapter = new MarketCommentAdapter(this, marketCommentInfoList);
        swipeRecyclerMarketCommentActivity.setAdapter(marketCommentAdapter);
        // The spinner starts off; it only shows when the user pulls down, and
        // refreshMarketCommentView turns it off for every response.
        swipeRefreshMarketCommentActivity.setRefreshing(false);
        swipeRefreshMarketCommentActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and keeps whatever type filter is currently
                // selected.
                page = 1;
                marketComment();
            }
        });
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        // Placeholder title with a count of 0 until the first successful response replaces it with
        // the mall's comment count.
        title.setText("全部点评(0)");
        error = (LinearLayout) findViewById(R.id.network_err_layout);
        tryAgain = (TextView) findViewById(R.id.net_try_agin);
        empty = (LinearLayout) findViewById(R.id.empty_market_comment_activity);
        emptyWrite = (TextView) findViewById(R.id.write_empty_market_comment_activity);
        emptyWrite.setOnClickListener(this);
        swipeRefreshMarketCommentActivity = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_market_comment_activity);
        swipeRecyclerMarketCommentActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_market_comment_activity);
        swipeRecyclerMarketCommentActivity.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent and then added as a header view of the recycler,
        // so it scrolls with the comments.
        marketCommentHead = View.inflate(this, R.layout.market_comment_head, null);
        marketCommentScore = (TextView) marketCommentHead.findViewById(R.id.market_comment_score);
        marketCommentExper = (TextView) marketCommentHead.findViewById(R.id.market_comment_exper);
        marketCommentStar = (MyRatingBar) marketCommentHead.findViewById(R.id.market_comment_star);
        marketCommentPrice = (TextView) marketCommentHead.findViewById(R.id.market_comment_price);
        allMarketComment = (TextView) marketCommentHead.findViewById(R.id.all_market_comment_head_label);
        allMarketComment.setOnClickListener(this);
        goodMarketComment = (TextView) marketCommentHead.findViewById(R.id.good_market_comment_head_label);
        goodMarketComment.setOnClickListener(this);
        badMarketComment = (TextView) marketCommentHead.findViewById(R.id.bad_market_comment_head_label);
        badMarketComment.setOnClickListener(this);
        greatMarketComment = (TextView) marketCommentHead.findViewById(R.id.great_market_comment_head_label);
        greatMarketComment.setOnClickListener(this);
        havePicMarketComment = (TextView) marketCommentHead.findViewById(R.id.have_pic_market_comment_head_label);
        havePicMarketComment.setOnClickListener(this);
        swipeRecyclerMarketCommentActivity.addHeaderView(marketCommentHead);
        writeMarketCommentActivity = (LinearLayout) findViewById(R.id.write_market_comment_activity);
        writeMarketCommentActivity.setOnClickListener(this);
        // Turns on the library's own load-more footer; the listener that loads the next page is
        // attached later, in refreshMarketCommentView, after a non-empty page arrives.
        swipeRecyclerMarketCommentActivity.useDefaultLoadMore();
    }

    /**
     * Filter sent as the type parameter: null until a label is tapped, empty after the all label,
     * otherwise one of good, bad, great or havePic.
     */
    private String type;

    /**
     * Each filter label turns itself yellow with the highlighted background, resets the other four
     * to black with the plain background, stores its type and reloads from page 1. The back icon
     * closes the activity, and both write buttons lead to the editor.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_market_comment_head_label:
                allMarketComment.setTextColor(getResources().getColor(R.color.yellow));
                goodMarketComment.setTextColor(getResources().getColor(R.color.black));
                badMarketComment.setTextColor(getResources().getColor(R.color.black));
                greatMarketComment.setTextColor(getResources().getColor(R.color.black));
                havePicMarketComment.setTextColor(getResources().getColor(R.color.black));

                allMarketComment.setBackgroundResource(R.drawable.market_comment_head_label_yellow);
                goodMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                badMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                greatMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                havePicMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                // An empty type makes marketComment leave out the type key, so the request asks
                // for the unfiltered list.
                type = "";
                page = 1;
                marketComment();
                break;
            case R.id.good_market_comment_head_label:
                allMarketComment.setTextColor(getResources().getColor(R.color.black));
                goodMarketComment.setTextColor(getResources().getColor(R.color.yellow));
                badMarketComment.setTextColor(getResources().getColor(R.color.black));
                greatMarketComment.setTextColor(getResources().getColor(R.color.black));
                havePicMarketComment.setTextColor(getResources().getColor(R.color.black));

                allMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                goodMarketComment.setBackgroundResource(R.drawable.market_comment_head_label_yellow);
                badMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                greatMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                havePicMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                type = "good";
                page = 1;
                marketComment();
                break;
            case R.id.bad_market_comment_head_label:
                allMarketComment.setTextColor(getResources().getColor(R.color.black));
                goodMarketComment.setTextColor(getResources().getColor(R.color.black));
                badMarketComment.setTextColor(getResources().getColor(R.color.yellow));
                greatMarketComment.setTextColor(getResources().getColor(R.color.black));
                havePicMarketComment.setTextColor(getResources().getColor(R.color.black));

                allMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                goodMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                badMarketComment.setBackgroundResource(R.drawable.market_comment_head_label_yellow);
                greatMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                havePicMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                type = "bad";
                page = 1;
                marketComment();
                break;
            case R.id.great_market_comment_head_label:
                allMarketComment.setTextColor(getResources().getColor(R.color.black));
                goodMarketComment.setTextColor(getResources().getColor(R.color.black));
                badMarketComment.setTextColor(getResources().getColor(R.color.black));
                greatMarketComment.setTextColor(getResources().getColor(R.color.yellow));
                havePicMarketComment.setTextColor(getResources().getColor(R.color.black));

                allMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                goodMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                badMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                greatMarketComment.setBackgroundResource(R.drawable.market_comment_head_label_yellow);
                havePicMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                type = "great";
                page = 1;
                marketComment();
                break;
            case R.id.have_pic_market_comment_head_label:
                allMarketComment.setTextColor(getResources().getColor(R.color.black));
                goodMarketComment.setTextColor(getResources().getColor(R.color.black));
                badMarketComment.setTextColor(getResources().getColor(R.color.black));
                greatMarketComment.setTextColor(getResources().getColor(R.color.black));
                havePicMarketComment.setTextColor(getResources().getColor(R.color.yellow));

                allMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                goodMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                badMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                greatMarketComment.setBackgroundResource(R.drawable.market_comment_head_label);
                havePicMarketComment.setBackgroundResource(R.drawable.market_comment_head_label_yellow);
                type = "havePic";
                page = 1;
                marketComment();
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.write_market_comment_activity:
            case R.id.write_empty_market_comment_activity:
                // Without a stored token the user is sent to login instead of the editor; with
                // one, the editor gets the current mallId as an intent extra.
                if (StringUtils.isEmpty(SharedPreferencesUtils.getToken(this))) {
                    IntentUtils.startIntent(this, LoginActivity.class);
                } else {
                    IntentUtils.startIntent(this, MarketEditCommentActivity.class, "mallId", mallId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list request from the shared fields, so callers set page and type first. Example:
     * after tapping the bad label the map holds mallId, page 1, pageSize 20 and type bad; after
     * the all label it holds only the first three.
     */
    private void marketComment() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mallId", mallId);
        paramsMap.put("page", page);
        // Fixed page size of 20; whether load-more continues is decided by the hasNext flag of the
        // response, not by this size.
        paramsMap.put("pageSize", 20);
        if (StringUtils.isNotEmpty(type)) {
            paramsMap.put("type", type);
        }
        marketCommentPresenter.loadStart(paramsMap);
    }

    /**
     * Sends only the comment id; on success refreshDeleteCommentView reloads page 1 instead of
     * removing the row locally.
     */
    private void deleteComment(String commentId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("commentId", commentId);
        deleteCommentPresenter.loadStart(paramsMap);
    }

    /**
     * Replaced by each call to initReplyEditPop; the send action dismisses whichever popup is
     * current when it fires.
     */
    private PopupWindow popupWindow;
    /**
     * Input field of the current reply popup. pushComment reads its text, so initReplyEditPop must
     * have run before a reply is sent.
     */
    private EditText plazz_comment_reply_et;

    /**
     * Builds a new reply popup for the comment with the given id and shows it at the bottom of the
     * screen, 48 dp up. mallId and id are captured by the send listener, so pressing send posts
     * the reply to that comment.
     */
    private void initReplyEditPop(final String mallId, final String id, String reply) {
        View reply_edit = View.inflate(this, R.layout.plazz_comment_reply, null);
        RelativeLayout plazz_comment_reply = (RelativeLayout) reply_edit.findViewById(R.id.plazz_comment_reply);
        plazz_comment_reply_et = (EditText) reply_edit.findViewById(R.id.plazz_comment_reply_et);
        // Turning off horizontal scrolling with no line limit makes a long reply wrap onto new
        // lines instead of scrolling sideways.
        plazz_comment_reply_et.setHorizontallyScrolling(false);
        plazz_comment_reply_et.setMaxLines(Integer.MAX_VALUE);
        plazz_comment_reply_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action closes the popup and posts; any other action returns false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    pushComment(mallId, id);
                    return true;
                }
                return false;
            }
        });
        popupWindow = new PopupWindow(reply_edit, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Resize mode lets the window shrink when the keyboard opens, so the input above the
        // keyboard stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 48 dp converted to pixels for the offset of the popup from the bottom edge.
        int y = Dp2PxUtils.dip2px(this, 48);
        popupWindow.showAtLocation(reply_edit, Gravity.BOTTOM, 0, y);
        // The hint names the comment being replied to, after a fixed prefix.
        plazz_comment_reply_et.setHint("回复: " + reply);
    }

    /**
     * Posts the reply as a new comment whose originalId is the comment being answered. The text is
     * trimmed, turned into bytes with the platform default charset by getBytes() and
     * Base64-encoded before sending.
     */
    private void pushComment(String mallId, String id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mallId", mallId);
        paramsMap.put("originalId", id);
        paramsMap.put("commentContent", MyBase64.encode(plazz_comment_reply_et.getText().toString().trim().getBytes()));
        addCommentPresenter.loadStart(paramsMap);
    }

    /**
     * Reports the comment with an empty reason; refreshReportCommonView shows a toast only on
     * success, so a failed report gives no feedback.
     */
    private void reportComment(String id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("reportReason", "");
        reportCommonPresenter.loadStart(paramsMap);
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // Only the list presenter reports failures here, and every reload resets page to 1 first,
        // so a failure with page above 1 is a failed load-more: it gives its page back.
        if (isShow && page > 1) {
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter was given this activity as its view in initData, so each one is detached
        // before the activity goes away.
        marketCommentPresenter.detachView();
        deleteCommentPresenter.detachView();
        addCommentPresenter.detachView();
        reportCommonPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        marketComment();
    }

    @Override
    public void refreshDeleteCommentView(DeleteCommentResponse deleteCommentResponse) {
        // A successful delete reloads page 1 so the list and the header counts come from the
        // server; a failed delete changes nothing on screen.
        if (deleteCommentResponse.success) {
            page = 1;
            marketComment();
        }
    }

    /**
     * Only a successful response changes the list, and only a non-empty page the header scores.
     * Page 1 replaces the list, even when empty, and later pages are appended. A failed response
     * leaves the list as it was and only stops the refresh spinner.
     */
    @Override
    public void refreshMarketCommentView(final MarketCommentResponse marketCommentResponse) {
        // Stopped for every response, success or failure, so a pull-to-refresh never leaves the
        // spinner running.
        swipeRefreshMarketCommentActivity.setRefreshing(false);
        if (marketCommentResponse.success) {
            // The title count is updated on every successful response, even when the page has no
            // rows.
            title.setText("全部点评(" + marketCommentResponse.obj.mallInfo.commentCount + ")");
            List<MarketCommentResponse.ObjBean.MarketCommentInfoListBean.DataBean> data = marketCommentResponse.obj.marketCommentInfoList.data;
            // A null list and an empty list both go to the else branch below, which shows the
            // empty view.
            if (data != null && data.size() > 0) {
                if (page == 1) {
                    marketCommentInfoList.clear();
                }
                // The first argument false says the page was not empty; hasNext tells the footer
                // whether more pages can be loaded.
                swipeRecyclerMarketCommentActivity.loadMoreFinish(false, marketCommentResponse.obj.marketCommentInfoList.hasNext);
                empty.setVisibility(View.GONE);
                marketCommentScore.setText(marketCommentResponse.obj.mallInfo.comprehensiveScore + "分");
                // The star bar gets half the score, e.g. a comprehensiveScore of 9 becomes 4.5
                // stars.
                marketCommentStar.setStar(marketCommentResponse.obj.mallInfo.comprehensiveScore / 2.0F);
                // Price, environment and service each show their number when above 0 and a fixed
                // placeholder word otherwise; for example priceScore 0, environmentScore 7 and
                // serviceScore 8 give the placeholder for price, then 7 and 8.
                marketCommentPrice.setText("价格:".concat(marketCommentResponse.obj.mallInfo.priceScore > 0 ? String.valueOf(marketCommentResponse.obj.mallInfo.priceScore) : "未知").concat("  环境:")
                        .concat(marketCommentResponse.obj.mallInfo.environmentScore > 0 ? String.valueOf(marketCommentResponse.obj.mallInfo.environmentScore) : "未知").concat("  服务:")
                        .concat(marketCommentResponse.obj.mallInfo.serviceScore > 0 ? String.valueOf(marketCommentResponse.obj.mallInfo.serviceScore) : "未知"));
                // The all label gets its count only when good plus bad is above 0; otherwise it
                // keeps its previous text.
                if (marketCommentResponse.obj.goodCount + marketCommentResponse.obj.badCount > 0) {
                    allMarketComment.setText("全部(" + marketCommentResponse.obj.mallInfo.commentCount + ")");
                }
                // Each filter label is shown with its count only when that count is above 0 and
                // hidden otherwise, so a label can be hidden while its type is still the selected
                // filter.
                if (marketCommentResponse.obj.goodCount > 0) {
                    goodMarketComment.setVisibility(View.VISIBLE);
                    goodMarketComment.setText("好评(" + marketCommentResponse.obj.goodCount + ")");
                } else {
                    goodMarketComment.setVisibility(View.GONE);
                }
                if (marketCommentResponse.obj.badCount > 0) {
                    badMarketComment.setVisibility(View.VISIBLE);
                    badMarketComment.setText("差评(" + marketCommentResponse.obj.badCount + ")");
                } else {
                    badMarketComment.setVisibility(View.GONE);
                }
                if (marketCommentResponse.obj.greatCount > 0) {
                    greatMarketComment.setVisibility(View.VISIBLE);
                    greatMarketComment.setText("优质点评(" + marketCommentResponse.obj.greatCount + ")");
                } else {
                    greatMarketComment.setVisibility(View.GONE);
                }
                if (marketCommentResponse.obj.havePicCount > 0) {
                    havePicMarketComment.setVisibility(View.VISIBLE);
                    havePicMarketComment.setText("有图(" + marketCommentResponse.obj.havePicCount + ")");
                } else {
                    havePicMarketComment.setVisibility(View.GONE);
                }
                // Rows are appended after the optional clear above, so page 1 holds only its own
                // rows and later pages add to them.
                marketCommentInfoList.addAll(marketCommentResponse.obj.marketCommentInfoList.data);
                marketCommentAdapter.notifyDataSetChanged();
                // The listener is replaced on each non-empty page and captures this response, so
                // the hasNext it checks is the one from the page that set it.
                swipeRecyclerMarketCommentActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (marketCommentResponse.obj.marketCommentInfoList.hasNext) {
                            // page is raised before the request goes out; a failed response lowers
                            // it again so the next attempt asks for the same page.
                            page += 1;
                            marketComment();
                            marketCommentAdapter.notifyDataSetChanged();
                            swipeRecyclerMarketCommentActivity.loadMoreFinish(false, marketCommentResponse.obj.marketCommentInfoList.hasNext);
                        }
                    }
                });
                // The item listener is set again on each non-empty page; the head and more
                // callbacks do nothing.
                marketCommentAdapter.setOnItemClickListener(new MarketCommentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemHeadClick(String memberId) {

                    }

                    @Override
                    public void onItemMoreClick(String id) {

                    }

                    @Override
                    public void onItemContentLongClick(final String id) {
                        // Long-pressing a comment or a reply asks for confirmation first; only the
                        // right-hand button sends the report.
                        DialogUtil.showAlertDialog(MarketCommentActivity.this, "是否举报？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                reportComment(id);
                            }
                        });
                    }

                    @Override
                    public void onItemPresentDeleteClick(final String id) {
                        // Both delete callbacks confirm before calling deleteComment with the
                        // row's id.
                        DialogUtil.showAlertDialog(MarketCommentActivity.this, "确认删除该评论？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                deleteComment(id);
                            }
                        });
                    }

                    @Override
                    public void onItemCommentListLongClick(final String id) {
                        DialogUtil.showAlertDialog(MarketCommentActivity.this, "是否举报？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                reportComment(id);
                            }
                        });
                    }

                    @Override
                    public void onItemCommentListClick(String mallId, String id, String reply) {
                        // The popup must be built first, since showKeyBoard is given the input
                        // field that initReplyEditPop has just created.
                        initReplyEditPop(mallId, id, reply);
                        InputMethod.showKeyBoard(plazz_comment_reply_et);
                    }

                    @Override
                    public void onItemDeleteClick(final String id) {
                        DialogUtil.showAlertDialog(MarketCommentActivity.this, "确认删除该评论？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                deleteComment(id);
                            }
                        });
                    }

                    @Override
                    public void onItemGoCommentClick(String mallId, String id, String reply) {
                        initReplyEditPop(mallId, id, reply);
                        InputMethod.showKeyBoard(plazz_comment_reply_et);
                    }
                });
            } else {
                // With no data, the header counts are left unchanged from the last successful
                // load. An empty first page empties the list.
                if (page == 1) {
                    marketCommentInfoList.clear();
                    marketCommentAdapter.notifyDataSetChanged();
                }
                // The empty view is shown whenever a successful response has no rows, whatever the
                // page number.
                empty.setVisibility(View.VISIBLE);
            }

        } else if (page > 1) {
            // A failed response to a load-more gives its page back, e.g. a failure on page 3 sets
            // page to 2, so the next load-more asks for 3 again.
            page--;
        }
    }

    @Override
    public void refreshAddCommentView(AddCommentResponse addCommentResponse) {
        // A successful reply reloads page 1 and shows a toast; a failure shows the message from
        // the server's response instead.
        if (addCommentResponse.success) {
            page = 1;
            marketComment();
            ToastUtils.showToast("发布成功!");
        } else {
            ToastUtils.showToast(addCommentResponse.message);
        }
    }

    @Override
    public void refreshReportCommonView(ReportCommonResponse reportCommonResponse) {
        // Only a successful report is shown to the user; a failure shows nothing.
        if (reportCommonResponse.success) {
            ToastUtils.showToast("举报成功!");
        }
    }
}
