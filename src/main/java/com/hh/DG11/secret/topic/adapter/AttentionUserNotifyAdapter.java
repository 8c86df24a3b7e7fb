/*
 * Shows follow notifications with the sender's name, the decoded message text, a shortened send
 * time and an avatar. A tap on a row opens the linked post in TopicDetailActivity. Each unread
 * row's message id goes once to onExposureItem, tracked per position in a sparse array. Every row
 * that is attached reports its adapter position so the caller can load more. Both paths call the
 * listener without a null check, so setOnItemClickListener must run before rows are bound or
 * attached.
 */
package com.hh.DG11.secret.topic.adapter;

import android.os.Bundle;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.AttentionUserNotifyResponseBean;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.holder.AttentionUserNotifyHolder;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class AttentionUserNotifyAdapter extends RecyclerView.Adapter<AttentionUserNotifyHolder> {
    private List<AttentionUserNotifyResponseBean.ObjBean.DataBean> mDataList;
    /**
     * Positions default to true, meaning not yet reported. A false entry marks a position whose
     * unread message id has already been passed to onExposureItem.
     */
    private final SparseBooleanArray mBooleanArray = new SparseBooleanArray();
    private OnItemClickListener mItemClickListener;
    public AttentionUserNotifyAdapter(List<AttentionUserNotifyResponseBean.ObjBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    public List<AttentionUserNotifyResponseBean.ObjBean.DataBean> getDataList() {
        return mDataList;
    }

    /**
     * The list is swapped by reference, and the caller must notify the adapter afterwards.
     */
    public void setDataList(List<AttentionUserNotifyResponseBean.ObjBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(final AttentionUserNotifyHolder holder, final int position) {
        holder.mTvName.setText(StringUtils.checkNotNull(mDataList.get(position).getNickName()));
        // Message content arrives Base64-encoded, and null content is replaced with an empty
        // string before decoding.
        holder.mTvContent.setText(new String(Base64.decode(StringUtils.checkNotNull(mDataList.get(position).getMessage().getContent()), Base64.DEFAULT)));
        // Only the first ten characters of the send time are shown, so the time string needs at
        // least ten characters.
        holder.mTvTime.setText(StringUtils.checkNotNull(mDataList.get(position).getMessage().getSendtime()).substring(0,10));
        GlideUtils.loadCircleCrop(holder.itemView.getContext(),mDataList.get(position).getHeadicon()!=null?mDataList.get(position).getHeadicon():"",holder.mIvHeadPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The message's relevance id is passed as the post id; unlike the article list, no
                // position or source is added.
                mBundle.putString("id", mDataList.get(position).getMessage().getRelevanceid());
                IntentUtils.startIntent(holder.itemView.getContext(), TopicDetailActivity.class, "BUNDLE", mBundle);
            }
        });

        if (mDataList.get(position).getMessage().getIsread() != 1) {//是否已经被浏览过
            // For example, unread row 3 bound twice: the first bind finds the default true, stores
            // false and reports; the second bind finds false and skips.
            if (mBooleanArray.get(position, true)) {
                mBooleanArray.put(position, false);
                //被浏览到之后，调接口求状态变为已读
                mItemClickListener.onExposureItem(mDataList.get(position).getMessage().getId());
            }

        }
    }

    @Override
    public AttentionUserNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionUserNotifyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_user_notify, parent, false));
    }
    @Override
    public void onViewAttachedToWindow(@NonNull AttentionUserNotifyHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This runs each time a row view is attached, including when it scrolls back into view, so
        // the caller can receive the same position more than once.
        mItemClickListener.onItemBeforeLoadMoreListener(holder.getAdapterPosition());
    }
    public interface OnItemClickListener {
        void onExposureItem(String id);
        void onItemBeforeLoadMoreListener(int position);
    }
}
