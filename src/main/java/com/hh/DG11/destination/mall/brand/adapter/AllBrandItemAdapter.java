/*
 * Renders one group's brands as rows with a display name and an optional recommend label, and
 * tracks which single row was last tapped. A position-keyed map holds the selected flags.
 * onBindViewHolder colours each name from that map. Each row's click handler reports the brand's
 * englishName and brandId to the listener, rewrites the map so only that position is true, and
 * redraws every row. Selection lives in this instance, so each group's list keeps its own.
 */
package com.hh.DG11.destination.mall.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.brand.model.AllBrandResponse;

import java.util.HashMap;
import java.util.List;

public class AllBrandItemAdapter extends RecyclerView.Adapter<AllBrandItemAdapter.MyViewHolder> {

    private final List<AllBrandResponse.ObjBean.BrandListBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Holds one Boolean per position, set to false in the constructor for each index present at
     * that time; bind unboxes get(position), so an entry has to exist for every bound position.
     */
    private final HashMap<Integer, Boolean> isSelect = new HashMap<>();

    public AllBrandItemAdapter(Context context, List<AllBrandResponse.ObjBean.BrandListBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
        for (int i = 0; i < mDatas.size(); i++)
            isSelect.put(i, false);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String value, String id);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Both branches set a colour on every bind, selected_color for the tapped row and
        // buaner_title_text_color otherwise, so a redrawn row never keeps a stale highlight.
        if (isSelect.get(position)) {
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.selected_color));
        } else {
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.buaner_title_text_color));
        }

        holder.container.setVisibility(View.VISIBLE);
        holder.container.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.nameView.setVisibility(View.VISIBLE);
        // The English name is shown alone when the Chinese name is empty or equal to it; otherwise
        // English, two tabs, then Chinese. For example, englishName "Acme" with chineseName "X"
        // shows "Acme", two tabs, then "X", while chineseName "" or "Acme" shows just "Acme".
        holder.nameView.setText(
                mDatas.get(position).chineseName.isEmpty() || mDatas.get(position).chineseName.equals
                        (mDatas.get(position).englishName) ? mDatas.get(position).englishName : mDatas.get
                        (position).englishName + "\t\t" + mDatas.get(position).chineseName);
        // INVISIBLE rather than GONE keeps the label's space, so the row's layout is the same with
        // or without recommend text.
        if (mDatas.get(position).recommend.isEmpty()) {
            holder.recommendView.setVisibility(View.INVISIBLE);
        } else {
            holder.recommendView.setVisibility(View.VISIBLE);
            holder.recommendView.setText(mDatas.get(position).recommend);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the selection changes, using the position captured when
                // this row was bound.
                mItemClickListener.onItemClick(mDatas.get(position).englishName, mDatas.get(position).brandId);
                // The loop runs over the map's size, which equals the list size at construction,
                // and leaves exactly one true entry; notifyDataSetChanged then rebinds every row
                // so the previous selection loses its highlight.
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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .recyclerview_item_price_comparison_fragment_global_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameView, recommendView;

        public MyViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_ll);
            nameView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_name);
            recommendView = (TextView) view.findViewById(R.id
                    .recycler_item_price_comparison_fragment_global_brand_img);
        }
    }

    /**
     * Gives each position its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
