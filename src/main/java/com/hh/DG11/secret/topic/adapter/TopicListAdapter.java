/*
 * Lists topics by name and participant count; tapping a row opens TopicListDetailActivity with the
 * topic name as "topic_name". Unlike SearchTopicAdapter it has no placeholder row: the count
 * equals the list size, so the list must be non-null. The create-topic name and an item click
 * listener can be stored and read back, while row taps go straight to the detail screen.
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.TopicListResponseBean;
import com.hh.DG11.secret.topic.activity.TopicListDetailActivity;
import com.hh.DG11.secret.topic.holder.TopicListHolder;
import com.hh.DG11.utils.IntentUtils;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListHolder> {

    private List<TopicListResponseBean.ObjBean.DataBean> mData;

    private String createTopicName = "";//创建新话题的名字
    private OnItemClickListener itemClickListener;

    public String getCreateTopicName() {
        return createTopicName;
    }

    public void setCreateTopicName(String createTopicName) {
        this.createTopicName = createTopicName;
    }

    /**
     * Replaces the list reference without notifying; call a notify method afterwards.
     */
    public void setData(List<TopicListResponseBean.ObjBean.DataBean> data) {
        this.mData = data;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public List<TopicListResponseBean.ObjBean.DataBean> getData() {
        return mData;
    }

    public TopicListAdapter(List<TopicListResponseBean.ObjBean.DataBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list fails here.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final TopicListHolder holder, final int position) {
        // The name is prefixed with "#" and two spaces.
        holder.mTvTopicName.setText("#" + "  " + mData.get(position).getName());
        holder.mTvTopicCount.setText("话题" + "  ·  " + mData.get(position).getUseCount() + "人参与话题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read from mData at click time using the position captured at bind.
                IntentUtils.startIntent(holder.itemView.getContext(),
                        TopicListDetailActivity.class, "topic_name", mData.get(position).getName());
            }
        });
    }

    @Override
    public TopicListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false));
    }

    /**
     * Same shape as SearchTopicAdapter's listener, but typed to this adapter's topic items.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, List<TopicListResponseBean.ObjBean.DataBean> mData, String createTopicName);
    }
}
