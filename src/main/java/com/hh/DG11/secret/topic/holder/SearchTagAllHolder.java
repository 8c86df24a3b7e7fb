/*
 * Caches the goods and brand headings and the two nested RecyclerViews of the combined tag row.
 * Each nested list shows nothing until whoever binds this row gives it a LayoutManager and an
 * adapter.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * The single row of item_search_tag_all: goods and brand headings, each over its nested list.
 */
public class SearchTagAllHolder extends RecyclerView.ViewHolder {

    public TextView mTvGoodsText;
    public RecyclerView mRecyclerViewGood;
    public TextView mTvBrandText;
    public RecyclerView mRecyclerViewBrand;

    public SearchTagAllHolder(View itemView) {
        super(itemView);
        mTvGoodsText = (TextView) itemView.findViewById(R.id.tv_goods_text);
        mRecyclerViewGood = (RecyclerView) itemView.findViewById(R.id.recyclerView_good);
        mTvBrandText = (TextView) itemView.findViewById(R.id.tv_brand_text);
        mRecyclerViewBrand = (RecyclerView) itemView.findViewById(R.id.recyclerView_brand);
    }
}
