/*
 * Shows previously chosen countries as chips with their Chinese name and reports a tapped chip's
 * bean to the listener. The adapter keeps the caller's list, and addAll swaps its whole content
 * and refreshes.
 */
package com.hh.DG11.destination.countrylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countrylist.model.CountryListResponse;

import java.util.List;

/**
 * 历史选择的国家
 */
public class CountryListHistoryAdapter extends RecyclerView.Adapter<CountryListHistoryAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * The same list object as the constructor argument; addAll clears and refills it in place.
     */
    private final List<CountryListResponse.ObjBean.CountryListBean> mDatas;
    private OnItemClickListener mItemClickListener;

    public CountryListHistoryAdapter(Context context, List<CountryListResponse.ObjBean.CountryListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public interface OnItemClickListener {
        void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 替换全部数据，每次打开国家选择都会重新设置历史
     */
    public void addAll(List<CountryListResponse.ObjBean.CountryListBean> datas) {
        mDatas.clear();
        // Passing null leaves the history empty after the clear.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.country_list_chip_item_name);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same chip layout as the text mode of the hot country list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_country_list_chip, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CountryListResponse.ObjBean.CountryListBean countryListBean = mDatas.get(position);
        holder.name.setText(countryListBean.chinese);
        // The listener is read on tap, so one set after binding still gets clicks; rebinding
        // replaces the listener of the row's previous country.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(countryListBean);
            }
        });
    }
}
