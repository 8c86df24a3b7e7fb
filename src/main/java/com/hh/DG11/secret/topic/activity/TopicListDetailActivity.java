/*
 * Shows one topic's header, with its name, participant and view counts and follow state, above a
 * two-column staggered grid of articles. It also lets the user share the topic and follow or
 * unfollow it. The topic name comes from the launching intent, and getTopicListDetail pages
 * through the detail API. Each response fills the header and mDataList, while
 * LoadingAndRetryManager shows the loading, retry or empty state. The last parsed detail,
 * mResponsBean, supplies the topic id for share and follow requests, so those do nothing until a
 * detail load succeeds. Deletions arrive as DELETE_ARTICLE events, so the activity registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.hh.DG11.secret.topic.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.ShareRequestBean;
import com.hh.DG11.care.RequestBean.TopicAttentionRequestBean;
import com.hh.DG11.care.RequestBean.TopicListDetailRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.ShareResponseBean;
import com.hh.DG11.care.ResponseBean.TopicAttentionResponseBean;
import com.hh.DG11.care.ResponseBean.TopicListDetailResponseBean;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.decorations.GridItemDecoration;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicListDetailActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.right_icon)
    ImageView mIvShare;
    @BindView(R.id.tv_topic_name)
    TextView mTvName;
    @BindView(R.id.tv_topic_count)
    TextView mTvCount;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    private TopicListDetailRequestBean mRequestBean;
    /**
     * Latest parsed detail response; getShareInfo, addAttention and cancelAttention read the topic
     * id from it.
     */
    private TopicListDetailResponseBean mResponsBean;
    private ShareRequestBean mShareRequestBean;
    private ShareResponseBean mShareResponsBean;
    private TopicAttentionRequestBean mAttentionRequestBean;
    private TopicAttentionResponseBean mAttentionResponsBean;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    private String name;
    private ArticleListAdapter mAdapter;
    private List<ArticleBean> mDataList;
    /**
     * Page to request; starts at 1 and is reset or advanced by getTopicListDetail.
     */
    private int pageNo = 1;
    /**
     * Target picked on the share board; kept here because shareWeb runs later, once the share-info
     * request returns.
     */
    private SHARE_MEDIA platform;
    /**
     * Follow state, taken from each detail response and flipped after a successful follow or
     * unfollow; onClick uses it to choose which request to send.
     */
    private boolean isAttention;

    //获取详情数据
    private void getTopicListDetail(final int refreshType) {
        // 0 resets to page 1 and 1 advances one page; any other value would resend the current
        // page unchanged.
        if (refreshType == 0) {//刷新
            pageNo = 1;
        } else if (refreshType == 1) {//加载更多
            pageNo++;
        }
        mRequestBean.setPage(pageNo);
        mRequestBean.setName(name);
        ApiGenerator.getApiService().getTopicListDetail(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Once the activity is finishing, the response is dropped so no views are touched.
                if (isFinishing()) return;
                finishLoadData(refreshType);
                // The overlay is hidden before parsing, so content shows even when the body is
                // empty or unparsable.
                mLoadingAndRetryManager.showContent();
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseJson = response.body(); //这就是请求到的json串
                    try {
                        mResponsBean = new Gson().fromJson(responseJson, TopicListDetailResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (mResponsBean.getObj() != null) {
                        mTvName.setText(mResponsBean.getObj().getName());
                        // With useCount 12 and clickCount 340 the text reads "12人参与话题  ·  340次浏览",
                        // meaning 12 people joined the topic and there were 340 views.
                        mTvCount.setText(mResponsBean.getObj().getUseCount() + "人参与话题" + "  ·  " + mResponsBean.getObj().getClickCount() + "次浏览");
                        isAttention = mResponsBean.getObj().isAttention();
                        setAttention();
                        // Only a non-empty article list changes the grid; the header above is
                        // updated either way.
                        if (mResponsBean.getObj().getGlobalExposureList() != null && mResponsBean.getObj().getGlobalExposureList().getData() != null && mResponsBean.getObj().getGlobalExposureList().getData().size() != 0) {
                            if (refreshType == 0) {
                                mDataList.clear();
                            }
                            mDataList.addAll(mResponsBean.getObj().getGlobalExposureList().getData());
                            // A refresh redraws the whole list, while a load-more reports a change
                            // over positions 0 to the new size.
                            if (refreshType == 0) {
                                mAdapter.notifyDataSetChanged();
                            } else {//更新
                                mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
                            }
                        } else {
                            // An empty first page shows the empty overlay; an empty load-more
                            // leaves the current items in place.
                            if (refreshType == 0) {//首次加载置为空白页
                                mLoadingAndRetryManager.showEmpty();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (isFinishing()) return;
                //错误回调
                mLoadingAndRetryManager.showRetry();
                finishLoadData(refreshType);
            }
        });
    }

    //获取分享内容
    private void getShareInfo() {
        // Without a loaded detail there is no topic id, so nothing is requested.
        if (mResponsBean == null || mResponsBean.getObj() == null) return;
        mShareRequestBean.setInfoId(mResponsBean.getObj().getId());
        mShareRequestBean.setContentType("topicList");
        ApiGenerator.getApiService().getShareInfo(mShareRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String responseJson = response.body(); //这就是请求到的json串
                    try {
                        mShareResponsBean = new Gson().fromJson(responseJson, ShareResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (mShareResponsBean.getObj() != null) {
                        // The returned URL, title, image and text go to shareWeb, which sends them
                        // to the platform picked on the share board.
                        shareWeb(mShareResponsBean.getObj().getShareUrl(), mShareResponsBean.getObj().getShareTitle(), mShareResponsBean.getObj().getShareImgUrl(), mShareResponsBean.getObj().getShareContent());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    //关注
    private void addAttention() {
        // Requires the detail to be loaded; with mResponsBean or its obj null nothing is sent.
        if (mResponsBean == null || mResponsBean.getObj() == null) return;
        mAttentionRequestBean.setInfoId(mResponsBean.getObj().getId());
        ApiGenerator.getApiService().addGlobalAttention(mAttentionRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    try {
                        mAttentionResponsBean = new Gson().fromJson(response.body(), TopicAttentionResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    // On success the button flips to the followed state; otherwise the server's
                    // message is shown as a toast.
                    if (mAttentionResponsBean.isSuccess()) {
                        isAttention = true;
                        setAttention();
                    } else {
                        ToastUtils.showToast(StringUtils.checkNotNull(mAttentionResponsBean.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    //取消关注
    private void cancelAttention() {
        // Same precondition as addAttention: with mResponsBean or its obj null nothing is sent.
        if (mResponsBean == null || mResponsBean.getObj() == null) return;
        mAttentionRequestBean.setInfoId(mResponsBean.getObj().getId());
        ApiGenerator.getApiService().cancelGlobalAttention(mAttentionRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    try {
                        mAttentionResponsBean = new Gson().fromJson(response.body(), TopicAttentionResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    // On success the button returns to the unfollowed state; otherwise the
                    // server's message is shown as a toast.
                    if (mAttentionResponsBean.isSuccess()) {
                        isAttention = false;
                        setAttention();
                    } else {
                        ToastUtils.showToast(StringUtils.checkNotNull(mAttentionResponsBean.getMessage()));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Followed shows "已关注" ("Following") in grey text on white; not followed shows "关注" ("Follow")
     * in white text on black.
     */
    private void setAttention() {
        mTvAttention.setText(isAttention ? "已关注" : "关注");
        mTvAttention.setTextColor(isAttention ? Color.parseColor("#999999") : Color.WHITE);
        mTvAttention.setBackgroundColor(isAttention ? Color.WHITE : Color.BLACK);
    }

    private void finishLoadData(int refreshType) {
        if (refreshType == 0) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    //检测是否安装
    private boolean install(SHARE_MEDIA platform) {
        // Asks the share library whether the client app for the given target is installed.
        return UMShareAPI.get(this).isInstall(this, platform);
    }

    //弹出分享dialog
    private void share() {
        // Opens a share board offering the WEIXIN, WEIXIN_CIRCLE, SINA and QQ targets.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // platform is cleared first, so a missing client or an unlisted target stops at
                // the null check below instead of reusing an earlier choice.
                platform = null;
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    if (install(SHARE_MEDIA.WEIXIN)) {
                        platform = SHARE_MEDIA.WEIXIN;
                        mShareRequestBean.setShareType("wxSns");
                    } else {
                        ToastUtils.showToast("请先安装微信客户端");
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    // WEIXIN_CIRCLE is gated on the WEIXIN client being installed.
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
                //获取分享信息
                if (platform == null) return;
                // The share type set above goes into the same request bean that getShareInfo
                // sends.
                getShareInfo();
            }
        }).open();

    }

    //分享链接
    private void shareWeb(String WebUrl, String title, String pic, String shareContent) {
        // SINA receives plain text, made of title, content and URL on separate lines, plus an
        // image. Every other target receives a web card with a title, thumbnail and description.
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(this).withText(title + "\n" + shareContent + "\n" + WebUrl).withMedia(new UMImage(this, pic)).setCallback(null).setPlatform(platform).share();
        } else {
            UMWeb web = new UMWeb(WebUrl);
            web.setTitle(title);
            web.setThumb(new UMImage(this, pic));
            // An empty share text falls back to the title as the card description.
            if (TextUtils.isEmpty(shareContent)) {
                web.setDescription(title);
            } else {
                web.setDescription(shareContent);
            }
            new ShareAction(this).withMedia(web).setCallback(null).setPlatform(platform).share();
        }
    }

    //删除文章
    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle mBundle) {
        // Only events whose FROMPLACE equals this adapter's tag, "TopicListDetailActivity", are
        // handled. The item at POSITION is then removed and its removal is animated.
        if (mBundle.getString("FROMPLACE").equals(mAdapter.getFromPlace())) {
            mAdapter.getData().remove(mBundle.getInt("POSITION"));
            mAdapter.notifyItemRemoved(mBundle.getInt("POSITION"));
        }
    }

    @OnClick({R.id.left_icon, R.id.right_icon, R.id.tv_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                share();
                break;
            case R.id.tv_attention:
                // Users who are not logged in are sent to LoginActivity, and no follow request is
                // made.
                if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(this, LoginActivity.class);
                    return;
                }
                // Unfollowing waits for confirmation ("Confirm unfollow?"), while following is
                // sent at once.
                if (isAttention) {
                    DialogUtil.showAlertDialog(TopicListDetailActivity.this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelAttention();
                        }

                    });
                } else {
                    addAttention();
                }
                break;
        }
    }

    @Override
    public void initData() {
        mRequestBean = new TopicListDetailRequestBean();
        mShareRequestBean = new ShareRequestBean();
        mAttentionRequestBean = new TopicAttentionRequestBean();
        // The "topic_name" extra is preferred, and "name" is used only when it is empty.
        name = getIntent().getStringExtra("topic_name");
        if (StringUtils.isEmpty(name)) {
            name = getIntent().getStringExtra("name");
        }
        // Shows the loading overlay, then requests page 1 as a refresh.
        mLoadingAndRetryManager.showLoading();
        getTopicListDetail(0);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The title bar stays blank; the topic name appears in the header instead.
        mTitleText.setText("");
        mIvShare.setVisibility(View.VISIBLE);
        mDataList = new ArrayList<>();
        mAdapter = new ArticleListAdapter(this, mDataList);
        mAdapter.setFromPlace("TopicListDetailActivity");
        // Two vertical columns with GAP_HANDLING_NONE, so items are not moved between spans to
        // fill gaps.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(10));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getTopicListDetail(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getTopicListDetail(0);
            }
        });
        // The overlay manager wraps mSmartRefresh; tapping its retry view shows loading again and
        // reloads page 1.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSmartRefresh, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingAndRetryManager.showLoading();
                        getTopicListDetail(0);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_topiclist_detail;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops DELETE_ARTICLE events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
