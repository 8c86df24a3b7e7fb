/*
 * ButterKnife binder for CoopenActivity. The constructor finds each bound view under the given
 * root, assigns it to the activity's fields and wires the skip, mute and go views to
 * onViewClicked. unbind undoes all of this exactly once.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class CoopenActivity_ViewBinding implements Unbinder {
  private CoopenActivity target;

  /**
   * Kept only so that unbind can detach the click listener. The same is true of the two fields
   * below.
   */
  private View viewCoopenSkipText;

  private View viewCoopenMuteImg;

  private View viewCoopenGoText;

  @UiThread
  public CoopenActivity_ViewBinding(CoopenActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoopenActivity_ViewBinding(final CoopenActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.coopenSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.coopen_super_player_view, "field 'coopenSuperPlayerView'", SuperPlayerView.class);
    target.coopenImage = Utils.findRequiredViewAsType(source, R.id.coopen_image, "field 'coopenImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coopen_skip_text, "field 'coopenSkipText' and method 'onViewClicked'");
    target.coopenSkipText = Utils.castView(view, R.id.coopen_skip_text, "field 'coopenSkipText'", TextView.class);
    viewCoopenSkipText = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coopen_mute_img, "field 'coopenMuteImg' and method 'onViewClicked'");
    target.coopenMuteImg = Utils.castView(view, R.id.coopen_mute_img, "field 'coopenMuteImg'", ImageView.class);
    viewCoopenMuteImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coopen_go_text, "field 'coopenGoText' and method 'onViewClicked'");
    target.coopenGoText = Utils.castView(view, R.id.coopen_go_text, "field 'coopenGoText'", TextView.class);
    viewCoopenGoText = view;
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
    CoopenActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coopenSuperPlayerView = null;
    target.coopenImage = null;
    target.coopenSkipText = null;
    target.coopenMuteImg = null;
    target.coopenGoText = null;

    // Detaching the listeners drops their references to the activity.
    viewCoopenSkipText.setOnClickListener(null);
    viewCoopenSkipText = null;
    viewCoopenMuteImg.setOnClickListener(null);
    viewCoopenMuteImg = null;
    viewCoopenGoText.setOnClickListener(null);
    viewCoopenGoText = null;
  }
}
