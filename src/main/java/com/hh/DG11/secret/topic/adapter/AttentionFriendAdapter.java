/*
 * Lists recommended members, with a name, an avatar and a verified badge taken from each entry of
 * the list passed in. A tap on a row acts only for a user who is not logged in, by opening the
 * login screen.
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.AttentionResponseBean;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.secret.topic.holder.AttentionFriendHolder;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class AttentionFriendAdapter extends RecyclerView.Adapter<AttentionFriendHolder> {
    /**
     * The list is shared with the caller, and changes appear after the caller notifies the
     * adapter.
     */
    private final List<AttentionResponseBean.ObjBean.RecommendMemberListBean> mDataList;

    public AttentionFriendAdapter(List<AttentionResponseBean.ObjBean.RecommendMemberListBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return  mDataList.size();
    }

    @Override
    public void onBindViewHolder(final AttentionFriendHolder holder, final int position) {
        // A null nickname is shown as empty text.
        holder.mTvName.setText(mDataList.get(position).getNickName()!=null?mDataList.get(position).getNickName() :"");
        // The badge is visible only for manager type officialcertification; checkNotNull keeps the
        // equals call off null.
        holder.mIvV.setVisibility(StringUtils.checkNotNull(mDataList.get(position).getManagerType()).equals("officialcertification")?View.VISIBLE:View.GONE);
        // A null avatar URL is replaced with an empty string before loading.
        GlideUtils.loadCircleCrop(holder.itemView.getContext(),mDataList.get(position).getHeadicon()!=null?mDataList.get(position).getHeadicon():"",holder.mIvHeadPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // not logged in: open the login screen
                if (!SharedPreferencesUtils.getInstance(holder.itemView.getContext()).isuserlogin(holder.itemView.getContext())) {
                    IntentUtils.startIntent(holder.itemView.getContext(), LoginActivity.class);
                }
            }
        });
    }

    @Override
    public AttentionFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionFriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_friend,null));
    }
}
