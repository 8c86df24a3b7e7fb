/*
 * Binds AttentionUserInformActivity's annotated fields to views found in a source view and routes
 * left_icon clicks to its onClick through a debouncing listener. unbind reverses both and may run
 * only once.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionUserInformActivity_ViewBinding implements Unbinder {
  private AttentionUserInformActivity target;

  /**
   * Holds the left_icon view so that unbind can remove its click listener.
   */
  private View view7f090502;

  @UiThread
  public AttentionUserInformActivity_ViewBinding(AttentionUserInformActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionUserInformActivity_ViewBinding(final AttentionUserInformActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the string names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    view7f090502 = view;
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
    AttentionUserInformActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    view7f090502.setOnClickListener(null);
    view7f090502 = null;
  }
}
