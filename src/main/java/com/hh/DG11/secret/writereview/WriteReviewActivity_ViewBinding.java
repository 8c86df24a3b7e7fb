/*
 * Binds WriteReviewActivity's view fields to views found under a root view, and routes clicks on
 * four of those views to the activity's single onViewClicked(View) handler. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps the view in a private field, so that unbind can detach the listener
 * later. unbind clears the activity's fields and all four listeners. A second call to unbind
 * throws.
 */
package com.hh.DG11.secret.writereview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WriteReviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity that receives the bindings. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private WriteReviewActivity target;

    /**
     * Each of these four fields keeps a view that gets a click listener in the constructor, so
     * unbind can remove that listener again.
     */
    private View view7f090890;
    private View view7f090812;
    private View view7f090550;
    private View view7f090502;

    @UiThread
    public WriteReviewActivity_ViewBinding(WriteReviewActivity target) {
        // Uses the window's decor view as the root, so the whole activity content is searched. The
        // layout must therefore already be set, or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteReviewActivity_ViewBinding(final WriteReviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The send button is both a field and a click source. It is found once, cast for the
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
        view7f090890 = view;
        // The debouncing listener drops further clicks until the main thread has handled the first
        // one. All four listeners call the same onViewClicked, which receives the clicked view so
        // it can tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_activity_write_review_image, "field 'imagesRecyclerView'", SwipeMenuRecyclerView.class);
        target.singleThemeText = Utils.findRequiredViewAsType(source, R.id.single_theme_text, "field 'singleThemeText'", EditText.class);
        target.singleHeartText = Utils.findRequiredViewAsType(source, R.id.single_heart_text, "field 'singleHeartText'", EditText.class);
        target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_topic, "field 'mRlAddTopic' and method 'onViewClicked'");
        target.mRlAddTopic = Utils.castView(view, R.id.rl_add_topic, "field 'mRlAddTopic'", RelativeLayout.class);
        view7f090812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.writeTextLocation = Utils.findRequiredViewAsType(source, R.id.write_text_location, "field 'writeTextLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location_start, "field 'locationStart' and method 'onViewClicked'");
        target.locationStart = Utils.castView(view, R.id.location_start, "field 'locationStart'", ImageView.class);
        view7f090550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_activity_write_review_theme, "field 'tabRecyclerView'", SwipeMenuRecyclerView.class);
        target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_activity_write_review_goods, "field 'goodsRecyclerView'", SwipeMenuRecyclerView.class);
        target.writeReviewGoodLinkEdit = Utils.findRequiredViewAsType(source, R.id.write_review_good_link_edit, "field 'writeReviewGoodLinkEdit'", EditText.class);
        target.writeReviewGoodLinkTitleEdit = Utils.findRequiredViewAsType(source, R.id.write_review_good_link_title_edit, "field 'writeReviewGoodLinkTitleEdit'", EditText.class);
        target.writeReviewGoodLinkLayout = Utils.findRequiredViewAsType(source, R.id.write_review_good_link_layout, "field 'writeReviewGoodLinkLayout'", LinearLayout.class);
        target.writeReviewGoodLinkTitleLimit = Utils.findRequiredViewAsType(source, R.id.write_review_good_link_title_limit, "field 'writeReviewGoodLinkTitleLimit'", TextView.class);
        // The left icon is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
        view7f090502 = view;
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
        WriteReviewActivity target = this.target;
        // A second unbind finds target already null and fails here, before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding stops referencing the activity.
        this.target = null;

        target.titleText = null;
        target.sendBtn = null;
        target.imagesRecyclerView = null;
        target.singleThemeText = null;
        target.singleHeartText = null;
        target.mTvTopic = null;
        target.mRlAddTopic = null;
        target.writeTextLocation = null;
        target.locationStart = null;
        target.tabRecyclerView = null;
        target.goodsRecyclerView = null;
        target.writeReviewGoodLinkEdit = null;
        target.writeReviewGoodLinkTitleEdit = null;
        target.writeReviewGoodLinkLayout = null;
        target.writeReviewGoodLinkTitleLimit = null;

        // The anonymous listeners capture the activity, so removing them keeps these views from
        // holding on to it after unbind.
        view7f090890.setOnClickListener(null);
        view7f090890 = null;
        view7f090812.setOnClickListener(null);
        view7f090812 = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
    }
}
