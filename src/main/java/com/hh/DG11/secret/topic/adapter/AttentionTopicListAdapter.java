/*
 * Lists followed topics, each with its name, participant count and a follow label. A tap on a row
 * opens TopicListDetailActivity with the topic name as an extra. A tap on the label passes the
 * row's follow state and position to the listener set by the caller. The adapter itself changes no
 * data.
 */
package com.hh.DG11.secret.topic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.AttentionTopicListResponseBean;
import com.hh.DG11.secret.topic.activity.TopicListDetailActivity;
import com.hh.DG11.secret.topic.holder.AttentionTopicListHolder;
import com.hh.DG11.utils.IntentUtils;

import java.util.List;

public class AttentionTopicListAdapter extends RecyclerView.Adapter<AttentionTopicListHolder> {
    /**
     * The list is shared with the caller, which must notify the adapter after changing it.
     */
    private final List<AttentionTopicListResponseBean.ObjBean.DataBean> mDataList;
    private OnItemClickListener onItemClickListener;
    public AttentionTopicListAdapter(List<AttentionTopicListResponseBean.ObjBean.DataBean> mDataList) {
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
    public void onBindViewHolder(final AttentionTopicListHolder holder, final int position) {
        // The name is shown after a hash prefix, and the count is placed inside fixed surrounding
        // text.
        holder.mTvTopicName.setText("#  "+mDataList.get(position).getName());
        holder.mTvTopicCount.setText("话题  ·  "+mDataList.get(position).getUseCount()+"人参与话题");
        // The follow state is captured at bind time, and the label listener passes this value on.
        // After the caller changes the data, the row must be rebound for a later tap to carry the
        // new state.
        final boolean attention=mDataList.get(position).isAttention();
        holder.mTvAttention.setText(attention?"已关注":"关 注");
        // Followed rows get grey text on a white background; other rows get white text on a black
        // background.
        holder.mTvAttention.setTextColor(attention?Color.parseColor("#999999"):Color.WHITE);
        holder.mTvAttention.setBackgroundColor(attention?Color.WHITE:Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startIntent(holder.itemView.getContext(), TopicListDetailActivity.class,
                        "topic_name",mDataList.get(position).getName());
            }
        });
        holder.mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap on the label does nothing.
                if(onItemClickListener!=null){
                    onItemClickListener.onAttentionClick(attention,position);
                }
            }
        });
    }


    @Override
    public AttentionTopicListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionTopicListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_topic_list,parent,false));
    }
    public interface OnItemClickListener {
        void onAttentionClick(boolean tvState,int position);
    }
}
