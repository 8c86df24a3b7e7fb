/*
 * Connects TopicDetailActivity's layout to its fields by id using ButterKnife. The constructor
 * looks up each view, checks its type and stores it on the activity. For nine tappable views it
 * also installs a debouncing listener that forwards to the activity's single onClick, and it keeps
 * those nine views in private fields so unbind can detach their listeners. unbind nulls every
 * field it filled and must be called only once; a second call throws. A missing id or a wrong view
 * type fails inside the constructor, so the layout must contain every id named here.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.hh.DG11.widget.DragLabelView.RCTextView;
import com.ruffian.library.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TopicDetailActivity target;

  /**
   * This field and the eight after it are kept only so unbind can remove click listeners; the
   * activity's own fields for the same views are nulled separately.
   */
  private View commentView;

  private View favoriteView;

  private View collectView;

  private View headPicView;

  private View attentionView;

  private View leftIconView;

  private View rightIconView;

  private View goodLinkView;

  private View picGoodLinkView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    // Stored first so unbind can later reach the activity whose fields it must clear.
    this.target = target;

    View view;
    // Clickable views are fetched as a raw View and then cast, because the raw View is needed both
    // for the typed field and for the listener. The description string appears in the exception if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_topic_detail_comment, "field 'mTvComment' and method 'onClick'");
    target.mTvComment = Utils.castView(view, R.id.tv_topic_detail_comment, "field 'mTvComment'", RTextView.class);
    commentView = view;
    // All nine listeners call the same target.onClick, which must tell the views apart by id. For
    // example, a tap on the favorite icon arrives with the view whose id is
    // iv_topic_detail_favorite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the comment view: look up, cast to ImageView, remember for unbinding, then
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_topic_detail_favorite, "field 'mIvFavorite' and method 'onClick'");
    target.mIvFavorite = Utils.castView(view, R.id.iv_topic_detail_favorite, "field 'mIvFavorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topic_detail_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = Utils.castView(view, R.id.iv_topic_detail_collect, "field 'mIvCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference.
    target.mVpPic = Utils.findRequiredViewAsType(source, R.id.vp_topic_detail_pic, "field 'mVpPic'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_topic_detail_head_pic, "field 'mIvHeadPic' and method 'onClick'");
    target.mIvHeadPic = Utils.castView(view, R.id.iv_topic_detail_head_pic, "field 'mIvHeadPic'", ImageView.class);
    headPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_name, "field 'mTvName'", TextView.class);
    // Cast to RCTextView; castView throws if the layout holds another class under this id.
    view = Utils.findRequiredView(source, R.id.tv_topic_detail_is_attention, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, R.id.tv_topic_detail_is_attention, "field 'mTvAttention'", RCTextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views get no listener here, so unbind only has to null them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_content, "field 'mTvContent'", TextView.class);
    target.mTvFenLei = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_fenlei, "field 'mTvFenLei'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_time, "field 'mTvTime'", TextView.class);
    target.mTvPageNo = Utils.findRequiredViewAsType(source, R.id.tv_pageNo, "field 'mTvPageNo'", TextView.class);
    target.mTvStarCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_star_count, "field 'mTvStarCount'", TextView.class);
    target.mTvClickCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_click_count, "field 'mTvClickCount'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_collect_count, "field 'mTvCollectCount'", TextView.class);
    // Bound by type only; this class attaches no adapter or listener to the lists or the refresh
    // layout.
    target.mRecyclerviewDanPing = Utils.findRequiredViewAsType(source, R.id.recyclerview_topic_detail_danping, "field 'mRecyclerviewDanPing'", RecyclerView.class);
    target.mLlTopicDetailDanPing = Utils.findRequiredViewAsType(source, R.id.ll_topic_detail_danping, "field 'mLlTopicDetailDanPing'", LinearLayout.class);
    target.mRecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_topic_detail_comment, "field 'mRecyclerviewComment'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // Fetched without a cast, so the field receives the view as a plain View.
    target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    // Checked against LinearLayout, so the element with id rl_title must be a LinearLayout or a
    // subclass of it.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // The left and right icons follow the same click-forwarding pattern as the actions above.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'mLeftIcon' and method 'onClick'");
    target.mLeftIcon = Utils.castView(view, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'mRightIcon' and method 'onClick'");
    target.mRightIcon = Utils.castView(view, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvV = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvV'", ImageView.class);
    target.mIvOneGood = Utils.findRequiredViewAsType(source, R.id.iv_one_good, "field 'mIvOneGood'", ImageView.class);
    target.mTvOneGoodName = Utils.findRequiredViewAsType(source, R.id.tv_one_good_name, "field 'mTvOneGoodName'", TextView.class);
    target.mTvOneGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_one_good_content, "field 'mTvOneGoodContent'", TextView.class);
    target.mRlOneGood = Utils.findRequiredViewAsType(source, R.id.rl_one_good, "field 'mRlOneGood'", RelativeLayout.class);
    // The SuperPlayerView is bound like any other view and gets no listener here.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.playerview, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_topic_detail_bottom, "field 'mBottom'", RelativeLayout.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mBody'", LinearLayout.class);
    // mFlPic and playerviewLayout are both checked as ConstraintLayout.
    target.mFlPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'mFlPic'", ConstraintLayout.class);
    target.thumaImg = Utils.findRequiredViewAsType(source, R.id.thuma_img, "field 'thumaImg'", ImageView.class);
    target.playerviewLayout = Utils.findRequiredViewAsType(source, R.id.playerview_layout, "field 'playerviewLayout'", ConstraintLayout.class);
    target.tvTopicDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_location, "field 'tvTopicDetailLocation'", TextView.class);
    // The two link text views are the last clickable bindings; their taps also go to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_topic_detail_good_link, "field 'tvTopicDetailGoodLink' and method 'onClick'");
    target.tvTopicDetailGoodLink = Utils.castView(view, R.id.tv_topic_detail_good_link, "field 'tvTopicDetailGoodLink'", TextView.class);
    goodLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_detail_pic_good_link, "field 'tvTopicDetailPicGoodLink' and method 'onClick'");
    target.tvTopicDetailPicGoodLink = Utils.castView(view, R.id.tv_topic_detail_pic_good_link, "field 'tvTopicDetailPicGoodLink'", TextView.class);
    picGoodLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // reached below.
    TopicDetailActivity target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no bound views after
    // unbinding.
    target.mTvComment = null;
    target.mIvFavorite = null;
    target.mIvCollect = null;
    target.mVpPic = null;
    target.mIvHeadPic = null;
    target.mTvName = null;
    target.mTvAttention = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvFenLei = null;
    target.mTvTime = null;
    target.mTvPageNo = null;
    target.mTvStarCount = null;
    target.mTvClickCount = null;
    target.mTvCollectCount = null;
    target.mRecyclerviewDanPing = null;
    target.mLlTopicDetailDanPing = null;
    target.mRecyclerviewComment = null;
    target.mSmartRefresh = null;
    target.vTag = null;
    target.mRlTitle = null;
    target.mScrollView = null;
    target.mLeftIcon = null;
    target.mRightIcon = null;
    target.mIvV = null;
    target.mIvOneGood = null;
    target.mTvOneGoodName = null;
    target.mTvOneGoodContent = null;
    target.mRlOneGood = null;
    target.mSuperPlayerView = null;
    target.mBottom = null;
    target.mBody = null;
    target.mFlPic = null;
    target.thumaImg = null;
    target.playerviewLayout = null;
    target.tvTopicDetailLocation = null;
    target.tvTopicDetailGoodLink = null;
    target.tvTopicDetailPicGoodLink = null;

    // Each listener is removed before its saved view is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    commentView.setOnClickListener(null);
    commentView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    goodLinkView.setOnClickListener(null);
    goodLinkView = null;
    // Last of the nine saved views; after this the binding holds no view and no activity
    // reference.
    picGoodLinkView.setOnClickListener(null);
    picGoodLinkView = null;
  }
}
