/*
 * Shows search-history keywords as RecyclerView rows and reports taps to a listener by row
 * position. The adapter keeps the list reference it is given, so the caller's later changes to
 * that list appear only after the caller notifies the adapter. Each bound row takes its text from
 * the stored entry. Its click handler runs FastClick.click on the view before calling the
 * listener.
 */
package com.hh.DG11.destination.searchmarket.mallhistorysearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.db.MallHistorySearch;
import com.hh.DG11.utils.FastClick;

import java.util.List;

public class MallSearchHistoryAdapter extends RecyclerView.Adapter<MallSearchHistoryAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<MallHistorySearch> mDatas;
    private OnItemClickListener mItemClickListener;
    private final int width;
    private final int itemWidth = 0;

    public MallSearchHistoryAdapter(Context context, List<MallHistorySearch> data, int width) {
        mContext = context;
        mDatas = data;
        inflater = LayoutInflater.from(context);
        this.width = width;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any history is loaded.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.keywordText.setText(mDatas.get(position).getMallHistorySearch());
        // A listener must be set before any row is tapped, because the handler calls it without a
        // null check. The position passed on is the one captured when the row was bound.
        holder.keywordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_left_hot_search_keyword, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView keywordText;
        public MyViewHolder(View view) {
            super(view);
            keywordText = view.findViewById(R.id.recycler_item_left_hot_search_keyword);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
