/*
 * The constructor fills three fields of the activity from the source view. It also attaches a
 * debouncing click listener to the cancel view and keeps that view so unbind can detach the
 * listener. unbind clears the fields and the listener, and a second call throws.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of SearchAttentionMemberActivity and routes the cancel click to its onClick.
 */
public class SearchAttentionMemberActivity_ViewBinding implements Unbinder {
  private SearchAttentionMemberActivity target;

  private View tvCancelView;

  @UiThread
  public SearchAttentionMemberActivity_ViewBinding(SearchAttentionMemberActivity target) {
    // Uses the decor view as the source, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAttentionMemberActivity_ViewBinding(final SearchAttentionMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // Looked up without a cast, since only its click listener is needed; the reference is kept in
    // tvCancelView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAttentionMemberActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
