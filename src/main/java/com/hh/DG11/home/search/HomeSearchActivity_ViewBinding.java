/*
 * Copies the search screen's views from the layout into HomeSearchActivity's fields and routes
 * clicks on four views to its onViewClicked. unbind later reverses both steps. The click views are
 * kept in this object's own fields so their listeners can be removed again. Binding must happen
 * after the layout is set, because every lookup is required and throws if its view is missing.
 */
package com.hh.DG11.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which nulls it so that a second unbind can be detected.
   */
  private HomeSearchActivity target;

  /**
   * Each click view is kept here only so that unbind can remove its listener.
   */
  private View imgBackView;

  private View imgCloseView;

  private View tvSearchView;

  private View localSearchDeleteView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class. The quoted field name only
    // labels that error message.
    target.editActivityHomeSearch = Utils.findRequiredViewAsType(source, R.id.edit_activity_home_search, "field 'editActivityHomeSearch'", EditText.class);
    target.tabActivityHomeSearch = Utils.findRequiredViewAsType(source, R.id.tab_activity_home_search, "field 'tabActivityHomeSearch'", TabLayout.class);
    target.hotSearchTitle = Utils.findRequiredViewAsType(source, R.id.hot_search_title, "field 'hotSearchTitle'", TextView.class);
    target.hotSearchChipGroup = Utils.findRequiredViewAsType(source, R.id.hot_search_chip_group, "field 'hotSearchChipGroup'", ChipGroup.class);
    target.localSearchLayout = Utils.findRequiredViewAsType(source, R.id.local_search_layout, "field 'localSearchLayout'", LinearLayout.class);
    target.localSearchChipGroup = Utils.findRequiredViewAsType(source, R.id.local_search_chip_group, "field 'localSearchChipGroup'", ChipGroup.class);
    // All four click views call the same onViewClicked, so the activity has to tell them apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.img_back_activity_home_search, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_activity_home_search, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_activity_home_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_search_delete, "method 'onViewClicked'");
    localSearchDeleteView = view;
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
    HomeSearchActivity target = this.target;
    // A second unbind fails loudly here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.editActivityHomeSearch = null;
    target.tabActivityHomeSearch = null;
    target.hotSearchTitle = null;
    target.hotSearchChipGroup = null;
    target.localSearchLayout = null;
    target.localSearchChipGroup = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    localSearchDeleteView.setOnClickListener(null);
    localSearchDeleteView = null;
  }
}
