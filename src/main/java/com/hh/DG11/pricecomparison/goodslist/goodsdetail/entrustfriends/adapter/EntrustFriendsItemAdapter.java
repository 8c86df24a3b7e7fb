/*
 * Binds one group's friends into rows showing an avatar, display name, fan count and location. A
 * tap on a row reports that friend's id through the listener. EntrustFriendsAdapter creates one
 * instance per group and relays those ids upward.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class EntrustFriendsItemAdapter extends RecyclerView.Adapter<EntrustFriendsItemAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<AttentionResponse.ObjBean.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // A null list, which the outer adapter passes for a group without data, shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public EntrustFriendsItemAdapter(Context context, List<AttentionResponse.ObjBean.DataBean> datas) {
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

        // Loads the avatar from the friend's headicon value into the circular image view.
        GlideUtils.loadImage(mContext, mDatas.get(position).headicon, holder.iconView);

        // The remark name takes priority when it is non-empty. For example, with remarkName "" and
        // nickName "Amy", the row shows "Amy".
        holder.nameView.setText(mDatas.get(position).remarkName != null && !mDatas.get(position).remarkName.isEmpty() ? mDatas.get(position).remarkName : mDatas.get(position).nickName);
        // The raw fansCount is appended after a fixed label prefix, with no number formatting.
        holder.fansCountView.setText("粉丝:" + mDatas.get(position).fansCount);
        // A null or empty address falls back to the fixed placeholder text.
        holder.locationView.setText(mDatas.get(position).address != null && !mDatas.get(position).address.isEmpty() ? mDatas.get(position).address : "未知");
        // The listener captures the position from bind time, so the id it reports is read from
        // whatever mDatas holds at that index when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position).id);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_attention, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so holders are never reused across positions.
        return position;
    }


    /**
     * Looks up the row's views once per holder so that binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iconView;
        TextView fansCountView, nameView, locationView;
        ImageView locationIconView;

        public MyViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.my_friend_icon);
            fansCountView = view.findViewById(R.id.my_friend_fans_count);
            nameView = view.findViewById(R.id.my_friend_name);
            locationIconView = view.findViewById(R.id.my_friend_location_icon);
            locationView = view.findViewById(R.id.my_friend_location);

        }
    }


    /**
     * Receives the id of the tapped friend.
     */
    public interface OnItemClickListener {
        void onItemClick(String friendId);
    }
}
