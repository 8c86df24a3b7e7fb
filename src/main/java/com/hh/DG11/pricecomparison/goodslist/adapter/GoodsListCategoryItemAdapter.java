/*
 * Fills the nested grid under one parent category: each cell shows a subcategory name in a fixed
 * resource colour and reports that subcategory's categoryId through OnItemClickListener when
 * tapped. GoodsListCategoryAdapter creates one instance per bind and sets the listener right
 * after, so clicks reach the host through the parent adapter.
 */
package com.hh.DG11.pricecomparison.goodslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model.GoodsListCategoryFromCategoryResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class GoodsListCategoryItemAdapter extends RecyclerView.Adapter<GoodsListCategoryItemAdapter.MyViewHolder> {
    /**
     * Subcategories of one parent, as given; null counts as zero cells.
     */
    private final List<GoodsListCategoryFromCategoryResponse.ObjBean.CategoryTreeVoBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Set by the parent adapter right after construction; the click handler in onBindViewHolder
     * calls it without a null check.
     */
    private OnItemClickListener mItemClickListener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView categoryNameView;
        SwipeMenuRecyclerView categoryRecyclerView;
        public MyViewHolder(View view) {
            super(view);
            categoryNameView = view.findViewById(R.id.recycler_item_goods_list_activity_category_pop_name);
            categoryRecyclerView = view.findViewById(R.id.swipe_recycler_recycler_item_goods_list_activity_category_pop);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String categoryId);
    }

    public GoodsListCategoryItemAdapter(Context context, final List<GoodsListCategoryFromCategoryResponse.ObjBean.CategoryTreeVoBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener i) {
        mItemClickListener = i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled for the same cell.
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout that the parent adapter inflates.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_goods_list_activity_category_pop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.categoryNameView.setText(mDatas.get(position).categoryName);
        // Applied on every bind from a colour resource; the parent adapter sets no colour, so its
        // titles keep the layout's colour.
        holder.categoryNameView.setTextColor(mContext.getResources().getColor(R.color.two_scort));
        holder.categoryNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the subcategory id for the position captured when this cell was bound.
                mItemClickListener.onItemClick(mDatas.get(position).categoryId);
            }
        });
    }
}
