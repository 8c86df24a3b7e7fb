/*
 * Wires the five TextView fields of a calorie list row holder to views found by id in the row, and
 * clears them again on unbind; the constructor must run first, and unbind may run only once.
 */
package com.hh.DG11.my.vipCalorie.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class MyCalorieListAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private MyCalorieListAdapter.MViewHolder target;

  @UiThread
  public MyCalorieListAdapter$MViewHolder_ViewBinding(MyCalorieListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is not a
    // TextView, so no field is left silently null.
    target.itemCalorieTitle = Utils.findRequiredViewAsType(source, R.id.item_calorie_title, "field 'itemCalorieTitle'", TextView.class);
    target.itemCalorieCode = Utils.findRequiredViewAsType(source, R.id.item_calorie_code, "field 'itemCalorieCode'", TextView.class);
    target.itemCalorieReason = Utils.findRequiredViewAsType(source, R.id.item_calorie_reason, "field 'itemCalorieReason'", TextView.class);
    target.itemCalorieDate = Utils.findRequiredViewAsType(source, R.id.item_calorie_date, "field 'itemCalorieDate'", TextView.class);
    target.itemCalorieCount = Utils.findRequiredViewAsType(source, R.id.item_calorie_count, "field 'itemCalorieCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalorieListAdapter.MViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCalorieTitle = null;
    target.itemCalorieCode = null;
    target.itemCalorieReason = null;
    target.itemCalorieDate = null;
    target.itemCalorieCount = null;
  }
}
