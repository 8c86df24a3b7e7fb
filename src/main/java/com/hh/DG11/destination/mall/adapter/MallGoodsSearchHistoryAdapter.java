/*
 * RecyclerView adapter that lists saved mall-goods search keywords, one TextView per entry.
 * Tapping a keyword runs FastClick.click on it and then reports the view and position to the
 * caller's OnItemClickListener.
 */
package com.hh.DG11.destination.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.db.MallGoodsHistorySearch;
import com.hh.DG11.utils.FastClick;

import java.util.List;

/**
 * 超市商品搜索历史列表Adapter
 *
 */
public class MallGoodsSearchHistoryAdapter extends RecyclerView.Adapter<MallGoodsSearchHistoryAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is used directly, and a null list is treated as empty by getItemCount.
     */
    private final List<MallGoodsHistorySearch> mDatas;
    private final int width;
    private final int itemWidth = 0;

    public MallGoodsSearchHistoryAdapter(Context context, List<MallGoodsHistorySearch> datas, int width) {
        mContext = context;
        mDatas = datas;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    //创建接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //声明接口
    private OnItemClickListener mItemClickListener;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each row shows the stored keyword text of its MallGoodsHistorySearch entry.
        holder.historyKeyword.setText(mDatas.get(position).getMallGoodsHistorySearch());
        holder.historyKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any keyword can be tapped.
                FastClick.click(view);
                mItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_left_hot_search_keyword, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView historyKeyword;

        public MyViewHolder(View view) {
            super(view);
            historyKeyword = (TextView) view.findViewById(R.id.recycler_item_left_hot_search_keyword);
        }
    }

}
