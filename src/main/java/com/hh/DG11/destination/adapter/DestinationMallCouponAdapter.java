/*
 * Shows coupon banners in a RecyclerView. A coupon that has an advertisement picture shows that
 * picture. A coupon without one shows a second image instead. A tap on the picture sends the
 * coupon with its group flag, name, id and monitoring URL to the listener. A tap on the second
 * image sends the coupon with 0 and empty strings. The list is taken by reference at construction,
 * and addAll refills that same list in place.
 */
package com.hh.DG11.destination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class DestinationMallCouponAdapter extends RecyclerView.Adapter<DestinationMallCouponAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The list is shared with the caller. addAll clears and refills this same object, so the
     * caller's list changes too.
     */
    private final List<CountryIndexInfoResponse.ObjBean.CouponListBean> mDatas;

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CountryIndexInfoResponse.ObjBean.CouponListBean couponListBean, int isGroup, String couponName, String couponId, String monitorUrl);
    }

    public DestinationMallCouponAdapter(Context context, List<CountryIndexInfoResponse.ObjBean.CouponListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * couponList must not be null, since adding a null collection throws; the refill happens
     * before notifyDataSetChanged so the redraw sees the new items.
     */
    public void addAll(List<CountryIndexInfoResponse.ObjBean.CouponListBean> couponList) {
        mDatas.clear();
        mDatas.addAll(couponList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This null check covers a null list given to the constructor.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Exactly one of the two images is made visible in each branch, so a row never shows both
        // or neither.
        if (StringUtils.isNotEmpty(mDatas.get(position).advertisementPicUrl)) {
            holder.couponImage.setVisibility(View.VISIBLE);
            holder.couponImageMore.setVisibility(View.GONE);
            GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).advertisementPicUrl, holder.couponImage), holder.couponImage);
        } else {
            holder.couponImage.setVisibility(View.GONE);
            holder.couponImageMore.setVisibility(View.VISIBLE);
        }

        // Both click handlers call the listener without a null check, so it must be set before the
        // first tap.
        holder.couponImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position),
                        mDatas.get(position).isGroup,
                        mDatas.get(position).couponName,
                        mDatas.get(position).couponId,
                        mDatas.get(position).monitoringUrl);
            }
        });
        holder.couponImageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bean carries data here; the other arguments are fixed at 0 and empty
                // strings instead of the coupon's fields.
                mItemClickListener.onItemClick(mDatas.get(position), 0, "", "", "");
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_home_fragment_item_coupon, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView couponImage;
        ImageView couponImageMore;

        public MyViewHolder(View view) {
            super(view);
            couponImage = (ImageView) view.findViewById(R.id.recycler_item_home_fragment_item_coupon_image);
            couponImageMore = (ImageView) view.findViewById(R.id.recycler_item_home_fragment_item_coupon_image_more);
        }
    }
}
