/*
 * Shows second-level categories with the same collapse-around-the-choice behavior as the top-level
 * adapter: isSelect is -1 for the full list, or the chosen index with a single highlighted chip.
 * Selecting reports the category id with code 3, and clearing reports code 2 with the id cut back
 * at its last hyphen.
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

public class LowestOrHighestGoodsListScreenClassesSecondAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListScreenClassesSecondAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> mDatas;

    @Override
    public int getItemCount() {
        // For example, with 4 entries and none chosen the count is 4; after a tap on index 2 the
        // count is 1, and row 0 shows mDatas.get(2).
        return isSelect == -1 ? mDatas.size() : 1;
    }

    private OnItemClickListener mItemClickListener;

    public int getSelect() {
        return isSelect;
    }

    private int isSelect = -1;

    /**
     * Must be -1 or a valid index into mDatas; the caller refreshes the adapter itself because
     * this does not notify.
     */
    public void setSelect(int select) {
        this.isSelect = select;
    }


    public interface OnItemClickListener {
        void onItemClick(String id, int type, String carName);
    }

    public LowestOrHighestGoodsListScreenClassesSecondAdapter(Context context, List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> datas) {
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
            // Reads the chosen index rather than position, because the single row shown is always
            // at position 0.
            holder.nameView.setText(mDatas.get(isSelect).categoryName);
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect == -1) {
                    isSelect = position;
                    mItemClickListener.onItemClick(mDatas.get(position).categoryId, 3, mDatas.get(position).categoryName);
                } else {
                    // isSelect is reset before the listener runs, so a listener that calls
                    // getSelect already sees -1.
                    isSelect = -1;
                    // deselecting reports the parent category id (part before the last "-")
                    mItemClickListener.onItemClick(mDatas.get(position).categoryId.substring(0, mDatas.get(position).categoryId.lastIndexOf("-")), 2, mDatas.get(position).categoryName);
                }
                // Refreshes every row because the item count switches between the full list and
                // one chip.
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
