/*
 * Renders one country's coupons as cards, each with an optional corner tag, scope logo, scope and
 * discount text, region label and received count. The adapter keeps the list it is given rather
 * than a copy, so addAllData and clear change the caller's list in place before refreshing the
 * view. A tap logs a Umeng analytics event, labelled with the couponId when one exists. It then
 * passes the whole coupon bean to the OnItemClickListener, which must be set beforehand.
 */
package com.hh.DG11.home.unionpaycoupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UnionPayCouponListItemAdapter extends RecyclerView.Adapter<UnionPayCouponListItemAdapter.MyViewHolder>{
    private final Context mContext;

    private final List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean> mDatas;

    private OnItemClickListener mItemClickListener;
    /**
     * 自定义的Item的点击事件
     *
     */
    public interface OnItemClickListener {
        void onItemClick(PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean content);
    }
    public void addAllData(List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean> couponVoList) {
        // When the adapter was built with a null list, both addAllData and clear do nothing, not
        // even notify.
        if (null != mDatas) {
            mDatas.clear();
            // Null or empty input leaves the list cleared, and the view is still refreshed to show
            // zero rows.
            if (null != couponVoList && couponVoList.size()>0) {
                mDatas.addAll(couponVoList);
            }
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (null != mDatas) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * 构造方法
     * @param context 上下文
     * @param datas 显示数据
     */
    public UnionPayCouponListItemAdapter(Context context, List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean> datas){
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never reads it.
        return mDatas==null?0:mDatas.size();
    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The corner tag is shown and loaded through GlideUtils only when cornerPic is non-empty;
        // otherwise it is hidden. Because this adapter uses a single view type, holders are reused
        // across positions, so a reused holder does not keep a previous coupon's tag.
        if (StringUtils.isNotEmpty(mDatas.get(position).cornerPic)) {
            holder.tagImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, mDatas.get(position).cornerPic, holder.tagImage);
        } else {
            holder.tagImage.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(mContext, mDatas.get(position).scopeLogo, holder.iconImage);

        holder.scopeText.setText(mDatas.get(position).scopeValue);
        holder.favorableText.setText(mDatas.get(position).typeValue);
        // The region label is the country name followed by a fixed suffix from the format string.
        holder.regionText.setText(String.format("%s商户",mDatas.get(position).countryName));
        // The received count is turned into a string, passed through StringUtils.getBigNumber, and
        // then given a fixed prefix.
        holder.receiveCountText.setText(String.format("已领%s", StringUtils.getBigNumber(String.valueOf(mDatas.get(position).couponReceiveCount))));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtils.isNotEmpty(mDatas.get(position).couponId)){
                    // Both branches log the same event id; the couponId is attached as the label
                    // only when it is non-empty.
                    MobclickAgent.onEvent(mContext,"home_UnionPayList_coupons_click",mDatas.get(position).couponId);
                }else{
                    MobclickAgent.onEvent(mContext,"home_UnionPayList_coupons_click");
                }
                // The whole bean is passed on. Under UnionPayCouponListAdapter, this call is
                // relayed to that adapter's listener.
                mItemClickListener.onItemClick(mDatas.get(position));
            }
        });
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_union_pay_coupon_item, parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout itemLayout;
        ImageView tagImage;
        ImageView iconImage;
        TextView receiveCountText;
        TextView scopeText;
        TextView favorableText;
        TextView regionText;
        ImageView disabledImage;
        MyViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_union_pay_coupon_list_item);
            tagImage = (ImageView) view.findViewById(R.id.tag_union_pay_coupon_list_item);
            iconImage = (ImageView) view.findViewById(R.id.icon_union_pay_coupon_list_item);
            receiveCountText = (TextView) view.findViewById(R.id.count_union_pay_coupon_list_item);
            scopeText = (TextView) view.findViewById(R.id.name_union_pay_coupon_list_item);
            favorableText = (TextView) view.findViewById(R.id.favorable_union_pay_coupon_list_item);
            regionText = (TextView) view.findViewById(R.id.region_union_pay_coupon_list_item);
            disabledImage = (ImageView) view.findViewById(R.id.disabled_union_pay_coupon_list_item);
        }
    }
}
