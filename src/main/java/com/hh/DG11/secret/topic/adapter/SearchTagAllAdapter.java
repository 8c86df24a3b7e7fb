/*
 * Shows the goods and brand results of a tag search as one row that holds two nested vertical
 * lists, each driven by its own child adapter. The outer adapter and both child adapters share the
 * same two list objects by reference. A caller refreshes by changing those lists and notifying
 * this adapter; each bind then pushes the change down to the child adapters. A section's header
 * text is hidden while its list is empty.
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.SearchTagResponseBean;
import com.hh.DG11.secret.topic.holder.SearchTagAllHolder;
import com.hh.DG11.utils.decorations.SpaceItemDecoration;

import java.util.List;

public class SearchTagAllAdapter extends RecyclerView.Adapter<SearchTagAllHolder> {

    /**
     * The same list instance the goods child adapter reads; its size also decides whether the
     * goods header shows.
     */
    private final List<SearchTagResponseBean.ObjBean.GoodsVoListBean.DataBean> mGoodsList;
    private final List<SearchTagResponseBean.ObjBean.BrandListBean.DataBeanX> mBrandList;
    private final SearchTagGoodsAdapter mGoodsAdapter;
    private final SearchTagBrandAdapter mBrandAdapter;

    public SearchTagAllAdapter(List<SearchTagResponseBean.ObjBean.GoodsVoListBean.DataBean> mGoodsList,
                               List<SearchTagResponseBean.ObjBean.BrandListBean.DataBeanX> mBrandList) {
        this.mGoodsList = mGoodsList;
        this.mBrandList = mBrandList;
        mGoodsAdapter = new SearchTagGoodsAdapter(mGoodsList);
        mBrandAdapter = new SearchTagBrandAdapter(mBrandList);
    }

    @Override
    public int getItemCount() {
        // Always one row, because both sections live inside the single item laid out by
        // item_search_tag_all.
        return 1;
    }

    @Override
    public void onBindViewHolder(SearchTagAllHolder holder, int position) {
        // A null adapter marks the first bind of this holder, so the layout manager, spacing
        // decoration and child adapter are installed only once. Adding the decoration on every
        // bind would stack one more each time. Later binds only tell the existing child adapter
        // that the shared list changed.
        if (holder.mRecyclerViewGood.getAdapter() == null) {
            holder.mRecyclerViewGood.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.mRecyclerViewGood.addItemDecoration(new SpaceItemDecoration(
                    holder.itemView.getContext(), 10)
                    .setColor(R.color.white));
            holder.mRecyclerViewGood.setAdapter(mGoodsAdapter);
        } else {
            mGoodsAdapter.notifyDataSetChanged();
        }
        // An empty goods list gives GONE, so the header takes no space at all rather than leaving
        // a blank gap.
        holder.mTvGoodsText.setVisibility(mGoodsList.size() == 0 ?
                View.GONE : View.VISIBLE);

        // The same first-bind-only setup as the goods list, applied to the brand list.
        if (holder.mRecyclerViewBrand.getAdapter() == null) {
            holder.mRecyclerViewBrand.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.mRecyclerViewBrand.addItemDecoration(new SpaceItemDecoration(
                    holder.itemView.getContext(), 10)
                    .setColor(R.color.white));
            holder.mRecyclerViewBrand.setAdapter(mBrandAdapter);
        } else {
            mBrandAdapter.notifyDataSetChanged();
        }

        holder.mTvBrandText.setVisibility(mBrandList.size() == 0 ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public SearchTagAllHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTagAllHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag_all, parent, false));
    }
}
