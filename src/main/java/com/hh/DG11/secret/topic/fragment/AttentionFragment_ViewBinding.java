/*
 * Connects AttentionFragment.mRecyclerViewContent to the view with id recyclerView_content when
 * built, and clears that field in unbind; a second unbind throws.
 */
package com.hh.DG11.secret.topic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // Finds the view by id, casts it to RecyclerView, and uses the quoted field name in its error
    // message if the view is missing.
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mRecyclerViewContent = null;
  }
}
