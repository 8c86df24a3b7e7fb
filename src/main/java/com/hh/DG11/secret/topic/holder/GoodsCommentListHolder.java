/*
 * Caches the picture, title, content and count views of one reviewed-goods row. The lookups happen
 * once here, so the adapter's bind step only sets values on these fields.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_goods_comment_list: a reviewed goods item.
 */
public class GoodsCommentListHolder extends RecyclerView.ViewHolder {

    public ImageView mIvPic;
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvCount;

    public GoodsCommentListHolder(View itemView) {
        super(itemView);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
    }
}
