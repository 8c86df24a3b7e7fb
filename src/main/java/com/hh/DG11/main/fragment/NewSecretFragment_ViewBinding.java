/*
 * Binds NewSecretFragment's tab bar, pager, refresh layout and three toolbar views from a layout,
 * and sends clicks on the friend, camera and search views to the fragment's onClick(View). Each
 * clickable view is also kept here so unbind can detach its listener. unbind may run once; after
 * that it throws.
 */
package com.hh.DG11.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSecretFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the binding as already cleared.
   */
  private NewSecretFragment target;

  private View friendClickView;

  private View cameraClickView;

  private View searchClickView;

  @UiThread
  public NewSecretFragment_ViewBinding(final NewSecretFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a type other than ImageView, stops binding with an exception that
    // names this field.
    view = Utils.findRequiredView(source, R.id.secret_fragment_friend, "field 'friendSecretFragment' and method 'onClick'");
    target.friendSecretFragment = Utils.castView(view, R.id.secret_fragment_friend, "field 'friendSecretFragment'", ImageView.class);
    friendClickView = view;
    // The listener holds the final constructor parameter, so the fragment stays reachable from
    // this view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_secret_fragment, "field 'mTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.secret_fragment_camera, "field 'cameraSecretFragment' and method 'onClick'");
    target.cameraSecretFragment = Utils.castView(view, R.id.secret_fragment_camera, "field 'cameraSecretFragment'", ImageView.class);
    cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secert_fragment_search, "field 'searchSecertFragment' and method 'onClick'");
    target.searchSecertFragment = Utils.castView(view, R.id.secert_fragment_search, "field 'searchSecertFragment'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout and the pager are bound without click handling, so unbind only nulls
    // their fields.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_secret_fragment, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mVpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'mVpTab'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSecretFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendSecretFragment = null;
    target.mTab = null;
    target.cameraSecretFragment = null;
    target.searchSecertFragment = null;
    target.mSmartRefreshLayout = null;
    target.mVpTab = null;

    // The stored click views are separate from the fragment's fields, so they can still be reached
    // here after those fields are cleared.
    friendClickView.setOnClickListener(null);
    friendClickView = null;
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
