/*
 * Binds items from the response's use coupon list into RecyclerView rows built from the same union
 * coupon layout as the other adapter, but with a greyed style. Each bind sets the grey background,
 * grey text on the name, type and region, and a visible disabled marker. It then loads the logo
 * and optional corner tag and writes the received count and region. A tap on a row calls the
 * listener registered through setOnItemClickListener with the bound position.
 */
package com.hh.DG11.my.unioncoupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.unioncoupon.model.UnionCouponListResponse;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class UsableUnionCouponListAdapter extends RecyclerView.Adapter<UsableUnionCouponListAdapter.MyViewHolder> {


    private final Context mContext;
    /**
     * The list is held as the same reference that was passed in; getItemCount treats null as
     * empty.
     */
    private final List<UnionCouponListResponse.ObjBean.UseCouponVoListBean> mDatas;

    private final LayoutInflater inflater;

    public UsableUnionCouponListAdapter(Context context, List<UnionCouponListResponse.ObjBean.UseCouponVoListBean> data) {
        this.mContext = context;
        this.mDatas = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so no bind ever reaches mDatas.get.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Uses the parent's context and does not attach, leaving attachment to RecyclerView and
         // keeping the parent's layout params.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_union_coupon_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    //定义接口
    public interface OnItemClickListener {
        /**
         * Called with the tapped row view and the position captured when it was bound.
         */
        void onItemClick(View view, int pos);
    }

    private OnItemClickListener mItemClickListener;

    //设置接口
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The background, text colours and disabled-marker visibility are reassigned on every bind
        // because a recycled holder keeps whatever was set last.
        holder.rootLayout.setBackgroundResource(R.drawable.dis_coupon_bg);
        holder.scopeName.setTextColor(Color.parseColor("#787878"));
        holder.typeText.setTextColor(Color.parseColor("#787878"));
        holder.regionText.setTextColor(Color.parseColor("#787878"));
        holder.disabledImage.setVisibility(View.VISIBLE);
        // Only a non-null, non-empty cornerPic makes the tag visible and loads it; otherwise the
        // tag is hidden so a reused row drops an earlier image.
        if ((mDatas.get(position).cornerPic != null)&&(mDatas.get(position).cornerPic.length() > 0)){
            holder.tagImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext,mDatas.get(position).cornerPic,holder.tagImage);
        }else{
            holder.tagImage.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(mContext,mDatas.get(position).scopeLogo,holder.logoImage);
        // The count becomes a string and passes through StringUtils.getBigNumber; the result
        // follows the 已领 prefix, so a count of 0 gives 已领 plus getBigNumber("0").
        holder.receivedCount.setText("已领"+StringUtils.getBigNumber(String.valueOf(
                mDatas.get(position).couponReceiveCount)));
        holder.scopeName.setText(mDatas.get(position).scopeValue);
        holder.typeText.setText(mDatas.get(position).typeValue);
        // Shows the country name followed by 商户; a null name produces "null商户".
        holder.regionText.setText(mDatas.get(position).countryName+"商户");

        // Each bind replaces the row's click listener and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                // Runs after FastClick.click(view) and passes on the view and the captured
                // position.
                mItemClickListener.onItemClick(view, position);
            }
        });

    }


    /**
     * Keeps the row's child views, found once per inflated row, for reuse on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        ImageView tagImage;
        ImageView logoImage;
        TextView receivedCount;
        TextView scopeName;
        TextView typeText;
        TextView regionText;
        ImageView disabledImage;

        public MyViewHolder(View v) {
            super(v);

            rootLayout = (RelativeLayout) v.findViewById(R.id.unionpay_item_rl);
            tagImage = (ImageView) v.findViewById(R.id.unionpay_item_tag);
            logoImage = (ImageView) v.findViewById(R.id.unionpay_item_img);
            receivedCount = (TextView) v.findViewById(R.id.unionpay_item_count);
            scopeName = (TextView) v.findViewById(R.id.unionpay_item_name);
            typeText = (TextView) v.findViewById(R.id.unionpay_item_favorable);
            regionText = (TextView) v.findViewById(R.id.unionpay_item_region);
            disabledImage = (ImageView) v.findViewById(R.id.unionpay_item_disabledImg);

        }
    }

}
