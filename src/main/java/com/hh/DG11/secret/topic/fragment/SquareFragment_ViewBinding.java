/*
 * Fills SquareFragment's mRecyclerViewContent from the inflated source view when the binding is
 * built, and nulls it again on unbind. unbind may be called only once per binding.
 */
package com.hh.DG11.secret.topic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/**
 * Binds and clears the views of a SquareFragment.
 */
public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerViewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws here and never
    // touches a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewContent = null;
  }
}
