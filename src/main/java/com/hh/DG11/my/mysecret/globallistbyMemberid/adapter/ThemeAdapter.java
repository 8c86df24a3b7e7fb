/*
 * Binds a list of topic entries into RecyclerView rows from the recyclerview_item_theme layout.
 * Each row shows a title built from the entry's subnames and its Base64-decoded content, the
 * author's display name and avatar, the praise count with an icon chosen by the praise flag, and
 * the first picture. Taps on the praise area, the avatar and the whole row go to an
 * OnItemClickListener with the row position, the topic id or the author id. The caller's list is
 * stored by reference, so the caller must notify the adapter after changing it.
 */
package com.hh.DG11.my.mysecret.globallistbyMemberid.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.globallistbyMemberid.model.GlobalListByThemeResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.MyViewHolder> {

    /**
     * Kept exactly as passed in, with no copy; a null list is shown as zero rows.
     */
    private final List<GlobalListByThemeResponse.ObjBean.DataBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * The click handlers call this without a null check, so setOnItemClickListener must be called
     * before any row can be tapped.
     */
    private OnItemClickListener mItemClickListener;

    public ThemeAdapter(Context context, List<GlobalListByThemeResponse.ObjBean.DataBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so an adapter built before data arrives shows an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Every field is read from the entry at i, and userInfo must be non-null because it is
     * dereferenced with no check.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        // 标题内容为Base64编码
        holder.topicTitle.setText(StringUtils.singleStr(mDatas.get(i).subnames, new String(Base64.decode(mDatas.get(i).content, Base64.DEFAULT))));
        // When a remark name exists, StringUtils.username chooses between it and the nickname;
        // otherwise the raw nickname is shown.
        if (mDatas.get(i).userInfo.remarkName != null) {
            holder.topicNickName.setText(StringUtils.username(mDatas.get(i).userInfo.remarkName, mDatas.get(i).userInfo.nickName));
        } else {
            holder.topicNickName.setText(mDatas.get(i).userInfo.nickName);//用户名
        }

        holder.topicPraiseCount.setText(String.valueOf(mDatas.get(i).praiseCount));//点赞
        // With a null or empty picture list the image view is not set at all in this bind.
        if (mDatas.get(i).picInfoList != null && mDatas.get(i).picInfoList.size() > 0) {
            // Only the first picture's URL is shown; a null URL falls back to the default drawing.
            if (mDatas.get(i).picInfoList.get(0).picUrl != null) {
                GlideUtils.loadImage(mContext, mDatas.get(i).picInfoList.get(0).picUrl, holder.topicImage);//话题图片
            } else {
                holder.topicImage.setImageResource(R.drawable.default_drawing);
            }
        }
        if (mDatas.get(i).praise) {
            holder.topicPraiseIcon.setImageResource(R.drawable.button_favour_yes);
        } else {
            holder.topicPraiseIcon.setImageResource(R.drawable.button_favour_no);
        }
        //头像
        if (mDatas.get(i).userInfo.headicon != null) {
            GlideUtils.loadImage(mContext, mDatas.get(i).userInfo.headicon, holder.topicHeadIcon);
        } else {
            holder.topicHeadIcon.setImageResource(R.drawable.default_head);
        }

        // Each listener captures i at bind time, so a tap reports the position the row had when it
        // was last bound.
        holder.praiseNumRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the position and the topic id so the caller can send the praise
                // request and update that row.
                mItemClickListener.onItemPraiseClick(i, mDatas.get(i).id);
            }
        });

        holder.topicHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemHeadClick(mDatas.get(i).userInfo.id);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(i).id);
            }
        });
    }

    public interface OnItemClickListener {
        public void onItemPraiseClick(int threePosition, String tid);

        public void onItemClick(String id);

        public void onItemHeadClick(String userId);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the view type
     * argument is not used.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_theme, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, and onCreateViewHolder builds the same layout
        // for every type.
        return position;
    }

    /**
     * Looks up the row's child views once so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView topicImage;
        TextView topicTitle;
        CircleImageView topicHeadIcon;
        TextView topicNickName;
        RelativeLayout praiseNumRoot;
        TextView topicPraiseCount;
        ImageView topicPraiseIcon;

        public MyViewHolder(View view) {
            super(view);
            topicImage = (ImageView) view.findViewById(R.id.hot_topic_img);
            topicTitle = (TextView) view.findViewById(R.id.hot_topic_title);
            topicHeadIcon = (CircleImageView) view.findViewById(R.id.hot_topic_head_icon);
            topicNickName = (TextView) view.findViewById(R.id.hot_topic_nick_name);

            praiseNumRoot = (RelativeLayout) view.findViewById(R.id.praiseNumRoot);
            topicPraiseCount = (TextView) view.findViewById(R.id.hot_topic_praise_count);
            topicPraiseIcon = (ImageView) view.findViewById(R.id.hot_topic_praise_icon);

        }
    }
}
