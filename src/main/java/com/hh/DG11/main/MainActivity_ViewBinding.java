/*
 * Binds MainActivity's radio group and non-scrolling pager from its layout and clears them again.
 * The one-argument constructor looks both views up in the window's decor view; unbind nulls the
 * two fields and throws on a second call, so it may run only once per binding.
 */
package com.hh.DG11.main;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.hh.DG11.utils.myview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rgMainActivity = Utils.findRequiredViewAsType(source, R.id.activity_main_rg, "field 'rgMainActivity'", RadioGroup.class);
    target.vpMainActivity = Utils.findRequiredViewAsType(source, R.id.activity_main_vp, "field 'vpMainActivity'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMainActivity = null;
    target.vpMainActivity = null;
  }
}
