/*
 * Shows the theme labels from a topic response as image tiles, reading the label list from the
 * response on every call rather than copying it. Tapping a tile opens one of two screens. One
 * fixed label name goes to the goods comment list; any other name opens the topic detail screen
 * with the label name as "topic_name".
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.SecretTopicResponseBean;
import com.hh.DG11.secret.topic.activity.GoodsCommentListActivity;
import com.hh.DG11.secret.topic.activity.TopicListDetailActivity;
import com.hh.DG11.secret.topic.holder.SecretTopicThemeLableHolder;
import com.hh.DG11.utils.IntentUtils;

public class SecretTopicThemeLableAdapter extends RecyclerView.Adapter<SecretTopicThemeLableHolder> {
    private final SecretTopicResponseBean mData;

    public SecretTopicThemeLableAdapter(SecretTopicResponseBean mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null label list counts as zero tiles, but getObj() itself must be non-null.
        return mData.getObj().getThemeLableInfoList() == null ? 0 :
                mData.getObj().getThemeLableInfoList().size();
    }

    @Override
    public void onBindViewHolder(final SecretTopicThemeLableHolder holder, final int position) {
        // A null picture URL is loaded as an empty string instead.
        Glide.with(holder.itemView.getContext())
                .load(mData.getObj().getThemeLableInfoList().get(position).getPicUrl() != null ?
                        mData.getObj().getThemeLableInfoList().get(position).getPicUrl() : "")
                .into(holder.mIvPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getName() is dereferenced, so a clicked label must have a name. The comparison
                // is exact and case-sensitive.
                if (mData.getObj().getThemeLableInfoList().get(position).getName().equals("单品点评")) {
                    IntentUtils.startIntent(holder.itemView.getContext(), GoodsCommentListActivity.class);
                } else {
                    IntentUtils.startIntent(holder.itemView.getContext(),
                            TopicListDetailActivity.class,
                            "topic_name", mData.getObj().getThemeLableInfoList().get(position).getName());
                }
            }
        });
    }

    @Override
    public SecretTopicThemeLableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecretTopicThemeLableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_lable, parent, false));
    }
}
