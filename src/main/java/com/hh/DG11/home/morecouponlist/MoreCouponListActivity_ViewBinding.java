/*
 * Same pattern for MoreCouponListActivity: eight views, including a SmartRefreshLayout and a
 * Banner, are assigned to its fields, and five views forward clicks to its onClick. unbind
 * reverses both steps and may run only once.
 */
package com.hh.DG11.home.morecouponlist;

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

public class MoreCouponListActivity_ViewBinding implements Unbinder {
  private MoreCouponListActivity target;

  private View viewLeftIcon;

  private View viewNetTryAgin;

  private View viewSearchLayout;

  private View viewSearchCancel;

  private View viewCountryCouponMore;

  @UiThread
  public MoreCouponListActivity_ViewBinding(MoreCouponListActivity target) {
    // Uses the decor view as root so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCouponListActivity_ViewBinding(final MoreCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    // Field and id names differ here: emptySearchLayout is the empty_coupon_search view, and
    // searchLayoutHint is coupon_area_search_layout_hint. Renaming either side means changing the
    // matching line.
    target.emptySearchLayout = Utils.findRequiredViewAsType(source, R.id.empty_coupon_search, "field 'emptySearchLayout'", LinearLayout.class);
    target.countryCouponListTab = Utils.findRequiredViewAsType(source, R.id.country_coupon_list_tab, "field 'countryCouponListTab'", RecyclerView.class);
    target.countryCouponList = Utils.findRequiredViewAsType(source, R.id.country_coupon_list, "field 'countryCouponList'", RecyclerView.class);
    target.couponRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_refresh, "field 'couponRefresh'", SmartRefreshLayout.class);
    target.couponBanner = Utils.findRequiredViewAsType(source, R.id.coupon_banner, "field 'couponBanner'", Banner.class);
    target.searchLayoutHint = Utils.findRequiredViewAsType(source, R.id.coupon_area_search_layout_hint, "field 'searchLayoutHint'", TextView.class);
    // None of the click-only views is stored on the activity. They are kept only in this class so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.net_try_agin, "method 'onClick'");
    viewNetTryAgin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five listeners call the single onClick with the clicked view, so any difference in
    // handling must come from the view passed in.
    view = Utils.findRequiredView(source, R.id.coupon_area_search_layout_view, "method 'onClick'");
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_area_search_cancel_text, "method 'onClick'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_coupon_more, "method 'onClick'");
    viewCountryCouponMore = view;
    // Each listener debounces, so rapid repeated taps reach onClick only once.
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
    MoreCouponListActivity target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no stale view references after unbind.
    target.titleText = null;
    target.networkErrLayout = null;
    target.emptySearchLayout = null;
    target.countryCouponListTab = null;
    target.countryCouponList = null;
    target.couponRefresh = null;
    target.couponBanner = null;
    target.searchLayoutHint = null;

    // Detaching the listeners breaks the link from each view back to the activity through its
    // anonymous listener.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewNetTryAgin.setOnClickListener(null);
    viewNetTryAgin = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewCountryCouponMore.setOnClickListener(null);
    viewCountryCouponMore = null;
  }
}
