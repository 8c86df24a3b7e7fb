/*
 * Shows the candidate labels as chips, each with a yellow-outlined background when its flag in the
 * shared map is true and gray otherwise. The delete icon of the shared item layout is hidden here.
 * A tap on a chip passes its position and text to the listener, and the activity decides what the
 * tap does.
 */
package com.hh.DG11.secret.writereview.lable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.HashMap;
import java.util.List;

public class WriterReviewLableAdapter extends RecyclerView.Adapter<WriterReviewLableAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<String> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;
    /**
     * Owned and changed by the activity; onBindViewHolder unboxes isSelect.get(position), so every
     * bound position needs an entry.
     */
    private final HashMap<Integer, Boolean> isSelect;

    public WriterReviewLableAdapter(List<String> datas, Context context, HashMap<Integer, Boolean> select) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
        isSelect = select;
    }



    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.themeLayout.setBackgroundResource(isSelect.get(position) ? R.drawable.lable_yellow_stoke : R.drawable.lable_gray_stoke);
        holder.themeLayout.setPadding(6,6,6,6);
        holder.themeText.setText(mDatas.get(position));
        holder.deleteImage.setVisibility(View.GONE);
        // The listener is read at click time, so setOnItemClickListener must have been called
        // before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position, mDatas.get(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_theme, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a recycled
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String lable);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout themeLayout;
        TextView themeText;
        ImageView deleteImage;

        public MyViewHolder(View view) {
            super(view);
            themeLayout = view.findViewById(R.id.ll_write_review_theme);
            themeText = view.findViewById(R.id.tv_write_review_theme);
            deleteImage = view.findViewById(R.id.img_write_review_theme_delete);
        }
    }
}
