/*
 * Shows the keyword strings of a coupon search response as a RecyclerView list and reports the
 * tapped keyword to a listener. Each row inflates the hot-search keyword layout and binds the
 * string at its position in the bean's obj list. The listener must be set before any row is
 * tapped, because the click handler calls it directly.
 */
package com.hh.DG11.home.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.adapter.MallHotSearchKeywordAdapter;
import com.hh.DG11.home.morecouponlist.model.CouponSearchResBean;

public class CouponSearchKeywordAdapter extends RecyclerView.Adapter<CouponSearchKeywordAdapter.MyViewHolder> {

    private final Context mContext;
    private final CouponSearchResBean mDatas;
    private MallHotSearchKeywordAdapter.OnItemClickListener mItemClickListener;

    CouponSearchKeywordAdapter(Context context, CouponSearchResBean searchResponse) {
        this.mContext = context;
        this.mDatas = searchResponse;
    }

    @Override
    public int getItemCount() {
        // Reads the obj list on every call, so the bean passed to the constructor must hold a
        // non-null list.
        return mDatas.getObj().size();
    }

    public interface OnItemClickListener {
        void onItemClick(String key);
    }

    public void setOnItemClickListener(MallHotSearchKeywordAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.keywordText.setText(mDatas.getObj().get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the keyword reported is the
                // one shown at bind time.
                mItemClickListener.onItemClick(mDatas.getObj().get(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_left_hot_search_keyword, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView keywordText;

        public MyViewHolder(View view) {
            super(view);
            keywordText = (TextView) view.findViewById(R.id.recycler_item_left_hot_search_keyword);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }
}
