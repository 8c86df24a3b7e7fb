/*
 * Caches the add icon, topic name and count of one search result row. The binder decides per item
 * which of these to show or hide.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_search_topic: a found topic, or the create-topic row.
 */
public class SearchTopicHolder extends RecyclerView.ViewHolder {

    public ImageView mIvAddTopic;
    public TextView mTvTopicName;
    public TextView mTvTopicCount;

    public SearchTopicHolder(View itemView) {
        super(itemView);
        mIvAddTopic = (ImageView) itemView.findViewById(R.id.iv_add_topic);
        mTvTopicName = (TextView) itemView.findViewById(R.id.tv_topic_name);
        mTvTopicCount = (TextView) itemView.findViewById(R.id.tv_topic_count);
    }
}
