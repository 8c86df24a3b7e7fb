/*
 * Keeps the avatar, the iv_v image and the name view of one suggested-user row, so each rebind
 * writes straight into them.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_attention_friend: a suggested user.
 */
public class AttentionFriendHolder extends RecyclerView.ViewHolder {

    public ImageView mIvHeadPic;
    public ImageView mIvV;
    public TextView mTvName;

    /**
     * Lookups happen once per created row, not once per bind.
     */
    public AttentionFriendHolder(View itemView) {
        super(itemView);
        mIvHeadPic = (ImageView) itemView.findViewById(R.id.iv_head_pic);
        mIvV = (ImageView) itemView.findViewById(R.id.iv_v);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
