/*
 * Shows hot search keywords as a list, one searchWord per row. Tapping anywhere on a row passes
 * that row's keyword string to the registered listener. The list must be non-null, and the
 * listener must be set before rows are tapped.
 */
package com.hh.DG11.pricecomparison.search.hotsearchkeyword.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftHotSearchKeyWordResponse;

import java.util.HashMap;
import java.util.List;

public class LeftHotSearchKeywordAdapter extends RecyclerView.Adapter<LeftHotSearchKeywordAdapter.MyViewHolder> {


    private final Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear after the next bind or
     * notify.
     */
    private final List<LeftHotSearchKeyWordResponse.ObjBean> mDatas;
    private final LayoutInflater inflater;
    private HashMap<Integer, Boolean> isSelect;
    private OnItemClickListener mItemClickListener;

    public LeftHotSearchKeywordAdapter(Context context, List<LeftHotSearchKeyWordResponse.ObjBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // No null check, unlike the history adapter, so a null list fails here.
        return mDatas.size();
    }


    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }

    /**
     * Stores the caller's map as given, without copying it.
     */
    public void select(HashMap<Integer, Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.keywordText.setText(mDatas.get(position).searchWord);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the word from the current list at the position captured at bind time, so
                // the list must not shrink between bind and tap. The listener is called without a
                // null check.
                mItemClickListener.onItemClick(mDatas.get(position).searchWord);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the same row layout and keyword view id as the search history adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                recyclerview_item_left_hot_search_keyword, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same row index.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView keywordText;

        public MyViewHolder(View view) {
            super(view);
            keywordText = view.findViewById(R.id.recycler_item_left_hot_search_keyword);
        }
    }
}
