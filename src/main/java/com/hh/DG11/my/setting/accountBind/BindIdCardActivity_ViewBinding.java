/*
 * Connects BindIdCardActivity to its layout. It looks up each required view by id, casts it into
 * the matching activity field, and attaches debouncing click listeners to the confirm, back and
 * privacy views, all of which forward to target.onClick. unbind undoes everything at once: it
 * nulls the activity's fields, removes the three listeners and drops the saved views. A second
 * unbind throws.
 */
package com.hh.DG11.my.setting.accountBind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class BindIdCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as released.
     */
    private BindIdCardActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View confirmView;

    private View backView;

    private View privacyView;

    @UiThread
    public BindIdCardActivity_ViewBinding(BindIdCardActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindIdCardActivity_ViewBinding(final BindIdCardActivity target, View source) {
        this.target = target;

        View view;
        target.bingIdCardName = Utils.findRequiredViewAsType(source, R.id.bing_id_card_name, "field 'bingIdCardName'", EditText.class);
        target.bingIdCardCode = Utils.findRequiredViewAsType(source, R.id.bing_id_card_code, "field 'bingIdCardCode'", EditText.class);
        // The confirm view is looked up once and used both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.bing_id_card_confirm, "field 'bingIdCardConfirm' and method 'onClick'");
        target.bingIdCardConfirm = Utils.castView(view, R.id.bing_id_card_confirm, "field 'bingIdCardConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameError = Utils.findRequiredViewAsType(source, R.id.name_error, "field 'nameError'", TextView.class);
        target.cardError = Utils.findRequiredViewAsType(source, R.id.card_error, "field 'cardError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bing_id_card_privacy, "method 'onClick'");
        privacyView = view;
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
        BindIdCardActivity target = this.target;
        // A second call fails here rather than hitting the listener views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bingIdCardName = null;
        target.bingIdCardCode = null;
        target.bingIdCardConfirm = null;
        target.nameError = null;
        target.cardError = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
