/*
 * Connects the three views of a menu section holder to their ids in the item view: background
 * image, title text and nested item list. unbind releases all three and works only once.
 */
package com.hh.DG11.main.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class MyCenterListAdpter$MViewHolder_ViewBinding implements Unbinder {
  private MyCenterListAdpter.MViewHolder target;

  @UiThread
  public MyCenterListAdpter$MViewHolder_ViewBinding(MyCenterListAdpter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view with that id is missing or has
    // another type.
    target.myBgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'myBgImg'", ImageView.class);
    target.myCenterItemTitle = Utils.findRequiredViewAsType(source, R.id.my_center_item_title, "field 'myCenterItemTitle'", TextView.class);
    target.myCenterItemList = Utils.findRequiredViewAsType(source, R.id.my_center_item_list, "field 'myCenterItemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterListAdpter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws instead of nulling fields twice.
    this.target = null;

    target.myBgImg = null;
    target.myCenterItemTitle = null;
    target.myCenterItemList = null;
  }
}
