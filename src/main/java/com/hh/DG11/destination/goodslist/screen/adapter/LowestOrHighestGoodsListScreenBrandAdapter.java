/*
 * Shows brands as selectable chips in a RecyclerView. Selection lives in a caller-owned map from
 * position to flag, passed in through select(), and binding styles each chip from that map. A tap
 * only reports the position and brand id to the listener, so the caller must update the map and
 * refresh the adapter.
 */
package com.hh.DG11.destination.goodslist.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;

import java.util.HashMap;
import java.util.List;

public class LowestOrHighestGoodsListScreenBrandAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListScreenBrandAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> mDatas;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Must be set through select() before the first bind and must hold an entry for every
     * position, because a missing entry unboxes null and throws.
     */
    private HashMap<Integer, Boolean> isSelect;
    private OnItemClickListener mItemClickListener;

    /**
     * Stores the map itself, not a copy, so the caller's later changes show on the next bind; it
     * does not call notifyDataSetChanged.
     */
    public void select(HashMap<Integer, Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String carName);
    }

    public LowestOrHighestGoodsListScreenBrandAdapter(Context context, List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
            deleteIcon = (ImageView) view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    //prepare for bind data
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (isSelect.get(position)) {
            holder.nameView.setBackgroundResource(R.drawable.goods_list_screen_text_select);
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setBackgroundResource(R.drawable.goods_list_screen_text);
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.deleteIcon.setVisibility(View.GONE);
        }
        holder.nameView.setText(mDatas.get(position).chineseName);
        // The listener is read at click time, so setOnItemClickListener must be called before any
        // chip is tapped.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position, mDatas.get(position).brandId);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_lowest_highest_goods_list_brand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
