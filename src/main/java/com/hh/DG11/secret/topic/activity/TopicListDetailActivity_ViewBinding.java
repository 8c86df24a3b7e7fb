/*
 * Binds the views of a topic list detail screen to fields on TopicListDetailActivity and sends
 * taps on the share icon, the follow label and the back icon to its onClick. The constructor looks
 * up each view by id in the given root and stores it on the activity. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind must run exactly once after
 * construction, and it clears every field the constructor set.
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

public class TopicListDetailActivity_ViewBinding implements Unbinder {
  private TopicListDetailActivity target;

  private View rightIconView;

  private View attentionView;

  private View leftIconView;

  @UiThread
  public TopicListDetailActivity_ViewBinding(TopicListDetailActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListDetailActivity_ViewBinding(final TopicListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, using the quoted description, if the id is missing or the
    // view has a different type. A layout change therefore fails at bind time rather than later.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.right_icon, "field 'mIvShare'", ImageView.class);
    // This is kept only so that unbind can remove the listener; the activity holds its own
    // reference in mIvShare.
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
    target.mTvAttention = Utils.castView(view, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The back icon gets no field on the activity, only a click handler, so leftIconView is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListDetailActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mIvShare = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvAttention = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which
    // reference the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
