/*
 * Wires SearchCouponActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each required view in the given root, which is the window's decor view
 * by default, and casts it into the activity's field. It also gives five clickable views a
 * debouncing listener that forwards to onViewClicked. References to those clickable views are kept
 * so that unbind can remove their listeners and null every field, and unbind may run only once.
 */
package com.hh.DG11.home.morecouponlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.hh.DG11.R;

public class SearchCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SearchCouponActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View viewLocalSearchDelete;

  private View viewNetTryAgin;

  private View viewCouponAreaSearchBack;

  private View viewCouponAreaSearchDelete;

  private View viewCouponAreaSearch;

  @UiThread
  public SearchCouponActivity_ViewBinding(SearchCouponActivity target) {
    // Uses the decor view so that lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCouponActivity_ViewBinding(final SearchCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or of another
    // type, so a layout mismatch shows up at bind time instead of as a later null field.
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    target.couponAreaSearchEdit = Utils.findRequiredViewAsType(source, R.id.coupon_area_search_edit, "field 'couponAreaSearchEdit'", EditText.class);
    target.hotSearchChipGroup = Utils.findRequiredViewAsType(source, R.id.hot_search_chip_group, "field 'hotSearchChipGroup'", ChipGroup.class);
    target.localSearchChipGroup = Utils.findRequiredViewAsType(source, R.id.local_search_chip_group, "field 'localSearchChipGroup'", ChipGroup.class);
    target.localSearchTitle = Utils.findRequiredViewAsType(source, R.id.local_search_title, "field 'localSearchTitle'", TextView.class);
    // The delete icon is both a bound field and a click target, so it is found once and then cast;
    // the other four click targets are not stored as activity fields.
    view = Utils.findRequiredView(source, R.id.local_search_delete, "field 'localSearchDelete' and method 'onViewClicked'");
    target.localSearchDelete = Utils.castView(view, R.id.local_search_delete, "field 'localSearchDelete'", ImageView.class);
    viewLocalSearchDelete = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a rapid
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_try_agin, "method 'onViewClicked'");
    viewNetTryAgin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_area_search_back, "method 'onViewClicked'");
    viewCouponAreaSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_area_search_delete, "method 'onViewClicked'");
    viewCouponAreaSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_area_search, "method 'onViewClicked'");
    viewCouponAreaSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCouponActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkErrLayout = null;
    target.couponAreaSearchEdit = null;
    target.hotSearchChipGroup = null;
    target.localSearchChipGroup = null;
    target.localSearchTitle = null;
    target.localSearchDelete = null;

    // Removing the listeners drops the anonymous classes that hold the activity as their target.
    viewLocalSearchDelete.setOnClickListener(null);
    viewLocalSearchDelete = null;
    viewNetTryAgin.setOnClickListener(null);
    viewNetTryAgin = null;
    viewCouponAreaSearchBack.setOnClickListener(null);
    viewCouponAreaSearchBack = null;
    viewCouponAreaSearchDelete.setOnClickListener(null);
    viewCouponAreaSearchDelete = null;
    viewCouponAreaSearch.setOnClickListener(null);
    viewCouponAreaSearch = null;
  }
}
