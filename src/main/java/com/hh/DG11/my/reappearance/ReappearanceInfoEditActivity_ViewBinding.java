/*
 * Connects ReappearanceInfoEditActivity to its layout with Butterknife. The constructor looks up
 * each view by id under the given root and stores it in the activity's matching field. It routes
 * clicks on the default toggle, the back icon and the commit button to onViewClicked. The three
 * clickable views are also kept here, so unbind can detach their listeners and null the activity's
 * fields. The layout must already be inflated when binding runs, and unbind may run only once.
 */
package com.hh.DG11.my.reappearance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class ReappearanceInfoEditActivity_ViewBinding implements Unbinder {
  private ReappearanceInfoEditActivity target;

  private View reappearanceDefaultView;

  private View leftIconView;

  private View commitBtnView;

  @UiThread
  public ReappearanceInfoEditActivity_ViewBinding(ReappearanceInfoEditActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReappearanceInfoEditActivity_ViewBinding(final ReappearanceInfoEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.alipayNameEdit = Utils.findRequiredViewAsType(source, R.id.alipay_name_edit, "field 'alipayNameEdit'", EditText.class);
    target.alipayNumberEdit = Utils.findRequiredViewAsType(source, R.id.alipay_number_edit, "field 'alipayNumberEdit'", EditText.class);
    target.wxNumberEdit = Utils.findRequiredViewAsType(source, R.id.wx_number_edit, "field 'wxNumberEdit'", EditText.class);
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'phoneNumberEdit'", EditText.class);
    target.eamilNumberEdit = Utils.findRequiredViewAsType(source, R.id.email_number_edit, "field 'eamilNumberEdit'", EditText.class);
    target.bankcardNumberEdit = Utils.findRequiredViewAsType(source, R.id.bankcard_number_edit, "field 'bankcardNumberEdit'", EditText.class);
    target.bankcardNameEdit = Utils.findRequiredViewAsType(source, R.id.bankcard_name_edit, "field 'bankcardNameEdit'", EditText.class);
    target.passportNumberEdit = Utils.findRequiredViewAsType(source, R.id.passport_number_edit, "field 'passportNumberEdit'", EditText.class);
    // The default image is both a field and a click target. It is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.reappearance_default, "field 'reappearanceDefault' and method 'onViewClicked'");
    target.reappearanceDefault = Utils.castView(view, R.id.reappearance_default, "field 'reappearanceDefault'", ImageView.class);
    reappearanceDefaultView = view;
    // The debouncing listener drops repeated clicks that arrive too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.order_phone_number_edit, "field 'orderPhoneNumberEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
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
    ReappearanceInfoEditActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.alipayNameEdit = null;
    target.alipayNumberEdit = null;
    target.wxNumberEdit = null;
    target.phoneNumberEdit = null;
    target.eamilNumberEdit = null;
    target.bankcardNumberEdit = null;
    target.bankcardNameEdit = null;
    target.passportNumberEdit = null;
    target.reappearanceDefault = null;
    target.orderPhoneNumberEdit = null;

    // Detaching the listeners drops their references to the activity before the view references
    // are cleared.
    reappearanceDefaultView.setOnClickListener(null);
    reappearanceDefaultView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
