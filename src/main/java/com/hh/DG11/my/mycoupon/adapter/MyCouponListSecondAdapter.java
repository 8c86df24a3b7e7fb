/*
 * Shows one mall's coupons with title, logo, optional corner picture, value texts and an expired
 * style based on each coupon's end time. getItemCount limits the list to three when
 * isShowThreeCount is set and there are more than three coupons. Taps on the item or its button
 * call onItemClick, while long presses are reported only for expired coupons. Each holder saves
 * the layout's original text colours when it is created, so the grey expired colour can be undone
 * when the holder is reused.
 */
package com.hh.DG11.my.mycoupon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyCouponListSecondAdapter extends RecyclerView.Adapter<MyCouponListSecondAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The list passed in is stored as it is. A null list gives zero items.
     */
    private final List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> mDatas;
    /**
     * False by default, so every coupon is shown until the outer row's toggle collapses the list.
     */
    private boolean isShowThreeCount = false;

    public MyCouponListSecondAdapter(Context context,
                                     List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> datas) {
        mContext = context;
        this.mDatas = datas;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mycoupon_cornerpic)
        ImageView couponCornerPic;
        @BindView(R.id.mycoupon_coupon_title)
        TextView myCouponCouponTitle;
        @BindView(R.id.mycoupon_icon)
        ImageView couponIcon;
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
        /**
         * These are read in the constructor before any bind changes the text colour, so they keep
         * the layout's own colours for later restoring.
         */
        ColorStateList mallNameColors;
        ColorStateList couponValueColors;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mallNameColors = mallName.getTextColors();
            couponValueColors = couponValue.getTextColors();
        }
    }


    /**
     * For example, five coupons with the flag set give 3, five with the flag cleared give 5, and
     * two give 2 either way.
     */
    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        } else {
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
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * This only stores the flag and does not notify. The caller must refresh afterwards, as the
     * outer toggle does with notifyDataSetChanged.
     */
    public void setShowThreeCount(boolean isShowThree) {
        isShowThreeCount = isShowThree;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // An empty title hides the view with GONE, so it takes no space in the item.
        if (!TextUtils.isEmpty(mDatas.get(position).getMallCouponTypeFirstTitle())) {
            holder.myCouponCouponTitle.setVisibility(View.VISIBLE);
            holder.myCouponCouponTitle.setText(mDatas.get(position).getMallCouponTypeFirstTitle());
        } else {
            holder.myCouponCouponTitle.setVisibility(View.GONE);
        }

        //加载默认店铺图片
        GlideUtils.loadImage(mContext, mDatas.get(position).getMallLogo(), holder.couponIcon);

        // The corner picture is loaded and shown only when a URL is present, and hidden otherwise.
        if (!TextUtils.isEmpty(mDatas.get(position).getCornerPic())) {
            GlideUtils.loadImageNoPlaceholder(mContext, mDatas.get(position).getCornerPic(), holder.couponCornerPic);
            holder.couponCornerPic.setVisibility(View.VISIBLE);
        } else {
            holder.couponCornerPic.setVisibility(View.GONE);
        }

        // The coupon title takes priority, and the mall name is the fallback when the title is
        // empty.
        if (!TextUtils.isEmpty(mDatas.get(position).getCouponTitle())) {
            holder.mallName.setText(mDatas.get(position).getCouponTitle());
        } else {
            holder.mallName.setText(mDatas.get(position).getMallName());
        }
        holder.couponValue.setText(mDatas.get(position).getTypeValue());
        holder.couponValueSub.setText(mDatas.get(position).getSubTypeValue());

        // The receive count is hidden for every coupon.
        holder.couponReceiveCount.setVisibility(View.GONE);
        // The calendar starts at the current time and is moved to the end date only when an end
        // time exists.
        Calendar currentTime = Calendar.getInstance();
        if (!TextUtils.isEmpty(mDatas.get(position).getEndTime())) {
            // Only the first ten characters are parsed, so a non-empty end time shorter than ten
            // characters makes substring throw.
            Date endDate = StringUtils.stringToDate(mDatas.get(position).getEndTime().substring(0, 10));
            currentTime.setTime(endDate);
        }

        boolean isLose;
        // A coupon counts as expired once the current time is later than the end date's timestamp.
        if (System.currentTimeMillis() > currentTime.getTimeInMillis()) {
            isLose = true;
        } else {
            isLose = false;
        }

        // These views are reset when the coupon is not expired, so a recycled holder does not keep
        // the expired look from an earlier item.
        if (isLose) {
            holder.couponCollection.setVisibility(View.GONE);
            holder.loseCouponImg.setVisibility(View.VISIBLE);
            int color = mContext.getResources().getColor(R.color.login_view_color);
            holder.mallName.setTextColor(color);
            holder.couponValue.setTextColor(color);
        } else {
            holder.couponCollection.setVisibility(View.VISIBLE);
            holder.loseCouponImg.setVisibility(View.GONE);
            holder.mallName.setTextColor(holder.mallNameColors);
            holder.couponValue.setTextColor(holder.couponValueColors);
        }

        // The button's text, colour and background are the same for expired and active coupons.
        // Only its visibility changes with expiry.
        holder.couponCollection.setText("去使用");
        holder.couponCollection.setTextColor(ContextCompat.getColor(mContext, R.color.shoplist_RMB_text));
        holder.couponCollection.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_coupon_get_bg));

        // The position captured at bind time picks the coupon that is passed to onItemClick.
        holder.couponCollection.setOnClickListener(view -> {
            mItemClickListener.onItemClick(mDatas.get(position));
        });


        // The lambda below needs an effectively final copy of isLose.
        boolean finalIsLose = isLose;
        // Returning true consumes every long press, even on active coupons, so a normal click does
        // not follow it.
        holder.itemView.setOnLongClickListener(view -> {
            if (finalIsLose) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemLongClick(mDatas.get(position), position);
                }
            }
            return true;
        });

        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mDatas.get(position));
            }
        });

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with the adapter's context, and parent is passed only for layout
        // parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_coupon, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Long clicks report only the position within this inner list. The outer adapter adds the mall
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean item);

        void onItemLongClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean item, final int position);
    }

}
