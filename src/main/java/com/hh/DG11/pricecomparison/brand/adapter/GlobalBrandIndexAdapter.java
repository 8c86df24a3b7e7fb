/*
 * Shows the index keys of the brand list as a column of entries: the key "HOT" appears as an image
 * with its text hidden, and any other key appears as text. A tap reports only the adapter
 * position, so the caller must map it back to its own list of keys.
 */
package com.hh.DG11.pricecomparison.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.List;

public class GlobalBrandIndexAdapter extends RecyclerView.Adapter<GlobalBrandIndexAdapter.MyViewHolder> {

    private final List<String> mDatas;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;

    public GlobalBrandIndexAdapter(Context context, List<String> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item点击回调
         */
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both views have their visibility set in each branch, so a reused holder never keeps the
        // other branch's state.
        if (mDatas.get(position).equals("HOT")) {
            holder.hotImageView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.hotImageView.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(mDatas.get(position));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound; the listener must already be set, since
                // it is called without a null check.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public GlobalBrandIndexAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        //通过LayoutInflater的from()方法获取一个LayoutInflater的实例
        //再通过inflate()方法加载item布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.recyclerview_item_price_comparison_fragment_global_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView hotImageView;
        TextView nameView;

        public MyViewHolder(View view) {
            super(view);
            hotImageView = (ImageView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_index_hot);
            nameView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_index_name);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the position they were created
        // for.
        return position;
    }
}
