/*
 * Connects CancellationStartActivity's annotated fields to views found under a root view, and
 * sends clicks on back, cancel, next and agree to its onClick. The one-argument constructor uses
 * the activity's window decor view as that root. Each required view must exist and have the right
 * type, or binding fails at once. unbind clears the fields and listeners; it may run only once,
 * and a second call throws.
 */
package com.hh.DG11.my.setting.cancellation;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class CancellationStartActivity_ViewBinding implements Unbinder {
  private CancellationStartActivity target;

  /**
   * The four clicked views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View cancelView;

  private View nextView;

  private View agreeView;

  @UiThread
  public CancellationStartActivity_ViewBinding(CancellationStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationStartActivity_ViewBinding(final CancellationStartActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised if the view is missing or has the
    // wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.cancellation_webview, "field 'mWebView'", WebView.class);
    target.mClauseLayout = Utils.findRequiredViewAsType(source, R.id.clause_layout, "field 'mClauseLayout'", LinearLayout.class);
    target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'mReasonLayout'", LinearLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.reason_raidogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.reason_edit, "field 'mEditText'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreee, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches a second call.
    this.target = null;

    target.mWebView = null;
    target.mClauseLayout = null;
    target.mReasonLayout = null;
    target.mRadioGroup = null;
    target.mEditText = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
