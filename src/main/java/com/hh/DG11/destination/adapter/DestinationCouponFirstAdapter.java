/*
 * Shows coupons grouped by mall: each row has a mall title and an inner RecyclerView driven by its
 * own DestinationCouponListSecondAdapter. addAllDatas replaces the groups and refreshes
 * everything. Binding pushes the group's coupons into the row's inner adapter and shows an
 * expand/collapse toggle only when a group has more than three coupons. Taps inside the inner
 * lists are forwarded to this adapter's OnItemClickListener along with the coupon bean, its button
 * and its count view.
 */
package com.hh.DG11.destination.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.my.mycoupon.model.CouponListBean;

import java.util.ArrayList;
import java.util.List;

/*目的地优惠券列表第一级（按商城分组）*/
public class DestinationCouponFirstAdapter extends RecyclerView.Adapter<DestinationCouponFirstAdapter.MyViewHolder> {

    /**
     * Owned by the adapter and never null; addAllDatas copies the incoming elements into it.
     */
    private final List<CouponListBean.Mall> mDatas = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public DestinationCouponFirstAdapter() {
    }

    public void addAllDatas(List<CouponListBean.Mall> datas) {
        mDatas.clear();
        // A null argument leaves the list empty.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.couponFirstTitle.setText(mDatas.get(position).getMallName());
        // The inner adapter belongs to the holder, so a recycled holder is refilled here with the
        // new group's coupons.
        holder.mCouponListSecondAdapter.addAllData(mDatas.get(position).getCouponList());
        //展开未展开显示
        if (mDatas.get(position).getCouponList().size() > 3) {
            holder.couponDownUp.setVisibility(View.VISIBLE);
        } else {
            holder.couponDownUp.setVisibility(View.GONE);
        }
        //点击切换展开与收起
        holder.couponDownUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state records the mode: selecting it shows 收起 and stops
                // the inner adapter from limiting the list to three; deselecting it shows 展开 and
                // turns the limit back on.
                if (!holder.couponDownUp.isSelected()) {
                    holder.couponDownUp.setSelected(true);
                    holder.couponDownUp.setText("收起");
                    holder.mCouponListSecondAdapter.setShowThreeCount(false);
                } else {
                    holder.couponDownUp.setSelected(false);
                    holder.couponDownUp.setText("展开");
                    holder.mCouponListSecondAdapter.setShowThreeCount(true);
                }
                // Refreshes the inner list after the mode change so the number of visible coupons
                // follows it.
                holder.mCouponListSecondAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_coupon_first, parent, false);
        // The holder receives this adapter so it can reach mItemClickListener when it forwards
        // inner clicks.
        return new MyViewHolder(view, this);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView couponFirstTitle;
        RecyclerView couponFirstRecycler;
        TextView couponDownUp;

        private final DestinationCouponListSecondAdapter mCouponListSecondAdapter;

        /**
         * Each holder builds its own inner adapter and layout manager, so every group row keeps
         * its own inner list across rebinds.
         */
        public MyViewHolder(View view, final DestinationCouponFirstAdapter adapter) {
            super(view);
            couponFirstTitle = view.findViewById(R.id.coupon_first_title);
            couponFirstRecycler = view.findViewById(R.id.coupon_first_recycler);
            couponDownUp = view.findViewById(R.id.coupon_down_up);
            // Each new row starts in the selected state, labeled 收起.
            couponDownUp.setSelected(true);
            couponDownUp.setText("收起");
            mCouponListSecondAdapter = new DestinationCouponListSecondAdapter(view.getContext());
            couponFirstRecycler.setAdapter(mCouponListSecondAdapter);
            couponFirstRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // 点击事件转给外层，监听在点击时读取，设置先后不影响
            mCouponListSecondAdapter.setOnItemClickListener(new DestinationCouponListSecondAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collection, TextView couponReceiveCount) {
                    if (adapter.mItemClickListener != null)
                        adapter.mItemClickListener.onItemClick(bean, collection, couponReceiveCount);
                }

                @Override
                public void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collection, TextView couponReceiveCount) {
                    if (adapter.mItemClickListener != null)
                        adapter.mItemClickListener.onItemViewClick(bean, collection, couponReceiveCount);
                }
            });
        }
    }

    /**
     * The Button and TextView passed along belong to the tapped coupon's row, so the listener can
     * update those widgets in place.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collectDiffBtn, TextView couponNum);

        void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collectDiffBtn, TextView couponNum);
    }
}
