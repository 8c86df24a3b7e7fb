/*
 * Binder that finds six status TextViews and a back control under a root view. It stores the six
 * in PermissionListActivity's fields and gives all seven views debounced click listeners that
 * forward to onViewClicked. Each clicked view is also kept in its own field so that unbind can
 * detach its listener. unbind clears the target first, then nulls the six activity fields and
 * removes all seven listeners; a second call throws.
 */
package com.hh.DG11.my.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class PermissionListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as its "already cleared" marker.
     */
    private PermissionListActivity target;

    private View tvLocationView;
    private View tvPhotoView;
    private View tvPicView;
    private View tvMikeView;
    private View tvAddressBookView;
    private View tvCallView;
    /**
     * The back control is kept only here; the activity has no field for it because only its click
     * is bound.
     */
    private View setBackView;

    @UiThread
    public PermissionListActivity_ViewBinding(PermissionListActivity target) {
        // The search root is the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionListActivity_ViewBinding(final PermissionListActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if the id is missing; the quoted text names both the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_take_location, "field 'tvLocation' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws otherwise, so a layout type
        // change fails at bind time rather than later.
        activity.tvLocation = Utils.castView(view, R.id.tv_take_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        // Setting this listener marks the view clickable; PermissionListActivity later turns that
        // off for granted entries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvPhoto' and method 'onViewClicked'");
        activity.tvPhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
        activity.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
        tvPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mike, "field 'tvMike' and method 'onViewClicked'");
        activity.tvMike = Utils.castView(view, R.id.tv_mike, "field 'tvMike'", TextView.class);
        tvMikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_book, "field 'tvAddressBook' and method 'onViewClicked'");
        activity.tvAddressBook = Utils.castView(view, R.id.tv_address_book, "field 'tvAddressBook'", TextView.class);
        tvAddressBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        activity.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // set_back is bound only for its click, with no field assignment, since the activity
        // declares no field for it.
        view = Utils.findRequiredView(source, R.id.set_back, "method 'onViewClicked'");
        setBackView = view;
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
        PermissionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field writes, so a failure partway through still leaves
        // this binder marked as cleared.
        this.target = null;

        target.tvLocation = null;
        target.tvPhoto = null;
        target.tvPic = null;
        target.tvMike = null;
        target.tvAddressBook = null;
        target.tvCall = null;

        // The listeners hold the activity through anonymous classes; removing them lets the views
        // stop referencing it.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        tvPicView.setOnClickListener(null);
        tvPicView = null;
        tvMikeView.setOnClickListener(null);
        tvMikeView = null;
        tvAddressBookView.setOnClickListener(null);
        tvAddressBookView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        setBackView.setOnClickListener(null);
        setBackView = null;
    }
}
