/*
 * Shows mall names as chips, at most five unless expanded, and marks the ones flagged as selected.
 * Selection lives outside the adapter: select supplies a map from position to flag, and show
 * switches between the short and full list. Neither call refreshes the view by itself. A tap only
 * forwards the row position and mall id to the listener, so the highlight changes only after the
 * caller hands over new state and rebinds.
 */
package com.hh.DG11.destination.goodslist.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;

import java.util.HashMap;
import java.util.List;

public class LowestOrHighestGoodsListScreenMallAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListScreenMallAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsMallBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Keyed by adapter position. Each position that gets bound needs an entry, because the Boolean
     * is unboxed in onBindViewHolder.
     */
    private HashMap<Integer, Boolean> isSelect;
    /**
     * When true, the whole list is shown; when false, the list is capped at five rows.
     */
    private boolean show;

    public LowestOrHighestGoodsListScreenMallAdapter(Context context, List<NewGoodsListScreenResponse.ObjBean.LowestGoodsMallBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // For example, with 8 malls the list shows 5 rows while show is false and all 8 once it is
        // true; with 3 malls it shows 3 either way.
        if (show) {
            return mDatas.size();
        }
        if (mDatas.size() > 5) {
            return 5;
        }
        return mDatas.size();
    }

    public void select(HashMap<Integer, Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void show(boolean isShow) {
        show = isShow;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Selected chips get the highlighted background, white text and a visible delete icon; the
        // others get the plain background, black text and no icon.
        if (isSelect.get(position)) {
            holder.textView.setBackgroundResource(R.drawable.goods_list_screen_text_select);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setBackgroundResource(R.drawable.goods_list_screen_text);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.deleteIcon.setVisibility(View.GONE);
        }

        holder.textView.setText(mDatas.get(position).mallName);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter keeps no selection of its own on tap; it only passes the bound
                // position and that row's mall id to the listener.
                mItemClickListener.onItemClick(position, mDatas.get(position).mallId);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_lowest_highest_goods_list_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
            deleteIcon = view.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand_delete);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, String mallId);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
