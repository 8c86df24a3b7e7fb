/*
 * Binds three fields of HomeNewFragment and sets three click listeners that all forward to its
 * onViewClicked. The search title is both a field and a click source, while the scan and location
 * icons get listeners only, with no field. Each clickable view is saved here so unbind can remove
 * its listener after the fragment's fields are nulled.
 */
package com.hh.DG11.main.fragment;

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

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  private View homeTitleSearchClickView;
  private View homeScanIconClickView;
  private View homeLocationIconClickView;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View for the listener, then cast to TextView for the field; a
    // missing view or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.home_title_search, "field 'homeTitleSearch' and method 'onViewClicked'");
    target.homeTitleSearch = Utils.castView(view, R.id.home_title_search, "field 'homeTitleSearch'", TextView.class);
    homeTitleSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    // The error text names only the method because this view fills no field, and saving it here is
    // the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.home_scan_icon, "method 'onViewClicked'");
    homeScanIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_location_icon, "method 'onViewClicked'");
    homeLocationIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleSearch = null;
    target.homeRecyclerView = null;
    target.homeRefreshLayout = null;

    // Removing the listeners also drops their captured reference to the fragment.
    homeTitleSearchClickView.setOnClickListener(null);
    homeTitleSearchClickView = null;
    homeScanIconClickView.setOnClickListener(null);
    homeScanIconClickView = null;
    homeLocationIconClickView.setOnClickListener(null);
    homeLocationIconClickView = null;
  }
}
