/*
 * Finds the fragment's RecyclerView under the given root and stores it in myCalorieRecyclerList,
 * throwing IllegalStateException if it is missing or not a RecyclerView. unbind() clears that
 * field and the target, and calling it twice throws.
 */
package com.hh.DG11.my.vipCalorie;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/**
 * 我的卡路里页面 Fragment
 */
public class MyCalorieFragment_ViewBinding implements Unbinder {
  private MyCalorieFragment target;

  @UiThread
  public MyCalorieFragment_ViewBinding(MyCalorieFragment target, View source) {
    this.target = target;

    target.myCalorieRecyclerList = Utils.findRequiredViewAsType(source, R.id.my_calorie_recycler_list, "field 'myCalorieRecyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCalorieFragment target = this.target;
    // A second unbind() finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCalorieRecyclerList = null;
  }
}
