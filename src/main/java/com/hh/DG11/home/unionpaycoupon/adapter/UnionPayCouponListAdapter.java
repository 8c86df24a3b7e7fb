/*
 * Shows coupons grouped by country as an outer list, where each row holds a country name and a
 * nested SwipeMenuRecyclerView of that country's coupons. Each time a row is bound, the adapter
 * builds a new UnionPayCouponListItemAdapter over the country's couponVoList. That nested
 * adapter's coupon clicks are relayed to the single OnItemClickListener set here, so a host
 * registers one listener and hears from every nested list. setOnItemClickListener must be called
 * before any coupon is tapped, because the relay calls it without a null check.
 */
package com.hh.DG11.home.unionpaycoupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class UnionPayCouponListAdapter extends RecyclerView.Adapter<UnionPayCouponListAdapter.MyViewHolder>{
    private final Context mContext;

    private final List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean> mDatas;

    private OnItemClickListener mItemClickListener;
    /**
     * 自定义的Item的点击事件
     *
     */
    public interface OnItemClickListener {
        void onItemClick(PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean content);
    }
    private final LayoutInflater inflater;
    /**
     * 构造方法
     * @param context 上下文
     * @param datas 显示数据
     */
    public UnionPayCouponListAdapter(Context context, List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean> datas){
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound and mDatas.get is never reached.
        return mDatas==null?0:mDatas.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. RecyclerView then only reuses a
        // holder for the position it was created for, and onCreateViewHolder runs once per
        // distinct position.
        return position;
    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.countryNameText.setText(mDatas.get(position).countryName);

        // A new layout manager and nested adapter are attached on every bind. The nested adapter
        // keeps the country's own couponVoList, so its addAllData or clear would change this
        // adapter's data as well.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.couponRecycler.setLayoutManager(linearLayoutManager);
        UnionPayCouponListItemAdapter ItemAdapter = new UnionPayCouponListItemAdapter(mContext, mDatas.get(position).couponVoList);
        holder.couponRecycler.setAdapter(ItemAdapter);
        ItemAdapter.setOnItemClickListener(new UnionPayCouponListItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean content) {
                // The field is read when the click happens, so a listener set after binding still
                // receives it.
                mItemClickListener.onItemClick(content);
            }
        });
        ItemAdapter.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_union_pay_coupon, parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView countryNameText;
        SwipeMenuRecyclerView couponRecycler;
        public MyViewHolder(View view) {
            super(view);
            countryNameText = (TextView) view.findViewById(R.id.country_name_union_pay_coupon_list);
            couponRecycler = (SwipeMenuRecyclerView) view.findViewById(R.id.swipe_recycler_union_coupon_list_item);
        }
    }
}
