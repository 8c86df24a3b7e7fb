/*
 * Shows the outer list of rate groups, one row per group. Each row has the group's ratioIndex
 * label and a nested list that a RatioListItemRecyclerAdapter builds over that group's voList. A
 * tap on any nested row is passed up through this adapter's single listener with the tapped
 * VoListBean, so a caller registers one listener here and receives taps from every group. The
 * currencyType given to the constructor is handed on unchanged to each nested adapter.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.exchangerate.CurrencyList.model.RatioListResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class RatioListRecyclerAdapter extends RecyclerView.Adapter<
        RatioListRecyclerAdapter.MyViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<RatioListResponse.ObjBean> mDatas;
    private RatioListRecyclerAdapter.OnItemClickListener mItemClickListener;
    private final String currencyType;

    public RatioListRecyclerAdapter(Context context, List<RatioListResponse.ObjBean> datas, String currencyType) {
        mContext = context;
        mDatas = datas;
        this.currencyType =currencyType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(RatioListRecyclerAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RatioListRecyclerAdapter.MyViewHolder holder, final int position) {
        holder.ratioIndexText.setText(mDatas.get(position).ratioIndex);
        // The label is hidden when the group has no entries. voList must not be null, since its
        // size is read directly.
        holder.ratioIndexText.setVisibility(mDatas.get(position).voList.size()>0?View.VISIBLE:View.GONE);

        // A new layout manager and a new nested adapter are created on every bind, so each row's
        // inner list reflects its group's current voList.
        holder.voRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        final RatioListItemRecyclerAdapter adapter = new RatioListItemRecyclerAdapter(
                    mContext,
                mDatas.get(position).voList,
                    currencyType
            );
        holder.voRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The nested listener reads the outer mItemClickListener at click time, so it only needs
        // to be set before a tap happens.
        adapter.setOnItemClickListener(new RatioListItemRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RatioListResponse.ObjBean.VoListBean mDatas) {
                // Here mDatas is the tapped VoListBean from the nested row, not the outer list
                // field it shadows.
                mItemClickListener.onItemClick(mDatas);
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
       TextView ratioIndexText;
       SwipeMenuRecyclerView voRecycler;
        public MyViewHolder(View view) {
            super(view);
            ratioIndexText = (TextView)view.findViewById(R.id.index_recycler_item_ratio_list);
            voRecycler = (SwipeMenuRecyclerView)view.findViewById(R.id.swipe_recycler_item_ratio_list);
        }
    }

    @Override
    public RatioListRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_ratio_list_recycler, parent, false);
        return new RatioListRecyclerAdapter.MyViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are never shared
        // between positions.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(RatioListResponse.ObjBean.VoListBean item);
    }

}
