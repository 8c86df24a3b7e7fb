/*
 * Connects the banner holder's carousel field to the view with id my_center_banner inside the item
 * view, and drops that reference again in unbind. unbind works only once.
 */
package com.hh.DG11.main.fragment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.youth.banner.Banner;

public class MyCenterListAdpter$MBannerViewHolder_ViewBinding implements Unbinder {
  private MyCenterListAdpter.MBannerViewHolder target;

  @UiThread
  public MyCenterListAdpter$MBannerViewHolder_ViewBinding(MyCenterListAdpter.MBannerViewHolder target,
      View source) {
    this.target = target;

    target.myCenterBanner = Utils.findRequiredViewAsType(source, R.id.my_center_banner, "field 'myCenterBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterListAdpter.MBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field is released, so a second unbind call fails the null
    // check above instead of running twice.
    this.target = null;

    target.myCenterBanner = null;
  }
}
