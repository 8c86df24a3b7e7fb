/*
 * Shows brands grouped under index headings: each outer row sets its heading text and, when its
 * group has brands, fills a nested swipe list with a new AllBrandItemAdapter. Clicks on nested
 * items reach the outer listener through the two-argument onItemClick, so the one listener set
 * here serves every group.
 */
package com.hh.DG11.destination.mall.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.brand.model.AllBrandResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class AllBrandAdapter extends RecyclerView.Adapter<AllBrandAdapter.MyViewHolder> {

    private final List<AllBrandResponse.ObjBean> mDatas;
    private final Context mContext;

    public AllBrandAdapter(Context context, List<AllBrandResponse.ObjBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String name);

        void onItemClick(String name, String id);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Groups with a null or empty brandList get no layout manager or adapter on this bind, so
        // the nested list keeps whatever the holder already had; with one view type per position,
        // that holder only ever served this same position.
        holder.nameView.setText(mDatas.get(position).brandIndex);
        if (mDatas.get(position).brandList != null && mDatas.get(position).brandList.size() > 0) {
            // A fresh nested adapter is built on every bind, so the selection it tracks starts
            // cleared each time this row is rebound.
            AllBrandItemAdapter adapter = new AllBrandItemAdapter(mContext, mDatas.get(position).brandList);
            holder.swipeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.swipeRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Relays each nested click outward, passing the brand name and id unchanged.
            adapter.setOnItemClickListener(new AllBrandItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String name, String id) {
                    mItemClickListener.onItemClick(name, id);
                }

            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_all_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        SwipeMenuRecyclerView swipeRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name_all_brand);
            swipeRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.swipe_recycler_all_brand);
        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position and never across groups.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
