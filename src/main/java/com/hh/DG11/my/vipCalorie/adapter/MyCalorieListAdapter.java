/*
 * Shows a paged list of calorie records in a RecyclerView. Callers add each page with setList and
 * reset with clearData, and both notify only the range that changed. onCreateViewHolder inflates
 * one row per holder, and the holder's constructor binds its five text views through ButterKnife.
 * onBindViewHolder then fills those views from the record at that position.
 */
package com.hh.DG11.my.vipCalorie.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.my.vipCalorie.VipCalorielistBean;
import com.hh.DG11.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热量记录列表
 */
public class MyCalorieListAdapter extends RecyclerView.Adapter<MyCalorieListAdapter.MViewHolder> {
    /**
     * Backing list owned by the adapter; addAll copies the caller's elements into it, so later
     * changes to the caller's list do not show here.
     */
    private final List<VipCalorielistBean.ObjDTO> mList = new ArrayList<>();

    /**
     * 清空数据
     */
    public void clearData() {
        int size = mList.size();
        mList.clear();
        // The size is read before clear so that the removed range covers every old row; with 20
        // rows this notifies removal from position 0, count 20.
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends rather than replaces, and a null page is ignored; with 20 rows already present and a
     * new page of 20, the insert starts at 40 - 20 = 20 with count 20.
     */
    public void setList(List<VipCalorielistBean.ObjDTO> data) {
        if (data != null) {
            mList.addAll(data);
            notifyItemRangeInserted(mList.size() - data.size(), data.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        holder.itemCalorieTitle.setText(mList.get(position).title);
        // INVISIBLE keeps the view's space, so rows keep the same layout whether the explanation
        // or cause is present or not.
        if (!TextUtils.isEmpty(mList.get(position).scoreExplain)) {
            holder.itemCalorieCode.setText(mList.get(position).scoreExplain);
            holder.itemCalorieCode.setVisibility(View.VISIBLE);
        } else {
            holder.itemCalorieCode.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(mList.get(position).cause)) {
            holder.itemCalorieReason.setText(mList.get(position).cause);
            holder.itemCalorieReason.setVisibility(View.VISIBLE);
        } else {
            holder.itemCalorieReason.setVisibility(View.INVISIBLE);
        }

        holder.itemCalorieDate.setText(String.format("交易时间：%s", StringUtils.longToDate(mList.get(position).recordDate)));
        // Status 1 shows the amount. A positive value gets a plus sign and HotCinnamon, so "5"
        // shows "+5". Zero or negative shows as given in Tundora. Any other status shows the
        // processing text in HotCinnamon.
        if (mList.get(position).status == 1) {
            if (Double.parseDouble(mList.get(position).val) > 0) {
                holder.itemCalorieCount.setText(String.format("+%s", mList.get(position).val));
                holder.itemCalorieCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.HotCinnamon));
            } else {
                holder.itemCalorieCount.setText(mList.get(position).val);
                holder.itemCalorieCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.Tundora));
            }
        } else {
            holder.itemCalorieCount.setText("处理中");
            holder.itemCalorieCount.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.HotCinnamon));
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_calorie_list_item, parent, false);
        return new MViewHolder(view);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_calorie_title)
        TextView itemCalorieTitle;
        @BindView(R.id.item_calorie_code)
        TextView itemCalorieCode;
        @BindView(R.id.item_calorie_reason)
        TextView itemCalorieReason;
        @BindView(R.id.item_calorie_date)
        TextView itemCalorieDate;
        @BindView(R.id.item_calorie_count)
        TextView itemCalorieCount;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
