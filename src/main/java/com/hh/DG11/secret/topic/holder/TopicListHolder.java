/*
 * Caches the name and count text views of one topic row for reuse across binds.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_topic_list: a topic name and its count.
 */
public class TopicListHolder extends RecyclerView.ViewHolder {

    public TextView mTvTopicName;
    public TextView mTvTopicCount;

    public TopicListHolder(View itemView) {
        super(itemView);
        mTvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);
        mTvTopicCount = (TextView) itemView.findViewById(R.id.tv_topic_count);
    }
}
