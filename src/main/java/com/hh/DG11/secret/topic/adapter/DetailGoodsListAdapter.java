/*
 * Shows a row of goods images for a topic detail, loading each item's master image with
 * GlideUtils. A tap hands the item's id, mall id and goods type to the OnItemClickListener. That
 * listener must be registered before any tap, because the handler calls it without a null check.
 * The list is fixed at construction and may be null, which counts as empty.
 */
package com.hh.DG11.secret.topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.TopicDetailResponseBean;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class DetailGoodsListAdapter extends RecyclerView.Adapter<DetailGoodsListAdapter.MyViewHolder> {

    private final List<TopicDetailResponseBean.ObjBean.GoodsListBean> mDatas;

    private final Context mContext;

    private final LayoutInflater inflater;

    public DetailGoodsListAdapter(Context mContext, List<TopicDetailResponseBean.ObjBean.GoodsListBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String detail_id, String mallId, String goodType);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;

        public MyViewHolder(View view) {
            super(view);
            goodsImage = view.findViewById(R.id.img_global_goods_list_item);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        GlideUtils.loadImage(mContext, mDatas.get(position).getMasterImage(), holder.goodsImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mall id that StringUtils.isNotEmpty rejects is replaced by an empty string, so
                // the listener gets "" rather than the raw value.
                mItemClickListener.onItemClick(v, mDatas.get(position).getId(), StringUtils.isNotEmpty(mDatas.get(position).getMallId()) ? mDatas.get(position).getMallId() : "", mDatas.get(position).getGoodType());
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same index.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused because every item inflates the same goods layout.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recyclerview_item_global_goods_list, parent, false);
        return new MyViewHolder(view);
    }
}
