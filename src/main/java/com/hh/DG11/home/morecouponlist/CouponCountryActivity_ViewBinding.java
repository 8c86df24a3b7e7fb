/*
 * Connects CouponCountryActivity's annotated fields to views in its layout and sends clicks on
 * four views to the activity's onClick. The constructor looks up each view by id and installs
 * debouncing listeners. unbind, allowed once, nulls the fields and removes the listeners again.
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

public class CouponCountryActivity_ViewBinding implements Unbinder {
  private CouponCountryActivity target;

  private View viewCountryAllCountryTitle;

  private View viewCountryAllCityTitle;

  private View viewLeftIcon;

  private View viewNetTryAgin;

  @UiThread
  public CouponCountryActivity_ViewBinding(CouponCountryActivity target) {
    // The window's decor view is the lookup root, so an id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCountryActivity_ViewBinding(final CouponCountryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.couponCountryContinent = Utils.findRequiredViewAsType(source, R.id.coupon_country_continent, "field 'couponCountryContinent'", RecyclerView.class);
    target.couponCountryCountry = Utils.findRequiredViewAsType(source, R.id.coupon_country_country, "field 'couponCountryCountry'", RecyclerView.class);
    target.couponCountryCity = Utils.findRequiredViewAsType(source, R.id.coupon_country_city, "field 'couponCountryCity'", RecyclerView.class);
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    // The two header views are both fields and click targets. Each is looked up once, cast, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.country_all_country_title, "field 'countryAllCountryTitle' and method 'onClick'");
    target.countryAllCountryTitle = Utils.castView(view, R.id.country_all_country_title, "field 'countryAllCountryTitle'", TextView.class);
    viewCountryAllCountryTitle = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_all_city_title, "field 'countryAllCityTitle' and method 'onClick'");
    target.countryAllCityTitle = Utils.castView(view, R.id.country_all_city_title, "field 'countryAllCityTitle'", TextView.class);
    viewCountryAllCityTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and retry are bound only for clicks; the activity keeps no field for them.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCountryActivity target = this.target;
    // A second unbind throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.couponCountryContinent = null;
    target.couponCountryCountry = null;
    target.couponCountryCity = null;
    target.networkErrLayout = null;
    target.countryAllCountryTitle = null;
    target.countryAllCityTitle = null;

    // Removing the listeners stops each view from holding the activity through its anonymous
    // listener.
    viewCountryAllCountryTitle.setOnClickListener(null);
    viewCountryAllCountryTitle = null;
    viewCountryAllCityTitle.setOnClickListener(null);
    viewCountryAllCityTitle = null;
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewNetTryAgin.setOnClickListener(null);
    viewNetTryAgin = null;
  }
}
