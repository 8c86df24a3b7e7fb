/*
 * Looks up the activity's views by id and routes taps on the retry text and the back icon to
 * onViewClicked. unbind clears all of it and may run only once. The one-argument constructor
 * searches from the window's decor view.
 */
package com.hh.DG11.home.bannerList;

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

public class HomeBannerListActivity_ViewBinding implements Unbinder {
  private HomeBannerListActivity target;

  private View netTryAginView;

  private View leftIconView;

  @UiThread
  public HomeBannerListActivity_ViewBinding(HomeBannerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBannerListActivity_ViewBinding(final HomeBannerListActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.homeBannerListList = Utils.findRequiredViewAsType(source, R.id.home_banner_list_list, "field 'homeBannerListList'", RecyclerView.class);
    target.homeBannerListRefresh = Utils.findRequiredViewAsType(source, R.id.home_banner_list_refresh, "field 'homeBannerListRefresh'", SmartRefreshLayout.class);
    View view;
    // net_try_agin is both a field and a click target, so it is found once and then cast; the
    // description string names both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.net_try_agin, "field 'netTryAgin' and method 'onViewClicked'");
    target.netTryAgin = Utils.castView(view, R.id.net_try_agin, "field 'netTryAgin'", TextView.class);
    netTryAginView = view;
    // Butterknife's debouncing listener ignores a tap that comes in while one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    // left_icon has no field on the activity, so only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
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
    HomeBannerListActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.homeBannerListList = null;
    target.homeBannerListRefresh = null;
    target.netTryAgin = null;
    target.networkErrLayout = null;

    // Listeners are removed so the views no longer hold the activity through them.
    netTryAginView.setOnClickListener(null);
    netTryAginView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
