/*
 * Shows the first level of the coupon list, where each row is one mall with its name, a nested
 * list of that mall's coupons and an expand/collapse toggle. addAllDatas replaces the whole mall
 * list. Each row holder owns its own CouponListSecondAdapter, which onBindViewHolder refills with
 * the mall's coupons. The toggle switches the nested adapter between showing all coupons and only
 * the first three, then redraws every row. Coupon clicks flow from the nested adapter through the
 * holder to the single listener set here, and that listener must be set before holders are created
 * because each holder copies it once.
 */
package com.hh.DG11.home.morecouponlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;

import java.util.ArrayList;
import java.util.List;

/*优惠券列表第一级*/
public class CouponListActivityAdapter extends RecyclerView.Adapter<CouponListActivityAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: callers' lists are copied in and never kept, so later changes to them
     * don't show until addAllDatas runs again.
     */
    private final List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean> mDatas = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public CouponListActivityAdapter() {
    }

    /**
     * Null clears the list to empty rather than failing, and duplicates are kept as given.
     */
    public void addAllDatas(List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean> datas) {
        mDatas.clear();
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
        // Refilling the nested adapter on every bind lets a recycled holder show the new mall's
        // coupons. A null coupon list leaves the nested list empty.
        holder.mCouponListSecondAdapter.addAllData(mDatas.get(position).getCouponVoList());
        //展开未展开显示
        if(mDatas.get(position).getCouponVoList() != null && mDatas.get(position).getCouponVoList().size() > 3){
            // The toggle only appears when the mall has more than three coupons, matching the
            // nested adapter's three-item cap. With exactly three coupons it stays gone.
            holder.couponDownUp.setVisibility(View.VISIBLE);
        }else {
            holder.couponDownUp.setVisibility(View.GONE);
        }
        //点击切换展开与收起
        holder.couponDownUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means expanded. Pressing while collapsed shows all coupons and the
                // collapse label, and pressing while expanded caps the nested list at three and
                // shows the expand label.
                if (!holder.couponDownUp.isSelected()) {
                    holder.couponDownUp.setSelected(true);
                    holder.couponDownUp.setText("收起");
                    holder.mCouponListSecondAdapter.setShowThreeCount(false);
                } else {
                    holder.couponDownUp.setSelected(false);
                    holder.couponDownUp.setText("展开");
                    holder.mCouponListSecondAdapter.setShowThreeCount(true);
                }
                // setShowThreeCount does not notify the nested adapter by itself. Redrawing every
                // row rebinds this row, and its addAllData call refreshes the nested list with the
                // new count.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_coupon_first, parent, false);
        // The holder copies the listener as it is now, so a later setOnItemClickListener doesn't
        // reach holders that already exist.
        return new MyViewHolder(view, mItemClickListener);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_first_title)
        TextView couponFirstTitle;
        @BindView(R.id.coupon_first_recycler)
        RecyclerView couponFirstRecycler;

        @BindView(R.id.coupon_down_up)
        TextView couponDownUp;


        private final OnItemClickListener mItemClickListener;
        private final CouponListSecondAdapter mCouponListSecondAdapter;

        public MyViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            // Binding must come first, because the lines below use the bound views and would hit
            // nulls otherwise.
            ButterKnife.bind(this, view);
            mItemClickListener = itemClickListener;
            // New rows start in the expanded state, which agrees with the nested adapter's default
            // of showing every coupon.
            couponDownUp.setSelected(true);
            couponDownUp.setText("收起");
            mCouponListSecondAdapter = new CouponListSecondAdapter(view.getContext());
            couponFirstRecycler.setAdapter(mCouponListSecondAdapter);
            couponFirstRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // Only the two coupon callbacks are passed on, and only when a listener was supplied.
            // The price-step callback stops here.
            mCouponListSecondAdapter.setOnItemClickListener(new CouponListSecondAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button couponCollection, TextView couponReceiveCount) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(couponVoListBean, couponCollection, couponReceiveCount);
                }

                @Override
                public void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button couponCollection, TextView couponReceiveCount) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemViewClick(couponVoListBean, couponCollection, couponReceiveCount);
                }

                @Override
                public void onPriceStepInfoClick() {
                }
            });
        }
    }

    /**
     * Implementations receive the tapped coupon together with that coupon row's collect button and
     * received-count view.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button couponCollection, TextView couponReceiveCount);

        void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button couponCollection, TextView couponReceiveCount);

    }
}
