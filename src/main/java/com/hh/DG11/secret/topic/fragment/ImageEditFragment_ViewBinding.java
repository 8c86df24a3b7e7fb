/*
 * Looks up the picture, container and delete views in the fragment's root view and stores them in
 * its fields. unbind nulls all three and may be called only once.
 */
package com.hh.DG11.secret.topic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/**
 * Binds and clears the views of an ImageEditFragment.
 */
public class ImageEditFragment_ViewBinding implements Unbinder {
  private ImageEditFragment target;

  @UiThread
  public ImageEditFragment_ViewBinding(ImageEditFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so the layout must contain
    // all three views.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mRlContainer = null;
    target.mIvDelete = null;
  }
}
