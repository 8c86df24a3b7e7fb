/*
 * Shows a list of malls, with a nested RecyclerView of that mall's coupons in each row and a
 * toggle that shrinks the nested list to three items. Binding a row creates a new
 * MyCouponListSecondAdapter for that mall's coupons. The inner adapter's clicks are passed on to a
 * single listener, and long clicks also get the outer row position. The data list is the one given
 * to the constructor, and addAllDatas and addDatas change it in place before notifying the
 * RecyclerView.
 */
package com.hh.DG11.my.mycoupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.my.mycoupon.model.CouponListBean;

import java.util.List;

public class MyCouponListFirstAdapter extends RecyclerView.Adapter<MyCouponListFirstAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The constructor stores the caller's list itself, so the caller's list is what addAllDatas
     * clears and what addDatas grows.
     */
    private final List<CouponListBean.Mall> mDatas;

    public MyCouponListFirstAdapter(Context context,
                                    List<CouponListBean.Mall> datas) {
        mContext = context;
        this.mDatas = datas;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_first_title)
        TextView couponFirstTitle;
        @BindView(R.id.coupon_first_recycler)
        RecyclerView couponFirstRecycler;
        @BindView(R.id.coupon_down_up)
        TextView couponDownUp;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Replaces the contents rather than appending. A null argument leaves the list empty, and
     * notifyDataSetChanged then redraws every row.
     */
    public void addAllDatas(List<CouponListBean.Mall> myCouponListBean) {
        this.mDatas.clear();
        if (myCouponListBean != null) {
            this.mDatas.addAll(myCouponListBean);
        }
        notifyDataSetChanged();
    }

    public void addDatas(CouponListBean.Mall myCouponListBean) {
        this.mDatas.add(myCouponListBean);
        // The new mall is appended, so it sits at index size minus one. For example, after adding
        // a fourth mall the inserted position is 3.
        notifyItemInserted(mDatas.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * One listener is shared by every row and every inner list. While it is null, the forwarded
     * clicks are dropped.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.couponFirstTitle.setText(mDatas.get(position).getMallName());

        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // mall's coupons or its collapsed state.
        MyCouponListSecondAdapter myCouponListSecondAdapter = new MyCouponListSecondAdapter(mContext, mDatas.get(position).getCouponList());
        holder.couponFirstRecycler.setAdapter(myCouponListSecondAdapter);

        holder.couponFirstRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        myCouponListSecondAdapter.setOnItemClickListener(new MyCouponListSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean item) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item);
                }
            }

            @Override
            public void onItemLongClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean item, final int secondPosition) {
                if (mItemClickListener != null) {
                    // The outer position captured at bind time is sent as firstPosition, together
                    // with the inner position, so the listener can find the coupon in both lists.
                    mItemClickListener.onItemLongClick(item, position, secondPosition);
                }
            }
        });

        // The toggle only appears when the list can shrink. Four coupons show it, while three or
        // fewer hide it.
        if (mDatas.get(position).getCouponList().size() > 3) {
            holder.couponDownUp.setVisibility(View.VISIBLE);
        } else {
            holder.couponDownUp.setVisibility(View.GONE);
        }

        // Selected marks the expanded state, shown with the 收起 label. This matches the inner
        // adapter, which starts with isShowThreeCount false and so shows every coupon.
        holder.couponDownUp.setSelected(true);
        holder.couponDownUp.setText("收起");

        holder.couponDownUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.couponDownUp.isSelected()) {
                    // Currently collapsed to three items: show them all
                    holder.couponDownUp.setSelected(true);
                    holder.couponDownUp.setText("收起");
                    myCouponListSecondAdapter.setShowThreeCount(false);
                } else {
                    // Deselecting switches to the collapsed state. setShowThreeCount(true) makes
                    // the inner getItemCount return 3 for lists longer than three.
                    holder.couponDownUp.setSelected(false);
                    holder.couponDownUp.setText("展开");
                    myCouponListSecondAdapter.setShowThreeCount(true);
                }
                // This refreshes only this row's inner list, so the inner adapter and the
                // selected state just chosen are kept.
                myCouponListSecondAdapter.notifyDataSetChanged();
            }
        });

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // applies its layout parameters to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_coupon_first, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Click callbacks receive the coupon. Long clicks also receive the outer mall position and the
     * inner coupon position.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean item);

        void onItemLongClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean item, final int firstPosition,
                             final int secondPosition);
    }

}
