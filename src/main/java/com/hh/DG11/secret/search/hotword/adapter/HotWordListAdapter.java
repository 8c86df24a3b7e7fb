/*
 * Shows hot search words as rows of text and hands the tapped word itself, not its position, to a
 * listener. Like the history list, it keeps the caller's list by reference, treats a null list as
 * empty and uses the same row layout.
 */
package com.hh.DG11.secret.search.hotword.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.secret.search.hotword.model.HotWordListResponse;

import java.util.List;

public class HotWordListAdapter extends RecyclerView.Adapter<HotWordListAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    private final List<HotWordListResponse.ObjBean> mDatas;

    public HotWordListAdapter(Context context, List<HotWordListResponse.ObjBean> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.hotWordView.setText(mDatas.get(position).keyWord);
        holder.hotWordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word is read from the list at tap time, using the position captured at bind
                // time. The listener must already be set, and the list must still have that index.
                mItemClickListener.onItemClick(mDatas.get(position).keyWord);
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
        // Each position gets its own view type, so a holder is only recycled back into the row it
        // was made for.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(String hotWord);
    }
}
