/*
 * Shows one cell per sign-in record in a RecyclerView. setList replaces the adapter's own copy of
 * the records together with the week/day mode, then redraws every cell. onBindViewHolder picks the
 * week or the day text and marks signed days as selected.
 */
package com.hh.DG11.my.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录：一格一天，周视图显示星期，月视图显示日期；已签到的格子为选中状态
 */
public class MyVipSignListAdapter extends RecyclerView.Adapter<MyVipSignListAdapter.MViewHolder> {
    private final Context mContext;
    /**
     * This is a private copy, so later edits to the caller's list do not show until setList is
     * called again.
     */
    private final List<MyVipCenterBean.ObjDTO.SignRecordsDTO> mList = new ArrayList<>();
    private boolean mIsShowWeek = true;

    public MyVipSignListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Passing null clears all cells, and the mode flag applies to every cell on its next bind.
     */
    public void setList(List<MyVipCenterBean.ObjDTO.SignRecordsDTO> list, boolean isShowWeek) {
        mIsShowWeek = isShowWeek;
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_vip_sign_list_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        MyVipCenterBean.ObjDTO.SignRecordsDTO record = mList.get(position);
        holder.signDay.setText(mIsShowWeek ? record.week : record.day);
        // The selected state lets the item layout style signed days differently. Unsigned records
        // set it back to false, so a recycled cell does not keep an old state.
        holder.signDay.setSelected(record.sign);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        TextView signDay;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            signDay = itemView.findViewById(R.id.sign_day);
        }
    }
}
