/*
 * Shows topic search results, or a single placeholder row offering to create a topic when there
 * are none. The row count, the add-icon visibility and both texts all hinge on the same
 * null-or-empty test of the data list. Taps are not handled here. They are handed to an optional
 * OnItemClickListener together with the position, the current list and the pending new topic name.
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.SearchTopicListResponseBean;
import com.hh.DG11.secret.topic.holder.SearchTopicHolder;

import java.util.List;

public class SearchTopicAdapter extends RecyclerView.Adapter<SearchTopicHolder> {
    private List<SearchTopicListResponseBean.ObjBean> mData;
    /**
     * Appears only in the placeholder row; changing it does not redraw, so notify the adapter
     * afterwards.
     */
    private String createTopicName = "";//创建新话题的名字
    private OnItemClickListener itemClickListener;

    public String getCreateTopicName() {
        return createTopicName;
    }

    public void setCreateTopicName(String createTopicName) {
        this.createTopicName = createTopicName;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method or
     * the old row count stays in use.
     */
    public void setData(List<SearchTopicListResponseBean.ObjBean> data) {
        this.mData = data;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public List<SearchTopicListResponseBean.ObjBean> getData() {
        return mData;
    }

    public SearchTopicAdapter(List<SearchTopicListResponseBean.ObjBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // Null or empty data still yields one row, the placeholder: 0 topics give 1 row, while 3
        // topics give 3 rows.
        return mData == null || mData.size() == 0 ? 1 : mData.size();
    }

    @Override
    public void onBindViewHolder(SearchTopicHolder holder, final int position) {
        // The add-topic icon shows only in the placeholder case.
        holder.mIvAddTopic.setVisibility(mData != null && mData.size() != 0 ? View.GONE : View.VISIBLE);
        holder.mTvTopicName.setText(mData != null && mData.size() != 0 ? "# " + mData.get(position).getName() : "暂无此话题");
        // In the placeholder case the second line shows the create prompt followed by
        // createTopicName.
        holder.mTvTopicCount.setText(mData != null && mData.size() != 0 ? "话题  ·  " + mData.get(position).getClickCount() + "人参与话题" : "点击创建话" + ":  " + createTopicName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the list as it is, which is null or empty in the
                // placeholder case, so it has to check that before reading an element at position.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, mData, createTopicName);
                }
            }
        });
    }

    @Override
    public SearchTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_topic, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<SearchTopicListResponseBean.ObjBean> mData, String createTopicName);
    }
}
