/*
 * Looks up the withdrawal form's views in a root view, stores them in the activity's fields, and
 * routes clicks on four views to the activity's onClick through ButterKnife's debouncing
 * listeners. The constructor does all the binding at once. unbind reverses it by nulling the same
 * fields and detaching the same listeners, and it may run only once per binding object.
 */
package com.hh.DG11.my.vipWithdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class WithdrawalOtherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is also how the
   * binding knows it has already been cleared.
   */
  private WithdrawalOtherActivity target;

  /**
   * Clicked views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners. back, back_home and the commit button have no activity field, so these are the only
   * references to them.
   */
  private View viewOtherCodeSend;

  private View viewBack;

  private View viewBackHome;

  private View viewOtherWithdrawalCommit;

  @UiThread
  public WithdrawalOtherActivity_ViewBinding(WithdrawalOtherActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    // Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalOtherActivity_ViewBinding(final WithdrawalOtherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.otherAccountTip = Utils.findRequiredViewAsType(source, R.id.other_account_rmb_tip, "field 'otherAccountTip'", TextView.class);
    target.otherAccountEdit = Utils.findRequiredViewAsType(source, R.id.other_account_edit, "field 'otherAccountEdit'", EditText.class);
    target.otherAccountError = Utils.findRequiredViewAsType(source, R.id.other_account_error, "field 'otherAccountError'", TextView.class);
    target.otherNameEdit = Utils.findRequiredViewAsType(source, R.id.other_name_edit, "field 'otherNameEdit'", EditText.class);
    target.otherNameError = Utils.findRequiredViewAsType(source, R.id.other_name_error, "field 'otherNameError'", TextView.class);
    target.otherCardEdit = Utils.findRequiredViewAsType(source, R.id.other_card_edit, "field 'otherCardEdit'", EditText.class);
    target.otherCardError = Utils.findRequiredViewAsType(source, R.id.other_card_error, "field 'otherCardError'", TextView.class);
    target.otherPhone = Utils.findRequiredViewAsType(source, R.id.other_phone, "field 'otherPhone'", TextView.class);
    target.otherCodeEdit = Utils.findRequiredViewAsType(source, R.id.other_code_edit, "field 'otherCodeEdit'", EditText.class);
    // other_code_send is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.other_code_send, "field 'otherCodeSend' and method 'onClick'");
    target.otherCodeSend = Utils.castView(view, R.id.other_code_send, "field 'otherCodeSend'", TextView.class);
    viewOtherCodeSend = view;
    // The debouncing listener ignores clicks that arrive before its previous click has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherCodeError = Utils.findRequiredViewAsType(source, R.id.other_code_error, "field 'otherCodeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "method 'onClick'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_withdrawal_commit, "method 'onClick'");
    viewOtherWithdrawalCommit = view;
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
    WithdrawalOtherActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherAccountTip = null;
    target.otherAccountEdit = null;
    target.otherAccountError = null;
    target.otherNameEdit = null;
    target.otherNameError = null;
    target.otherCardEdit = null;
    target.otherCardError = null;
    target.otherPhone = null;
    target.otherCodeEdit = null;
    target.otherCodeSend = null;
    target.otherCodeError = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // target.
    viewOtherCodeSend.setOnClickListener(null);
    viewOtherCodeSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewOtherWithdrawalCommit.setOnClickListener(null);
    viewOtherWithdrawalCommit = null;
  }
}
