/*
 * Shows top-level categories as a single-choice list that collapses around the choice. isSelect is
 * -1 when nothing is chosen and the full list is shown; otherwise it is an index into mDatas and
 * only one highlighted chip for that entry is shown. A tap toggles between the two states, reports
 * the category with code 2 when selecting or 1 when clearing, and refreshes the whole list.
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

public class LowestOrHighestGoodsListScreenClassesAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListScreenClassesAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> mDatas;

    @Override
    public int getItemCount() {
        // For example, with 5 categories and none chosen the count is 5; after a tap on index 3
        // the count is 1, and row 0 shows mDatas.get(3).
        return isSelect == -1 ? mDatas.size() : 1;
    }

    private OnItemClickListener mItemClickListener;

    public int getSelect() {
        return isSelect;
    }

    private int isSelect = -1;

    /**
     * Lets the caller restore a choice; the value must be -1 or a valid index, and the caller has
     * to refresh the adapter because this does not notify.
     */
    public void setSelect(int select) {
        this.isSelect = select;
    }


    public interface OnItemClickListener {
        void onItemClick(String id, int type, String carName);
    }

    public LowestOrHighestGoodsListScreenClassesAdapter(Context context, List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> datas) {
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
        if (isSelect == -1) {
            holder.nameView.setBackgroundResource(R.drawable.goods_list_screen_text);
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.deleteIcon.setVisibility(View.GONE);
            holder.nameView.setText(mDatas.get(position).categoryName);
        } else {
            holder.nameView.setBackgroundResource(R.drawable.goods_list_screen_text_select);
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.nameView.setText(mDatas.get(isSelect).categoryName);
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect == -1) {
                    // position is the value captured at bind time; notifyDataSetChanged below
                    // rebinds every row, so each new click handler gets the current position.
                    isSelect = position;
                    mItemClickListener.onItemClick(mDatas.get(position).categoryId, 2, mDatas.get(position).categoryName);
                } else {
                    int selected = isSelect;
                    isSelect = -1;
                    // When clearing, position is 0, so the id reported is read through the
                    // previously selected index.
                    mItemClickListener.onItemClick(mDatas.get(selected).categoryId, 1, mDatas.get(selected).categoryName);
                }
                // Needed because the item count switches between the full list and one chip;
                // without it RecyclerView would keep stale rows.
                notifyDataSetChanged();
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
