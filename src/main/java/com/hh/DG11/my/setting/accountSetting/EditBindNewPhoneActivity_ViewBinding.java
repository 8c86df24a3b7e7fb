/*
 * Binds EditBindNewPhoneActivity to its layout. It fills the two input fields and the two button
 * fields by resource id, and it routes clicks on the code button, the submit button and the back
 * view through debounced listeners to the activity's onClick. unbind clears those fields and
 * listeners and rejects a second call.
 */
package com.hh.DG11.my.setting.accountSetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class EditBindNewPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the binding is still in effect.
   */
  private EditBindNewPhoneActivity target;

  private View btnCodeView;
  private View bingPhoneLoginView;
  private View backView;

  @UiThread
  public EditBindNewPhoneActivity_ViewBinding(EditBindNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBindNewPhoneActivity_ViewBinding(final EditBindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.bingPhonePhone = Utils.findRequiredViewAsType(source, R.id.bing_phone_phone, "field 'bingPhonePhone'", EditText.class);
    target.bingPhoneSmsCode = Utils.findRequiredViewAsType(source, R.id.bing_phone_sms_code, "field 'bingPhoneSmsCode'", EditText.class);
    // Found once and then cast, because this button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bing_phone_login, "field 'bingPhoneLogin' and method 'onClick'");
    target.bingPhoneLogin = Utils.castView(view, R.id.bing_phone_login, "field 'bingPhoneLogin'", Button.class);
    bingPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view only gets a listener, and the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    EditBindNewPhoneActivity target = this.target;
    // A repeated unbind fails here, before the listener views, which are already null, are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bingPhonePhone = null;
    target.bingPhoneSmsCode = null;
    // Once btnCode is null, the activity's countdown handler stops at its next tick.
    target.btnCode = null;
    target.bingPhoneLogin = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    bingPhoneLoginView.setOnClickListener(null);
    bingPhoneLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
