/*
 * Binds MyCalorieActivity's views. Each view is looked up by id under a root, type-checked and
 * stored in the activity's fields, and five of them get click listeners that all forward to the
 * activity's single onClick(View). The one-argument constructor searches the window's decor view,
 * so the activity's layout must already be set. Both constructors run on the UI thread and throw
 * IllegalStateException if a required view is missing or of the wrong type. unbind() reverses the
 * work and may run only once per instance.
 */
package com.hh.DG11.my.vipCalorie;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.utils.myview.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的卡路里 Activity
 */
public class MyCalorieActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets this to null, which is how a second unbind is
   * detected.
   */
  private MyCalorieActivity target;

  /**
   * Clickable views are kept here so unbind() can remove their listeners; for withdrawal,
   * back-home and search these are the only references, since the activity has no field for them.
   */
  private View backClickView;
  private View moreClickView;
  private View withdrawalClickView;
  private View backHomeClickView;
  private View searchClickView;

  @UiThread
  public MyCalorieActivity_ViewBinding(MyCalorieActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCalorieActivity_ViewBinding(final MyCalorieActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in its message, when no view has the id;
    // the local view is reused for each lookup that also needs a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the class and throws if the back view is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a fast
    // double tap fires onClick once; every listener here hands the clicked view to the same
    // onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the search edit the views are only stored, with no listener;
    // findRequiredViewAsType combines the lookup and the type check.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myCalorieRefresh = Utils.findRequiredViewAsType(source, R.id.my_calorie_refresh, "field 'myCalorieRefresh'", SmartRefreshLayout.class);
    target.myCalorieCount = Utils.findRequiredViewAsType(source, R.id.my_calorie_count, "field 'myCalorieCount'", TextView.class);
    target.myCalorieGet = Utils.findRequiredViewAsType(source, R.id.my_calorie_get, "field 'myCalorieGet'", TextView.class);
    target.myCalorieUsed = Utils.findRequiredViewAsType(source, R.id.my_calorie_used, "field 'myCalorieUsed'", TextView.class);
    target.myCalorieExpired = Utils.findRequiredViewAsType(source, R.id.my_calorie_expired, "field 'myCalorieExpired'", TextView.class);
    target.myCalorieTablayout = Utils.findRequiredViewAsType(source, R.id.my_calorie_tablayout, "field 'myCalorieTablayout'", TabLayout.class);
    target.myConditionTabList = Utils.findRequiredViewAsType(source, R.id.my_calorie_condition_tablayout, "field 'myConditionTabList'", TabLayout.class);
    target.myCalorieViewpager = Utils.findRequiredViewAsType(source, R.id.my_calorie_viewpager, "field 'myCalorieViewpager'", NoScrollViewPager.class);
    target.myCalorieAppbar = Utils.findRequiredViewAsType(source, R.id.my_calorie_appbar, "field 'myCalorieAppbar'", AppBarLayout.class);
    target.myCalorieSearchLayout = Utils.findRequiredViewAsType(source, R.id.my_calorie_search_layout, "field 'myCalorieSearchLayout'", LinearLayout.class);
    target.myCalorieConditionList = Utils.findRequiredViewAsType(source, R.id.my_calorie_condition_list, "field 'myCalorieConditionList'", RecyclerView.class);
    target.myCalorieConditionListCard = Utils.findRequiredViewAsType(source, R.id.my_calorie_condition_list_card, "field 'myCalorieConditionListCard'", CardView.class);
    target.myCalorieSearchLayoutCard = Utils.findRequiredViewAsType(source, R.id.my_calorie_search_layout_card, "field 'myCalorieSearchLayoutCard'", CardView.class);
    target.myCalorieConditionSearchEdit = Utils.findRequiredViewAsType(source, R.id.my_calorie_search_edit, "field 'myCalorieConditionSearchEdit'", EditText.class);
    // Withdrawal, back-home and search bind only a click listener; their views are not assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.my_calorie_withdrawal, "method 'onClick'");
    withdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "method 'onClick'");
    backHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_calorie_search_search, "method 'onClick'");
    searchClickView = view;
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
    MyCalorieActivity target = this.target;
    // A second unbind() finds target already null and fails here instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds the views once unbinding is done.
    target.back = null;
    target.title = null;
    target.more = null;
    target.myCalorieRefresh = null;
    target.myCalorieCount = null;
    target.myCalorieGet = null;
    target.myCalorieUsed = null;
    target.myCalorieExpired = null;
    target.myCalorieTablayout = null;
    target.myConditionTabList = null;
    target.myCalorieViewpager = null;
    target.myCalorieAppbar = null;
    target.myCalorieSearchLayout = null;
    target.myCalorieConditionList = null;
    target.myCalorieConditionListCard = null;
    target.myCalorieSearchLayoutCard = null;
    target.myCalorieConditionSearchEdit = null;

    // Each listener is an anonymous class that holds the activity, so removing it breaks the
    // reference from the view back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    withdrawalClickView.setOnClickListener(null);
    withdrawalClickView = null;
    backHomeClickView.setOnClickListener(null);
    backHomeClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
