/*
 * Shows coupons in a RecyclerView, one row per coupon bean, with a logo, an optional title and
 * corner badge, a name, two value texts and a received count. The caller replaces the whole list
 * through addAllData and can cap the visible rows at three through setShowThreeCount. Taps on the
 * row's button and on the row itself reach the same OnItemClickListener through two different
 * methods, and each call also passes the row's button and count views. MyViewHolder's fields are
 * filled by ButterKnife when the holder is built.
 */
package com.hh.DG11.destination.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DestinationCouponListSecondAdapter extends RecyclerView.Adapter<DestinationCouponListSecondAdapter.MyViewHolder> {

    private final Context mContext;

    /**
     * The adapter owns this list. addAllData copies the given items into it, so the caller's list
     * object is never kept here.
     */
    private final List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> mDatas = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    /**
     * When true and there are more than three coupons, getItemCount reports three, so only the
     * first three rows show. Setting it does not call notifyDataSetChanged, so the new value is
     * used only at the next refresh.
     */
    private boolean isShowThreeCount = false;

    public interface OnItemClickListener {
        void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collection, TextView couponReceiveCount);

        void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collection, TextView couponReceiveCount);

    }

    public DestinationCouponListSecondAdapter(Context context) {
        mContext = context;
    }

    //添加所有数据
    public void addAllData(List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> obj) {
        // The old items are always cleared first, so each call replaces the list instead of adding
        // to it.
        mDatas.clear();
        // A null or empty input leaves the list empty, and the refresh then shows no rows.
        if (obj != null && obj.size() > 0) {
            mDatas.addAll(obj);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        //当个数大于三个
        if (mDatas.size() > 3) {
            if (!isShowThreeCount) {
                return mDatas.size();
            } else {
                return 3;
            }
        } else {
            return mDatas.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setShowThreeCount(boolean showThreeCount) {
        isShowThreeCount = showThreeCount;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The title view is hidden when the text is null or empty, so a reused row does not keep
        // an earlier coupon's title.
        if (!TextUtils.isEmpty(mDatas.get(position).getMallCouponTypeFirstTitle())) {
            holder.myCouponCouponTitle.setVisibility(View.VISIBLE);
            holder.myCouponCouponTitle.setText(mDatas.get(position).getMallCouponTypeFirstTitle());
        } else {
            holder.myCouponCouponTitle.setVisibility(View.GONE);
        }

        //图片
        GlideUtils.loadImage(mContext, mDatas.get(position).getMallLogo(), holder.couponIcon);


        //标签
        if (!TextUtils.isEmpty(mDatas.get(position).getCornerPic())) {
            GlideUtils.loadImageNoPlaceholder(mContext, mDatas.get(position).getCornerPic(), holder.couponCornerPic);
            holder.couponCornerPic.setVisibility(View.VISIBLE);
        } else {
            holder.couponCornerPic.setVisibility(View.GONE);
        }

        //title
        if (!TextUtils.isEmpty(mDatas.get(position).getCouponTitle())) {
            holder.mallName.setText(mDatas.get(position).getCouponTitle());
        } else {
            holder.mallName.setText(mDatas.get(position).getMallName());
        }

        //coupon_value
        holder.couponValue.setText(mDatas.get(position).getTypeValue());
        //coupon_value_sub
        holder.couponValueSub.setText(mDatas.get(position).getSubTypeValue());
        //coupon_receive_count
        String receiveCount = "";
        int receivedNum = mDatas.get(position).getCouponReceiveCount();
        // Counts below 10000 are shown as they are. Larger counts are shown in units of 10000 with
        // one truncated decimal and a w suffix. Example: 123456 gives 123456 / 10000 = 12 and
        // 123456 % 10000 / 1000 = 3, so the text ends in 12.3w.
        if (receivedNum < 10000) {
            receiveCount = "已领" + receivedNum;
        } else {
            receiveCount = "已领" + receivedNum / 10000 + "." + receivedNum % 10000 / 1000 + "w";
        }
        holder.couponReceiveCount.setText(receiveCount);


        // The button calls onItemClick and the whole row calls onItemViewClick; the position is captured at bind
        // time, so it must still match mDatas when the click arrives.
        holder.couponCollection.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mDatas.get(position), holder.couponCollection, holder.couponReceiveCount);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemViewClick(mDatas.get(position), holder.couponCollection, holder.couponReceiveCount);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, as RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_coupon, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, which looks up each annotated id
     * on the row view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mycoupon_icon)
        ImageView couponIcon;
        @BindView(R.id.mycoupon_coupon_title)
        TextView myCouponCouponTitle;
        @BindView(R.id.mall_name)
        TextView mallName;
        @BindView(R.id.coupon_value)
        TextView couponValue;
        @BindView(R.id.coupon_value_sub)
        TextView couponValueSub;
        @BindView(R.id.coupon_receive_count)
        TextView couponReceiveCount;
        @BindView(R.id.coupon_collection)
        Button couponCollection;

        @BindView(R.id.lose_coupon_img)
        ImageView loseCouponImg;
        @BindView(R.id.mycoupon_cornerpic)
        ImageView couponCornerPic;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
