/*
 * Lists label strings as text rows and reports which label was tapped. The array given to the
 * constructor backs both getItemCount and every bind. Each row inflates the theme list item layout
 * and writes its string into the TextView held by MyViewHolder. On tap, the row hands its view and
 * that same string to the listener set by setOnItemClickListener.
 */
package com.hh.DG11.my.mysecret.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

public class GlobalLableNamesAdapter extends RecyclerView.Adapter<GlobalLableNamesAdapter.MyViewHolder> {

    private final Context mContext;
    private final String[] mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    public GlobalLableNamesAdapter(Context context, String[] mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return mDatas == null ? 0 : mDatas.length;
    }

    public interface OnItemClickListener {
        /**
         * label is the array element for the row, not text read back from the TextView.
         */
        void onItemClick(View view, String label);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.labelText.setText(mDatas[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes the array with the position captured at bind time.
                mItemClickListener.onItemClick(v, mDatas[position]);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_theme_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same row.
        return position;
    }

    /**
     * 得到某个条目的某个控件对象
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView labelText;

        public MyViewHolder(View view) {
            super(view);
            labelText = (TextView) view.findViewById(R.id.tv_theme_list);
        }
    }
}
