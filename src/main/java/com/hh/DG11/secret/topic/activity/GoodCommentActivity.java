/*
 * Shows one goods-recommendation detail page: a header with the goods' brand, name, view and like
 * counts and image, above a two-column staggered list of related articles loaded page by page from
 * the server. initView sets up the list, pull-to-refresh and load-more, and a loading/retry
 * overlay, and initData takes the comment id from the intent and requests the first page.
 * getGoodCommentPraiseList is the only loading path: type 0 resets to page 1 and type 1 moves
 * pageNo forward, and its callback fills the header, merges rows into mDataList and stops the
 * refresh indicator. The share icon opens a platform board; getShareInfo then fetches the share
 * text, and shareWeb publishes it through the platform stored in the platform field. The activity
 * registers with EventBus in initView and unregisters in onDestroy, so DELETE_ARTICLE events can
 * remove rows.
 */
package com.hh.DG11.secret.topic.activity;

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
import com.hh.DG11.care.RequestBean.GoodsCommentDetailRequestBean;
import com.hh.DG11.care.RequestBean.ShareRequestBean;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.care.ResponseBean.GoodsCommentDetailResponsBean;
import com.hh.DG11.care.ResponseBean.ShareResponseBean;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.secret.topic.adapter.ArticleListAdapter;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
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

/**
 * 商品推荐文详情页
 */
public class GoodCommentActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.right_icon)
    ImageView mIvShare;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Page number sent to the server. A refresh resets it to 1 and each load-more adds 1 before
     * the request, so after a refresh and two load-mores it is 3.
     */
    private int pageNo = 1;
    private ArticleListAdapter mAdapter;
    /**
     * The same list instance is handed to mAdapter. A refresh clears and refills it, and load-more
     * appends to it.
     */
    private List<ArticleBean> mDataList;
    /**
     * Last successfully parsed detail response. The rl_good click reads its base goods, so tapping
     * the header does nothing until the first parse succeeds.
     */
    private GoodsCommentDetailResponsBean mResponsBean;
    private ShareResponseBean mShareResponsBean;
    private GoodsCommentDetailRequestBean mRequestBean;
    /**
     * Reused across share attempts. The board callback sets shareType, and getShareInfo sets
     * infoId and contentType before each request.
     */
    private ShareRequestBean mShareRequestBean;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    /**
     * Comment id, used both to load the detail pages and as the share infoId.
     */
    private String id;

    @Override
    public int getLayoutID() {
        return R.layout.activity_good_comment;
    }

    @Override
    public void initData() {
        mRequestBean = new GoodsCommentDetailRequestBean();
        mShareRequestBean = new ShareRequestBean();
        /*没有id参数时改用globalGoodsCommentId*/
        id = getIntent().getStringExtra("id");
        // The "id" extra takes priority; globalGoodsCommentId is read only when it is empty, and
        // id can still end up null if neither extra is present.
        if (StringUtils.isEmpty(id)) {
            id = getIntent().getStringExtra("globalGoodsCommentId");
        }
        // The request is asynchronous and needs mLoadingAndRetryManager, which initView creates.
        // Showing the loading state right after the call still takes effect before the callback
        // switches the overlay.
        getGoodCommentPraiseList(0);
        mLoadingAndRetryManager.showLoading();
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, so the DELETE_ARTICLE subscriber receives
        // events only while the activity is alive.
        EventBus.getDefault().register(this);
        mTitleText.setText("");
        mIvShare.setVisibility(View.VISIBLE);
        mDataList = new ArrayList<>();
        // The cast holds because mDataList was just created as an ArrayList. The adapter shares
        // this list, so changes appear after a notify call.
        mAdapter = new ArticleListAdapter(this, (ArrayList<ArticleBean>) mDataList);
        // delete() compares this tag with the FROMPLACE of each event, so only deletions raised
        // from this screen's list are applied.
        mAdapter.setFromPlace("GoodCommentActivity");
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to fill gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridItemDecoration(10));/*占位空白*/
        mRecyclerView.setAdapter(mAdapter);
        // Pull-down reloads from page 1 (type 0) and pull-up fetches the next page (type 1). The
        // callback ends both through finishLoadData.
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getGoodCommentPraiseList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getGoodCommentPraiseList(0);
            }
        });
        // Wraps the refresh layout with loading, content, empty and retry states. Tapping the
        // retry view shows loading again and reloads page 1.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSmartRefresh, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingAndRetryManager.showLoading();
                        getGoodCommentPraiseList(0);
                    }
                });
            }
        });
    }

    /**
     * One click handler for the back icon, the share icon and the goods header; the generated view
     * binding attaches it to all three.
     */
    @OnClick({R.id.left_icon, R.id.right_icon, R.id.rl_good})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                share();
                break;
            case R.id.rl_good:
                // Navigates only after a detail response with base goods has arrived. mallId goes
                // through checkNotNull, while goodsId and goodsType are passed as they are.
                if (mResponsBean != null && mResponsBean.getObj().getBaseGood() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", mResponsBean.getObj().getBaseGood().getId());
                    bundle.putString("mallId", StringUtils.checkNotNull(mResponsBean.getObj().getBaseGood().getMallId()));
                    bundle.putString("goodsType", mResponsBean.getObj().getBaseGood().getGoodType());
                    IntentUtils.startIntent(this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }
                break;
        }
    }

    /**
     * Type 0 means first page or refresh, and type 1 means next page. Any other value leaves
     * pageNo unchanged and is handled like load-more when finishing and merging.
     */
    private void getGoodCommentPraiseList(int type) {
        if (type == 0) {
            pageNo = 1;
        } else if (type == 1) {
            pageNo++;
        }
        mRequestBean.setPage(pageNo);
        mRequestBean.setGlobalGoodsCommentId(id);
        // The same mRequestBean is reused, so toMap sends the page and id set just above.
        ApiGenerator.getApiService().goodCommentPraiseDetial(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Stops the matching indicator first, so it ends even when the body is empty or
                // parsing fails below.
                finishLoadData(type);
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    String jsonStr = response.body();
                    // A malformed body makes Gson throw; the callback then returns, leaving the
                    // overlay and list unchanged and mResponsBean at its previous value.
                    try {
                        mResponsBean = new Gson().fromJson(jsonStr, GoodsCommentDetailResponsBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    // Any non-null obj reveals the content, even before the list is checked. The
                    // header fields are rewritten on every page, not only the first.
                    if (mResponsBean.getObj() != null) {
                        mLoadingAndRetryManager.showContent();
                        if (mResponsBean.getObj().getBaseGood() != null) {
                            mTvTitle.setText(StringUtils.checkNotNull(mResponsBean.getObj().getBaseGood().getBrandName()));
                            mTvContent.setText(StringUtils.checkNotNull(mResponsBean.getObj().getBaseGood().getName()));
                            mTvCount.setText(StringUtils.checkNotNull("" + mResponsBean.getObj().getUseCount()));
                            // With useCount 120 and clickCount 8 this shows "120次浏览  ·  8次点赞"; the
                            // same useCount also fills mTvCount.
                            mTvAllCount.setText(StringUtils.checkNotNull("" + mResponsBean.getObj().getUseCount()) + "次浏览  ·  " + mResponsBean.getObj().getClickCount() + "次点赞");
                            GlideUtils.loadCircleCrop(GoodCommentActivity.this, StringUtils.checkNotNull(mResponsBean.getObj().getBaseGood().getMasterImage()), mIvPic);
                        }
                        if (mResponsBean.getObj().getGlobalExposureList() != null && mResponsBean.getObj().getGlobalExposureList().getData() != null) {
                            // On page 1, an empty data list switches to the empty view and the old
                            // rows are cleared before the new ones are added. Load-more pages are
                            // appended after the existing rows.
                            if (type == 0) {
                                if (mResponsBean.getObj().getGlobalExposureList().getData().size() == 0) {
                                    mLoadingAndRetryManager.showEmpty();
                                }
                                mDataList.clear();
                            }
                            mDataList.addAll(mResponsBean.getObj().getGlobalExposureList().getData());
                            // A refresh redraws the whole list, while load-more notifies a change
                            // from position 0 to the adapter's current size.
                            if (type == 0) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
                            }
                        }

                    } else if (type == 0) {
                        // A response without obj shows retry only for page-1 loads; a load-more
                        // keeps the current list on screen.
                        mLoadingAndRetryManager.showRetry();
                    }
                } else if (type == 0) {
                    // An unsuccessful, null or empty response likewise shows retry only for page
                    // 1.
                    mLoadingAndRetryManager.showRetry();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure shows retry for every type, unlike the onResponse paths, which
                // do so only for page 1.
                mLoadingAndRetryManager.showRetry();
                finishLoadData(type);
            }
        });
    }

    /**
     * Type 0 ends the pull-down refresh; any other type ends load-more.
     */
    private void finishLoadData(int type) {
        if (type == 0) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Handles DELETE_ARTICLE events whose Bundle carries FROMPLACE and POSITION. When FROMPLACE
     * matches this adapter's tag, it removes that position from the adapter's data and animates
     * the removal.
     */
    @Subscriber(tag = "DELETE_ARTICLE")
    public void delete(Bundle bundle) {//移除被删除的推荐文
        if (bundle.getString("FROMPLACE").equals(mAdapter.getFromPlace())) {
            mAdapter.getData().remove(bundle.getInt("POSITION"));
            mAdapter.notifyItemRemoved(bundle.getInt("POSITION"));
        }
    }

    //分享H5相关
    private SHARE_MEDIA platform;

    /**
     * Opens a share board limited to four platforms. Picking one checks that its client is
     * installed, records the platform and share type, and then requests share content.
     */
    private void share() {
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        //根据点击平台进行发布
                        if (share_media == SHARE_MEDIA.WEIXIN) {//微信朋友
                            if (install(SHARE_MEDIA.WEIXIN)) {
                                platform = SHARE_MEDIA.WEIXIN;
                                mShareRequestBean.setShareType("wxSns");
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                                return;
                            }
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {//微信朋友圈
                            // Moments sharing runs the same WEIXIN install check as the direct
                            // option, but stores WEIXIN_CIRCLE as the platform.
                            if (install(SHARE_MEDIA.WEIXIN)) {
                                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                mShareRequestBean.setShareType("wxFriend");
                            } else {
                                ToastUtils.showToast("请先安装微信客户端");
                                return;
                            }
                        } else if (share_media == SHARE_MEDIA.QQ) {//QQ
                            if (install(SHARE_MEDIA.QQ)) {
                                platform = SHARE_MEDIA.QQ;
                                mShareRequestBean.setShareType("qq");
                            } else {
                                ToastUtils.showToast("请先安装QQ客户端");
                                return;
                            }
                        } else if (share_media == SHARE_MEDIA.SINA) {//微博
                            if (install(SHARE_MEDIA.SINA)) {
                                platform = SHARE_MEDIA.SINA;
                                mShareRequestBean.setShareType("wb");
                            } else {
                                ToastUtils.showToast("请先安装微博客户端");
                                return;
                            }
                        }
                        // Runs only when the picked platform's client is installed; the branches
                        // above return otherwise.
                        getShareInfo();
                    }
                }).open();
    }

    /**
     * Sends the id with content type goodCommentDetail plus the shareType set by the board. A
     * parsable response with obj passes the url, title, image and text to shareWeb; a failure or
     * unusable body ends without any feedback.
     */
    private void getShareInfo() {
        mShareRequestBean.setInfoId(id);
        mShareRequestBean.setContentType("goodCommentDetail");

        ApiGenerator.getApiService().getShareInfo(mShareRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null && response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    try {
                        mShareResponsBean = new Gson().fromJson(response.body(), ShareResponseBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (mShareResponsBean.getObj() != null) {
                        shareWeb(mShareResponsBean.getObj().getShareUrl(), mShareResponsBean.getObj().getShareTitle(), mShareResponsBean.getObj().getShareImgUrl(), mShareResponsBean.getObj().getShareContent());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Publishes through the platform chosen on the board. SINA gets a text post of title, content
     * and URL on separate lines with the image attached; every other platform gets a web card with
     * title, thumbnail and description.
     */
    private void shareWeb(String WebUrl, String title, String pic, String shareContent) {
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(this)
                    .withText(title + "\n" + shareContent + "\n" + WebUrl)
                    .withMedia(new UMImage(GoodCommentActivity.this, pic))
                    .setCallback(null)
                    .setPlatform(platform).share();
        } else {
            UMWeb web = new UMWeb(WebUrl);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(GoodCommentActivity.this, pic));  //缩略图
            // The title is used as the description when the share content is null or empty.
            if (TextUtils.isEmpty(shareContent)) {
                web.setDescription(title);//描述
            } else {
                web.setDescription(shareContent);//描述
            }
            new ShareAction(GoodCommentActivity.this)
                    .withMedia(web)
                    .setCallback(null)
                    .setPlatform(platform).share();
        }
    }

    /**
     * Asks the share SDK whether the client app for the given platform is installed on this
     * device.
     */
    private boolean install(SHARE_MEDIA type) {
        if (UMShareAPI.get(this).isInstall(this, type)) {
            return true;
        }
        return false;
    }

    /**
     * Unregisters before super.onDestroy, pairing the register call made in initView.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
