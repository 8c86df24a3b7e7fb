/*
 * RecyclerView adapter for the steps of a price breakdown; each row shows a price with a yuan sign
 * and a symbol beside it. addAllData replaces the adapter's own list and refreshes every row. Rows
 * are inflated from one layout and filled in onBindViewHolder.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠明细：横向展示每一步的价格与符号
 */
public class PriceStepInfoAdatper extends RecyclerView.Adapter<PriceStepInfoAdatper.MyViewHolder> {

    private final Context mContext;
    /**
     * The adapter's own list: the caller's elements are copied in, so later changes to the
     * caller's list do not show until addAllData is called again.
     */
    private final List<GoodsDetailResponse.ObjBean.SkuDetialBean.PriceListBean.PriceStepInfoVo> mList = new ArrayList<>();

    public PriceStepInfoAdatper(Context context) {
        mContext = context;
    }

    /**
     * 替换全部数据；null 或空列表时清空
     */
    public void addAllData(List<GoodsDetailResponse.ObjBean.SkuDetialBean.PriceListBean.PriceStepInfoVo> list) {
        // Clearing first means a null or empty argument leaves no rows, and the full refresh runs
        // in every case.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_price_step_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GoodsDetailResponse.ObjBean.SkuDetialBean.PriceListBean.PriceStepInfoVo bean = mList.get(position);
        // The yuan sign is put in front of whatever amountFormat returns for the text form of
        // price.
        holder.priceText.setText("￥" + StringUtils.amountFormat(String.valueOf(bean.price)));
        holder.symbolText.setText(StringUtils.checkNotNull(bean.symbol));
    }

    /**
     * Holds the two text views so that each bind does not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView priceText;
        TextView symbolText;

        MyViewHolder(View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.price_step_info_price);
            symbolText = itemView.findViewById(R.id.price_step_info_symbol);
        }
    }
}
