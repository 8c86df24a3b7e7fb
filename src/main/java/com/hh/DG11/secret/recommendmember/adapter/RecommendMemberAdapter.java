/*
 * Shows recommended members in a RecyclerView, one row per ObjBean, and forwards avatar and
 * follow-icon taps to a registered listener with the member's id. The list is held by reference,
 * so the caller changes it and then notifies the adapter. Every row inflates the same layout.
 * onBindViewHolder hides the location views, fills the avatar, name and fan count, and chooses
 * which follow icon shows from attentionType.
 */
package com.hh.DG11.secret.recommendmember.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.secret.recommendmember.model.RecommendMemberResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class RecommendMemberAdapter extends RecyclerView.Adapter<RecommendMemberAdapter.MyViewHolder> {

    // 填充器
    private final LayoutInflater inflater;
    // 数据源
    private final List<RecommendMemberResponse.ObjBean> mDatas;
    // 选项被单击时引发的事件
    private OnItemClickListener mItemClickListener;
    //上下文
    private final Context mContext;

    public RecommendMemberAdapter(Context context, List<RecommendMemberResponse.ObjBean> data) {
        mContext = context;
        mDatas = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The click handlers call this listener without a null check, so set it before any row can be
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    // 创建视图保持器
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_attention,
                parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type, so a recycled
        // holder is only reused for the same position.
        return position;
    }
    // 将数据绑定屏幕设置项
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        // Location is never shown here. The name shown below uses remarkName when it is non-null
        // and non-empty, and otherwise falls back to nickName.
        myViewHolder.locationIcon.setVisibility(View.GONE);
        myViewHolder.location.setVisibility(View.GONE);
        //绑定头像
        GlideUtils.loadImage(mContext, mDatas.get(position).headicon, myViewHolder.avatar);
        //绑定昵称
        myViewHolder.name.setText((mDatas.get(position).remarkName != null && !mDatas.get(position).remarkName.isEmpty()) ? mDatas.get(position).remarkName : mDatas.get(position).nickName);
        //绑定粉丝数
        myViewHolder.fansCount.setText(mDatas.get(position).fansCount + "粉丝");
        //绑定关注状态
        switch (mDatas.get(position).attentionType) {
            // attentionType must not be null, since a switch on a null String throws
            // NullPointerException. Any value other than these three cases leaves both icons'
            // visibility unchanged.
            case "concern": //已关注
            // A mutual follow shows the same followed icon and tap handler as a plain follow.
            case "mutualconcern": //互相关注
                myViewHolder.attentionedIcon.setVisibility(View.VISIBLE);
                myViewHolder.attentionIcon.setVisibility(View.GONE);
                //添加点击事件
                myViewHolder.attentionedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time is used, so the tap reads whatever
                        // item sits at that index when it happens.
                        mItemClickListener.onItemAttentionedClick(v, mDatas.get(position).id);
                    }
                });
                break;
            // A member not yet followed shows only the follow icon, and its tap goes to
            // onItemAttentionClick.
            case "noconcern": //未关注
                myViewHolder.attentionedIcon.setVisibility(View.GONE);
                myViewHolder.attentionIcon.setVisibility(View.VISIBLE);
                //添加点击事件
                myViewHolder.attentionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemAttentionClick(v, mDatas.get(position).id);
                    }
                });
                break;
        }
        //添加点击事件
        myViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An avatar tap reports the member id, whatever the follow state is.
                mItemClickListener.onItemClick(v, mDatas.get(position).id);
            }
        });
    }


    /**
     * Looks up each child view once per inflated row so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView fansCount, name, location;
        ImageView locationIcon, attentionIcon, attentionedIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.my_friend_icon);
            fansCount = (TextView) itemView.findViewById(R.id.my_friend_fans_count);
            name = (TextView) itemView.findViewById(R.id.my_friend_name);
            locationIcon = (ImageView) itemView.findViewById(R.id.my_friend_location_icon);
            attentionIcon = (ImageView) itemView.findViewById(R.id.my_friend_attention);
            attentionedIcon = (ImageView) itemView.findViewById(R.id.my_friend_attentioned);
            location = (TextView) itemView.findViewById(R.id.my_friend_location);
        }
    }

    /**
     * Each tap target calls its own method: the avatar calls onItemClick, the follow icon calls
     * onItemAttentionClick, and the followed icon calls onItemAttentionedClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String id);

        void onItemAttentionClick(View view, String id);

        void onItemAttentionedClick(View view, String id);
    }

}
