/*
 * ButterKnife-style binder that wires FeedBackActivity's annotated fields and click handler to
 * views found under a root view. The constructor looks up four views by id and stores them in the
 * activity's fields. It then attaches debounced click listeners to the back and submit views, and
 * both call onViewClicked. It keeps the target and the two clicked views so unbind can remove the
 * listeners and null the fields. unbind works only once.
 */
package com.hh.DG11.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private FeedBackActivity target;

    private View feedbackBackView;
    private View feedbackOkView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // The search root is the window's decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        activity.feedbackRaidogroup = Utils.findRequiredViewAsType(source, R.id.feedback_raidogroup, "field 'feedbackRaidogroup'", RadioGroup.class);
        activity.lastNub = Utils.findRequiredViewAsType(source, R.id.last_nub, "field 'lastNub'", TextView.class);
        activity.startNub = Utils.findRequiredViewAsType(source, R.id.start_nub, "field 'startNub'", TextView.class);
        activity.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feedback_back, "method 'onViewClicked'");
        feedbackBackView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_ok, "method 'onViewClicked'");
        feedbackOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is cleared before the activity's fields are
        // nulled.
        FeedBackActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackRaidogroup = null;
        target.lastNub = null;
        target.startNub = null;
        target.feedbackEdit = null;

        // The listeners are removed through the binder's own view references, so this still works
        // after the activity fields were nulled above.
        feedbackBackView.setOnClickListener(null);
        feedbackBackView = null;
        feedbackOkView.setOnClickListener(null);
        feedbackOkView = null;
    }
}
