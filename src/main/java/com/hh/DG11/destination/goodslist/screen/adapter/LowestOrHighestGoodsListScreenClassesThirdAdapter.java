/*
 * Shows the third-level categories as tappable chips in a RecyclerView and lets the user pick one
 * of them. The field isSelect holds the picked index into the data list, or -1 when nothing is
 * picked. That value decides both how many rows exist and how each row is drawn. A tap toggles
 * isSelect, reports a category id and name to the listener set through setOnItemClickListener, and
 * then rebinds the whole list.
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

import java.util.List;

public class LowestOrHighestGoodsListScreenClassesThirdAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListScreenClassesThirdAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * -1 means nothing is picked and all categories are listed; any other value must be a valid
     * index into mDatas.
     */
    private int isSelect=-1;

    public LowestOrHighestGoodsListScreenClassesThirdAdapter(Context context, List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With a pick, only the picked chip is shown, so the count drops from mDatas.size() to 1.
        if (isSelect==-1){
            return mDatas.size();
        }
        return 1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    /**
     * Does not refresh the list; the caller must notify the adapter for the new row count and
     * style to appear.
     */
    public void setSelect(int select) {
        isSelect =select;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (isSelect == -1){
            holder.textView.setBackgroundResource(R.drawable.goods_list_screen_text);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.deleteIcon.setVisibility(View.GONE);
            holder.textView.setText(mDatas.get(position).categoryName);
        }else {
            holder.textView.setBackgroundResource(R.drawable.goods_list_screen_text_select);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // In single-row mode the position is always 0, so the label comes from the stored
            // index instead.
            holder.textView.setText(mDatas.get(isSelect).categoryName);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped item is fixed before isSelect changes below; if it were computed
                // afterwards, a clearing tap would see -1 and report row 0 instead of the picked
                // category.
                final int picked = isSelect==-1 ? position : isSelect;
                String categoryId = mDatas.get(picked).categoryId;
                // For example, tapping row 2 sets isSelect to 2 and reports that item's id.
                // Tapping the single remaining chip then sets -1 and reports the id cut at the
                // last '-', so '3-12-45' becomes '3-12'.
                if (isSelect==-1){
                    isSelect =position;
                }else {
                    isSelect =-1;
                    // Clearing reports the parent category id (the part before the last "-"),
                    // like the second row does, so the filter goes back to the second level.
                    categoryId = categoryId.substring(0, categoryId.lastIndexOf("-"));
                }
                // A listener must be set before any tap.
                mItemClickListener.onItemClick(categoryId,mDatas.get(picked).categoryName);
                // A full refresh is needed because the row count switches between 1 and the list
                // size.
                LowestOrHighestGoodsListScreenClassesThirdAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_lowest_highest_goods_list_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
            deleteIcon = view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand_delete);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(String categoryId,String categoryName);
    }

    /**
     * Returning the position gives every row its own view type, so holders are never reused
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
