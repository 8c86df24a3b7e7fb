/*
 * ButterKnife binder for CropImageActivity. It assigns the crop view and two image views to the
 * activity's fields and routes clicks on the change, crop and cancel views to onClick. unbind
 * clears all of them.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.lyft.android.scissors.CropView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View viewIvChange;

  private View viewIvCrop;

  private View viewIvCancel;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type.
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", CropView.class);
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
    target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_crop, "field 'mIvCrop' and method 'onClick'");
    target.mIvCrop = Utils.castView(view, R.id.iv_crop, "field 'mIvCrop'", ImageView.class);
    viewIvCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has no field on the activity. Only its listener is bound, so this reference
    // is the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    viewIvCancel = view;
    // Debouncing drops a second click posted before the first is handled, and the crop button's
    // own disabling adds a further guard.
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
    CropImageActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropView = null;
    target.mIvChange = null;
    target.mIvCrop = null;

    // Removing the listeners releases their hold on the activity.
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvCrop.setOnClickListener(null);
    viewIvCrop = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}
