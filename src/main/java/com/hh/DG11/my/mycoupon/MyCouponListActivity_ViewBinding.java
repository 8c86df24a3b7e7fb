/*
 * Connects MyCouponListActivity's annotated fields and its onViewClicked handler to views looked
 * up in a root view, and undoes that on unbind. The one-argument constructor uses the window's
 * decor view as root; the two-argument one finds each id, failing when a required view is missing,
 * assigns the fields and attaches debounced click listeners that all forward to onViewClicked. The
 * three clicked views are kept so unbind can remove their listeners; unbind also nulls the
 * target's bound fields and works once, a second call throwing IllegalStateException.
 */
package com.hh.DG11.my.mycoupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it as the guard against a second unbind.
   */
  private MyCouponListActivity target;

  private View rightIconView;
  private View titleBackBtnView;
  private View netTryAginView;

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
    // The activity's content view must already be set, since every lookup runs against its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    target.myCouponListTab = Utils.findRequiredViewAsType(source, R.id.my_coupon_list_tab, "field 'myCouponListTab'", TabLayout.class);
    target.myCouponListRecycler = Utils.findRequiredViewAsType(source, R.id.my_coupon_list_swipe_recycler, "field 'myCouponListRecycler'", RecyclerView.class);
    target.myCouponListEmpty = Utils.findRequiredViewAsType(source, R.id.my_coupon_list_empty, "field 'myCouponListEmpty'", LinearLayout.class);
    // right_icon is both a bound field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    // The clicked view is passed through, and onViewClicked picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_refresh, "field 'couponRefresh'", SmartRefreshLayout.class);
    // The back button and retry view have no fields; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_try_agin, "method 'onViewClicked'");
    netTryAginView = view;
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
    MyCouponListActivity target = this.target;
    // Fails fast on a repeated unbind instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkErrLayout = null;
    target.myCouponListTab = null;
    target.myCouponListRecycler = null;
    target.myCouponListEmpty = null;
    target.rightIcon = null;
    target.couponRefresh = null;

    // Listeners are removed so the released views no longer call into the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    netTryAginView.setOnClickListener(null);
    netTryAginView = null;
  }
}
