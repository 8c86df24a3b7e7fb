/*
 * Connects an AccountSettingActivity to its layout. The two-argument constructor looks up seven
 * text and layout views by resource id and stores them in the activity's fields. It then attaches
 * debounced click listeners to eight views, and every one of them forwards to the activity's
 * single onClick method, which must tell them apart by view id. The one-argument constructor
 * searches from the window's decor view, so the activity's content view must already be set or the
 * required lookups fail. The View fields held here exist only so that unbind can detach those
 * listeners again, and unbind may run once per binding.
 */
package com.hh.DG11.my.setting.accountSetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that the bindings are already gone.
   */
  private AccountSettingActivity target;

  /**
   * Kept only so unbind can remove each click listener; the activity never sees these references.
   */
  private View closeLayoutView;
  private View backView;
  private View phoneLayoutView;
  private View idCardLayoutView;
  private View wxLayoutView;
  private View qqLayoutView;
  private View wbLayoutView;
  private View aliLayoutView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the description string names the field in that error.
    target.accountSettingWx = Utils.findRequiredViewAsType(source, R.id.account_setting_wx, "field 'accountSettingWx'", TextView.class);
    target.accountSettingQq = Utils.findRequiredViewAsType(source, R.id.account_setting_qq, "field 'accountSettingQq'", TextView.class);
    target.accountSettingWb = Utils.findRequiredViewAsType(source, R.id.account_setting_wb, "field 'accountSettingWb'", TextView.class);
    // The field accountSettingAlipay is bound to the id account_setting_ali, so renaming either
    // one means updating this line.
    target.accountSettingAlipay = Utils.findRequiredViewAsType(source, R.id.account_setting_ali, "field 'accountSettingAlipay'", TextView.class);
    target.accountSettingPhone = Utils.findRequiredViewAsType(source, R.id.account_setting_phone, "field 'accountSettingPhone'", TextView.class);
    // The close layout both fills a field and receives clicks, so it is found once and then cast
    // to LinearLayout instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.account_setting_close_layout, "field 'accountSettingCloseLayout' and method 'onClick'");
    target.accountSettingCloseLayout = Utils.castView(view, R.id.account_setting_close_layout, "field 'accountSettingCloseLayout'", LinearLayout.class);
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountSettingIdCard = Utils.findRequiredViewAsType(source, R.id.account_setting_id_card, "field 'accountSettingIdCard'", TextView.class);
    // The back view and the row layouts below are click targets only, and no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_phone_layout, "method 'onClick'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_id_card_layout, "method 'onClick'");
    idCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_wx_layout, "method 'onClick'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_qq_layout, "method 'onClick'");
    qqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_wb_layout, "method 'onClick'");
    wbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_ali_layout, "method 'onClick'");
    aliLayoutView = view;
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
    AccountSettingActivity target = this.target;
    // A second call fails here, before the listener views below, which are already null, are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the views, so activity code that
    // reads them after unbind gets null.
    target.accountSettingWx = null;
    target.accountSettingQq = null;
    target.accountSettingWb = null;
    target.accountSettingAlipay = null;
    target.accountSettingPhone = null;
    target.accountSettingCloseLayout = null;
    target.accountSettingIdCard = null;

    // Removing each listener cuts the path from the view back to the target, whose onClick the
    // anonymous listeners call.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    idCardLayoutView.setOnClickListener(null);
    idCardLayoutView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    qqLayoutView.setOnClickListener(null);
    qqLayoutView = null;
    wbLayoutView.setOnClickListener(null);
    wbLayoutView = null;
    aliLayoutView.setOnClickListener(null);
    aliLayoutView = null;
  }
}
