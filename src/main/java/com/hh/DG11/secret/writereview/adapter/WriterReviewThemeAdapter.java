/*
 * Lists theme names as text rows, each with a delete icon except the last, and reports a tap by
 * name rather than index. Deleting edits the caller's list in place. As in the goods adapter,
 * index 10 is hidden and each position has its own view type.
 */
package com.hh.DG11.secret.writereview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.List;

public class WriterReviewThemeAdapter extends RecyclerView.Adapter<WriterReviewThemeAdapter.MyViewHolder> {
    private final List<String> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;

    public WriterReviewThemeAdapter(List<String> datas, Context context) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.themeText.setText(mDatas.get(position));
        // The eleventh row, index 10, is laid out as GONE.
        if (position == 10) {
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setVisibility(View.VISIBLE);
        }
        // The last name gets no delete icon; with four names, only index 3 lacks one.
        if (position == mDatas.size() - 1) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // Removes the bind-time index from the caller's list, then rebinds all rows so
                // their listeners capture the new indexes.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // The name is read when the tap happens, so it comes from the list as it stands
                // after any rebind.
                mItemClickListener.onItemClick(mDatas.get(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_theme, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for the same index.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView themeText;
        ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.ll_write_review_theme);
            themeText = view.findViewById(R.id.tv_write_review_theme);
            deleteIcon = view.findViewById(R.id.img_write_review_theme_delete);
        }
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String name);
    }
}
