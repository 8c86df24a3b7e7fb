/*
 * Shows a two-level category list: each row has a parent category name and, when the parent has
 * subcategories, a nested three-column grid run by GoodsListCategoryItemAdapter. Clicks from both
 * levels go to the one OnItemClickListener set on this adapter. The listener receives only a
 * category id, so the host can't tell a parent tap from a child tap. The list is the caller's own
 * object, so the caller must call a notify method after changing it.
 */
package com.hh.DG11.pricecomparison.goodslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.categoryfromcategory.model.GoodsListCategoryFromCategoryResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class GoodsListCategoryAdapter
        extends RecyclerView.Adapter<GoodsListCategoryAdapter.MyViewHolder> {
    /**
     * Rows to show, held as passed in; null is allowed and counts as zero rows.
     */
    private final List<GoodsListCategoryFromCategoryResponse.ObjBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Receives ids from the row titles and from every nested grid. It must be set before any
     * click, because both handlers call it without a null check.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Looks up the title view and the nested list view once, when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView categoryNameView;
        SwipeMenuRecyclerView categoryRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            categoryNameView = view.findViewById(R.id.recycler_item_goods_list_activity_category_pop_name);
            categoryRecyclerView = view.findViewById(R.id.swipe_recycler_recycler_item_goods_list_activity_category_pop);
        }
    }


    //条目点击监听
    public interface OnItemClickListener {
        /**
         * Receives the categoryId of whichever parent or child entry was tapped.
         */
        void onItemClick(String categoryId);
    }

    public GoodsListCategoryAdapter(Context context, final List<GoodsListCategoryFromCategoryResponse.ObjBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows rather than an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    //点击监听
    public void setOnItemClickListener(OnItemClickListener i) {
        mItemClickListener = i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

    //绑定布局
    @NonNull
    @Override
    public GoodsListCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout that the nested adapter uses.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_goods_list_activity_category_pop, parent, false);
        return new GoodsListCategoryAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final GoodsListCategoryAdapter.MyViewHolder holder, final int position) {
        holder.categoryNameView.setText(mDatas.get(position).categoryName);
        // Only rows with at least one subcategory get a grid; for any other row the nested list
        // gets no adapter here.
        if (mDatas.get(position).categoryTreeVo != null && mDatas.get(position).categoryTreeVo.size() > 0) {
            // Three columns, so seven subcategories fill three grid rows of 3, 3 and 1.
            holder.categoryRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new child adapter is made on each bind, and its clicks are passed straight to this
            // adapter's listener.
            GoodsListCategoryItemAdapter newAdapter = new GoodsListCategoryItemAdapter(mContext, mDatas.get(position).categoryTreeVo);
            holder.categoryRecyclerView.setAdapter(newAdapter);
            newAdapter.notifyDataSetChanged();
            newAdapter.setOnItemClickListener(new GoodsListCategoryItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String categoryId) {
                    mItemClickListener.onItemClick(categoryId);
                }
            });
        }

        holder.categoryNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title reports the parent category's own id, using the position
                // captured at bind time.
                mItemClickListener.onItemClick(mDatas.get(position).categoryId);
            }
        });
    }
}
