/*
 * Shows brand chips, each labelled with the Chinese name and goods count, such as "Name(12)", and
 * keeps a single selection. The selection lives in a map from position to flag, supplied through
 * select. Binding colours each chip from that map, and a tap reports the brand id, marks only the
 * tapped position and redraws the whole list.
 */
package com.hh.DG11.destination.goodslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.goodslist.model.NewGoodsListResponse;

import java.util.HashMap;
import java.util.List;

public class LowestOrHighestGoodsListBrandAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListBrandAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final List<NewGoodsListResponse.ObjBean.LowestGoodsBrandVolistBean> mDatas;
    private final Context mContext;
    /**
     * Must be set through select before the first bind and must hold an entry for every position,
     * since onBindViewHolder unboxes get(position) directly.
     */
    private HashMap<Integer, Boolean> isSelect;
    private LowestOrHighestGoodsListBrandAdapter.OnItemClickListener mItemClickListener;

    public LowestOrHighestGoodsListBrandAdapter(Context context, List<NewGoodsListResponse.ObjBean.LowestGoodsBrandVolistBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_lowest_highest_goods_list_brand, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void select(HashMap<Integer, Boolean> select) {
        this.isSelect = select;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (isSelect.get(position)) {
            holder.brandText.setBackgroundResource(R.drawable.lowset_goods_yellow_solid);
            holder.brandText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.brandText.setBackgroundResource(R.drawable.lowset_goods_white_solid);
            holder.brandText.setTextColor(mContext.getResources().getColor(R.color.yellow));
        }

        holder.brandText.setText(mDatas.get(position).chineseName + "(" + mDatas.get(position).goodsCount + ")");

        holder.brandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the map is rewritten; with a tapped position of
                // 1 and a map of 3 entries, the result is {0=false, 1=true, 2=false}.
                mItemClickListener.onItemClick(mDatas.get(position).brandId);

                // The loop runs over keys 0 to size minus one, so it assumes keys run
                // consecutively from 0; notifyDataSetChanged then rebinds all chips with the new
                // colours.
                for (int i = 0; i < isSelect.size(); i++) {
                    if (i == position) {
                        isSelect.put(i, true);
                    } else {
                        isSelect.put(i, false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView brandText;

        public MyViewHolder(View view) {
            super(view);
            brandText = view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
