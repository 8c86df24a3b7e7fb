/*
 * Connects a WebViewActivity to the views in its layout and wires its click handling, then undoes
 * both on request. The constructor looks up each required view by id, stores it in the activity's
 * fields, and sends clicks on the close, right and left icons to the activity's one onViewClicked
 * method. The three clicked views are also kept here so unbind can detach their listeners.
 */
package com.hh.DG11.utils.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View leftCloseIconView;

  private View rightIconView;

  private View leftIconView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView checks the type; the found view
    // stays in view for the listener below.
    target.leftCloseIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.left_close_icon, "field 'leftCloseIcon' and method 'onViewClicked'"), R.id.left_close_icon, "field 'leftCloseIcon'", ImageView.class);
    leftCloseIconView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'"), R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netTryAgin = Utils.findRequiredViewAsType(source, R.id.net_try_agin, "field 'netTryAgin'", TextView.class);
    target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_utils, "field 'webView'", WebView.class);
    target.backAllOrdersImage = Utils.findRequiredViewAsType(source, R.id.back_all_orders_activity_reserve_online, "field 'backAllOrdersImage'", ImageView.class);
    // The left icon has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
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
    WebViewActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftCloseIcon = null;
    target.titleText = null;
    target.rightIcon = null;
    target.netTryAgin = null;
    target.networkErrLayout = null;
    target.webView = null;
    target.backAllOrdersImage = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // handlers.
    leftCloseIconView.setOnClickListener(null);
    leftCloseIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
