/*
 * Connects DestinationADMoreActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It also routes taps on the back button and the retry view
 * to onViewClicked through debounced click listeners. unbind reverses this by clearing those
 * fields and removing both listeners, and it can run only once.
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

public class DestinationADMoreActivity_ViewBinding implements Unbinder {
  private DestinationADMoreActivity target;

  private View viewTitleBackBtn;

  private View viewNetTryAgin;

  @UiThread
  public DestinationADMoreActivity_ViewBinding(DestinationADMoreActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationADMoreActivity_ViewBinding(final DestinationADMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field if the id is absent or the
    // view is of another type.
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.destinationCouponListEmpty = Utils.findRequiredViewAsType(source, R.id.destination_coupon_list_empty, "field 'destinationCouponListEmpty'", LinearLayout.class);
    target.destinationAdMoreList = Utils.findRequiredViewAsType(source, R.id.destination_ad_more_list, "field 'destinationAdMoreList'", RecyclerView.class);
    target.destinationAdMoreListRefresh = Utils.findRequiredViewAsType(source, R.id.destination_ad_more_list_refresh, "field 'destinationAdMoreListRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    viewTitleBackBtn = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not run
    // onViewClicked twice.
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
    DestinationADMoreActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTitle = null;
    target.destinationCouponListEmpty = null;
    target.destinationAdMoreList = null;
    target.destinationAdMoreListRefresh = null;

    // Removing the listeners drops their references to the activity.
    viewTitleBackBtn.setOnClickListener(null);
    viewTitleBackBtn = null;
    viewNetTryAgin.setOnClickListener(null);
    viewNetTryAgin = null;
  }
}
