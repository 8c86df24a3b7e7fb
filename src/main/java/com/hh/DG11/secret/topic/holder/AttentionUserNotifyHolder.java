/*
 * Caches the avatar, name, content and time views of one notice row. The adapter sets them on
 * every bind; text left from an earlier item stays visible unless it is overwritten.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_attention_user_notify: a notice from a followed user.
 */
public class AttentionUserNotifyHolder extends RecyclerView.ViewHolder {

    public ImageView mIvHeadPic;
    public TextView mTvName;
    public TextView mTvContent;
    public TextView mTvTime;

    public AttentionUserNotifyHolder(View itemView) {
        super(itemView);
        mIvHeadPic = (ImageView) itemView.findViewById(R.id.iv_head_pic);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
