/*
 * Butter Knife binding for MallGradeActivity. It looks up the annotated views in the activity's
 * window, assigns them to its fields, and routes clicks on the back, retry and help views to
 * onViewClicked. unbind clears those fields and listeners, and it may run only once.
 */
package com.hh.DG11.home.mallGrade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallGradeActivity_ViewBinding implements Unbinder {
    private MallGradeActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View leftIconView;
    private View netTryAginView;
    private View mallGradeDouptView;

    @UiThread
    public MallGradeActivity_ViewBinding(MallGradeActivity target) {
        // Uses the decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallGradeActivity_ViewBinding(final MallGradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is absent or has another type, naming the field
        // in the message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.mallGradeTablayout = Utils.findRequiredViewAsType(source, R.id.mall_grade_tablayout, "field 'mallGradeTablayout'", TabLayout.class);
        target.countryCouponList = Utils.findRequiredViewAsType(source, R.id.country_coupon_list, "field 'countryCouponList'", RecyclerView.class);
        target.mallGradeRefresh = Utils.findRequiredViewAsType(source, R.id.mall_grade_refresh, "field 'mallGradeRefresh'", SmartRefreshLayout.class);
        target.networkErrLayout = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'networkErrLayout'", LinearLayout.class);
        target.emptyMallGrade = Utils.findRequiredViewAsType(source, R.id.empty_mall_grade, "field 'emptyMallGrade'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        leftIconView = view;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap on retry starts a
        // single load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_try_agin, "method 'onViewClicked'");
        netTryAginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mall_grade_doupt, "method 'onViewClicked'");
        mallGradeDouptView = view;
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
        MallGradeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.mallGradeTablayout = null;
        target.countryCouponList = null;
        target.mallGradeRefresh = null;
        target.networkErrLayout = null;
        target.emptyMallGrade = null;

        // Removing the listeners stops these views from holding references to the activity.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        netTryAginView.setOnClickListener(null);
        netTryAginView = null;
        mallGradeDouptView.setOnClickListener(null);
        mallGradeDouptView = null;
    }
}
