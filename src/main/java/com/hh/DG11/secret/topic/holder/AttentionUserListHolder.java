/*
 * Caches the five views of a followed-user row: avatar, name, the article and fan counts, and the
 * follow text. Recycling reuses these references, so whatever one bind sets stays until the next
 * bind overwrites it.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_attention_user_list: a followed user with counts and the follow button.
 */
public class AttentionUserListHolder extends RecyclerView.ViewHolder {

    public ImageView mIvHeadPic;
    public TextView mTvName;
    public TextView mTvArticleCount;
    public TextView mTvFansCount;
    public TextView mTvAttention;

    public AttentionUserListHolder(View itemView) {
        super(itemView);
        mIvHeadPic = (ImageView) itemView.findViewById(R.id.iv_head_pic);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvArticleCount = (TextView) itemView.findViewById(R.id.tv_article_count);
        mTvFansCount = (TextView) itemView.findViewById(R.id.tv_fans_count);
        mTvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
    }
}
