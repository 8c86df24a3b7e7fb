/*
 * Shows goods as tappable images and passes the tapped item's fields to a listener. The
 * constructor keeps the caller's list, which getItemCount reads for its size. onCreateViewHolder
 * inflates one item layout, and MyViewHolder keeps its ImageView. onBindViewHolder loads the
 * item's masterImage through GlideUtils and attaches a click handler. That handler reports the
 * item's id, mallId and goodType, and it calls the listener directly, so one must be set with
 * setOnItemClickListener before the first tap.
 */
package com.hh.DG11.my.mysecret.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class GlobalGoodsListAdapter extends RecyclerView.Adapter<GlobalGoodsListAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Holds the caller's list by reference, so later changes to it appear only once the caller
     * notifies the adapter.
     */
    private final List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.GoodsListBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    public GlobalGoodsListAdapter(Context context, List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.GoodsListBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        /**
         * mallId arrives as an empty string when StringUtils.isNotEmpty rejects the stored value,
         * while id and goodsType pass through as stored.
         */
        void onItemClick(View view, String id, String mallId,String goodsType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).masterImage, holder.goodsImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at tap time using the position captured at bind, so the
                // values come from whatever item holds that index when tapped.
                mItemClickListener.onItemClick(v, mDatas.get(position).id, StringUtils.isNotEmpty(mDatas.get(position).mallId)?mDatas.get(position).mallId:"",mDatas.get(position).goodType);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_global_goods_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position; for example, rows 0 and 5 never share a holder.
        return position;
    }

    /**
     * 得到某个条目的某个控件对象
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage;

        public MyViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.img_global_goods_list_item);
        }
    }
}
