/*
 * Lists the coupons of one mall inside a row of the outer coupon list. addAllData replaces the
 * coupons, and setShowThreeCount chooses whether getItemCount caps the list at three.
 * onBindViewHolder fills each row with the logo, an optional title and corner badge, the values
 * and a compact received count. Taps on the collect button and on the whole row go to one
 * listener, along with the coupon and the row's button and count views. setShowThreeCount does not
 * redraw on its own, so the caller must notify or refill the data afterward.
 */
package com.hh.DG11.home.morecouponlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponListSecondAdapter extends RecyclerView.Adapter<CouponListSecondAdapter.MyViewHolder> {
    /*优惠券列表*/
    private final List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> mDatas = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * False shows every coupon. True caps the count at three once there are more than three.
     */
    private boolean isShowThreeCount = false;
    public CouponListSecondAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null or empty input leaves the list empty, and items are copied into the adapter's own list.
     */
    public void addAllData(List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Example: with 5 coupons and isShowThreeCount true the list shows 3, and with 2 coupons
        // it shows 2 either way. The cap only hides trailing items, since binding still reads
        // mDatas by position.
        if (mDatas.size() > 3) {
            if(!isShowThreeCount){
                return mDatas.size();
            }else {
                return 3;
            }
        }else{
            return mDatas.size();
        }
    }

    /*优惠券点击事件*/
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    /*设置是否展开还是收起*/
    public void setShowThreeCount(boolean showThreeCount) {
        isShowThreeCount = showThreeCount;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Without a first title the label is hidden, not left showing a recycled row's text. The
        // badge below sets its visibility both ways for the same reason.
        if (!TextUtils.isEmpty(mDatas.get(position).getMallCouponTypeFirstTitle())) {
            holder.myCouponCouponTitle.setVisibility(View.VISIBLE);
            holder.myCouponCouponTitle.setText(mDatas.get(position).getMallCouponTypeFirstTitle());
        } else {
            holder.myCouponCouponTitle.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(mContext, mDatas.get(position).getMallLogo(), holder.couponIcon);
        /*角标*/
        if (!TextUtils.isEmpty(mDatas.get(position).getCornerPic())) {
            // The badge loads without a placeholder and only when a URL is present; otherwise the
            // view is hidden.
            GlideUtils.loadImageNoPlaceholder(mContext, mDatas.get(position).getCornerPic(), holder.couponCornerPic);
            holder.couponCornerPic.setVisibility(View.VISIBLE);
        } else {
            holder.couponCornerPic.setVisibility(View.GONE);
        }
        // The coupon title takes priority, and the mall name is the fallback when the title is
        // null or empty.
        if(!TextUtils.isEmpty(mDatas.get(position).getCouponTitle())){
            holder.mallName.setText(mDatas.get(position).getCouponTitle());
        }else {
            holder.mallName.setText(mDatas.get(position).getMallName());
        }

        holder.couponValue.setText(mDatas.get(position).getTypeValue());
        holder.couponValueSub.setText(mDatas.get(position).getSubTypeValue());
        int couponReceiveCount = mDatas.get(position).getCouponReceiveCount();
        String receiveText;
        // Counts from 10000 upward show as ten-thousands with one truncated decimal. For 12345,
        // 12345/10000 gives 1 and 2345/1000 gives 2, so the text is 已领1.2w, while 9999 stays
        // 已领9999.
        if (couponReceiveCount < 10000) {
            receiveText = "已领" + couponReceiveCount;
        } else {
            receiveText = "已领" + (couponReceiveCount / 10000) + "." + (couponReceiveCount % 10000) / 1000 + "w";
        }
        holder.couponReceiveCount.setText(receiveText);
        // The collect button sends onItemClick and the whole row sends onItemViewClick.
        holder.couponCollection.setOnClickListener(v -> {
            // The listener is read at click time, so setting it after binding still takes effect.
            // The position used is the one captured when the row was bound.
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(mDatas.get(position), holder.couponCollection, holder.couponReceiveCount);

        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null)
                mItemClickListener.onItemViewClick(mDatas.get(position), holder.couponCollection, holder.couponReceiveCount);

        });
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_coupon, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mycoupon_icon)
        ImageView couponIcon;
        @BindView(R.id.mall_name)
        TextView mallName;
        @BindView(R.id.mycoupon_coupon_title)
        TextView myCouponCouponTitle;
        @BindView(R.id.coupon_value)
        TextView couponValue;
        @BindView(R.id.coupon_value_sub)
        TextView couponValueSub;
        @BindView(R.id.coupon_receive_count)
        TextView couponReceiveCount;
        @BindView(R.id.coupon_collection)
        Button couponCollection;
        @BindView(R.id.mycoupon_cornerpic)
        ImageView couponCornerPic;

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, and they stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implementations receive the tapped coupon plus that row's collect button and received-count
     * view.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button couponCollection, TextView couponReceiveCount);

        void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button couponCollection, TextView couponReceiveCount);

        void onPriceStepInfoClick();
    }
}
