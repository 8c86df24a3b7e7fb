/*
 * Lists followed users with a name, note and fan counts, an avatar and a follow label whose text
 * and colours depend on the attention type. A tap on the label passes the follow state seen at
 * bind time, and the row position, to the listener set by the caller. The adapter changes no data
 * itself.
 */
package com.hh.DG11.secret.topic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.AttentionUserListResponseBean;
import com.hh.DG11.secret.topic.holder.AttentionUserListHolder;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class AttentionUserListAdapter extends RecyclerView.Adapter<AttentionUserListHolder> {
    /**
     * The list is shared with the caller, which must notify the adapter after updating an entry's
     * attention type.
     */
    private final List<AttentionUserListResponseBean.ObjBean.DataBean> mDataList;
    private OnItemClickListener onItemClickListener;
    public AttentionUserListAdapter(List<AttentionUserListResponseBean.ObjBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return  mDataList.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final AttentionUserListHolder holder, final int position) {
        holder.mTvName.setText(StringUtils.checkNotNull(mDataList.get(position).getNickName()));
        // Each count is joined to its fixed prefix text before being shown.
        holder.mTvArticleCount.setText(StringUtils.checkNotNull("笔记:"+mDataList.get(position).getGlobalCount()));
        holder.mTvFansCount.setText("粉丝:"+StringUtils.checkNotNull(mDataList.get(position).getFansCount()+""));
        // Both mutualconcern and concern count as followed, and any other value shows the follow
        // label. For example, an entry with mutualconcern gets the grey-on-white followed look.
        boolean attention=mDataList.get(position).getAttentionType().equals("mutualconcern")||mDataList.get(position).getAttentionType().equals("concern")?true:false;
        holder.mTvAttention.setText(attention?"已关注":"关 注");
        holder.mTvAttention.setTextColor(attention?Color.parseColor("#999999"):Color.WHITE);
        holder.mTvAttention.setBackgroundColor(attention?Color.WHITE:Color.BLACK);
        GlideUtils.loadCircleCrop(holder.itemView.getContext(),StringUtils.checkNotNull(mDataList.get(position).getHeadicon()),holder.mIvHeadPic);
        // The state is copied into a final local because the anonymous listener below can only
        // capture effectively final values.
        final boolean finalAttention = attention;
        holder.mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, the tap is ignored.
                if(onItemClickListener!=null){
                    onItemClickListener.onAttentionClick(finalAttention,position);
                }
            }
        });
    }



    @Override
    public AttentionUserListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionUserListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_user_list,parent,false));
    }
    public interface OnItemClickListener {
        void onAttentionClick(boolean tvState,int position);
    }
}
