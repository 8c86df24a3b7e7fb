/*
 * Holds the three text views of a followed-topic row: name, count and the tappable follow text.
 * The adapter rebinds them as rows are recycled.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_attention_topic_list: a followed topic with its follow button.
 */
public class AttentionTopicListHolder extends RecyclerView.ViewHolder {

    public TextView mTvTopicName;
    public TextView mTvTopicCount;
    public TextView mTvAttention;

    public AttentionTopicListHolder(View itemView) {
        super(itemView);
        mTvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);
        mTvTopicCount = (TextView) itemView.findViewById(R.id.tv_topic_count);
        mTvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
    }
}
