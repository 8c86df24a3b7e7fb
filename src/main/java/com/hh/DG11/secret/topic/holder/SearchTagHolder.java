/*
 * Caches the icon and label of one tag row. The same holder serves goods and brand tags; only the
 * bound data differs.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_search_label: a goods or brand tag with its icon.
 */
public class SearchTagHolder extends RecyclerView.ViewHolder {

    public ImageView mIvImg;
    public TextView mTvText;

    public SearchTagHolder(View itemView) {
        super(itemView);
        mIvImg = (ImageView) itemView.findViewById(R.id.iv_img);
        mTvText = (TextView) itemView.findViewById(R.id.tv_text);
    }
}
