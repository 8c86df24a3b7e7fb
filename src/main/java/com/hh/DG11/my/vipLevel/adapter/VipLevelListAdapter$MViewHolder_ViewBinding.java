/*
 * Wires the image, title and subtitle views of a rights-list row onto the holder's fields by id
 * lookup in the row's root view, and nulls them on unbind. unbind clears its own reference before
 * the fields, so calling it a second time throws instead of touching a released holder.
 */
package com.hh.DG11.my.vipLevel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class VipLevelListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private VipLevelListAdapter.MViewHolder target;

  @UiThread
  public VipLevelListAdapter$MViewHolder_ViewBinding(VipLevelListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.vipLevelListImg = Utils.findRequiredViewAsType(source, R.id.vip_level_list_img, "field 'vipLevelListImg'", ImageView.class);
    target.vipLevelListTitle = Utils.findRequiredViewAsType(source, R.id.vip_level_list_title, "field 'vipLevelListTitle'", TextView.class);
    target.vipLevelListTip = Utils.findRequiredViewAsType(source, R.id.vip_level_list_tip, "field 'vipLevelListTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelListAdapter.MViewHolder target = this.target;
    // Reaching here with no target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipLevelListImg = null;
    target.vipLevelListTitle = null;
    target.vipLevelListTip = null;
  }
}
