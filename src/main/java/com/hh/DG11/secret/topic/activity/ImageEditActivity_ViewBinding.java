/*
 * Connects ImageEditActivity to its layout. The constructor finds the add-tag, crop and finish
 * views, the pager and the title, and stores them in the activity's fields. Clicks on those three
 * views and on the left icon go through debounced listeners to the single onClick. The clickable
 * views are also kept here so unbind can detach their listeners after nulling the fields; unbind
 * may run only once.
 */
package com.hh.DG11.secret.topic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class ImageEditActivity_ViewBinding implements Unbinder {
    private ImageEditActivity target;

    private View viewAddTag;
    private View viewCropImage;
    private View viewRightText;
    private View viewLeftIcon;

    @UiThread
    public ImageEditActivity_ViewBinding(ImageEditActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageEditActivity_ViewBinding(final ImageEditActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; castView checks that the view
        // is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_add_tag, "field 'mIvAddTag' and method 'onClick'");
        target.mIvAddTag = Utils.castView(view, R.id.iv_add_tag, "field 'mIvAddTag'", ImageView.class);
        viewAddTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_crop_image, "field 'mIvCropImage' and method 'onClick'");
        target.mIvCropImage = Utils.castView(view, R.id.iv_crop_image, "field 'mIvCropImage'", ImageView.class);
        viewCropImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The pager and the title take no clicks, so they are only assigned.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back icon has no field on the activity, so it is kept only here, for unbind.
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ImageEditActivity target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAddTag = null;
        target.mIvCropImage = null;
        target.mViewPager = null;
        target.mTitleText = null;
        target.mRightText = null;

        // Each stored view drops its listener so none keeps a reference to the activity.
        viewAddTag.setOnClickListener(null);
        viewAddTag = null;
        viewCropImage.setOnClickListener(null);
        viewCropImage = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;

    }
}
