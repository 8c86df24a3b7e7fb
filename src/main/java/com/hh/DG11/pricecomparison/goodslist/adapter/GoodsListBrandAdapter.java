/*
 * Lists brand sections, one row per GlobalBrandListResponse, each with a title and a nested list
 * of its brands. Sections with brands show them through GlobalBrandItemAdapter, and empty sections
 * hide their container. Tapping the hot view swaps the nested list for a GlobalBrandHotAdapter
 * showing the next batch of up to six brands. That batch is picked by changeList, which keeps its
 * place in the index field between taps. Brand taps go to the OnItemClickListener as name and id,
 * through onItemClick or onItemHotClick depending on which nested adapter is showing.
 */
package com.hh.DG11.pricecomparison.goodslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandHotAdapter;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandItemAdapter;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsListBrandAdapter extends RecyclerView.Adapter<GoodsListBrandAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<GlobalBrandListResponse> mDatas;
    private OnItemClickListener mItemClickListener;

    private final LayoutInflater inflater;

    public GoodsListBrandAdapter(Context context, List<GlobalBrandListResponse> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    /*索引*/
    private int index = 0;

    /*热门显示长度*/
    private final int lengh = 6;

    /*获取热门显示*/
    private List<GlobalBrandListResponse.ObjBean> changeList(int position) {
        List<GlobalBrandListResponse.ObjBean> hotList = new ArrayList<>();
        // A section with fewer than six brands is shown whole and leaves index unchanged.
        if (mDatas.get(position).obj.size() < 6) {
            hotList.addAll(mDatas.get(position).obj);
        } else {
            // Takes six brands starting at index, wrapping to the start at the end of the list and
            // moving index past the last one taken. index is a single field shared by all
            // sections. With 8 brands and index 0, the first call gives 0 to 5 and leaves index at
            // 6; the next call gives 6, 7, 0, 1, 2, 3 and leaves index at 4.
            for (int i = index; i < mDatas.get(position).obj.size(); i++) {
                if (hotList.size() < lengh) {
                    index++;
                    hotList.add(mDatas.get(position).obj.get(i));
                    if (i == mDatas.get(position).obj.size() - 1) {
                        // Setting i to -1 makes the loop's i++ resume at 0, and index restarts
                        // with it.
                        i = -1;
                        index = 0;
                        continue;
                    }
                } else {
                    break;
                }
            }
        }

        return hotList;
    }


    /* 获取内容条数 */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView does not reuse a holder made for one
        // section at another position.
        return position;
    }

    /* 绑定Item视图 */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_price_comparison_fragment_global_brand, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 绘制RecyclerView  Item
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both are made visible first because an earlier bind of this holder may have hidden the
        // container.
        holder.container.setVisibility(View.VISIBLE);
        holder.nameView.setVisibility(View.VISIBLE);
        if (mDatas.get(position).obj.size() > 0) {
            // A section whose index is HOT gets the hot-brands title; any other index is shown as
            // is.
            holder.nameView.setText(mDatas.get(position).index.equals("HOT") ? "热门品牌" : mDatas.get(position).index);
            holder.hotView.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new nested adapter is built on each bind over the section's brand list.
            GlobalBrandItemAdapter adapter = new GlobalBrandItemAdapter(mContext, mDatas.get(position).obj);
            holder.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new GlobalBrandItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String englishName, String name, String id) {
                    // Only name and id are passed on; englishName is dropped.
                    mItemClickListener.onItemClick(name, id);
                }
            });
        } else {
            holder.container.setVisibility(View.GONE);
        }
        // The hot view listener is attached on each bind, whether or not the section has brands.
        holder.hotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap asks changeList for a fresh batch, so repeated taps cycle through the
                // section's brands.
                GlobalBrandHotAdapter adapter = new GlobalBrandHotAdapter(mContext, changeList(position));
                holder.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new GlobalBrandHotAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String englishName, String name, String id) {
                        mItemClickListener.onItemHotClick(name, id);
                    }
                });
            }
        });
    }

    /* 获取控件ID */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView hotView;
        TextView imageView;
        LinearLayout container;
        SwipeMenuRecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_ll);
            nameView = view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_name);
            imageView = view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_img);
            hotView = view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_hot);
            recyclerView = view.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand);
        }


    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(String name, String id);
        void onItemHotClick(String name, String id);
    }

    /**
     * 设置监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
