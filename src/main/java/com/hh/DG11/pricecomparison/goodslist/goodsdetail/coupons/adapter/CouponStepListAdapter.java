/*
 * RecyclerView adapter that shows one text row per step bean, filled from its cnDescription, in an
 * item_coupon_steplist layout.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.holder.CouponStepListHolder;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model.StepListBean;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class CouponStepListAdapter extends RecyclerView.Adapter<CouponStepListHolder> {

    /**
     * This is the caller's own list, not a copy, so addAllData's clear and addAll also change the
     * list the caller holds.
     */
    private final List<StepListBean> mDataList;


    public CouponStepListAdapter(List<StepListBean> dataList) {
        mDataList = dataList;
    }

    public void addAllData(List<StepListBean> list) {
        // If the adapter was built with a null list, replacing the data does nothing and the
        // adapter stays empty.
        if (mDataList != null) {
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called to read from it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(CouponStepListHolder holder, final int position) {
        holder.mTvText.setText(StringUtils.checkNotNull(mDataList.get(position).cnDescription));
    }

    @NonNull
    @Override
    public CouponStepListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponStepListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_steplist, parent, false));
    }
}
