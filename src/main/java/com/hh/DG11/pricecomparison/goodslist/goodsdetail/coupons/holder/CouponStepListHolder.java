/*
 * Holds one row view of a RecyclerView list, exposing its single TextView; the constructor binds
 * that view through ButterKnife, so mTvText is set once construction returns.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;

public class CouponStepListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_text)
    public TextView mTvText;

    public CouponStepListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
