/*
 * Looks up ten views of one list row once, in the constructor, and keeps them in public fields.
 * The adapter can then fill a recycled row on each bind without searching the view tree again.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_attention_content for ArticleListAdapter; mRlContainer is the row's root.
 */
public class ArticleListHolder extends RecyclerView.ViewHolder {

    public RelativeLayout mRlContainer;
    public ImageView mIvPic;
    public ImageView itemSecretPlay;
    public TextView mTvContent;
    public ImageView mIvHeadPic;
    public ImageView mIvV;
    public TextView mTvName;
    public TextView mTvCheckNum;
    public TextView tvAttentionGoodLink;
    public RelativeLayout mRlSheild;

    /**
     * Each findViewById searches only itemView's subtree. An id missing from the inflated layout
     * leaves that field null, and a view of another type makes its cast throw ClassCastException.
     */
    public ArticleListHolder(View itemView) {
        super(itemView);
        mRlContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        itemSecretPlay = (ImageView) itemView.findViewById(R.id.item_secret_play);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mIvHeadPic = (ImageView) itemView.findViewById(R.id.iv_head_pic);
        mIvV = (ImageView) itemView.findViewById(R.id.iv_v);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvCheckNum = (TextView) itemView.findViewById(R.id.tv_check_num);
        tvAttentionGoodLink = (TextView) itemView.findViewById(R.id.tv_attention_good_link);
        mRlSheild = (RelativeLayout) itemView.findViewById(R.id.rl_sheild);
    }
}
