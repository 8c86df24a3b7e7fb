/*
 * Connects MyVipCenterActivity's layout to its fields and its click handler. The constructor looks
 * up each required view by id, assigns the typed ones to the activity's fields, and gives eleven
 * views a debouncing click listener. Every one of those listeners forwards to the single
 * target.onClick, which must tell the views apart by id. Views that only take a click are kept in
 * private fields so that unbind can detach their listeners. unbind may run only once; it nulls the
 * activity's fields and removes every listener.
 */
package com.hh.DG11.my.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 会员中心 Activity
 */
public class MyVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MyVipCenterActivity target;
  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  private View viewMore;
  private View viewListDownUp;
  private View viewMyCalorieNum;
  private View viewBack;
  private View viewMyVipHeaderLayout1;
  private View viewMyVipHeaderLayout2;
  private View viewMyCalorieTitle;
  private View viewSignLast;
  private View viewSignNext;
  private View viewMyExchangeTitle;
  private View viewMyWithdrawalTitle;

  @UiThread
  public MyVipCenterActivity_ViewBinding(MyVipCenterActivity target) {
    // Lookups search the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipCenterActivity_ViewBinding(final MyVipCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vip_level_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same View.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    viewMore = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imVipIcon = Utils.findRequiredViewAsType(source, R.id.im_vip_icon, "field 'imVipIcon'", ImageView.class);
    target.myVipName = Utils.findRequiredViewAsType(source, R.id.my_vip_name, "field 'myVipName'", TextView.class);
    target.myVipTime = Utils.findRequiredViewAsType(source, R.id.my_vip_time, "field 'myVipTime'", TextView.class);
    target.myVipNextLevel = Utils.findRequiredViewAsType(source, R.id.my_vip_next_level, "field 'myVipNextLevel'", TextView.class);
    target.myVipAvatar = Utils.findRequiredViewAsType(source, R.id.my_vip_avatar, "field 'myVipAvatar'", ImageView.class);
    target.myVipLevelBarLayout = Utils.findRequiredViewAsType(source, R.id.my_vip_level_bar_layout, "field 'myVipLevelBarLayout'", FrameLayout.class);
    target.signInDayCount = Utils.findRequiredViewAsType(source, R.id.sign_in_day_count, "field 'signInDayCount'", TextView.class);
    target.signInDate = Utils.findRequiredViewAsType(source, R.id.sign_in_date, "field 'signInDate'", TextView.class);
    target.signInGroup = Utils.findRequiredViewAsType(source, R.id.sign_in_group, "field 'signInGroup'", Group.class);
    target.signInList = Utils.findRequiredViewAsType(source, R.id.sign_in_list, "field 'signInList'", RecyclerView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", ConstraintLayout.class);
    // The list toggle is bound the same way as more: it gets both a typed field and the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.list_down_up, "field 'listDownUp' and method 'onClick'");
    target.listDownUp = Utils.castView(view, R.id.list_down_up, "field 'listDownUp'", ImageView.class);
    viewListDownUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_calorie_num, "field 'myCalorieNum' and method 'onClick'");
    target.myCalorieNum = Utils.castView(view, R.id.my_calorie_num, "field 'myCalorieNum'", TextView.class);
    viewMyCalorieNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field on the activity, and this reference exists only for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip_header_layout1, "method 'onClick'");
    viewMyVipHeaderLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip_header_layout2, "method 'onClick'");
    viewMyVipHeaderLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_calorie_title, "method 'onClick'");
    viewMyCalorieTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_last, "method 'onClick'");
    viewSignLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_next, "method 'onClick'");
    viewSignNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_exchange_title, "method 'onClick'");
    viewMyExchangeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_withdrawal_title, "method 'onClick'");
    viewMyWithdrawalTitle = view;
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
    MyVipCenterActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.more = null;
    target.imVipIcon = null;
    target.myVipName = null;
    target.myVipTime = null;
    target.myVipNextLevel = null;
    target.myVipAvatar = null;
    target.myVipLevelBarLayout = null;
    target.signInDayCount = null;
    target.signInDate = null;
    target.signInGroup = null;
    target.signInList = null;
    target.signLayout = null;
    target.listDownUp = null;
    target.myCalorieNum = null;

    // Each listener captures the activity, so removing the listeners drops the views' references
    // back to it.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewListDownUp.setOnClickListener(null);
    viewListDownUp = null;
    viewMyCalorieNum.setOnClickListener(null);
    viewMyCalorieNum = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMyVipHeaderLayout1.setOnClickListener(null);
    viewMyVipHeaderLayout1 = null;
    viewMyVipHeaderLayout2.setOnClickListener(null);
    viewMyVipHeaderLayout2 = null;
    viewMyCalorieTitle.setOnClickListener(null);
    viewMyCalorieTitle = null;
    viewSignLast.setOnClickListener(null);
    viewSignLast = null;
    viewSignNext.setOnClickListener(null);
    viewSignNext = null;
    viewMyExchangeTitle.setOnClickListener(null);
    viewMyExchangeTitle = null;
    viewMyWithdrawalTitle.setOnClickListener(null);
    viewMyWithdrawalTitle = null;
  }
}
