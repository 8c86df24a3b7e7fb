/*
 * Binds AllBrandActivity's annotated views and click handlers for ButterKnife. The constructor
 * finds each view in the source view and assigns it to the activity's field. It routes clicks on
 * left_icon and net_try_agin to onViewClicked through DebouncingOnClickListener, and unbind undoes
 * all of this. The two view fields keep the clickable views so unbind can remove their listeners.
 */
package com.hh.DG11.destination.mall.brand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AllBrandActivity_ViewBinding implements Unbinder {
    private AllBrandActivity target;

    private View view7f090502;
    private View view7f0906aa;

    @UiThread
    public AllBrandActivity_ViewBinding(AllBrandActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllBrandActivity_ViewBinding(final AllBrandActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
        target.swipeRecyclerActivityAllBrand = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_activity_all_brand, "field 'swipeRecyclerActivityAllBrand'", SwipeMenuRecyclerView.class);
        target.swipeRecyclerActivityAllBrandIndex = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_activity_all_brand_index, "field 'swipeRecyclerActivityAllBrandIndex'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        view7f090502 = view;
        // Debouncing drops clicks that come right after one already handled, so a quick double tap
        // on back or retry runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_try_agin, "method 'onViewClicked'");
        view7f0906aa = view;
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
        AllBrandActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.networkErrLayout = null;
        target.swipeRecyclerActivityAllBrand = null;
        target.swipeRecyclerActivityAllBrandIndex = null;

        // Removing the listeners drops their references to the activity.
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
        view7f0906aa.setOnClickListener(null);
        view7f0906aa = null;
    }
}
