/*
 * Shows saved search history as a list in which each row's text comes from one HistorySearch
 * entry. When a row's text is tapped, the adapter calls FastClick.click on the view and then
 * reports the view and the row position to the registered listener. A caller builds the adapter
 * with the list, registers a listener and attaches it to a RecyclerView.
 */
package com.hh.DG11.pricecomparison.search.historysearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.db.HistorySearch;
import com.hh.DG11.utils.FastClick;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {


    private final Context mContext;
    private final List<HistorySearch> mDatas;

    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;
    private final int width;
    private final int itemWidth = 0;

    public SearchHistoryAdapter(Context context, List<HistorySearch> datas, int width) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
        this.width = width;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, final int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //设置条目显示的数据
        holder.keywordText.setText(mDatas.get(position).getHistorySearch());

        //设置View的点击事件
        holder.keywordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防重复点击判断类
                FastClick.click(v);
                // position is captured when the row is bound, and the listener is called without a
                // null check, so setOnItemClickListener must run before any row can be tapped.
                mItemClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public SearchHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_left_hot_search_keyword, parent, false);

        MyViewHolder mMyViewHolder = new MyViewHolder(v);

        return mMyViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder made for row 3 is only reused for row
        // 3 and every new position inflates its own row.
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
