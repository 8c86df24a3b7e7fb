/*
 * Shows hot-search keywords from a parsed server response and passes the tapped keyword's text,
 * not its position, to a listener. The rows are read from the response's obj list on every count
 * and bind, so the response and that list must stay non-null for the adapter's lifetime. Rows are
 * inflated from the same item layout and text view id that the history adapter uses.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.model.MallHotSearchWordsResponse;

import java.util.HashMap;

public class MallHotSearchKeywordAdapter extends RecyclerView.Adapter<MallHotSearchKeywordAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private final MallHotSearchWordsResponse mDatas;
    private HashMap<Integer, Boolean> isSelect;
    private OnItemClickListener mItemClickListener;

    public MallHotSearchKeywordAdapter(Context context, MallHotSearchWordsResponse data) {
        mContext = context;
        mDatas = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null response or a null obj list throws here rather than counting as empty.
        return mDatas.obj.size();
    }

    public void select(HashMap<Integer, Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null or empty keyword leaves the row untouched: no text is set and no click handler is
        // attached, so the row keeps whatever the inflated layout shows.
        if (!TextUtils.isEmpty(mDatas.obj.get(position))) {
            holder.keywordText.setText(mDatas.obj.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is read again at click time, so the listener gets the obj entry
                    // as it is then. The listener must be set before the first tap.
                    mItemClickListener.onItemClick(mDatas.obj.get(position));
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_left_hot_search_keyword, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // As in the history adapter, each position is its own view type, so holders are not shared
        // between rows.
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
        void onItemClick(String keyword);
    }
}
