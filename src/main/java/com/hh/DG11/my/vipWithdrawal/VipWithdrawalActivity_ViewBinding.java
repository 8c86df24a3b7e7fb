/*
 * Connects VipWithdrawalActivity's layout to its fields and its click handler. The constructor
 * looks up each required view and assigns the typed ones to the activity. It also gives five views
 * a debouncing click listener that forwards to the single target.onClick. The ali and wx layouts
 * are both fields and click targets, while back, more and withdrawal_all only get listeners.
 * unbind clears the fields and all five listeners, and it may be called only once.
 */
package com.hh.DG11.my.vipWithdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

/**
 * 返现提现 Activity
 */
public class VipWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which uses null to reject a second call.
   */
  private VipWithdrawalActivity target;

  private View viewAliLayout;
  private View viewWxLayout;
  private View viewBack;
  private View viewMore;
  private View viewWithdrawalAll;

  @UiThread
  public VipWithdrawalActivity_ViewBinding(VipWithdrawalActivity target) {
    // Views are looked up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipWithdrawalActivity_ViewBinding(final VipWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.withdrawalTotal = Utils.findRequiredViewAsType(source, R.id.withdrawal_total, "field 'withdrawalTotal'", TextView.class);
    target.withdrawalEdit = Utils.findRequiredViewAsType(source, R.id.withdrawal_edit, "field 'withdrawalEdit'", EditText.class);
    target.withdrawalTip1 = Utils.findRequiredViewAsType(source, R.id.withdrawal_tip1, "field 'withdrawalTip1'", TextView.class);
    target.withdrawalTip2 = Utils.findRequiredViewAsType(source, R.id.withdrawal_tip2, "field 'withdrawalTip2'", TextView.class);
    // The view is found once and then cast, so the field and the listener share one View.
    view = Utils.findRequiredView(source, R.id.ali_layout, "field 'aliLayout' and method 'onClick'");
    target.aliLayout = Utils.castView(view, R.id.ali_layout, "field 'aliLayout'", LinearLayout.class);
    viewAliLayout = view;
    // Debouncing drops a repeat tap that arrives before the listener re-enables itself, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aliText = Utils.findRequiredViewAsType(source, R.id.ali_text, "field 'aliText'", TextView.class);
    target.aliTipText = Utils.findRequiredViewAsType(source, R.id.ali_tip_text, "field 'aliTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'wxLayout' and method 'onClick'");
    target.wxLayout = Utils.castView(view, R.id.wx_layout, "field 'wxLayout'", LinearLayout.class);
    viewWxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxText = Utils.findRequiredViewAsType(source, R.id.wx_text, "field 'wxText'", TextView.class);
    target.wxTipText = Utils.findRequiredViewAsType(source, R.id.wx_tip_text, "field 'wxTipText'", TextView.class);
    // back has no field, and this reference exists only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // withdrawal_all only forwards the tap; telling it apart from the other views is left to
    // onClick by view id.
    view = Utils.findRequiredView(source, R.id.withdrawal_all, "method 'onClick'");
    viewWithdrawalAll = view;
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
    VipWithdrawalActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalTotal = null;
    target.withdrawalEdit = null;
    target.withdrawalTip1 = null;
    target.withdrawalTip2 = null;
    target.aliLayout = null;
    target.aliText = null;
    target.aliTipText = null;
    target.wxLayout = null;
    target.wxText = null;
    target.wxTipText = null;

    // Removing the listeners drops each view's reference to the captured activity.
    viewAliLayout.setOnClickListener(null);
    viewAliLayout = null;
    viewWxLayout.setOnClickListener(null);
    viewWxLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewWithdrawalAll.setOnClickListener(null);
    viewWithdrawalAll = null;
  }
}
