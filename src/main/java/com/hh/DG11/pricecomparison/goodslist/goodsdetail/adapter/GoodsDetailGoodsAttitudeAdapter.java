/*
 * Shows each SKU property of the goods detail as one RecyclerView row with the text "name :
 * value". Rows are inflated from recyclerview_item_goods_detail_goods_attitude and filled in
 * onBindViewHolder from the list given to the constructor.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;

import java.util.List;

/**
 * Description: 商品详情----商品属性recyclerView 的 Adapter
 */
public class GoodsDetailGoodsAttitudeAdapter extends RecyclerView.Adapter<GoodsDetailGoodsAttitudeAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    public List<GoodsDetailResponse.ObjBean.SkuDetialBean.PropertysBean> mDatas;

    private final Context mContext;
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String str);
    }

    public GoodsDetailGoodsAttitudeAdapter(Context context, List<GoodsDetailResponse.ObjBean.SkuDetialBean.PropertysBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // For example, a property with name "颜色" and value "红" is shown as "颜色 : 红".
        holder.attitudeText.setText(mDatas.get(position).name + " : " + mDatas.get(position).value);
    }

    @Override
    public GoodsDetailGoodsAttitudeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_goods_detail_goods_attitude, parent, false);
        return new GoodsDetailGoodsAttitudeAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives every row its own type, so holders are not shared
        // between positions.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView attitudeText;

        public MyViewHolder(View view) {
            super(view);
            attitudeText = (TextView) view.findViewById(R.id.tv_goods_detail_goods_attitude);
        }
    }
}
