/*
 * Base class for lists of selectable places that tracks one selected row and styles it, leaving
 * each row's content to subclasses through convert. Selection is held in isSelect by position and
 * starts at the first row whenever data is set. It changes through select and is cleared through
 * clearSelect, and each change rebinds every row. onBindViewHolder applies the shared styling
 * first and calls convert last, so a subclass can override the colour or visibility set here.
 */
package com.hh.DG11.home.morecouponlist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.List;

/**
 * 地区选择方法封装
 */
public abstract class CouponCountrySelectAdapter<T> extends RecyclerView.Adapter<CouponCountrySelectAdapter.MyViewHolder> {

    /**
     * Maps each position to its selected flag; the selected row's title is drawn bold.
     */
    private final SparseBooleanArray isSelect = new SparseBooleanArray();
    private final List<T> mDatas;
    private final Context mContext;
    /**
     * When true, rows also get a background colour and an index marker that reflect selection;
     * when false, those are left as the layout or convert set them.
     */
    private boolean isContinent;

    protected CouponCountrySelectAdapter(Context context, List<T> datas) {
        mContext = context;
        // Keeps the caller's list, which addAllDatas and clearList change in place.
        mDatas = datas;
        for (int i = 0; i < mDatas.size(); i++) {
            isSelect.put(i, i == 0);
        }
    }

    public void addAllDatas(List<T> datas) {
        mDatas.clear();
        // datas must not be null here.
        mDatas.addAll(datas);
        for (int i = 0; i < mDatas.size(); i++) {
            isSelect.put(i, i == 0);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void clearSelect() {
        for (int i = 0; i < isSelect.size(); i++) {
            // Every row becomes unselected and unbolded until select or addAllDatas runs.
            isSelect.put(i, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView countryTitle;
        public ImageView hot;
        public ImageView index;

        public MyViewHolder(View view) {
            super(view);
            countryTitle = view.findViewById(R.id.country_select_title);
            hot = view.findViewById(R.id.country_address_hot);
            index = view.findViewById(R.id.country_address_index);
        }
    }

    public abstract void convert(final MyViewHolder holder, List<T> datas, int position);

    public void select(int position) {
        // Only positions already present in isSelect are updated; for example, select(2) on three
        // rows leaves 2 true and 0 and 1 false.
        for (int i = 0; i < isSelect.size(); i++) {
            isSelect.put(i, i == position);
        }
        notifyDataSetChanged();
    }

    public void setContinent(boolean continent) {
        isContinent = continent;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The colour is reset on each bind because a recycled holder may still carry styling from
        // another row.
        holder.countryTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        if (isSelect.get(position)) {
            holder.countryTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.countryTitle.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // In continent mode the selected row gets a white background with its index shown, while
        // the other rows get the continent background with the index hidden.
        if (isSelect.get(position) && isContinent) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.index.setVisibility(View.VISIBLE);
        } else if (isContinent) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.country_select_continent_bg));
            holder.index.setVisibility(View.GONE);
        }
        convert(holder, mDatas, position);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coupon_item_country_select, parent, false);
        return new MyViewHolder(view);
    }

}
