/*
 * Shows a mall's promotions as rows of a colored type tag plus a description. addAllData replaces
 * the list the adapter owns and rebinds everything. Each bind picks the tag's background and text
 * color from the promotion id and hides either view when its text source is empty. Row taps go to
 * an optional listener that receives no row data.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠信息 Adapter
 */
public class GoodsDetailMallPromotionsAdapter extends RecyclerView.Adapter<GoodsDetailMallPromotionsAdapter.MViewHolder> {

    /**
     * Owned by the adapter and final; callers change it only through addAllData, which copies the
     * given entries in.
     */
    private final ArrayList<GoodsDetailResponse.ObjBean.SkuDetialBean.MallPromotionsBean> mList = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;


    public void addAllData(List<GoodsDetailResponse.ObjBean.SkuDetialBean.MallPromotionsBean> mallPromotions) {
        // Clearing first means a null or empty argument leaves the list empty instead of keeping
        // the old promotions.
        mList.clear();

        if (mallPromotions != null && mallPromotions.size() > 0) {
            mList.addAll(mallPromotions);
        }

        // A full refresh, since any number of rows may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, int position) {
        if (!TextUtils.isEmpty(mList.get(position).id)) {
            // Ids other than the two cases keep this discount drawable and get white text.
            int id = R.drawable.icon_mall_promotion_discount;
            switch (mList.get(position).id) {
                case "13":// 赠券
                    id = R.drawable.icon_mall_promotion_coupon;
                    // Every branch sets the text color, so a recycled holder never keeps the
                    // previous row's color.
                    mViewHolder.mallPromotionTitle.setTextColor(ContextCompat.getColor(mViewHolder.itemView.getContext(), R.color.white));
                    break;
                case "8":// 减钱
                    id = R.drawable.icon_mall_promotion_reduce;
                    mViewHolder.mallPromotionTitle.setTextColor(ContextCompat.getColor(mViewHolder.itemView.getContext(), R.color.orange_di));
                    break;
                default:
                    mViewHolder.mallPromotionTitle.setTextColor(ContextCompat.getColor(mViewHolder.itemView.getContext(), R.color.white));
                    break;
            }
            // Background, visibility and text are applied after the switch, so all ids share one
            // path.
            mViewHolder.mallPromotionTitle.setBackground(ContextCompat.getDrawable(mViewHolder.itemView.getContext(), id));
            mViewHolder.mallPromotionTitle.setVisibility(View.VISIBLE);
            mViewHolder.mallPromotionTitle.setText(mList.get(position).typeText);
        } else {
            // Whether the tag shows depends only on id being non-empty, not on typeText.
            mViewHolder.mallPromotionTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mList.get(position).cnDescription)  ) {
            mViewHolder.mallPromotionContent.setVisibility(View.VISIBLE);
            mViewHolder.mallPromotionContent.setText(mList.get(position).cnDescription);
        } else {
            mViewHolder.mallPromotionContent.setVisibility(View.GONE);
        }
        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; taps are ignored until one is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_detail_mall_promotion_item, viewGroup, false);
        return new MViewHolder(view);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mall_promotion_title)
        TextView mallPromotionTitle;
        @BindView(R.id.mall_promotion_content)
        TextView mallPromotionContent;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Carries no position or promotion, so a handler can only react to the fact that some row
         * was tapped.
         */
        void onItemClick();
    }

}
