/*
 * Wires HomeMallListActivity to its layout for ButterKnife. The constructor looks up the three
 * bound views by id, stores them in the activity's fields, and puts a debounced click listener on
 * the back icon that calls onViewClicked. unbind reverses this and may run only once; a second
 * call throws IllegalStateException.
 */
package com.hh.DG11.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMallListActivity_ViewBinding implements Unbinder {
  private HomeMallListActivity target;

  private View leftIconView;

  @UiThread
  public HomeMallListActivity_ViewBinding(HomeMallListActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMallListActivity_ViewBinding(final HomeMallListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.homeMallList = Utils.findRequiredViewAsType(source, R.id.home_mall_list, "field 'homeMallList'", RecyclerView.class);
    target.homeMallRefresh = Utils.findRequiredViewAsType(source, R.id.home_mall_refresh, "field 'homeMallRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMallListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.homeMallList = null;
    target.homeMallRefresh = null;

    // Removing the listener also drops the reference to the activity that the listener captured.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
