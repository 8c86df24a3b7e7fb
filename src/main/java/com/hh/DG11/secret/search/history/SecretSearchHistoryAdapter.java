/*
 * Shows saved search history entries as rows of text and reports each tap to a listener with the
 * tapped view and its position. The adapter keeps the caller's list by reference, so changes to it
 * appear only after the caller notifies the adapter. Each row reuses the hot word item layout.
 */
package com.hh.DG11.secret.search.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.db.SecretSearchHistory;
import com.hh.DG11.utils.FastClick;

import java.util.List;

public class SecretSearchHistoryAdapter extends RecyclerView.Adapter<SecretSearchHistoryAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    private final List<SecretSearchHistory> mDatas;

    public SecretSearchHistoryAdapter(Context context, List<SecretSearchHistory> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.hotWordView.setText(mDatas.get(position).getSecretSearchHistory());
        holder.hotWordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                // The position is captured when the row is bound. The listener must be set before
                // any tap, since it is called without a null check.
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_global_hot_word, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView hotWordView;


        public MyViewHolder(View itemView) {
            super(itemView);
            hotWordView = (TextView) itemView.findViewById(R.id.tv_search_global_hot_word_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
