/*
 * Fills four fields of the fragment from its root view: a list, an empty-state layout and two text
 * views. unbind nulls them again and throws if called a second time.
 */
package com.hh.DG11.secret.topic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/**
 * Binds and clears the views of a PersonMainPageFragment.
 */
public class PersonMainPageFragment_ViewBinding implements Unbinder {
  private PersonMainPageFragment target;

  @UiThread
  public PersonMainPageFragment_ViewBinding(PersonMainPageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field mRlEmpty is bound to the view with id id_loading_and_retry, which must be a
    // LinearLayout.
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.id_loading_and_retry, "field 'mRlEmpty'", LinearLayout.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlEmpty = null;
    target.mTvText = null;
    target.mTvCount = null;
  }
}
