/*
 * Drives a two-level list of friends. Each outer row shows a header with the group's index name
 * above a nested vertical list of that group's friends. Each bind builds a new
 * EntrustFriendsItemAdapter for the row. A tap on a friend in any inner list reaches the single
 * listener registered here, so callers only need to set a listener on this outer adapter.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class EntrustFriendsAdapter extends RecyclerView.Adapter<EntrustFriendsAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<AttentionResponse.ObjBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // A null group list counts as zero rows, so the adapter can be built before the data
        // arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public EntrustFriendsAdapter(Context context, List<AttentionResponse.ObjBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The header is shown only when the group has at least one friend; a null or empty data
        // list hides it with GONE, so it takes no space.
        holder.indexNameView.setVisibility(mDatas.get(position).data != null && mDatas.get(position).data.size() > 0 ? View.VISIBLE : View.GONE);
        holder.indexNameView.setGravity(Gravity.LEFT);
        // setPadding takes raw pixels, so the padding does not scale with screen density.
        holder.indexNameView.setPadding(18, 5, 18, 5);
        holder.indexNameView.setText(mDatas.get(position).nameIndex);

        // A new layout manager and inner adapter are created on every bind, so a recycled holder
        // never keeps the previous group's friends.
        holder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        EntrustFriendsItemAdapter friendsAdapter = new EntrustFriendsItemAdapter(mContext, mDatas.get(position).data);
        holder.itemRecyclerView.setAdapter(friendsAdapter);
        friendsAdapter.notifyDataSetChanged();

        // Relays the inner adapter's friend id to this adapter's listener; the field is read at
        // tap time, so a listener set after binding still receives it.
        friendsAdapter.setOnItemClickListener(new EntrustFriendsItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String friendId) {
                mItemClickListener.onItemClick(friendId);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_price_comparison_fragment_global_brand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView only
        // reuses a holder for the same position.
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView indexNameView;
        SwipeMenuRecyclerView itemRecyclerView;

        public MyViewHolder(View view) {
            super(view);

            indexNameView = view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_index_name);
            itemRecyclerView = view.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand);

        }
    }


    /**
     * Receives the id of the friend that was tapped in any group.
     */
    public interface OnItemClickListener {
        void onItemClick(String friendId);
    }
}
