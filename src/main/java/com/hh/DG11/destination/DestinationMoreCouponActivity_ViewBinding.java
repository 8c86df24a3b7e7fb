/*
 * Binds the views of the destination coupon list screen to fields of
 * DestinationMoreCouponActivity. It routes clicks on the back button, the share button and the
 * retry view to the activity's single onViewClicked handler. The constructor looks up every view
 * from one root view and keeps the three clickable ones in fields, so unbind can later detach
 * their listeners. unbind clears the references on both sides and may run only once per binding
 * object.
 */
package com.hh.DG11.destination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DestinationMoreCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private DestinationMoreCouponActivity target;

  private View viewTitleBackBtn;

  private View viewCouponShare;

  private View viewNetTryAgin;

  @UiThread
  public DestinationMoreCouponActivity_ViewBinding(DestinationMoreCouponActivity target) {
    // Binding to an Activity uses its window's decor view as the root, so each id is searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationMoreCouponActivity_ViewBinding(final DestinationMoreCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws if the id is missing or the view has
    // another type, and the quoted text names the field in that error.
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.destinatioCouponList = Utils.findRequiredViewAsType(source, R.id.destinatio_coupon_list, "field 'destinatioCouponList'", RecyclerView.class);
    target.destinationCouponListEmpty = Utils.findRequiredViewAsType(source, R.id.destination_coupon_list_empty, "field 'destinationCouponListEmpty'", LinearLayout.class);
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    target.destinationCouponBanner = Utils.findRequiredViewAsType(source, R.id.destination_coupon_banner, "field 'destinationCouponBanner'", Banner.class);
    target.couponRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_refresh, "field 'couponRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    viewTitleBackBtn = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once; the handler gets the clicked view and has
    // to tell the three sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_share, "method 'onViewClicked'");
    viewCouponShare = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationMoreCouponActivity target = this.target;
    // A second call fails here instead of touching views whose references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTitle = null;
    target.destinatioCouponList = null;
    target.destinationCouponListEmpty = null;
    target.networkErrLayout = null;
    target.destinationCouponBanner = null;
    target.couponRefresh = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners, which in turn hold the activity.
    viewTitleBackBtn.setOnClickListener(null);
    viewTitleBackBtn = null;
    viewCouponShare.setOnClickListener(null);
    viewCouponShare = null;
    viewNetTryAgin.setOnClickListener(null);
    viewNetTryAgin = null;
  }
}
