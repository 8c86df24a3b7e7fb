/*
 * Connects MyScoreCenterActivity to its layout: the constructor looks up six view fields by id and
 * wires three clickable views to onViewClicked, and unbind undoes both. The three click views are
 * kept in fields only so unbind can remove their listeners. A binding can be unbound once, with
 * the target reference doubling as the already-unbound marker.
 */
package com.hh.DG11.my.myscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyScoreCenterActivity_ViewBinding implements Unbinder {
  private MyScoreCenterActivity target;

  private View viewScoreBackIcon;

  private View viewScoreDetailLayout;

  private View viewScoreDetilIcon;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window.
   */
  @UiThread
  public MyScoreCenterActivity_ViewBinding(MyScoreCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreCenterActivity_ViewBinding(final MyScoreCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted names appear in that error.
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vipIcon, "field 'vipIcon'", ImageView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipName'", TextView.class);
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.currentScore, "field 'currentScore'", TextView.class);
    target.allScore = Utils.findRequiredViewAsType(source, R.id.allScore, "field 'allScore'", TextView.class);
    target.scoreListView = Utils.findRequiredViewAsType(source, R.id.scoreListView, "field 'scoreListView'", RecyclerView.class);
    target.myScoreSmartrefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_score_smartrefresh_layout, "field 'myScoreSmartrefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.score_back_icon, "method 'onViewClicked'");
    viewScoreBackIcon = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // has handled the current one, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_detil_icon, "method 'onViewClicked'");
    viewScoreDetilIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_detail_layout, "method 'onViewClicked'");
    viewScoreDetailLayout = view;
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
    MyScoreCenterActivity target = this.target;
    // The target is nulled first, so a second unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipIcon = null;
    target.vipName = null;
    target.currentScore = null;
    target.allScore = null;
    target.scoreListView = null;
    target.myScoreSmartrefreshLayout = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    viewScoreBackIcon.setOnClickListener(null);
    viewScoreBackIcon = null;
    viewScoreDetilIcon.setOnClickListener(null);
    viewScoreDetilIcon = null;
    viewScoreDetailLayout.setOnClickListener(null);
    viewScoreDetailLayout = null;
  }
}
