/*
 * Binds MyScoreCenterListActivity's list and refresh layout from its view tree and routes
 * back-icon clicks to onViewClicked. unbind reverses the binding once.
 */
package com.hh.DG11.my.myscore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyScoreCenterListActivity_ViewBinding implements Unbinder {
  private MyScoreCenterListActivity target;

  private View scoreDetailBackIconView;

  @UiThread
  public MyScoreCenterListActivity_ViewBinding(MyScoreCenterListActivity target) {
    // With no source view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreCenterListActivity_ViewBinding(final MyScoreCenterListActivity target, View source
  ) {
    this.target = target;

    View view;
    // A view missing from the layout makes the lookup throw, and the message names the field.
    target.scoreDetailListView = Utils.findRequiredViewAsType(source, R.id.score_detailListView, "field 'scoreDetailListView'", RecyclerView.class);
    target.myScoreDetailSmartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_score_detail_smartrefresh_layout, "field 'myScoreDetailSmartrefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.score_detail_back_icon, "method 'onViewClicked'");
    scoreDetailBackIconView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // onViewClicked only once.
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
    MyScoreCenterListActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreDetailListView = null;
    target.myScoreDetailSmartrefreshLayout = null;

    // Removing the listener drops the click handler's hold on the activity.
    scoreDetailBackIconView.setOnClickListener(null);
    scoreDetailBackIconView = null;
  }
}
