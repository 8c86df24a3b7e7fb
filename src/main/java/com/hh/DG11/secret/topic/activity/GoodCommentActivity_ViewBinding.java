/*
 * Binds GoodCommentActivity's views and click handlers by id lookup. The two-argument constructor
 * assigns each annotated field from the source view and attaches debounced listeners to the back
 * icon, share icon and goods header, each forwarding to target.onClick. The one-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and listeners,
 * and it can run only once: a second call throws IllegalStateException.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodCommentActivity_ViewBinding implements Unbinder {
  private GoodCommentActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View rightIconView;

  private View leftIconView;

  private View rlGoodView;

  @UiThread
  public GoodCommentActivity_ViewBinding(GoodCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCommentActivity_ViewBinding(final GoodCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type; the quoted
    // description names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    // right_icon is both the mIvShare field and a click target, so it is looked up once, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.right_icon, "field 'mIvShare'", ImageView.class);
    rightIconView = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap on share calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onClick'");
    rlGoodView = view;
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
    GoodCommentActivity target = this.target;
    // target is set to null just below, so this check makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mIvShare = null;
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCount = null;
    target.mTvAllCount = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rlGoodView.setOnClickListener(null);
    rlGoodView = null;
  }
}
