/*
 * Shows one community post and lets the viewer act on it. It fetches the post's detail and renders
 * either an image pager or a video player, along with the author, counters, linked goods and a
 * first page of comments; the viewer can then follow the author, like, collect, comment, share,
 * report, edit, delete or shield the post. initData reads the post id from the intent and calls
 * getTopicDetail, whose success callback fills every view and builds the comment adapter. Later
 * actions read the post and author ids from the stored mTopicDetailResponseBean, so they depend on
 * that response having arrived. Every request is an asynchronous Retrofit call whose string body
 * is parsed with Gson in the callback, and the result is dropped if the activity is already
 * finishing. Leaving after a successful edit, delete or shield posts the incoming bundle on
 * EventBus under the tag "DELETE_ARTICLE".
 */
package com.hh.DG11.secret.topic.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.AddAttentionRequestBean;
import com.hh.DG11.care.RequestBean.CollectRequestBean;
import com.hh.DG11.care.RequestBean.CommentListRequestBean;
import com.hh.DG11.care.RequestBean.CommentReportRequestBean;
import com.hh.DG11.care.RequestBean.DelCommentRequestBean;
import com.hh.DG11.care.RequestBean.DelglobalExposureRequestBean;
import com.hh.DG11.care.RequestBean.PraiseRequestBean;
import com.hh.DG11.care.RequestBean.ShareRequestBean;
import com.hh.DG11.care.RequestBean.ShieldGlobalExposureCommentRequestBean;
import com.hh.DG11.care.RequestBean.TopicDetailRequestBean;
import com.hh.DG11.care.ResponseBean.AddAttentionResponseBean;
import com.hh.DG11.care.ResponseBean.BaseResponseBean;
import com.hh.DG11.care.ResponseBean.CollectResponseBean;
import com.hh.DG11.care.ResponseBean.CommentListBean;
import com.hh.DG11.care.ResponseBean.CommentListResponseBean;
import com.hh.DG11.care.ResponseBean.PraiseResponseBean;
import com.hh.DG11.care.ResponseBean.ShareResponseBean;
import com.hh.DG11.care.ResponseBean.TopicDetailResponseBean;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mysecret.singledetailcomment.SingleDetailCommentActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.secret.shieldglobalexposure.model.ShieldGlobalExposureResponse;
import com.hh.DG11.secret.shieldglobalexposure.presenter.ShieldGlobalExposurePresenter;
import com.hh.DG11.secret.shieldglobalexposure.view.IShieldGlobalExposureView;
import com.hh.DG11.secret.topic.adapter.CommentListAdapter;
import com.hh.DG11.secret.topic.adapter.DetailGoodsListAdapter;
import com.hh.DG11.secret.topic.adapter.TopicDetailViewpagerAdapter;
import com.hh.DG11.secret.writereview.WriteReviewActivity;
import com.hh.DG11.secret.writereview.model.SendSingle;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.hh.DG11.widget.DragLabelView.RCTextView;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements IShieldGlobalExposureView so that ShieldGlobalExposurePresenter, created in initView
 * with this activity as its view, can report the result of shield() back through
 * refreshShieldGlobalExposureView.
 */
public class TopicDetailActivity extends BaseActivity implements IShieldGlobalExposureView<ShieldGlobalExposureResponse> {
    /**
     * Request code for SingleDetailCommentActivity, used both for a top-level comment and for a
     * reply; a RESULT_OK returned under this code makes onActivityResult reload the comments from
     * page 1.
     */
    public static final int REQ_COMMENT = 100;
    /**
     * Request code for WriteReviewActivity, started from edit(); a RESULT_OK returned under it
     * sets isEditSuccess and fetches the detail again.
     */
    private static final int TOPICDETAILTOEDIT_REQESTCODE = 101;
    @BindView(R.id.rl_topic_detail_bottom)
    RelativeLayout mBottom;
    /**
     * Post status copied from the detail response. showPopWindow and
     * refreshShieldGlobalExposureView treat 0 as one case and any other value as the other when
     * they pick the shield label and the success toast.
     */
    private int mStatus;
    /**
     * Post id taken from the "BUNDLE" extra's "id" or from the "infoId" extra. Share, report,
     * shield and delete requests use it, while the like, collect and comment requests use the id
     * returned inside the detail response.
     */
    private String infoId;
    @BindView(R.id.iv_topic_detail_head_pic)
    ImageView mIvHeadPic;
    @BindView(R.id.iv_v)
    ImageView mIvV;
    @BindView(R.id.tv_topic_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_topic_detail_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topic_detail_fenlei)
    TextView mTvFenLei;
    @BindView(R.id.tv_topic_detail_time)
    TextView mTvTime;
    @BindView(R.id.tv_topic_detail_collect_count)
    TextView mTvCollectCount;
    @BindView(R.id.tv_topic_detail_star_count)
    TextView mTvStarCount;
    @BindView(R.id.tv_topic_detail_content)
    TextView mTvContent;
    @BindView(R.id.tv_topic_detail_click_count)
    TextView mTvClickCount;
    @BindView(R.id.vp_topic_detail_pic)
    ViewPager mVpPic;
    @BindView(R.id.tv_topic_detail_is_attention)
    RCTextView mTvAttention;
    /**
     * Built once in initData with infoId and reused by every detail fetch, including the retry
     * button and the return from the edit screen.
     */
    private TopicDetailRequestBean mTopicDetailRequestBean;
    /**
     * Holds the last detail that was parsed. The follow, like, collect, comment, pop-up menu and
     * edit paths all read ids from it, so they assume a successful getTopicDetail has already run.
     */
    private TopicDetailResponseBean mTopicDetailResponseBean;
    @BindView(R.id.recyclerview_topic_detail_danping)
    RecyclerView mRecyclerviewDanPing;
    @BindView(R.id.iv_topic_detail_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_topic_detail_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.iv_one_good)
    ImageView mIvOneGood;
    @BindView(R.id.tv_one_good_name)
    TextView mTvOneGoodName;
    @BindView(R.id.tv_one_good_content)
    TextView mTvOneGoodContent;
    @BindView(R.id.recyclerview_topic_detail_comment)
    RecyclerView mRecyclerviewComment;
    @BindView(R.id.tv_topic_detail_comment)
    RTextView mTvComment;
    @BindView(R.id.left_icon)
    ImageView mLeftIcon;
    @BindView(R.id.right_icon)
    ImageView mRightIcon;
    @BindView(R.id.rl_one_good)
    RelativeLayout mRlOneGood;
    @BindView(R.id.rl_title)
    LinearLayout mRlTitle;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_body)
    LinearLayout mBody;
    @BindView(R.id.tv_pageNo)
    TextView mTvPageNo;
    @BindView(R.id.v_tag)
    View vTag;
    /**
     * One request bean is shared by addAttention and cancelAttention; each call sets the author's
     * member id on it again before sending.
     */
    private AddAttentionRequestBean mAddAttentionRequestBean;
    private AddAttentionResponseBean mAddAttentionResponseBean;
    /**
     * True when the viewer follows the author. It is first derived from the attention type in the
     * detail, and after that it changes only when a follow or unfollow request succeeds. The
     * attention button reads it to decide whether to follow directly or to ask for confirmation
     * before unfollowing.
     */
    private boolean isAttention;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private ShareResponseBean mShareResponsBean;
    private ShareRequestBean mShareRequestBean;
    /**
     * Number of the last comment page that was loaded. A successful detail fetch sets it to the
     * page number of the embedded comment list. loadCommentList increments it before each request
     * and decrements it on a network failure, so the next load-more asks for the same page again.
     * Example: detail pageNo 1, load-more requests page 2, the request fails and page goes back to
     * 1.
     */
    private int page = 0;
    /**
     * Backing list of the comment adapter. getTopicDetail passes this same list object to
     * CommentListAdapter, so clearing or appending here and then calling notifyDataSetChanged is
     * how loadCommentList updates the screen.
     */
    private List<CommentListBean.DataBean> mCommentList;
    private CommentListAdapter mCommentListAdapter;
    private CommentListResponseBean mCommentListResponseBean;
    private CollectRequestBean mCollectRequestBean;
    private CollectResponseBean mCollectResponseBean;
    /**
     * Collect state shown by mIvCollect. It is set from the detail's isFavorite() and flips only
     * after addCollect or cancelCollect succeeds on the server.
     */
    private boolean isCollect;
    private PraiseRequestBean mPraiseRequestBean;
    private PraiseResponseBean mPraiseResponseBean;
    /**
     * Like state shown by mIvFavorite. It is set from the detail's isPraise() and inverted after
     * each successful call to the shared like/unlike endpoint.
     */
    private boolean isFavorite;

    @BindView(R.id.fl_pic)
    ConstraintLayout mFlPic;
    @BindView(R.id.playerview)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.playerview_layout)
    ConstraintLayout playerviewLayout;
    /**
     * Status-bar height read in initView. In full-screen video it is added to the screen height
     * when the player is sized, on the long side of whichever orientation is used.
     */
    private int mStatusBarHeight;
    @BindView(R.id.ll_topic_detail_danping)
    LinearLayout mLlTopicDetailDanPing;
    @BindView(R.id.thuma_img)
    ImageView thumaImg;
    /**
     * Guards the thumbnail so it is hidden only on the first onStartPlayer callback; later
     * callbacks leave the views alone.
     */
    private boolean mIsShowThuma;
    @BindView(R.id.tv_topic_detail_pic_good_link)
    TextView tvTopicDetailPicGoodLink;
    @BindView(R.id.tv_topic_detail_location)
    TextView tvTopicDetailLocation;
    @BindView(R.id.tv_topic_detail_good_link)
    TextView tvTopicDetailGoodLink;
    /**
     * Set when the edit screen returns RESULT_OK. While it is true, the back icon and the back key
     * post the bundle under "DELETE_ARTICLE" before finishing.
     */
    private boolean isEditSuccess = false;
    /**
     * Link URL and button title are stored only when the detail has both a non-empty button name
     * and a non-empty third URL; the two link buttons open them in WebViewActivity.
     */
    private String mThirdUrl;
    private String mButtonName;
    /**
     * The "BUNDLE" extra, or null when the activity was started with the plain "infoId" extra. It
     * is posted unchanged on EventBus when the screen closes after an edit, delete or shield.
     */
    private Bundle bundle;
    private ShieldGlobalExposurePresenter shieldGlobalExposurePresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initData() {
        // Resolves the post id, creates the request beans, sets up the two loading/retry managers
        // and starts the first detail fetch. The page listener reads mTopicDetailResponseBean,
        // which is filled before any pager adapter is attached.
        Intent intent = getIntent();
        bundle = intent.getBundleExtra("BUNDLE");
        // Two ways to start this screen are supported: a bundle carrying "id", or a plain "infoId"
        // extra. Only the bundle form leaves a non-null bundle to post on EventBus later.
        if (bundle != null) {
            infoId = bundle.getString("id");
        } else {
            infoId = getIntent().getStringExtra("infoId");
        }
        mTopicDetailRequestBean = new TopicDetailRequestBean();
        mAddAttentionRequestBean = new AddAttentionRequestBean();
        mTopicDetailRequestBean.setInfoId(infoId);
        mCollectRequestBean = new CollectRequestBean();
        mShareRequestBean = new ShareRequestBean();
        mPraiseRequestBean = new PraiseRequestBean();
        mCommentList = new ArrayList<>();
        // Loading/retry manager for the comment area, anchored on vTag. Its retry handler does
        // nothing and it uses empty_detail_comment as the empty layout. It shows content at first;
        // the comment callbacks then switch it between content and empty.
        mCommentLoadingAndRetryManager = LoadingAndRetryManager.generate(vTag, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {

            }

            @Override
            public int generateEmptyLayoutId() {
                return R.layout.empty_detail_comment;
            }
        });
        mCommentLoadingAndRetryManager.showContent();
        // Page-level loading/retry manager. Its retry view shows the loading state again and
        // repeats getTopicDetail, which is the only way to recover from a failed first load.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingAndRetryManager.showLoading();
                        getTopicDetail();
                    }
                });
            }
        });
        // Loading is shown before the first request. The getTopicDetail callback replaces it with
        // content, retry, or empty followed by finish.
        mLoadingAndRetryManager.showLoading();
        getTopicDetail();
        mVpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indicator uses one-based numbering over the picture list. Example: position
                // 0 of 3 pictures shows "1/3".
                mTvPageNo.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, mTopicDetailResponseBean.getObj().getPicInfoList().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 分享回调
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a completed share records the analytics event, tagged with the post id; start,
            // error and cancel are ignored.
            MobclickAgent.onEvent(TopicDetailActivity.this, "Post_details_share_click", infoId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Page-level and comment-area loading/retry managers, both created in initData.
     */
    private LoadingAndRetryManager mLoadingAndRetryManager;
    private LoadingAndRetryManager mCommentLoadingAndRetryManager;

    @Override
    public void initView() {
        // Resets the immersion bar with a dark status-bar font. The full-screen enter and exit
        // callbacks apply the same setup again after they change the window flags.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
        mStatusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Pull-to-refresh is switched off while its listener stays wired, so only load-more
        // reaches loadCommentList. Leaving full-screen video turns load-more back on but leaves
        // refresh off.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTopicDetail();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCommentList();
            }
        });
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title-bar style follows the scroll position. Past 400 px (for example scrollY
                // 401) the bar turns white with dark icons; at 400 or less it returns to the
                // home_title_bg drawable with white icons. The listener runs on every scroll
                // change, so the images are set again each time.
                if (scrollY > 400) {
                    mLeftIcon.setImageResource(R.drawable.back_icon);
                    mRightIcon.setImageResource(R.drawable.personpage_elliptical_black);
                    mRlTitle.setBackgroundColor(Color.WHITE);
                } else {
                    mRlTitle.setBackgroundResource(R.drawable.home_title_bg);
                    mLeftIcon.setImageResource(R.drawable.ic_back_white);
                    mRightIcon.setImageResource(R.drawable.ic_more_white);
                }
            }
        });
        // Presenter used only by shield(); its result comes back through
        // refreshShieldGlobalExposureView.
        shieldGlobalExposurePresenter = new ShieldGlobalExposurePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to UMShareAPI first so the share SDK receives the results of its
        // own activities, then the two request codes of this screen are handled.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_COMMENT && resultCode == Activity.RESULT_OK) {
            // Clearing the list and setting page to 0 makes loadCommentList request page 1, and
            // its page == 1 branch clears the list again, so the new comment appears in a fresh
            // first page.
            mCommentList.clear();
            page = 0;
            loadCommentList();
        } else if (requestCode == TOPICDETAILTOEDIT_REQESTCODE && resultCode == RESULT_OK) {
            // Marks that the post changed so that leaving the screen posts "DELETE_ARTICLE", then
            // reloads the detail to show the edited content.
            isEditSuccess = true;
            getTopicDetail();
        }
    }

    @OnClick({R.id.tv_topic_detail_comment,
            R.id.iv_topic_detail_favorite,
            R.id.iv_topic_detail_collect,
            R.id.iv_topic_detail_head_pic,
            R.id.left_icon,
            R.id.right_icon, R.id.tv_topic_detail_is_attention, R.id.tv_topic_detail_good_link, R.id.tv_topic_detail_pic_good_link})
    public void onClick(View view) {
        // Most actions need a logged-in user. When the user is not logged in, LoginActivity is
        // started and the handler returns without acting; the comment button does the same through
        // its else branch.
        switch (view.getId()) {
            case R.id.left_icon:
                // After a successful edit, the bundle is posted under "DELETE_ARTICLE" before the
                // screen closes. The back key does the same in onKeyDown.
                if (isEditSuccess) {
                    EventBus.getDefault().post(bundle, "DELETE_ARTICLE");
                }
                finish();
                break;
            case R.id.right_icon:
                if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                    return;
                }
                showPopWindow();
                break;
            case R.id.iv_topic_detail_collect:
                if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                    return;
                }
                // isCollect picks the endpoint. The flag changes only inside the success
                // callbacks, so two quick taps can both send the same request.
                if (isCollect) {
                    cancelCollect();
                } else {
                    addCollect();
                }
                break;
            case R.id.iv_topic_detail_favorite:
                if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                    return;
                }
                // Like and unlike share one endpoint; the callback inverts isFavorite only when
                // the server reports success.
                addOrCancelFavorite();
                break;
            case R.id.tv_topic_detail_comment:
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    // A top-level comment sends empty replyedId, memberName and originalId. The
                    // reply path in the comment adapter listener fills these from the tapped
                    // comment.
                    Bundle bundle = new Bundle();
                    bundle.putString("infoId", mTopicDetailResponseBean.getObj().getId());
                    bundle.putString("replyedId", "");//所回复评论的人id
                    bundle.putString("memberName", "");//回复评论的名称
                    bundle.putString("originalId", "");//一级目录的评论id
                    Intent intent = new Intent(this, SingleDetailCommentActivity.class);
                    intent.putExtra("SingleDetailComment", bundle);
                    startActivityForResult(intent, REQ_COMMENT);
                } else {
                    IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                }
                break;
            case R.id.tv_topic_detail_is_attention:
                if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                    return;
                }
                // Following happens at once; unfollowing runs cancelAttention only after the
                // right-hand button of the confirmation dialog is tapped.
                if (!isAttention) {
                    addAttention();
                } else {
                    DialogUtil.showAlertDialog(this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelAttention();
                        }
                    });
                }
                break;
            case R.id.tv_topic_detail_good_link:
            case R.id.tv_topic_detail_pic_good_link:
                // The video and image link buttons share the same stored URL and title; with no
                // stored URL, the tap does nothing.
                if (!TextUtils.isEmpty(mThirdUrl)) {
                    WebViewActivity.newInstance(this, mThirdUrl, mButtonName, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // The player is paused and resumed together with the activity, and onDestroy resets it.
        mSuperPlayerView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mSuperPlayerView.onResume();
        super.onResume();
    }


    /**
     * 加载评论列表
     */
    private void loadCommentList() {
        // Advances page before building the request, so the first load-more after a detail whose
        // comment pageNo is 1 asks for page 2. It reads the post id from mTopicDetailResponseBean,
        // so a detail must have loaded first.
        page++;
        CommentListRequestBean commentListRequestBean = new CommentListRequestBean();
        commentListRequestBean.setPage(page);//当前页码
        commentListRequestBean.setInfoId(mTopicDetailResponseBean.getObj().getId());
        ApiGenerator.getApiService().getCommentList(commentListRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // If the activity is finishing, the callback returns before touching any views.
                if (isFinishing()) {
                    return;
                }
                if (mSmartRefresh != null) {
                    mSmartRefresh.finishLoadMore();
                }
                // Only a successful, non-empty body updates the list; otherwise load-more is
                // simply finished.
                if (response.isSuccessful() && StringUtils.isNotEmpty(response.body())) {
                    try {
                        mCommentListResponseBean = new Gson().fromJson(response.body(), CommentListResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (mSmartRefresh != null) {
                        // When the server reports no next page, setNoMoreData(true) stops further
                        // load-more attempts until it is cleared.
                        mSmartRefresh.setNoMoreData(!mCommentListResponseBean.getObj().isHasNext());
                    }
                    // Page 1 replaces the list; later pages are appended to the end.
                    if (page == 1) {
                        mCommentList.clear();
                    }
                    mCommentList.addAll(mCommentListResponseBean.getObj().getData());
                    // An empty result after merging makes vTag visible and shows the empty layout;
                    // otherwise vTag is hidden and the content is shown.
                    if (mCommentList.size() != 0) {
                        vTag.setVisibility(View.GONE);
                        mCommentLoadingAndRetryManager.showContent();
                    } else {
                        vTag.setVisibility(View.VISIBLE);
                        mCommentLoadingAndRetryManager.showEmpty();
                    }
                    mCommentListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Undoes the increment made before the request, so the next load-more asks for the
                // same page again.
                page--;
                if (mSmartRefresh != null) {
                    mSmartRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * 评论举报
     *
     * @param id 评论id
     */
    private void commentReport(final String id) {
        // Reports a single comment by its id. Only a parsed success shows a toast; an error body,
        // a parse failure or a network failure gives no feedback.
        CommentReportRequestBean commentReportRequestBean = new CommentReportRequestBean();
        commentReportRequestBean.setCommentId(id);
        ApiGenerator.getApiService().commentReport(commentReportRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    if (isFinishing()) {
                        return;
                    }
                    BaseResponseBean baseResponseBean;
                    try {
                        baseResponseBean = new Gson().fromJson(response.body(), BaseResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (baseResponseBean.isSuccess()) {
                        ToastUtils.showToast("举报成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * 评论屏蔽
     *
     * @param id 评论id
     */
    private void shieldGlobalCommentExposure(final String id) {
        // Shields a single comment. The comment id goes into the request's infoId field, and a
        // success shows a toast without removing the comment from the list.
        ShieldGlobalExposureCommentRequestBean shieldGlobalExposureCommentRequestBean = new ShieldGlobalExposureCommentRequestBean();
        shieldGlobalExposureCommentRequestBean.setInfoId(id);
        ApiGenerator.getApiService().shieldGlobalExposureComment(shieldGlobalExposureCommentRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    if (isFinishing()) {
                        return;
                    }
                    BaseResponseBean baseResponseBean;
                    try {
                        baseResponseBean = new Gson().fromJson(response.body(), BaseResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (baseResponseBean.isSuccess()) {
                        ToastUtils.showToast("屏蔽成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * 添加关注
     */
    public void addAttention() {
        // Follows the post's author, whose id comes from the detail's user info. After a success
        // the flag is set to true, so each ternary below takes its followed branch.
        mAddAttentionRequestBean.setMemberId(mTopicDetailResponseBean.getObj().getUserInfo().getId());
        ApiGenerator.getApiService().addAttention(mAddAttentionRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    mAddAttentionResponseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                    isAttention = true;
                    mTvAttention.setText(isAttention ? "已关注" : "关注");
                    mTvAttention.setTextColor(isAttention ? Color.parseColor("#efefef") : Color.WHITE);
                    mTvAttention.setBackgroungColor(isAttention ? Color.WHITE : Color.BLACK);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


    /**
     * 取消关注
     */
    public void cancelAttention() {
        // Unfollows the author. After a success the flag is false, so the button gets the
        // unfollowed text, white text and a black background.
        mAddAttentionRequestBean.setMemberId(mTopicDetailResponseBean.getObj().getUserInfo().getId());
        ApiGenerator.getApiService().cancelAttention(mAddAttentionRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    mAddAttentionResponseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                    isAttention = false;
                    mTvAttention.setText(isAttention ? "已关注" : "关注");
                    mTvAttention.setTextColor(isAttention ? Color.parseColor("#efefef") : Color.WHITE);
                    mTvAttention.setBackgroungColor(isAttention ? Color.WHITE : Color.BLACK);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    public void addOrCancelFavorite() {
        // Sends the post id to the single like/unlike endpoint; the server decides which of the
        // two it does.
        mPraiseRequestBean.setInfoId(mTopicDetailResponseBean.getObj().getId());
        ApiGenerator.getApiService().addOrCancelPraise(mPraiseRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    mPraiseResponseBean = new Gson().fromJson(response.body(), PraiseResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mPraiseResponseBean != null && mPraiseResponseBean.isSuccess()) {
                    isFavorite = !isFavorite;
                    mIvFavorite.setSelected(isFavorite);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 添加收藏
     */
    public void addCollect() {
        // Collects the post, sending the detail's post id as the global exposure id. cancelCollect
        // sends the same id to the cancel endpoint.
        mCollectRequestBean.setGlobalExposureId(mTopicDetailResponseBean.getObj().getId());
        ApiGenerator.getApiService().addCollect(mCollectRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    mCollectResponseBean = new Gson().fromJson(response.body(), CollectResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mCollectResponseBean != null && mCollectResponseBean.isSuccess()) {
                    isCollect = true;
                    mIvCollect.setSelected(isCollect);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelCollect() {
        mCollectRequestBean.setGlobalExposureId(mTopicDetailResponseBean.getObj().getId());
        ApiGenerator.getApiService().cancelCollect(mCollectRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                try {
                    mCollectResponseBean = new Gson().fromJson(response.body(), CollectResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mCollectResponseBean != null && mCollectResponseBean.isSuccess()) {
                    isCollect = false;
                    mIvCollect.setSelected(isCollect);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {
        // Asks the server for the share URL, title, image and text of this post, using content
        // type "globalExposure". The shareType was set in share(), and shareWeb later reads the
        // platform field chosen there.
        mShareRequestBean.setInfoId(infoId);
        mShareRequestBean.setContentType("globalExposure");
        ApiGenerator.getApiService().getShareInfo(mShareRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A failed or empty response ends the flow quietly, so no share sheet opens.
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                try {
                    mShareResponsBean = new Gson().fromJson(response.body(), ShareResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                // A response without obj shares nothing; otherwise its four fields are passed to
                // shareWeb in the order URL, title, image, content.
                if (mShareResponsBean.getObj() != null) {
                    shareWeb(mShareResponsBean.getObj().getShareUrl(), mShareResponsBean.getObj().getShareTitle(), mShareResponsBean.getObj().getShareImgUrl(), mShareResponsBean.getObj().getShareContent());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * 获取贴子详情
     */
    public void getTopicDetail() {
        // Loads the post and fills the whole screen. Besides the first load, the retry view and
        // the return from the edit screen also call it; each success rebuilds the comment adapter
        // and resets the pager or player.
        ApiGenerator.getApiService().getDetial(mTopicDetailRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                if (mSmartRefresh != null) {
                    mSmartRefresh.finishRefresh();
                }
                // Paging is reset before parsing; a successful response then sets page to the
                // pageNo of the embedded comment list further down.
                page = 0;
                mLoadingAndRetryManager.showContent();
                try {
                    mTopicDetailResponseBean = new Gson().fromJson(response.body(), TopicDetailResponseBean.class);
                } catch (RuntimeException e) {
                    // A body that is not JSON is handled like a failed request.
                    mLoadingAndRetryManager.showRetry();
                    return;
                }
                // A null body parses to null, and a response that is not a success or has no obj
                // takes the else branch, which shows empty, toasts that the post was deleted and
                // finishes.
                if (mTopicDetailResponseBean != null && mTopicDetailResponseBean.isSuccess() && mTopicDetailResponseBean.getObj() != null) {
                    mStatus = mTopicDetailResponseBean.getObj().getStatus();
                    // The follow button is hidden when the author is the logged-in user.
                    if (mTopicDetailResponseBean.getObj().getUserInfo().getId().equals(SharedPreferencesUtils.getUserId(TopicDetailActivity.this))) {
                        mTvAttention.setVisibility(View.GONE);
                    }
                    // The first entry of the picture list decides the layout: a video post hides
                    // the picture frame and uses the player; any other post uses the image pager.
                    if (mTopicDetailResponseBean.getObj().getPicInfoList().get(0).isPostVideo()) {
                        mFlPic.setVisibility(View.GONE);
                        playerviewLayout.setVisibility(View.VISIBLE);
                        //显示链接按钮
                        if (!TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getButtonName()) && !TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getThirdUrl())) {
                            tvTopicDetailGoodLink.setVisibility(View.VISIBLE);
                            tvTopicDetailGoodLink.setText(mTopicDetailResponseBean.getObj().getButtonName());
                            mThirdUrl = mTopicDetailResponseBean.getObj().getThirdUrl();
                            mButtonName = mTopicDetailResponseBean.getObj().getButtonName();
                        } else {
                            tvTopicDetailGoodLink.setVisibility(View.GONE);
                        }

                        // The first entry's picture is loaded as the thumbnail in thumaImg, which
                        // stays visible until the player first reports that it started.
                        GlideUtils.loadImage(TopicDetailActivity.this, mTopicDetailResponseBean.getObj().getPicInfoList().get(0).getPicUrl(), thumaImg);
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.url = mTopicDetailResponseBean.getObj().getPicInfoList().get(0).getVideoUrl();
                        int originalW = mTopicDetailResponseBean.getObj().getPicInfoList().get(0).getPicW();
                        int originalH = mTopicDetailResponseBean.getObj().getPicInfoList().get(0).getPicH();
                        // A video wider than it is tall is rotated in full screen. Example: picW
                        // 1920 and picH 1080 give true; a square 1080 by 1080 gives false.
                        mSuperPlayerView.setRotateScreenOrientation(originalW > originalH);
                        mSuperPlayerView.setOnVodPlayerListener(new SuperPlayerView.OnVodPlayerListener() {
                            @Override
                            public void onStartPlayer() {
                                if (!mIsShowThuma) {
                                    mIsShowThuma = true;
                                    thumaImg.setVisibility(View.GONE);
                                }
                            }
                        });
                        mSuperPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
                            @Override
                            public void onStartFullScreenPlay() {
                                // On entering full screen the window flag is set and the player is
                                // sized to the screen. When rotated, width and height swap: the
                                // height becomes the screen width and the width becomes the screen
                                // height plus the status-bar height. The page body, bottom bar and
                                // title bar are hidden, and load-more and refresh are disabled.
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                ViewGroup.LayoutParams params = mSuperPlayerView.getLayoutParams();
                                if (mSuperPlayerView.isRotate()) {
                                    params.height = DeviceUtils.getScreenWidth(TopicDetailActivity.this);
                                    params.width = DeviceUtils.getScreenHeight(TopicDetailActivity.this) + mStatusBarHeight;
                                } else {
                                    params.height = DeviceUtils.getScreenHeight(TopicDetailActivity.this) + mStatusBarHeight;
                                    params.width = DeviceUtils.getScreenWidth(TopicDetailActivity.this);
                                }
                                mSuperPlayerView.setLayoutParams(params);
                                mBottom.setVisibility(View.GONE);
                                mBody.setVisibility(View.GONE);
                                mSmartRefresh.setEnableLoadMore(false);
                                mSmartRefresh.setEnableRefresh(false);
                                mRlTitle.setVisibility(View.GONE);
                                ImmersionBar.with(TopicDetailActivity.this)
                                        .reset()
                                        .statusBarDarkFont(true)
                                        .init();
                            }

                            @Override

                            public void onStopFullScreenPlay() {
                                //退出全屏
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


                                // On leaving full screen the hidden parts and load-more come back.
                                // Refresh stays off, which matches initView.
                                mBottom.setVisibility(View.VISIBLE);
                                mBody.setVisibility(View.VISIBLE);
                                mSmartRefresh.setEnableLoadMore(true);
                                mRlTitle.setVisibility(View.VISIBLE);
                                // The scroll to the top is posted so it runs after the views made
                                // visible again have been laid out.
                                mScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mScrollView.scrollTo(0, 0);
                                        mScrollView.smoothScrollTo(0, 0);
                                    }
                                });
                                ImmersionBar.with(TopicDetailActivity.this)
                                        .reset()
                                        .statusBarDarkFont(true)
                                        .init();
                            }

                            @Override
                            public void onClickFloatCloseBtn() {
                            }

                            @Override
                            public void onClickSmallReturnBtn() {
                            }

                            @Override
                            public void onStartFloatWindowPlay() {

                            }
                        });
                        // Render mode is set on the shared SuperPlayerGlobalConfig instance before
                        // playWithModel starts playback.
                        SuperPlayerGlobalConfig.getInstance().renderMode = 1;
                        mSuperPlayerView.playWithModel(model);
                    } else {
                        // Image post: the picture frame is shown, the player layout is hidden, and
                        // the image link button follows the same both-non-empty rule as the video
                        // one.
                        if (mFlPic != null) {
                            mFlPic.setVisibility(View.VISIBLE);
                        }
                        playerviewLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getButtonName()) && !TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getThirdUrl())) {
                            tvTopicDetailPicGoodLink.setVisibility(View.VISIBLE);
                            mThirdUrl = mTopicDetailResponseBean.getObj().getThirdUrl();
                            mButtonName = mTopicDetailResponseBean.getObj().getButtonName();
                            tvTopicDetailPicGoodLink.setText(mTopicDetailResponseBean.getObj().getButtonName());
                        } else {
                            tvTopicDetailPicGoodLink.setVisibility(View.GONE);
                        }
                        // Pager height comes from the screen width. A long first picture gets
                        // width times 1.28; for example 1080 gives 1382.4, cast to 1382. Otherwise
                        // the height equals the width.
                        if (mTopicDetailResponseBean.getObj().getPicInfoList().get(0).isLongPic()) {
                            float w = (float) DeviceUtils.getScreenWidth(TopicDetailActivity.this);
                            float h = w * 1.28f;
                            ViewGroup.LayoutParams layoutParams = mVpPic.getLayoutParams();
                            layoutParams.height = (int) h;
                            mVpPic.setLayoutParams(layoutParams);
                        } else {
                            float h = (float) DeviceUtils.getScreenWidth(TopicDetailActivity.this);
                            ViewGroup.LayoutParams layoutParams = mVpPic.getLayoutParams();
                            layoutParams.height = (int) h;
                            mVpPic.setLayoutParams(layoutParams);
                        }

                        // The indicator starts at the first picture and is then kept current by
                        // the page listener from initData.
                        mTvPageNo.setText("1/" + mTopicDetailResponseBean.getObj().getPicInfoList().size());
                        mVpPic.setAdapter(new TopicDetailViewpagerAdapter(mTopicDetailResponseBean.getObj().getPicInfoList()));
                    }
                    mTvName.setText(mTopicDetailResponseBean.getObj().getUserInfo().getNickName());
                    if (!TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getPositionAddress())) {
                        tvTopicDetailLocation.setVisibility(View.VISIBLE);
                        tvTopicDetailLocation.setText(mTopicDetailResponseBean.getObj().getPositionAddress());
                    } else {
                        tvTopicDetailLocation.setVisibility(View.GONE);
                    }
                    // A null head icon is passed as an empty string to the circle-crop loader.
                    GlideUtils.loadCircleCrop(TopicDetailActivity.this, mTopicDetailResponseBean.getObj().getUserInfo().getHeadicon() == null ? "" : mTopicDetailResponseBean.getObj().getUserInfo().getHeadicon(), mIvHeadPic);
                    // The verified mark is shown only when the author's manager type equals
                    // "officialcertification".
                    mIvV.setVisibility((StringUtils.checkNotNull(mTopicDetailResponseBean.getObj().getUserInfo().getManagerType()).equals("officialcertification")) ? View.VISIBLE : View.GONE);
                    // The author counts as followed when the attention type is "concern" or
                    // "mutualconcern"; any other value counts as not followed. This fetch styles
                    // the followed text with #999999.
                    isAttention = mTopicDetailResponseBean.getObj().getUserInfo().getAttentionType().equals("concern") || mTopicDetailResponseBean.getObj().getUserInfo().getAttentionType().equals("mutualconcern");
                    mTvAttention.setText(isAttention ? "已关注" : "关注");
                    mTvAttention.setTextColor(isAttention ? Color.parseColor("#999999") : Color.WHITE);
                    mTvAttention.setBackgroungColor(isAttention ? Color.WHITE : Color.BLACK);
                    // Title and content arrive Base64-encoded and are decoded into text with the
                    // platform default charset; a null title shows as empty.
                    mTvTitle.setText(mTopicDetailResponseBean.getObj().getTitleName() == null ? "" : new String(Base64.decode(mTopicDetailResponseBean.getObj().getTitleName(), Base64.DEFAULT)));
                    mTvContent.setText(new String(Base64.decode(mTopicDetailResponseBean.getObj().getContent(), Base64.DEFAULT)));
                    // A non-empty subnames value is shown with a leading "#" and opens
                    // TopicListDetailActivity under "topic_name"; otherwise the label is hidden.
                    if (!StringUtils.checkNotNull(mTopicDetailResponseBean.getObj().getSubnames()).equals("")) {
                        mTvFenLei.setText("#" + mTopicDetailResponseBean.getObj().getSubnames());
                        mTvFenLei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.startIntent(TopicDetailActivity.this, TopicListDetailActivity.class, "topic_name", mTopicDetailResponseBean.getObj().getSubnames());
                            }
                        });
                    } else {
                        mTvFenLei.setVisibility(View.GONE);
                    }

                    // Shows characters 5 through 9 of createTime, which for a timestamp in the
                    // form yyyy-MM-dd HH:mm:ss is the MM-dd part.
                    mTvTime.setText(mTopicDetailResponseBean.getObj().getCreateTime().substring(5, 10));
                    mTvCollectCount.setText(mTopicDetailResponseBean.getObj().getCollectCount() + "次收藏");
                    mTvStarCount.setText(mTopicDetailResponseBean.getObj().getPraiseCount() + "次赞");
                    mTvClickCount.setText(mTopicDetailResponseBean.getObj().getClickCount() + "次浏览");
                    // The goods section appears only for a non-empty goods list. Exactly one good
                    // uses the single row; two or more use the horizontal list.
                    boolean isHasDanPing = mTopicDetailResponseBean.getObj().getGoodsList() != null && mTopicDetailResponseBean.getObj().getGoodsList().size() != 0;
                    mLlTopicDetailDanPing.setVisibility(isHasDanPing ? View.VISIBLE : View.GONE);
                    if (isHasDanPing) {
                        if (mTopicDetailResponseBean.getObj().getGoodsList().size() == 1) {
                            mRlOneGood.setVisibility(View.VISIBLE);
                            mRlOneGood.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(TopicDetailActivity.this, "community_PostDetails_goods_click");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodsId", mTopicDetailResponseBean.getObj().getGoodsList().get(0).getId());
                                    // A mall id equal to the text "null" is passed as an empty
                                    // string to GoodsDetailActivity.
                                    bundle.putString("mallId", mTopicDetailResponseBean.getObj().getGoodsList().get(0).getMallId().equals("null") ? "" : mTopicDetailResponseBean.getObj().getGoodsList().get(0).getMallId());
                                    bundle.putString("goodsType", mTopicDetailResponseBean.getObj().getGoodsList().get(0).getGoodType());
                                    IntentUtils.startIntent(TopicDetailActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                                }
                            });
                            GlideUtils.loadCircleCrop(TopicDetailActivity.this, mTopicDetailResponseBean.getObj().getGoodsList().get(0).getMasterImage(), mIvOneGood);
                            mTvOneGoodName.setText(mTopicDetailResponseBean.getObj().getGoodsList().get(0).getBrandName());
                            mTvOneGoodContent.setText(mTopicDetailResponseBean.getObj().getGoodsList().get(0).getName());
                        } else {
                            mRecyclerviewDanPing.setVisibility(View.VISIBLE);
                            mRecyclerviewDanPing.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            DetailGoodsListAdapter mDetailGoodsListAdapter = new DetailGoodsListAdapter(TopicDetailActivity.this, mTopicDetailResponseBean.getObj().getGoodsList());
                            mDetailGoodsListAdapter.setOnItemClickListener(new DetailGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, String id, String memberId, String goodType) {
                                    MobclickAgent.onEvent(TopicDetailActivity.this, "community_PostDetails_goods_click");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goodsId", id);
                                    // The adapter's second callback argument is sent as the mall
                                    // id, with the same "null" text replaced by an empty string.
                                    bundle.putString("mallId", memberId.equals("null") ? "" : memberId);
                                    bundle.putString("goodsType", goodType);
                                    IntentUtils.startIntent(TopicDetailActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                                }
                            });
                            mRecyclerviewDanPing.setAdapter(mDetailGoodsListAdapter);
                        }
                    }
                    // The comment list is rebuilt from the first page embedded in the detail; with
                    // no embedded list it stays empty and page stays 0.
                    mCommentList.clear();
                    if (mTopicDetailResponseBean.getObj().getCommentList() != null) {
                        if (mTopicDetailResponseBean.getObj().getCommentList().getData().size() != 0) {
                            vTag.setVisibility(View.GONE);
                            mCommentLoadingAndRetryManager.showContent();
                        } else {
                            vTag.setVisibility(View.VISIBLE);
                            mCommentLoadingAndRetryManager.showEmpty();
                        }
                        // Copying the embedded pageNo lets the next load-more request the page
                        // after it.
                        page = mTopicDetailResponseBean.getObj().getCommentList().getPageNo();
                        mCommentList.addAll(mTopicDetailResponseBean.getObj().getCommentList().getData());
                    }
                    // A new adapter is built over mCommentList on every successful fetch, and
                    // loadCommentList and deleteComment rely on this field being set.
                    mCommentListAdapter = new CommentListAdapter(TopicDetailActivity.this, mCommentList);
                    mRecyclerviewComment.setLayoutManager(new LinearLayoutManager(TopicDetailActivity.this));
                    mRecyclerviewComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.callnum_text)));
                    mCommentListAdapter.setOnItemClickListener(new CommentListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(final String originalId, final String replyedId, final String memberName) {
                            // A tap on a comment asks for confirmation, then checks login, then
                            // opens the comment screen with the reply ids filled in, under the
                            // same REQ_COMMENT code as a top-level comment.
                            DialogUtil.showAlertDialog(TopicDetailActivity.this, "回复该评论？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    if (SharedPreferencesUtils.getInstance(TopicDetailActivity.this).isuserlogin(TopicDetailActivity.this)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("infoId", mTopicDetailResponseBean.getObj().getId());
                                        bundle.putString("replyedId", replyedId);//所回复评论的人id
                                        bundle.putString("memberName", memberName);//回复评论的名称
                                        bundle.putString("originalId", originalId);//一级目录的评论id
                                        Intent intent = new Intent(TopicDetailActivity.this, SingleDetailCommentActivity.class);
                                        intent.putExtra("SingleDetailComment", bundle);
                                        startActivityForResult(intent, REQ_COMMENT);
                                    } else {
                                        IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onItemHeadClick(String memberId) {

                        }

                        // The adapter position captured here is passed to deleteComment, which
                        // removes that index once the server confirms.
                        @Override
                        public void onItemDeleteClick(final String commentId, final int position) {
                            DialogUtil.showAlertDialog(TopicDetailActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    deleteComment(commentId, position);
                                }
                            });

                        }

                        // Reporting checks login only after the confirmation dialog, and a
                        // logged-out user is sent to LoginActivity instead.
                        @Override
                        public void onItemReportClick(final String itemData) {
                            DialogUtil.showAlertDialog(TopicDetailActivity.this, "确认举报？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    if (SharedPreferencesUtils.getInstance(TopicDetailActivity.this).isuserlogin(TopicDetailActivity.this)) {
                                        commentReport(itemData);
                                    } else {
                                        IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                                    }
                                }
                            });

                        }

                        // The dialog text for shielding comes from the adapter; confirming it
                        // calls shieldGlobalCommentExposure with the adapter's item data.
                        @Override
                        public void onItemShieldClick(String title, final String itemData) {
                            DialogUtil.showAlertDialog(TopicDetailActivity.this, title, new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    shieldGlobalCommentExposure(itemData);
                                }
                            });
                        }
                    });
                    mRecyclerviewComment.setAdapter(mCommentListAdapter);
                    mCommentListAdapter.notifyDataSetChanged();
                    // The collect icon follows the detail's isFavorite() and the like icon follows
                    // isPraise(); the click handlers then toggle from these values.
                    isCollect = mTopicDetailResponseBean.getObj().isFavorite();
                    isFavorite = mTopicDetailResponseBean.getObj().isPraise();
                    mIvCollect.setSelected(isCollect);
                    mIvFavorite.setSelected(isFavorite);
                } else {
                    mLoadingAndRetryManager.showEmpty();
                    ToastUtils.showToast("帖子已被删除");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure shows the page retry view, whose handler calls this method
                // again.
                mLoadingAndRetryManager.showRetry();
            }
        });
    }

    /**
     * Builds the bottom menu anew on each open. On the viewer's own post the delete row is shown
     * and the report row is relabelled as edit; a "communityAdmin" manager also gets the shield
     * row. Each row acts and then dismisses the dialog.
     */
    private void showPopWindow() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.pop_detail);
        DialogUtil.setBottomDialogAttribute(this, dialog);
        TextView shieldTV = dialog.findViewById(R.id.tv_shield);
        shieldTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                shield();
                dialog.dismiss();
            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                delete();
                dialog.dismiss();
            }
        });
        TextView shareTV = dialog.findViewById(R.id.edit_remark_name_person_page_more);
        shareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                share();
                dialog.dismiss();
            }
        });
        final TextView reportTV = dialog.findViewById(R.id.report_person_page_more);
        reportTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                if (!SharedPreferencesUtils.getInstance(TopicDetailActivity.this).isuserlogin(TopicDetailActivity.this)) {
                    IntentUtils.startIntent(TopicDetailActivity.this, LoginActivity.class);
                    return;
                }
                // The same row edits the post when the viewer is its author and reports it
                // otherwise, matching the label chosen below.
                if (mTopicDetailResponseBean.getObj().getUserInfo().getId().equals(SharedPreferencesUtils.getUserId(TopicDetailActivity.this))) {
                    edit();
                } else {
                    report();
                }
                dialog.dismiss();
            }
        });
        final TextView dismessTV = dialog.findViewById(R.id.dismiss_person_page_more);
        dismessTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                dialog.dismiss();
            }
        });

        View deleteLine = dialog.findViewById(R.id.delete_line);
        View shieldLine = dialog.findViewById(R.id.shield_line);
        if (mTopicDetailResponseBean.getObj().getUserInfo().getId().equals(SharedPreferencesUtils.getUserId(TopicDetailActivity.this))) {
            tvDelete.setVisibility(View.VISIBLE);
            deleteLine.setVisibility(View.VISIBLE);
            reportTV.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
            reportTV.setText("举报");
        }

        // Only the "communityAdmin" manager type sees the shield row. Its label depends on whether
        // mStatus is 0, the same test refreshShieldGlobalExposureView uses for its toast.
        if (SharedPreferencesUtils.getManagerType(TopicDetailActivity.this).equals("communityAdmin")) {
            shieldTV.setVisibility(View.VISIBLE);
            shieldLine.setVisibility(View.VISIBLE);
            if (mStatus == 0) {
                shieldTV.setText("解除屏蔽");
            } else {
                shieldTV.setText("屏蔽");
            }
        } else {
            shieldTV.setVisibility(View.GONE);
            shieldLine.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * Reports the whole post, sending infoId in the request's commentId field. Unlike
     * commentReport, a failed report shows the server's message.
     */
    private void report() {
        CommentReportRequestBean commentReportRequestBean = new CommentReportRequestBean();
        commentReportRequestBean.setCommentId(infoId);
        ApiGenerator.getApiService().report(commentReportRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                BaseResponseBean baseResponseBean;
                try {
                    baseResponseBean = new Gson().fromJson(response.body(), BaseResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (baseResponseBean.isSuccess()) {
                    ToastUtils.showToast("举报成功");
                } else {
                    ToastUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Sends only the post id to the presenter; the outcome arrives in
     * refreshShieldGlobalExposureView, which closes the screen on success.
     */
    private void shield() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("infoId", infoId);
        shieldGlobalExposurePresenter.loadStart(body);
    }

    /**
     * Deletes the post. On success it shows a toast, posts the bundle under "DELETE_ARTICLE" and
     * finishes; otherwise it shows the server message. A null body parses to a null bean and
     * returns quietly.
     */
    private void delete() {
        DelglobalExposureRequestBean delglobalExposureRequestBean = new DelglobalExposureRequestBean();
        delglobalExposureRequestBean.setInfoId(infoId);
        ApiGenerator.getApiService().delglobalExposure(delglobalExposureRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) {
                    return;
                }
                BaseResponseBean baseResponseBean;
                try {
                    baseResponseBean = new Gson().fromJson(response.body(), BaseResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (baseResponseBean == null) {
                    return;
                }
                if (baseResponseBean.isSuccess()) {
                    ToastUtils.showToast("删除成功");
                    EventBus.getDefault().post(bundle, "DELETE_ARTICLE");
                    finish();
                } else {
                    ToastUtils.showToast(baseResponseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Removes a comment on the server, then drops the same index from the adapter's data and
     * refreshes. When nothing is left, vTag and the empty layout are shown.
     */
    private void deleteComment(String commentId, final int position) {
        DelCommentRequestBean delCommentRequestBean = new DelCommentRequestBean();
        delCommentRequestBean.setCommentId(commentId);
        ApiGenerator.getApiService().delComment(delCommentRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    if (isFinishing()) {
                        return;
                    }
                    BaseResponseBean baseResponseBean;
                    try {
                        baseResponseBean = new Gson().fromJson(response.body(), BaseResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (baseResponseBean.isSuccess()) {
                        ToastUtils.showToast("删除成功");
                        mCommentListAdapter.getData().remove(position);
                        mCommentListAdapter.notifyDataSetChanged();
                        if (mCommentListAdapter.getData().size() != 0) {
                            vTag.setVisibility(View.GONE);
                            mCommentLoadingAndRetryManager.showContent();
                        } else {
                            vTag.setVisibility(View.VISIBLE);
                            mCommentLoadingAndRetryManager.showEmpty();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Only one draft is kept in ACache under "single". If a draft exists, the right-hand dialog
     * button deletes it and clears the Bimp goods and picture selections before the editor opens
     * with the current detail; the left button does nothing.
     */
    private void edit() {
        if (isHasSingle()) {
            DialogUtil.showAlertDialog(this, "已存在草稿，删除才能编辑，是否删除？", "否", "是", new DialogUtil.DialogClickAllListener() {
                @Override
                public void onRightClick() {
                    ACache.get(getCacheDir()).remove("single");
                    Bimp.clearGoods();
                    Bimp.clearSelectBmp();
                    startIntentForResult(TopicDetailActivity.this, WriteReviewActivity.class, "TopicDetail_writeReview", mTopicDetailResponseBean, TOPICDETAILTOEDIT_REQESTCODE);
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            startIntentForResult(TopicDetailActivity.this, WriteReviewActivity.class, "TopicDetail_writeReview", mTopicDetailResponseBean, TOPICDETAILTOEDIT_REQESTCODE);
        }
    }

    /**
     * A draft counts as present when the cache returns a non-null object for "single".
     */
    private boolean isHasSingle() {
        SendSingle sendSingle = (SendSingle) ACache.get(getCacheDir()).getAsObject("single");
        return sendSingle != null;
    }

    private void share() {
        // Opens the share board with four platforms and records which one was picked and whether
        // its app is installed. Share info is fetched only after a valid choice.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // platform is cleared first so that a missing client leaves it null and the check
                // below skips the request.
                platform = null;
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    if (install(SHARE_MEDIA.WEIXIN)) {
                        platform = SHARE_MEDIA.WEIXIN;
                        mShareRequestBean.setShareType("wxSns");
                    } else {
                        ToastUtils.showToast("请先安装微信客户端");
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    // The WEIXIN_CIRCLE choice checks whether the WEIXIN client is installed,
                    // since both share through that app.
                    if (install(SHARE_MEDIA.WEIXIN)) {
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        mShareRequestBean.setShareType("wxFriend");
                    } else {
                        ToastUtils.showToast("请先安装微信客户端");
                    }
                } else if (share_media == SHARE_MEDIA.QQ) {
                    if (install(SHARE_MEDIA.QQ)) {
                        platform = SHARE_MEDIA.QQ;
                        mShareRequestBean.setShareType("qq");
                    } else {
                        ToastUtils.showToast("请先安装QQ客户端");
                    }

                } else if (share_media == SHARE_MEDIA.SINA) {
                    if (install(SHARE_MEDIA.SINA)) {
                        platform = SHARE_MEDIA.SINA;
                        mShareRequestBean.setShareType("wb");
                    } else {
                        ToastUtils.showToast("请先安装微博客户端");
                    }
                }
                // The share info is fetched only when a platform was chosen. If the client was
                // missing, nothing is shared.
                if (platform != null) {
                    getShareInfo();
                }
            }
        }).open();
    }


    /**
     * Platform chosen on the share board. It is written in the board callback and read by shareWeb
     * once getShareInfo returns.
     */
    private SHARE_MEDIA platform;

    private boolean install(SHARE_MEDIA platform) {
        return UMShareAPI.get(TopicDetailActivity.this).isInstall(TopicDetailActivity.this, platform);
    }

    /**
     * 分享
     */
    private void shareWeb(String shareUrl, String title, String imgUrl, String content) {
        // SINA receives plain text of title, content and URL on separate lines, plus the image.
        // Every other platform receives a UMWeb card whose description falls back to the title
        // when the content is empty.
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(TopicDetailActivity.this).withText(title + "\n" + content + "\n" + shareUrl)
                    .withMedia(new UMImage(TopicDetailActivity.this, imgUrl))
                    .setCallback(umShareListener).setPlatform(platform)
                    .share();
        } else {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(this, imgUrl));//缩略图
            if (TextUtils.isEmpty(content)) {
                web.setDescription(title);
            } else
                web.setDescription(content);//描述
            new ShareAction(TopicDetailActivity.this).withMedia(web)
                    .setCallback(umShareListener).setPlatform(platform)
                    .share();
        }
    }

    /**
     * Starts a screen for a result with one Parcelable extra. When the player's duration is
     * positive it also passes "duration" multiplied by 1000 as a long; for example 15 becomes
     * 15000.
     */
    public void startIntentForResult(Activity context, Class targetClass, String key, Parcelable p, int reqestCode) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(key, p);
        if (mSuperPlayerView.getDuration() > 0) {
            intent.putExtra("duration", mSuperPlayerView.getDuration() * 1000L);
        }
        context.startActivityForResult(intent, reqestCode);
    }


    @Override
    protected void onDestroy() {
        // The player is reset before the activity is torn down.
        mSuperPlayerView.resetPlayer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the back icon: after an edit it posts the bundle, then it
        // finishes and still passes the event on to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isEditSuccess) {
                    EventBus.getDefault().post(bundle, "DELETE_ARTICLE");
                }
                finish();
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void refreshShieldGlobalExposureView(ShieldGlobalExposureResponse shieldGlobalExposureResponse) {
        // On success a toast chosen by mStatus is shown, the bundle is posted under
        // "DELETE_ARTICLE" and the screen closes; otherwise the server's message is shown.
        if (shieldGlobalExposureResponse.success) {
            if (mStatus == 0) {
                ToastUtils.showToast("解除屏蔽成功");
            } else {
                ToastUtils.showToast("屏蔽成功");
            }
            EventBus.getDefault().post(bundle, "DELETE_ARTICLE");
            finish();
        } else {
            ToastUtils.showToast(shieldGlobalExposureResponse.message);
        }
    }
}
