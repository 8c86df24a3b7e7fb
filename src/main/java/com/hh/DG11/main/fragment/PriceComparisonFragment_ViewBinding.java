/*
 * Binds PriceComparisonFragment's guide overlay. The container becomes a field, and the guide
 * image and close button become both fields and click sources routed to onViewClicked(View).
 * unbind clears those fields and listeners once and throws if called again.
 */
package com.hh.DG11.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class PriceComparisonFragment_ViewBinding implements Unbinder {
  private PriceComparisonFragment target;

  private View guideImgClickView;

  private View guideCloseClickView;

  @UiThread
  public PriceComparisonFragment_ViewBinding(final PriceComparisonFragment target, View source) {
    this.target = target;

    View view;
    // The container is bound for reference only and gets no listener.
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.guide_img, "field 'guideImg' and method 'onViewClicked'");
    target.guideImg = Utils.castView(view, R.id.guide_img, "field 'guideImg'", ImageView.class);
    guideImgClickView = view;
    // Both guide views share onViewClicked, so the fragment must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_close, "field 'guideClose' and method 'onViewClicked'");
    target.guideClose = Utils.castView(view, R.id.guide_close, "field 'guideClose'", ImageView.class);
    guideCloseClickView = view;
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
    PriceComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideLayout = null;
    target.guideImg = null;
    target.guideClose = null;

    // Detaching the listeners drops each view's reference to the captured fragment.
    guideImgClickView.setOnClickListener(null);
    guideImgClickView = null;
    guideCloseClickView.setOnClickListener(null);
    guideCloseClickView = null;
  }
}
