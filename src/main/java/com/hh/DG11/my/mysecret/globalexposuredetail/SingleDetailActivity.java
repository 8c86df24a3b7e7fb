/*
 * Shows one community post, looked up by an id passed in the launching intent, and lets the user
 * like, collect, comment on, follow its author, report, share, shield or delete it. initData reads
 * the bundle and creates one presenter per server action, each given this activity as its view;
 * every private helper near the end packs request parameters into a HashMap and calls loadStart,
 * and the presenter answers through the matching refresh...View callback. Most success callbacks
 * call globalExposureDetail() again, so refreshGlobalExposureDetailView rebuilds the whole screen
 * from a fresh response and resets globalExposureDetailRes, friendState and curr_favorite, which
 * onClick later reads. initData relies on initView having already bound
 * swipeRefreshSingleDetailActivity, and onDestroy detaches every presenter that initData created.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mysecret.adapter.GlobalGoodsListAdapter;
import com.hh.DG11.my.mysecret.adapter.GlobalImageListAdapter;
import com.hh.DG11.my.mysecret.adapter.GlobalLableNamesAdapter;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.presenter.AddAttentionPresenter;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.my.mysecret.addcollect.model.AddCollectResponse;
import com.hh.DG11.my.mysecret.addcollect.presenter.AddCollectPresenter;
import com.hh.DG11.my.mysecret.addcollect.view.IAddCollectView;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionResponse;
import com.hh.DG11.my.mysecret.cancelattention.presenter.CancelAttentionPresenter;
import com.hh.DG11.my.mysecret.cancelattention.view.ICancelAttentionView;
import com.hh.DG11.my.mysecret.canclecollect.model.CancelCollectResponse;
import com.hh.DG11.my.mysecret.canclecollect.presenter.CancelCollectPresenter;
import com.hh.DG11.my.mysecret.canclecollect.view.ICancelCollectView;
import com.hh.DG11.my.mysecret.deleteglobal.model.DeleteGlobalResponse;
import com.hh.DG11.my.mysecret.deleteglobal.presenter.DeleteGlobalPresenter;
import com.hh.DG11.my.mysecret.deleteglobal.view.IDeleteGlobalView;
import com.hh.DG11.my.mysecret.globalexposuredetail.adapter.GlobalDetailCommentListAdapter;
import com.hh.DG11.my.mysecret.globalexposuredetail.model.GlobalExposureDetailResponse;
import com.hh.DG11.my.mysecret.globalexposuredetail.presenter.GlobalExposureDetailPresenter;
import com.hh.DG11.my.mysecret.globalexposuredetail.view.IGlobalExposureDetailView;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.my.mysecret.globallistbyMemberid.ThemeActivity;
import com.hh.DG11.my.mysecret.like.model.LikeResponse;
import com.hh.DG11.my.mysecret.like.presenter.LikePresenter;
import com.hh.DG11.my.mysecret.like.view.ILikeView;
import com.hh.DG11.my.mysecret.singledetailcomment.SingleDetailCommentActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.secret.commentreport.model.CommentReportResponse;
import com.hh.DG11.secret.commentreport.presenter.CommentReportPresenter;
import com.hh.DG11.secret.commentreport.view.ICommentReportView;
import com.hh.DG11.secret.deletecomment.model.DeleteCommentResponse;
import com.hh.DG11.secret.deletecomment.presenter.DeleteCommentPresenter;
import com.hh.DG11.secret.deletecomment.view.IDeleteCommentView;
import com.hh.DG11.secret.report.model.ReportResponse;
import com.hh.DG11.secret.report.presenter.ReportPresenter;
import com.hh.DG11.secret.report.view.IReportView;
import com.hh.DG11.secret.shieldglobalexposure.model.ShieldGlobalExposureResponse;
import com.hh.DG11.secret.shieldglobalexposure.presenter.ShieldGlobalExposurePresenter;
import com.hh.DG11.secret.shieldglobalexposure.view.IShieldGlobalExposureView;
import com.hh.DG11.secret.shieldglobalexposurecomment.model.ShieldGlobalExposureCommentResponse;
import com.hh.DG11.secret.shieldglobalexposurecomment.presenter.ShieldGlobalExposureCommentPresenter;
import com.hh.DG11.secret.shieldglobalexposurecomment.view.IShieldGlobalExposureCommentView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.bigbitmap.MyGalleryActivity;
import com.hh.DG11.utils.bigbitmap.Pic;
import com.hh.DG11.utils.myview.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each implemented view interface is the callback side of exactly one presenter field, so adding a
 * new server action means adding an interface here, a presenter in initData, a detach in onDestroy
 * and a request helper at the bottom.
 */
public class SingleDetailActivity extends BaseActivity implements View.OnClickListener, IGlobalExposureDetailView<GlobalExposureDetailResponse>
        , ILikeView<LikeResponse>, IAddCollectView<AddCollectResponse>
        , ICancelCollectView<CancelCollectResponse>, IShieldGlobalExposureView<ShieldGlobalExposureResponse>, IShieldGlobalExposureCommentView<ShieldGlobalExposureCommentResponse>,
        ICommentReportView<CommentReportResponse>, IReportView<ReportResponse>, IDeleteCommentView<DeleteCommentResponse>
        , IDeleteGlobalView<DeleteGlobalResponse>, IAddAttentionView<AddAttentionResponse>, ICancelAttentionView<CancelAttentionResponse>
        , IShareView<ShareResponse> {

    /**
     * Network error layout toggled by showOrHideErrorView; it stays visible until a later call
     * hides it.
     */
    private LinearLayout error;
    /**
     * Retry link inside the error layout; its click reaches onClick under net_try_agin and simply
     * re-sends the detail request.
     */
    private TextView tryAgain;
    /**
     * Bundle stored under the "SingleDetail" intent extra, read once in initData for the post id
     * and two flags.
     */
    private Bundle singleDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_single_detail;
    }

    /**
     * Reads the launch parameters, builds all presenters, fires the first detail request and wires
     * pull-to-refresh to the same request. The intent must carry a bundle under "SingleDetail":
     * getBundleExtra returns null when the extra is absent and the next line would then throw.
     */
    @Override
    public void initData() {
        singleDetail = getIntent().getBundleExtra("SingleDetail");
        // The post id that every post-level request (detail, like, collect, comment, delete,
        // share) is sent for.
        singleDetailId = singleDetail.getString("id");
        comment = singleDetail.getBoolean("comment");
        // When true, refreshGlobalExposureDetailView also updates the seal image from the post
        // status; when false the seal keeps whatever visibility the layout gives it.
        sheild = singleDetail.getBoolean("sheild");
        // Each presenter receives this activity as its view, so responses come back through the
        // typed refresh...View methods below.
        globalExposureDetailPresent = new GlobalExposureDetailPresenter(this);
        likePresenter = new LikePresenter(this);
        addCollectPresenter = new AddCollectPresenter(this);
        cancelCollectPresenter = new CancelCollectPresenter(this);
        shieldGlobalExposurePresenter = new ShieldGlobalExposurePresenter(this);
        shieldGlobalExposureCommentPresenter = new ShieldGlobalExposureCommentPresenter(this);
        sharePresenter = new SharePresenter(this);
        commentReportPresenter = new CommentReportPresenter(this);
        deleteCommentPresenter = new DeleteCommentPresenter(this);
        deleteGlobalPresenter = new DeleteGlobalPresenter(this);
        addAttentionPresenter = new AddAttentionPresenter(this);
        cancelAttentionPresenter = new CancelAttentionPresenter(this);
        reportPresenter = new ReportPresenter(this);
        // First load; the refresh listener, onRestart, the retry link and most success callbacks
        // reuse this same request.
        globalExposureDetail();
        // The spinner starts off and is cleared again at the top of
        // refreshGlobalExposureDetailView after each pull-to-refresh.
        swipeRefreshSingleDetailActivity.setRefreshing(false);
        swipeRefreshSingleDetailActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                globalExposureDetail();
            }
        });
    }

    /**
     * Binds every view by id and registers this activity as click listener on the clickable ones,
     * so all their taps are dispatched by id in onClick. Must run before initData, which uses the
     * swipe-refresh layout bound here.
     */
    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        title.setText("详情");
        right = (ImageView) findViewById(R.id.right_icon);
        // The right title icon opens the "more" popup built in popBtnWindow (share, report,
        // cancel), but only for a logged-in user.
        right.setImageResource(R.drawable.personpage_elliptical_black);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
        swipeRefreshSingleDetailActivity = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_activity_single_detail);
        scrollSingleDetailActivity = (ScrollView) findViewById(R.id.scroll_activity_single_detail);
        rootSingleDetailActivity = (RelativeLayout) findViewById(R.id.root_activity_single_detail);
        layoutSingleDetailActivity = (RelativeLayout) findViewById(R.id.layout_activity_single_detail);
        userInfoHeadIconSingleDetailActivity = (CircleImageView) findViewById(R.id.userInfo_head_icon_activity_single_detail);
        userInfoHeadIconSingleDetailActivity.setOnClickListener(this);
        userInfoNameSingleDetailActivity = (TextView) findViewById(R.id.userInfo_name_activity_single_detail);
        userInfoTimeSingleDetailActivity = (TextView) findViewById(R.id.userInfo_time_activity_single_detail);
        numSingleDetailActivity = (RelativeLayout) findViewById(R.id.num_activity_single_detail);
        lookSingleDetailActivity = (TextView) findViewById(R.id.look_activity_single_detail);
        commentSingleDetailActivity = (TextView) findViewById(R.id.comment_activity_single_detail);
        goodSingleDetailActivity = (TextView) findViewById(R.id.good_activity_single_detail);
        shieldSingleDetailActivity = (RelativeLayout) findViewById(R.id.shield_activity_single_detail);
        shieldSingleDetailActivity.setOnClickListener(this);
        shieldIconSingleDetailActivity = (ImageView) findViewById(R.id.shield_icon_activity_single_detail);
        shieldTextSingleDetailActivity = (TextView) findViewById(R.id.shield_text_activity_single_detail);
        attentionSingleDetailActivity = (ImageView) findViewById(R.id.attention_activity_single_detail);
        attentionSingleDetailActivity.setOnClickListener(this);
        textSingleDetailActivity = (LinearLayout) findViewById(R.id.text_activity_single_detail);
        tagTitleSingleDetailActivity = (TextView) findViewById(R.id.tag_title_activity_single_detail);
        linAddressRootSingleDetailActivity = (LinearLayout) findViewById(R.id.lin_address_root_activity_single_detail);
        myAddressTextSingleDetailActivity = (TextView) findViewById(R.id.myAddress_text_activity_single_detail);
        swipeRecyclerSingleDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_activity_single_detail);
        // Vertical list for the post images; horizontal lists follow for goods and labels.
        swipeRecyclerSingleDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        singleCommentViewSingleDetailActivity = (RelativeLayout) findViewById(R.id.single_comment_view_activity_single_detail);
        singleCommentView002SingleDetailActivity = (RelativeLayout) findViewById(R.id.single_comment_view_002_activity_single_detail);
        view3 = (RelativeLayout) findViewById(R.id.view3);
        singleGridListSingleDetailActivity = (LinearLayout) findViewById(R.id.single_grid_list_activity_single_detail);
        singleListSingleDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.single_list_activity_single_detail);
        singleListSingleDetailActivity.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        lableSingleDetailActivity = (RelativeLayout) findViewById(R.id.lable_activity_single_detail);
        lableTitleSingleDetailActivity = (TextView) findViewById(R.id.lable_title_activity_single_detail);
        hotLableSingleDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.hot_lable_activity_single_detail);
        hotLableSingleDetailActivity.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        singleIncludeCommentSingleDetailActivity = (RelativeLayout) findViewById(R.id.single_include_comment_activity_single_detail);
        commentIncludeGoodsDetailActivity = (RelativeLayout) findViewById(R.id.comment_include_activity_goods_detail);
        commentNumIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_num_include_activity_goods_detail);
        commentWriteIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_write_include_activity_goods_detail);
        // The write-comment entry of the included comment block is hidden; new top-level comments
        // are started from the bottom bar's comment layout instead.
        commentWriteIncludeGoodsDetailActivity.setVisibility(View.GONE);
        commentEmptyIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_empty_include_activity_goods_detail);
        swipeRecyclerCommentIncludeGoodsDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_comment_include_activity_goods_detail);
        swipeRecyclerCommentIncludeGoodsDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider between comment rows in the callnum_text colour.
        swipeRecyclerCommentIncludeGoodsDetailActivity.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.callnum_text)));
        commentMoreIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_more_include_activity_goods_detail);
        sealSingleDetailActivity = (ImageView) findViewById(R.id.seal_activity_single_detail);
        singleCollectLayoutSingleDetailActivity = (LinearLayout) findViewById(R.id.single_collect_layout_activity_single_detail);
        singleCollectLayoutSingleDetailActivity.setOnClickListener(this);
        imgFavoriteSingleDetailActivity = (ImageView) findViewById(R.id.img_favorite_activity_single_detail);
        collectCountSingleDetailActivity = (TextView) findViewById(R.id.collect_count_activity_single_detail);
        singleCommentLayoutSingleDetailActivity = (LinearLayout) findViewById(R.id.single_comment_layout_activity_single_detail);
        singleCommentLayoutSingleDetailActivity.setOnClickListener(this);
        singleCommentCountSingleDetailActivity = (TextView) findViewById(R.id.single_comment_count_activity_single_detail);
        singleClickLayoutSingleDetailActivity = (LinearLayout) findViewById(R.id.single_click_layout_activity_single_detail);
        singleClickLayoutSingleDetailActivity.setOnClickListener(this);
        imgClickSingleDetailActivity = (ImageView) findViewById(R.id.img_click_activity_single_detail);
        clickCountSingleDetailActivity = (TextView) findViewById(R.id.click_count_activity_single_detail);
        error = (LinearLayout) findViewById(R.id.network_err_layout);
        tryAgain = (TextView) findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
    }

    /**
     * Forwards every activity result to the Umeng share SDK so it can handle the return from the
     * platform app it opened while sharing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Detaches all thirteen presenters before the base class is torn down; a presenter added to
     * initData also has to be detached here.
     */
    @Override
    protected void onDestroy() {
        likePresenter.detachView();
        globalExposureDetailPresent.detachView();
        addCollectPresenter.detachView();
        cancelCollectPresenter.detachView();
        shieldGlobalExposurePresenter.detachView();
        shieldGlobalExposureCommentPresenter.detachView();
        commentReportPresenter.detachView();
        reportPresenter.detachView();
        deleteCommentPresenter.detachView();
        deleteGlobalPresenter.detachView();
        addAttentionPresenter.detachView();
        cancelAttentionPresenter.detachView();
        sharePresenter.detachView();
        super.onDestroy();
    }

    /**
     * Reloads the post whenever the user comes back from another screen, for example after writing
     * a comment, logging in or viewing a goods page, so counts and states are current.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        globalExposureDetail();
    }

    /**
     * Shows the error layout when the network is unreachable and hides it otherwise; it does not
     * stop the refresh spinner.
     */
    @Override
    public void showOrHideErrorView(boolean isNetUnlink) {
        if (isNetUnlink) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    /**
     * The server message is toasted whether or not the follow succeeded; only on success is the
     * post reloaded, which recomputes friendState and the follow button image.
     */
    @Override
    public void refreshAddAttentionView(AddAttentionResponse loginResponse) {
        ToastUtils.showToast(loginResponse.message);
        if (loginResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * Same pattern for collecting: toast, then reload on success so curr_favorite and the
     * favourite icon flip.
     */
    @Override
    public void refreshAddCollectView(AddCollectResponse loginResponse) {
        ToastUtils.showToast(loginResponse.message);
        if (loginResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * Unfollow result: toast and, on success, reload so friendState returns to 0 and the follow
     * image is restored.
     */
    @Override
    public void refreshCancelAttentionView(CancelAttentionResponse loginResponse) {
        ToastUtils.showToast(loginResponse.message);
        if (loginResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * Un-collect result: toast and reload on success, after which curr_favorite becomes false.
     */
    @Override
    public void refreshCancelCollectView(CancelCollectResponse loginResponse) {
        ToastUtils.showToast(loginResponse.message);
        if (loginResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * A successful comment report only shows a fixed "report succeeded" toast; nothing on screen
     * depends on it, so no reload, and a failure is silent.
     */
    @Override
    public void refreshCommentReportView(CommentReportResponse commentReportResponse) {
        if (commentReportResponse.success) {
            ToastUtils.showToast("举报成功");
        }
    }

    /**
     * After a comment is deleted the post is reloaded so the comment list and counts drop it.
     */
    @Override
    public void refreshDeleteCommentView(DeleteCommentResponse commentReportResponse) {
        if (commentReportResponse.success) {
            ToastUtils.showToast("删除成功");
            globalExposureDetail();
        }
    }

    /**
     * Deleting the whole post closes this screen, since there is nothing left to show.
     */
    @Override
    public void refreshDeleteGlobalView(DeleteGlobalResponse commentReportResponse) {
        if (commentReportResponse.success) {
            ToastUtils.showToast("删除成功");
            finish();
        }
    }

    /**
     * Rebuilds the entire screen from one detail response: author header, follow/delete button,
     * seal, admin shield control, comments, counts, favourite and like icons, title, images, goods
     * and labels. Every adapter is created anew on each call, so repeated reloads replace rather
     * than append content.
     */
    @Override
    public void refreshGlobalExposureDetailView(final GlobalExposureDetailResponse loginResponse) {
        // Stops the pull-to-refresh spinner first, even when the response reports failure.
        swipeRefreshSingleDetailActivity.setRefreshing(false);
        // On failure nothing else changes, so the previously shown content stays on screen.
        if (loginResponse.success) {
            // Cached for onClick and the popup, which read its id, status and author; it stays
            // null until the first successful load.
            globalExposureDetailRes = loginResponse.obj;
            GlideUtils.loadImage(this, loginResponse.obj.userInfo.headicon, userInfoHeadIconSingleDetailActivity);
            userInfoNameSingleDetailActivity.setText(StringUtils.username(loginResponse.obj.userInfo.remarkName, loginResponse.obj.userInfo.nickName));
            if (StringUtils.isNotEmpty(loginResponse.obj.positionAddress)) {
                linAddressRootSingleDetailActivity.setVisibility(View.VISIBLE);
                myAddressTextSingleDetailActivity.setText(loginResponse.obj.positionAddress);
            } else {
                linAddressRootSingleDetailActivity.setVisibility(View.GONE);
            }
            userInfoTimeSingleDetailActivity.setText(StringUtils.getReleaseStringOfPlaza(loginResponse.obj.createTime));
            // Decides what the button next to the author does. Own post gives friendState -1 and a
            // delete icon; attentionType "noconcern" gives 0, "concern" gives 1, and any other
            // value gives 2, with 1 and 2 sharing the followed image. For example "concern" sets
            // 1, and a later tap asks to confirm unfollowing.
            if (loginResponse.obj.userInfo.id.equals(SharedPreferencesUtils.getUserId(this))) {
                //自己
                friendState = -1;
                attentionSingleDetailActivity.setImageResource(R.drawable.search_history_search_keyword_delete);
            } else {
                // The literal is on the left, so a null attentionType does not throw and falls
                // through to state 2.
                if ("noconcern".equals(loginResponse.obj.userInfo.attentionType)) {
                    friendState = 0;
                    attentionSingleDetailActivity.setImageResource(R.drawable.global_sungocar_btn_attention);
                } else if ("concern".equals(loginResponse.obj.userInfo.attentionType)) {
                    friendState = 1;
                    attentionSingleDetailActivity.setImageResource(R.drawable.global_sungocar_btn_attentioned);
                } else {
                    friendState = 2;
                    attentionSingleDetailActivity.setImageResource(R.drawable.global_sungocar_btn_attentioned);
                }
            }

            if (sheild) {
                // Status 1 hides the seal; any other status shows it.
                sealSingleDetailActivity.setVisibility(loginResponse.obj.status == 1 ? View.GONE : View.VISIBLE);
            }

            // The shield control appears only for a logged-in user whose stored manager type is
            // "communityAdmin". Status 1 shows the icon and the yellow "shield" label; any other
            // status hides the icon and shows the grey "already shielded" label, matching the
            // dialog title onClick picks.
            if (SharedPreferencesUtils.getInstance(SingleDetailActivity.this).isuserlogin(SingleDetailActivity.this) && "communityAdmin".equals(SharedPreferencesUtils.getManagerType(SingleDetailActivity.this))) {
                shieldSingleDetailActivity.setVisibility(View.VISIBLE);
                if (loginResponse.obj.status == 1) {
                    shieldIconSingleDetailActivity.setVisibility(View.VISIBLE);
                    shieldTextSingleDetailActivity.setText("屏蔽");
                    shieldTextSingleDetailActivity.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    shieldIconSingleDetailActivity.setVisibility(View.GONE);
                    shieldTextSingleDetailActivity.setText("已屏蔽");
                    shieldTextSingleDetailActivity.setTextColor(getResources().getColor(R.color.buaner_title_text_color));
                }
            } else {
                shieldSingleDetailActivity.setVisibility(View.GONE);
            }

            // With at least one comment the list block is shown and the header includes the total,
            // e.g. commentCount 3 gives "大家认为他(共3条)"; zero falls to the else branch with an
            // empty-state prompt.
            if (loginResponse.obj.commentCount > 0) {

                singleIncludeCommentSingleDetailActivity.setVisibility(View.VISIBLE);
                singleCommentViewSingleDetailActivity.setVisibility(View.VISIBLE);
                swipeRecyclerCommentIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                commentNumIncludeGoodsDetailActivity.setText("大家认为他(共" + loginResponse.obj.commentCount + "条)");
                commentMoreIncludeGoodsDetailActivity.setText("查看更多评论>>");
                commentMoreIncludeGoodsDetailActivity.setBackgroundColor(getResources().getColor(R.color.white));
                commentMoreIncludeGoodsDetailActivity.setTextColor(getResources().getColor(R.color.buaner_text_color));
                commentMoreIncludeGoodsDetailActivity.setVisibility(View.GONE);
                // Fed with the comments embedded in the detail response; a fresh adapter and
                // listener are attached on every reload.
                final GlobalDetailCommentListAdapter globalDetailCommentListAdapter = new GlobalDetailCommentListAdapter(this, loginResponse.obj.commentList.data);
                swipeRecyclerCommentIncludeGoodsDetailActivity.setAdapter(globalDetailCommentListAdapter);
                globalDetailCommentListAdapter.notifyDataSetChanged();
                globalDetailCommentListAdapter.setOnItemClickListener(new GlobalDetailCommentListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final String originalId, final String userId, final String memberName) {
                        DialogUtil.showAlertDialog(SingleDetailActivity.this, "回复该评论？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                Bundle extras = new Bundle();
                                extras.putString("infoId", singleDetailId);
                                extras.putString("replyedId", userId);
                                extras.putString("memberName", memberName);
                                extras.putString("originalId", originalId);
                                IntentUtils.startIntent(SingleDetailActivity.this, SingleDetailCommentActivity.class, "SingleDetailComment", extras);
                            }

                        });
                    }

                    @Override
                    public void onItemDeleteClick(final String id) {
                        DialogUtil.showAlertDialog(SingleDetailActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                deleteComment(id);
                            }

                        });
                    }

                    @Override
                    public void onItemReportClick(final String id) {
                        DialogUtil.showAlertDialog(SingleDetailActivity.this, "确认举报？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                if (SharedPreferencesUtils.getInstance(SingleDetailActivity.this).isuserlogin(SingleDetailActivity.this)) {
                                    commentReport(id);
                                } else {
                                    IntentUtils.startIntent(SingleDetailActivity.this, LoginActivity.class);
                                }
                            }

                        });
                    }

                    @Override
                    public void onItemHeadClick(String userId) {

                    }

                    @Override
                    public void onItemShieldClick(String shieldTitle, final String id) {
                        DialogUtil.showAlertDialog(SingleDetailActivity.this, shieldTitle, new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                shieldGlobalCommentExposure(id);
                            }
                        });
                    }
                });

            } else {
                // Hides the list and its divider and turns the "more" text into a visible hint
                // inviting the first comment.
                view3.setVisibility(View.GONE);
                swipeRecyclerCommentIncludeGoodsDetailActivity.setVisibility(View.GONE);
                commentNumIncludeGoodsDetailActivity.setText("暂无评论");
                commentMoreIncludeGoodsDetailActivity.setText("亲，可点击👇发表评论哦~");
                commentMoreIncludeGoodsDetailActivity.setBackgroundColor(getResources().getColor(R.color.font_color));
                commentMoreIncludeGoodsDetailActivity.setTextColor(getResources().getColor(R.color.hui));
                commentMoreIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
            }

            // Header counters for views, comments and likes, each prefixed with a label.
            lookSingleDetailActivity.setText("浏览" + loginResponse.obj.clickCount);
            commentSingleDetailActivity.setText("评论" + loginResponse.obj.commentCount);
            goodSingleDetailActivity.setText("点赞" + loginResponse.obj.praiseCount);

            // curr_favorite mirrors the server flag so the collect tap in onClick knows which way
            // to toggle: favorite true makes the next tap send cancelCollect, false sends
            // addCollect.
            if (loginResponse.obj.favorite) {
                imgFavoriteSingleDetailActivity.setImageResource(R.drawable.icon_favorite_clicked);
                collectCountSingleDetailActivity.setTextColor(getResources().getColor(R.color.selected_color));
                curr_favorite = true;
            } else {
                imgFavoriteSingleDetailActivity.setImageResource(R.drawable.icon_favorite);
                collectCountSingleDetailActivity.setTextColor(getResources().getColor(R.color.nav_text_color));
                curr_favorite = false;
            }

            // Only the icon depends on the praise flag; the like tap in onClick always sends the
            // same like request.
            if (loginResponse.obj.praise) {
                imgClickSingleDetailActivity.setImageResource(R.drawable.click_praise);
            } else {
                imgClickSingleDetailActivity.setImageResource(R.drawable.click_praise_no);
            }

            // Bottom bar counts; the collect count text only has its colour set above, never its
            // text.
            singleCommentCountSingleDetailActivity.setText(String.valueOf(loginResponse.obj.commentCount));
            clickCountSingleDetailActivity.setText(String.valueOf(loginResponse.obj.praiseCount));

            // The title text is built by StringUtils from subnames and the post content; tapping
            // it opens ThemeActivity with the author's id, subnames as search word, type 0 and
            // personPage true, unlike a label tap, which sends type 1 and no user.
            tagTitleSingleDetailActivity.setText(StringUtils.singleStr(loginResponse.obj.subnames, StringUtils.getCommentContext(loginResponse.obj.content)));
            tagTitleSingleDetailActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putString("userId", loginResponse.obj.userInfo.id);
                    extras.putString("searchWord", loginResponse.obj.subnames);
                    extras.putInt("type", 0);
                    extras.putBoolean("personPage", true);
                    IntentUtils.startIntent(SingleDetailActivity.this, ThemeActivity.class, "theme", extras);
                }
            });
            // Images are optional; null or empty hides the image list.
            final List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.PicInfoListBean> picInfoListBeans = loginResponse.obj.picInfoList;

            if (picInfoListBeans != null && picInfoListBeans.size() > 0) {
                swipeRecyclerSingleDetailActivity.setVisibility(View.VISIBLE);
                // Builds a Pic list in the same order as picInfoList, so the adapter position
                // tapped is also the right index into the gallery list.
                final List<Pic> pics = new ArrayList<>();
                for (int i = 0; i < loginResponse.obj.picInfoList.size(); i++) {
                    Pic pic = new Pic();
                    pic.setPicUrl(loginResponse.obj.picInfoList.get(i).picUrl);
                    pic.setPicW(loginResponse.obj.picInfoList.get(i).picW);
                    pic.setPicH(loginResponse.obj.picInfoList.get(i).picH);
                    pics.add(pic);
                }
                final GlobalImageListAdapter globalImageListAdapter = new GlobalImageListAdapter(this, loginResponse.obj.picInfoList, 1, true);
                swipeRecyclerSingleDetailActivity.setAdapter(globalImageListAdapter);
                globalImageListAdapter.notifyDataSetChanged();
                globalImageListAdapter.setOnItemClickListener(new GlobalImageListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The cast is what lets the list go through Intent.putExtra as a
                        // Serializable; it cannot fail because pics was created as an ArrayList.
                        ArrayList<Pic> transObj = (ArrayList<Pic>) pics;
                        Intent intent = new Intent(SingleDetailActivity.this, MyGalleryActivity.class);
                        intent.putExtra("type", "single_detil_icon");
                        intent.putExtra("pathArray", transObj);
                        intent.putExtra("photo_index", position);
                        startActivity(intent);
                    }
                });
            } else {
                swipeRecyclerSingleDetailActivity.setVisibility(View.GONE);
            }

            // Linked goods are shown in the horizontal list only when present; otherwise the whole
            // goods block is hidden.
            List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.GoodsListBean> goodsListBeans = loginResponse.obj.goodsList;
            if (goodsListBeans != null && goodsListBeans.size() > 0) {
                singleGridListSingleDetailActivity.setVisibility(View.VISIBLE);
                final GlobalGoodsListAdapter globalGoodsListAdapter = new GlobalGoodsListAdapter(this, loginResponse.obj.goodsList);
                singleListSingleDetailActivity.setAdapter(globalGoodsListAdapter);
                globalGoodsListAdapter.notifyDataSetChanged();
                globalGoodsListAdapter.setOnItemClickListener(new GlobalGoodsListAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, String goodsId, String mallId, String goodsType) {
                        // Logs a Umeng analytics event before opening the goods detail page.
                        MobclickAgent.onEvent(SingleDetailActivity.this, "community_PostDetails_goods_click");
                        Bundle extras = new Bundle();
                        extras.putString("goodsId", goodsId);
                        // A mall id that arrives as the text "null" is replaced by an empty string
                        // before being passed on.
                        extras.putString("mallId", mallId.equals("null") ? "" : mallId);
                        extras.putString("goodsType", goodsType);
                        IntentUtils.startIntent(SingleDetailActivity.this, GoodsDetailActivity.class, "GoodsDetail", extras);
                    }
                });
            } else {
                singleGridListSingleDetailActivity.setVisibility(View.GONE);
            }

            // Labels come as one comma-separated string, e.g. "a,b" becomes two tags; each tap
            // opens ThemeActivity with that tag and type 1.
            if (StringUtils.isNotEmpty(loginResponse.obj.lableNames)) {
                lableSingleDetailActivity.setVisibility(View.VISIBLE);
                // This branch runs after the comment branch and also sets
                // singleCommentViewSingleDetailActivity, so it decides that view's final
                // visibility: three comments but empty lableNames still ends with it GONE.
                singleCommentViewSingleDetailActivity.setVisibility(View.VISIBLE);
                String[] lables = loginResponse.obj.lableNames.split(",");
                final GlobalLableNamesAdapter globalLableNamesAdapter = new GlobalLableNamesAdapter(this, lables);
                hotLableSingleDetailActivity.setAdapter(globalLableNamesAdapter);
                globalLableNamesAdapter.notifyDataSetChanged();
                globalLableNamesAdapter.setOnItemClickListener(new GlobalLableNamesAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, String themeTag) {
                        Bundle extras = new Bundle();
                        extras.putString("searchWord", themeTag);
                        extras.putInt("type", 1);
                        IntentUtils.startIntent(SingleDetailActivity.this, ThemeActivity.class, "theme", extras);
                    }
                });
            } else {
                lableSingleDetailActivity.setVisibility(View.GONE);
                singleCommentViewSingleDetailActivity.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Like result: the server message is toasted and, on success, the post is reloaded so the
     * praise icon and counts update.
     */
    @Override
    public void refreshLikeView(LikeResponse likeResponse) {
        ToastUtils.showToast(likeResponse.message);
        if (likeResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * A successful post report shows a fixed toast; failures are silent and nothing is reloaded.
     */
    @Override
    public void refreshReportView(ReportResponse likeResponse) {
        if (likeResponse.success) {
            ToastUtils.showToast("举报成功");
        }
    }

    /**
     * Performs the actual share once the server has returned share content. If the server names a
     * platform, "qq", "wb", "wxSns" and "wxFriend" map to QQ, Sina, WeChat and WeChat Moments (the
     * reverse of share()), and any other value shares nothing; if it names none, the platform
     * picked on the share board is used.
     */
    @Override
    public void refreshShareView(ShareResponse loginResponse) {
        if (loginResponse.success) {
            if (loginResponse.obj.thirdShareType != null) {
                if (loginResponse.obj.thirdShareType.equals("qq")) {
                    shareWeb(loginResponse.obj.shareUrl, loginResponse.obj.shareTitle, loginResponse.obj.shareImgUrl, loginResponse.obj.shareContent, SHARE_MEDIA.QQ);
                } else if (loginResponse.obj.thirdShareType.equals("wb")) {
                    shareWeb(loginResponse.obj.shareUrl, loginResponse.obj.shareTitle, loginResponse.obj.shareImgUrl, loginResponse.obj.shareContent, SHARE_MEDIA.SINA);
                } else if (loginResponse.obj.thirdShareType.equals("wxSns")) {
                    shareWeb(loginResponse.obj.shareUrl, loginResponse.obj.shareTitle, loginResponse.obj.shareImgUrl, loginResponse.obj.shareContent, SHARE_MEDIA.WEIXIN);
                } else if (loginResponse.obj.thirdShareType.equals("wxFriend")) {
                    shareWeb(loginResponse.obj.shareUrl, loginResponse.obj.shareTitle, loginResponse.obj.shareImgUrl, loginResponse.obj.shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            } else {
                shareWeb(loginResponse.obj.shareUrl, loginResponse.obj.shareTitle, loginResponse.obj.shareImgUrl, loginResponse.obj.shareContent, platform);
            }
        }
    }

    /**
     * Shielding a comment gives no toast; success only reloads the post so the comment list
     * reflects the change.
     */
    @Override
    public void refreshShieldGlobalExposureCommentView(ShieldGlobalExposureCommentResponse loginResponse) {
        if (loginResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * Shielding the post gives no toast; success reloads, which flips the admin control between
     * its two labels.
     */
    @Override
    public void refreshShieldGlobalExposureView(ShieldGlobalExposureResponse loginResponse) {
        if (loginResponse.success) {
            globalExposureDetail();
        }
    }

    /**
     * Central tap dispatcher for every view registered in initView. Actions that need an account
     * (more menu, collect, comment, like, follow/delete) send a logged-out user to LoginActivity
     * instead; back and retry need no login.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    showPopWindow(popBtnWindow());
                } else {
                    IntentUtils.startIntent(this, LoginActivity.class);
                }
                break;
            case R.id.single_collect_layout_activity_single_detail:
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    // curr_favorite comes from the last successful load; before any load it is
                    // false, so a tap would try to add the collect.
                    if (curr_favorite) {
                        cancelCollect(singleDetailId);
                    } else {
                        addCollect(singleDetailId);
                    }
                } else {
                    IntentUtils.startIntent(this, LoginActivity.class);
                }
                break;
            case R.id.single_comment_layout_activity_single_detail:
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    Bundle extras = new Bundle();
                    extras.putString("infoId", singleDetailId);
                    extras.putString("replyedId", "");
                    extras.putString("memberName", "");
                    extras.putString("originalId", "");
                    IntentUtils.startIntent(this, SingleDetailCommentActivity.class, "SingleDetailComment", extras);
                } else {
                    IntentUtils.startIntent(SingleDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.single_click_layout_activity_single_detail:
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    like(singleDetailId);
                } else {
                    IntentUtils.startIntent(SingleDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.shield_activity_single_detail:
                // Re-checks the admin role because the click can only come from the control shown
                // to admins. The dialog reads "confirm shield" when status is 1 and "cancel
                // shield" otherwise, but the same shieldGlobalExposure request is sent in both
                // cases.
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this) && SharedPreferencesUtils.getManagerType(this).equals("communityAdmin")) {
                    DialogUtil.showAlertDialog(this, globalExposureDetailRes.status == 1 ? "确认屏蔽" : "取消屏蔽", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            shieldGlobalExposure(globalExposureDetailRes.id);
                        }
                    });
                }
                break;
            case R.id.attention_activity_single_detail:
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    // friendState codes are set in refreshGlobalExposureDetailView: 0 follows
                    // (guarded, since it is also the value before any load), 1 and 2 unfollow
                    // after confirmation, -1 deletes the user's own post after confirmation.
                    switch (friendState) {
                        case 0:
                            if (globalExposureDetailRes != null) {
                                addAttention(globalExposureDetailRes.userInfo.id);
                            }
                            break;
                        case 1:
                        case 2:
                            DialogUtil.showAlertDialog(this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    cancelAttention(globalExposureDetailRes.userInfo.id);
                                }
                            });
                            break;
                        case -1:
                            DialogUtil.showAlertDialog(this, "确认删除该帖子？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    // Deletes by the intent's post id; on success
                                    // refreshDeleteGlobalView closes the screen.
                                    deleteGlobal(singleDetailId);
                                }
                            });
                            break;
                    }
                } else {
                    IntentUtils.startIntent(SingleDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.net_try_agin:
                // Retry from the error layout; showOrHideErrorView decides whether the layout is
                // then hidden.
                globalExposureDetail();
                break;
        }

    }

    //分享
    private SHARE_MEDIA platform;
    private ImageView back;
    private TextView title;
    private ImageView right;
    private SwipeRefreshLayout swipeRefreshSingleDetailActivity;
    private ScrollView scrollSingleDetailActivity;
    private RelativeLayout rootSingleDetailActivity;
    private RelativeLayout layoutSingleDetailActivity;
    private CircleImageView userInfoHeadIconSingleDetailActivity;
    private TextView userInfoNameSingleDetailActivity;
    private TextView userInfoTimeSingleDetailActivity;
    private RelativeLayout numSingleDetailActivity;
    private TextView lookSingleDetailActivity;
    private TextView commentSingleDetailActivity;
    private TextView goodSingleDetailActivity;
    private RelativeLayout shieldSingleDetailActivity;
    private ImageView shieldIconSingleDetailActivity;
    private TextView shieldTextSingleDetailActivity;
    private ImageView attentionSingleDetailActivity;
    private LinearLayout textSingleDetailActivity;
    private TextView tagTitleSingleDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerSingleDetailActivity;
    private RelativeLayout singleCommentViewSingleDetailActivity;
    private RelativeLayout singleCommentView002SingleDetailActivity;
    private RelativeLayout view3;
    private LinearLayout singleGridListSingleDetailActivity;
    private SwipeMenuRecyclerView singleListSingleDetailActivity;
    private RelativeLayout lableSingleDetailActivity;
    private TextView lableTitleSingleDetailActivity;
    private SwipeMenuRecyclerView hotLableSingleDetailActivity;
    private RelativeLayout singleIncludeCommentSingleDetailActivity;
    private ImageView sealSingleDetailActivity;
    private LinearLayout singleCollectLayoutSingleDetailActivity;
    private ImageView imgFavoriteSingleDetailActivity;
    private TextView collectCountSingleDetailActivity;
    private LinearLayout singleCommentLayoutSingleDetailActivity;
    private TextView singleCommentCountSingleDetailActivity;
    private LinearLayout singleClickLayoutSingleDetailActivity;
    private ImageView imgClickSingleDetailActivity;
    private TextView clickCountSingleDetailActivity;
    private LinearLayout linAddressRootSingleDetailActivity;
    private TextView myAddressTextSingleDetailActivity;

    //主动举报弹出btnwindow
    private PopupWindow popupWindow;
    /**
     * Post id from the launch bundle; the report in the popup uses globalExposureDetailRes.id
     * instead.
     */
    private String singleDetailId;
    /**
     * Launch flag that gates the seal update in refreshGlobalExposureDetailView.
     */
    private boolean sheild;
    private boolean comment;

    private GlobalExposureDetailPresenter globalExposureDetailPresent;
    /**
     * Last successfully loaded post, null until the first load succeeds; onClick and the popup
     * read its id, status and author.
     */
    private GlobalExposureDetailResponse.ObjBean globalExposureDetailRes;
    private LikePresenter likePresenter;
    private AddCollectPresenter addCollectPresenter;
    private CancelCollectPresenter cancelCollectPresenter;
    private ShieldGlobalExposurePresenter shieldGlobalExposurePresenter;
    private ShieldGlobalExposureCommentPresenter shieldGlobalExposureCommentPresenter;
    /**
     * -1 own post, 0 not following, 1 following, 2 any other attention type; starts at 0.
     */
    private int friendState = 0;
    /**
     * Whether the current user has collected this post, as of the last successful load.
     */
    private boolean curr_favorite;
    private SharePresenter sharePresenter;
    private CommentReportPresenter commentReportPresenter;
    private RelativeLayout commentIncludeGoodsDetailActivity;
    private TextView commentNumIncludeGoodsDetailActivity;
    private TextView commentWriteIncludeGoodsDetailActivity;
    private TextView commentEmptyIncludeGoodsDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerCommentIncludeGoodsDetailActivity;
    private TextView commentMoreIncludeGoodsDetailActivity;
    private DeleteCommentPresenter deleteCommentPresenter;
    private DeleteGlobalPresenter deleteGlobalPresenter;
    private AddAttentionPresenter addAttentionPresenter;
    private CancelAttentionPresenter cancelAttentionPresenter;
    private ReportPresenter reportPresenter;

    /**
     * Builds the content of the "more" popup. Tapping the full-screen background dismisses it; the
     * inner container gets a click listener that does nothing, which makes it consume taps on
     * itself. Every action button dismisses the popup after acting, and the null checks skip
     * dismissing once the dismiss listener has cleared the field.
     */
    private View popBtnWindow() {
        View popupWindowView = View.inflate(this, R.layout.pop_personal_main_btn, null);
        TextView rlPesonalMainMine = (TextView) popupWindowView.findViewById(R.id.bg_pop_person_page_more);
        rlPesonalMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        LinearLayout llPesonalMainMine = (LinearLayout) popupWindowView.findViewById(R.id.ll_pop_person_page_more);
        llPesonalMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //编辑备注名
        TextView tvEditRemarkPesonalMainMine = (TextView) popupWindowView.findViewById(R.id.edit_remark_name_person_page_more);
        //举报
        TextView tvReportPesonalMainMine = (TextView) popupWindowView.findViewById(R.id.report_person_page_more);
        //取消按钮
        TextView tvCancelPesonalMainMine = (TextView) popupWindowView.findViewById(R.id.dismiss_person_page_more);
        // The edit-remark slot of the shared popup layout is relabelled "share" and given the
        // share action.
        tvEditRemarkPesonalMainMine.setText("分享");
        tvEditRemarkPesonalMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                // Opens the Umeng share board for four platforms. Picking one checks that its
                // client app is installed, stores the choice in platform and calls share(), which
                // only asks the server for share content; refreshShareView does the actual sharing
                // when that answer comes back.
                new ShareAction(SingleDetailActivity.this).setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == SHARE_MEDIA.WEIXIN) {
                                    if (install(SHARE_MEDIA.WEIXIN)) {
                                        platform = SHARE_MEDIA.WEIXIN;
                                        share(platform);
                                    } else {
                                        ToastUtils.showToast("请先安装微信客户端");
                                    }

                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    // Moments sharing checks for the WeChat client, since both
                                    // WeChat targets go through that app.
                                    if (install(SHARE_MEDIA.WEIXIN)) {
                                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                        share(platform);
                                    } else {
                                        ToastUtils.showToast("请先安装微信客户端");
                                    }

                                } else if (share_media == SHARE_MEDIA.QQ) {
                                    if (install(SHARE_MEDIA.QQ)) {
                                        platform = SHARE_MEDIA.QQ;
                                        share(platform);
                                    } else {
                                        ToastUtils.showToast("请先安装QQ客户端");
                                    }

                                } else if (share_media == SHARE_MEDIA.SINA) {
                                    if (install(SHARE_MEDIA.SINA)) {
                                        platform = SHARE_MEDIA.SINA;
                                        share(platform);
                                    } else {
                                        ToastUtils.showToast("请先安装微博客户端");
                                    }
                                }
                            }
                        })
                        .open();
                // The popup is dismissed right after the board opens; the board callback still
                // runs later when a platform is picked.
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        tvReportPesonalMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                // Reports the whole post by its id; skipped when no post has loaded yet. No login
                // check here because the popup only opens for a logged-in user.
                if (globalExposureDetailRes != null) {
                    report(globalExposureDetailRes.id);
                }
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        tvCancelPesonalMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        return popupWindowView;
    }

    //显示PopBtnWindow/
    private void showPopWindow(View v) {
        // Each call creates a new full-screen PopupWindow centred on the screen. Focusable is
        // needed for its buttons to take taps, and setting a background drawable lets back and
        // outside touches close it on older Android versions.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);//设置窗口须要获取焦点才支持点击相关控件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field on dismiss makes the null checks in popBtnWindow skip a
                // second dismiss.
                popupWindow = null;
            }
        });

    }

    //判断是否安装第三方应用
    private boolean install(SHARE_MEDIA platform) {
        // Asks the Umeng SDK whether the client app for the given platform is installed.
        return UMShareAPI.get(this).isInstall(this, platform);
    }

    /**
     * Sina receives plain text made of title, content and URL on separate lines plus the image;
     * every other platform receives a web card with title, thumbnail and description. An empty
     * description falls back to the title, e.g. title "T" with empty content gives description
     * "T".
     */
    private void shareWeb(String WebUrl, String title, String image, String Context, SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(this).withText(title + "\n" + Context + "\n" + WebUrl)
                    .withMedia(new UMImage(this, image))
                    .setCallback(umShareListener)
                    .setPlatform(platform).share();
        } else {
            UMWeb web = new UMWeb(WebUrl);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(this, image));  //网络缩略图
            if (TextUtils.isEmpty(Context)) {
                Context = title;
            }
            web.setDescription(Context);//描述
            new ShareAction(this)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .setPlatform(platform).share();
        }
    }

    /**
     * Share outcome callbacks; all four are empty, so success, error and cancel produce no
     * feedback.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Maps the chosen platform to the server's share type code: WeChat "wxSns", Moments
     * "wxFriend", Sina "wb", QQ "qq"; any other platform sends an empty type. The request names
     * this post and the content type globalExposure.
     */
    private void share(SHARE_MEDIA platform) {
        String shareType = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            shareType = "wxSns";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareType = "wxFriend";
        } else if (platform == SHARE_MEDIA.SINA) {
            shareType = "wb";
        } else if (platform == SHARE_MEDIA.QQ) {
            shareType = "qq";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareType", shareType);
        map.put("contentType", "globalExposure");
        map.put("infoId", singleDetailId);
        sharePresenter.loadStart(map);
    }

    /**
     * Sends a comment id, not the post id, under infoId; the result only toasts.
     */
    private void commentReport(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        commentReportPresenter.loadStart(map);
    }

    /**
     * Sends the post id under infoId; the result only toasts.
     */
    private void report(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        reportPresenter.loadStart(map);
    }

    /**
     * Comment id under infoId; success reloads the post.
     */
    private void deleteComment(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        deleteCommentPresenter.loadStart(map);
    }

    /**
     * Post id under infoId; success closes the activity.
     */
    private void deleteGlobal(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        deleteGlobalPresenter.loadStart(map);
    }

    /**
     * Follow and unfollow send the author's member id rather than a post id.
     */
    private void addAttention(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", reportId);
        addAttentionPresenter.loadStart(map);
    }

    /**
     * Called only after the user confirms the unfollow dialog; success reloads the post.
     */
    private void cancelAttention(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", reportId);
        cancelAttentionPresenter.loadStart(map);
    }

    /**
     * Loads the post and its embedded comments; pageSize is sent as the string "10". Its only
     * result path is refreshGlobalExposureDetailView, which rebuilds the screen.
     */
    private void globalExposureDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", singleDetailId);
        map.put("pageSize", "10");
        globalExposureDetailPresent.loadStart(map);
    }

    /**
     * Sent on every like tap regardless of the current praise flag; success toasts and reloads.
     */
    private void like(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        likePresenter.loadStart(map);
    }

    /**
     * Post-level shield request used by the admin control for both shielding and unshielding.
     */
    private void shieldGlobalExposure(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        shieldGlobalExposurePresenter.loadStart(map);
    }

    /**
     * Comment-level shield request; the comment id is sent under infoId.
     */
    private void shieldGlobalCommentExposure(String reportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", reportId);
        shieldGlobalExposureCommentPresenter.loadStart(map);
    }

    /**
     * Collect and un-collect send the post id under globalExposureId instead of infoId.
     */
    private void addCollect(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("globalExposureId", id);
        addCollectPresenter.loadStart(map);
    }

    /**
     * Chosen by onClick when curr_favorite is true; success reloads and clears the favourite
     * state.
     */
    private void cancelCollect(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("globalExposureId", id);
        cancelCollectPresenter.loadStart(map);
    }
}
