/*
 * Shows one collapsible row per city, and each row holds a nested list of that city's shops built
 * with PhysicalStoreChildAdapter. The expanded state lives in isShow, keyed by position; tapping a
 * city header flips its entry and rebinds every row. Taps inside a nested list are forwarded to
 * this adapter's listener, and the city's cityMapCode is added for row and route taps. The
 * listener must be set before any shop is tapped.
 */
package com.hh.DG11.destination.mall.physicalstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.physicalstore.model.PhysicalStoreResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

public class PhysicalStorePresentAdapter extends RecyclerView.Adapter<PhysicalStorePresentAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<PhysicalStoreResponse.ObjBean> mDatas;
    private PhysicalStorePresentAdapter.OnItemClickListener mItemClickListener;
    /**
     * Maps a row position to expanded (true) or collapsed (false); it is filled once in the
     * constructor.
     */
    private final HashMap<Integer, Boolean> isShow = new HashMap<>();

    public PhysicalStorePresentAdapter(Context context, List<PhysicalStoreResponse.ObjBean> datas) {
        mContext = context;
        mDatas = datas;
        // Every city starts expanded. Entries exist only for the indexes present at this point, so
        // any position bound later must stay below this size.
        for (int i = 0; i < mDatas.size(); i++) {
            isShow.put(i, true);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 定义点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(String id , String cityMapCode);
        void onItemShopCardClick(String cardName,String address);
        void onItemHotLineClick(String phone);
        void onItemShopGoLineClick(String id, String cityMapCode);
    }

    /**
     * 设置点击事件回调接口
     */
    public void setOnItemClickListener(PhysicalStorePresentAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(PhysicalStorePresentAdapter.MyViewHolder holder, final int position) {
        // Expanded shows the nested list and the unfold arrow; collapsed hides the list and shows
        // the normal arrow.
        holder.swipeRecyclerView.setVisibility(isShow.get(position) ? View.VISIBLE : View.GONE);
        holder.arrowImage.setImageResource(isShow.get(position) ? R.drawable.city_dropdown_unfold : R.drawable.city_dropdown_normal);
        holder.cityNameText.setText("城市：" + mDatas.get(position).cityName);

        // A new layout manager and a new child adapter are created on every bind, over that city's
        // actualshops list.
        holder.swipeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PhysicalStoreChildAdapter swipeAdapter = new PhysicalStoreChildAdapter(mContext, mDatas.get(position).actualshops);
        holder.swipeRecyclerView.setAdapter(swipeAdapter);
        // Card and hotline taps pass through unchanged; row and route taps also get this city's
        // cityMapCode.
        swipeAdapter.setOnItemClickListener(new PhysicalStoreChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                mItemClickListener.onItemClick(id , mDatas.get(position).cityMapCode);
            }

            @Override
            public void onItemShopCardClick(String cardName,String address) {
                mItemClickListener.onItemShopCardClick(cardName,address);
            }

            @Override
            public void onItemHotLineClick(String phone) {
                mItemClickListener.onItemHotLineClick(phone);
            }

            @Override
            public void onItemShopGoLineClick(String id) {
                mItemClickListener.onItemShopGoLineClick(id,mDatas.get(position).cityMapCode);
            }
        });

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag, so true becomes false and the city collapses.
                // notifyDataSetChanged then rebinds all rows, so each list's visibility and arrow
                // match the map.
                isShow.put(position, !isShow.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public PhysicalStorePresentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_physical_store_present, parent, false);
        return new PhysicalStorePresentAdapter.MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView cityNameText;
        ImageView arrowImage;
        SwipeMenuRecyclerView swipeRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rel_physical_store_present);
            cityNameText = view.findViewById(R.id.name_physical_store_present);
            arrowImage = view.findViewById(R.id.arrows_btn_physical_store_present);
            swipeRecyclerView = view.findViewById(R.id.swipe_recycler_physical_store_present);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // As in the child adapter, there is one view type per position.
        return position;
    }
}
