package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class GoodsDetailPriceRAdapter extends RecyclerView.Adapter<GoodsDetailPriceRAdapter.MyViewHolder> {

    public List<GoodsDetailResponse.ObjBean.SkuDetialBean.PriceListBean> mDatas;
    /**
     * Decides whether the last row shows the coupon link.
     */
    private final Boolean getCoupon;
    private OnItemClickListener mItemClickListener;

    public GoodsDetailPriceRAdapter(Context context, List<GoodsDetailResponse.ObjBean.SkuDetialBean.PriceListBean> datas, Boolean getCoupons) {
        mDatas = datas;
        getCoupon = getCoupons;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public GoodsDetailPriceRAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_goods_detail_price_r, parent, false);
        return new GoodsDetailPriceRAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final GoodsDetailPriceRAdapter.MyViewHolder holder, final int position) {
        holder.priceNameText.setText(mDatas.get(position).priceTypeName + ":");
        final String rmbPriceText = "\uffe5" + (StringUtils.amountFormat(String.valueOf(mDatas.get(position).inLandPrice)));
        SpannableString ss = new SpannableString(rmbPriceText);
        int index = rmbPriceText.indexOf(".");
        if (index > 0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            ss.setSpan(sizeSpan, index, rmbPriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.priceValueText.setText(ss);
        // Currency code and amount are joined without a space, e.g. " (USD25.00)" when the
        // formatted amount is 25.00.
        holder.priceOtherText.setText(" (" + mDatas.get(position).currencyType + (StringUtils.amountFormat(String.valueOf(mDatas.get(position).originalPrice))) + ")");
        // Only the last row can show the link, so it appears at most once per list.
        if (getCoupon && position == mDatas.size() - 1) {
            holder.couponText.setVisibility(View.VISIBLE);
        } else {
            holder.couponText.setVisibility(View.GONE);
        }
        // The handler is attached on every row, but the link can only be tapped where it is
        // visible.
        holder.couponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick();
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView priceNameText;
        TextView priceValueText;
        TextView priceOtherText;
        TextView couponText;

        public MyViewHolder(View view) {
            super(view);
            priceNameText = (TextView) view.findViewById(R.id.text_price_name);
            priceValueText = (TextView) view.findViewById(R.id.text_price_value);
            priceOtherText = (TextView) view.findViewById(R.id.text_price_other);
            couponText = (TextView) view.findViewById(R.id.coupon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
