/*
 * Lists countries by Chinese and English name and colors the rows whose Chinese name equals the
 * destination given at construction. The adapter works on the caller's list: addAll appends and
 * refreshes, while addItem and clearDatas change the list without refreshing, so callers can batch
 * several changes before one notifyDataSetChanged. Tapping a row passes its bean to the listener.
 */
package com.hh.DG11.destination.countrylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countrylist.model.CountryListResponse;

import java.util.List;

/**
 * 国家列表（全部国家、搜索结果）
 */
public class CountryListAllAdapter extends RecyclerView.Adapter<CountryListAllAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Shared with the caller, not copied; every mutator here changes that same list.
     */
    private final List<CountryListResponse.ObjBean.CountryListBean> mDatas;
    /**
     * 当前目的地名称，列表中同名的国家高亮显示
     */
    private final String mCountryName;
    private OnItemClickListener mItemClickListener;

    public CountryListAllAdapter(Context context, List<CountryListResponse.ObjBean.CountryListBean> datas, String countryName) {
        mContext = context;
        mDatas = datas;
        mCountryName = countryName;
    }

    public interface OnItemClickListener {
        void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void addAll(List<CountryListResponse.ObjBean.CountryListBean> datas) {
        // Appends rather than replaces; a null list only triggers the refresh.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加单个国家，需调用notifyDataSetChanged刷新
     */
    public void addItem(CountryListResponse.ObjBean.CountryListBean countryListBean) {
        mDatas.add(countryListBean);
    }

    /**
     * 清除所有数据，需调用notifyDataSetChanged刷新
     */
    public void clearDatas() {
        mDatas.clear();
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, englishName;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.country_list_all_item_name);
            englishName = view.findViewById(R.id.country_list_all_item_english_name);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_country_list_all, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CountryListResponse.ObjBean.CountryListBean countryListBean = mDatas.get(position);
        holder.name.setText(countryListBean.chinese);
        holder.englishName.setText(countryListBean.englishName);
        // A null or empty destination name highlights nothing; otherwise the comparison is exact
        // and case-sensitive, so only rows whose Chinese name equals it get the selected color,
        // several if names repeat.
        boolean selected = mCountryName != null && mCountryName.length() > 0 && mCountryName.equals(countryListBean.chinese);
        // The color is set on every bind in both cases, so a recycled row never keeps the
        // highlight of an earlier country.
        holder.name.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.dest_country_selected : R.color.dest_country_text));
        // The lambda captures this row's bean, and the listener is looked up only when the row is
        // tapped.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(countryListBean);
            }
        });
    }
}
