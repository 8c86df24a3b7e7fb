/*
 * Fills and clears the TextView field of a CouponStepListHolder: the constructor finds the view by
 * its id inside the given source view and stores it on the holder, and unbind sets it back to
 * null.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class CouponStepListHolder_ViewBinding implements Unbinder {
    private CouponStepListHolder target;

    @UiThread
    public CouponStepListHolder_ViewBinding(CouponStepListHolder target, View source) {
        this.target = target;

        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponStepListHolder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvText = null;
    }
}
