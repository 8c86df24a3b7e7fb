/*
 * Lists H5 coupon activities. Each row loads its icon through GlideUtils, shows the name and a
 * start-to-end date range, and opens the entry's page link in WebViewActivity when tapped. The
 * list passed to the constructor is kept and changed in place by addAllData and clear, and both
 * then ask for a full redraw. Rows inflate item_goods_detail_coupon_h5_list, and Butter Knife
 * binds the holder's views.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model.DiscountCouponActivityListResponse;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.webview.WebViewActivity;

import java.util.List;

public class GoodsDetailCouponH5Adapter extends RecyclerView.Adapter<GoodsDetailCouponH5Adapter.MyViewHolder> {
    private final List<DiscountCouponActivityListResponse.ObjBean.H5ActivityListBean> mDatas;
    private final Context mContext;

    public GoodsDetailCouponH5Adapter(Context mContext, List<DiscountCouponActivityListResponse.ObjBean.H5ActivityListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void addAllData(List<DiscountCouponActivityListResponse.ObjBean.H5ActivityListBean> data) {
        {
            // With a null list from the constructor, both replacing and clearing do nothing.
            if (mDatas != null) {
                mDatas.clear();
                // Null or empty input still clears the old entries and notifies, so passing an
                // empty list empties the screen.
                if (data != null && data.size() > 0) {
                    mDatas.addAll(data);
                }
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one position is never recycled
        // for another and every row keeps its own holder.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).iconLink, holder.itemGoodsDetailPic);
        holder.goodDetailTitle.setText(mDatas.get(position).name);
        // Both times go through longToDate and are joined with a tilde, giving "start~end".
        holder.goodDetailTime.setText(String.format("%s~%s", StringUtils.longToDate(mDatas.get(position).startTime), StringUtils.longToDate(mDatas.get(position).endTime)));
        // A new listener is set on each bind and keeps this position, so a tap opens the entry at
        // that position as it stands when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the list has been cleared after binding, a tap on a row still on screen
                // opens nothing.
                if (mDatas.size() > 0) {
                    FastClick.click(v);
                    // Passes the entry's page link, an empty string and its shareable flag.
                    WebViewActivity.newInstance(mContext, mDatas.get(position).pageLink, "", mDatas.get(position).shareable);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_coupon_h5_list, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_detail_pic)
        ImageView itemGoodsDetailPic;
        @BindView(R.id.good_detail_title)
        TextView goodDetailTitle;
        @BindView(R.id.good_detail_time)
        TextView goodDetailTime;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
