/*
 * Caches five views of one topic content row: the container, picture, content, avatar and name.
 * These ids are a subset of those ArticleListHolder binds. Any other view in the inflated row is
 * left as the layout defines it, because this holder never references it.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_attention_content for SecretTopicBodyAdapter; mRlContainer is the row's root.
 */
public class SecretTopicBodyHolder extends RecyclerView.ViewHolder {

    public RelativeLayout mRlContainer;
    public ImageView mIvPic;
    public TextView mTvContent;
    public ImageView mIvHeadPic;
    public TextView mTvName;

    public SecretTopicBodyHolder(View itemView) {
        super(itemView);
        mRlContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mIvHeadPic = (ImageView) itemView.findViewById(R.id.iv_head_pic);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
