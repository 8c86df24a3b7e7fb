/*
 * Renders comment records as RecyclerView rows and forwards the taps on each row to one listener
 * that the screen registers. onBindViewHolder fills a row from the shared mDatas list: it formats
 * the text through commentCenter, which calls getCommentContext to Base64-decode the body. It then
 * shows the delete button only on the current user's own comments and the block control only for a
 * community admin. The admin check reads the manager type from SharedPreferencesUtils on every
 * bind, so a change of role shows on the next bind. setOnItemClickListener must be called before
 * any row is tapped, because every handler calls mItemClickListener directly.
 */
package com.hh.DG11.secret.commonlist.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.secret.commonlist.model.CommonDetailListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

/**
 *   评论列表适配器
 */
public class CommonDetailListAdapter extends RecyclerView.Adapter<CommonDetailListAdapter.MyViewHolder> {
    /**
     * Used for preference lookups, image loading and colour resources while binding.
     */
    private final Context mContext;
    //数据源
    private final List<CommonDetailListResponse.ObjBean.DataBean> mDatas;
    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    public CommonDetailListAdapter(Context context, List<CommonDetailListResponse.ObjBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    /** 对评论内容进行排版
     * @param memberid 评论用户Id
     * @param replyUserId 回复人的id
     * @param nickName 评论用户名
     * @param replyNickName 回复人用户名
     * @param commContext 评论内容
     * @param commstate 评论状态
     * @return
     */
    private Spannable commentCenter(String memberid, String replyUserId, String nickName,
                                    String replyNickName, String commContext, int commstate) {
        // Starts as an empty span, but each branch below replaces it, so this value is never
        // returned.
        Spannable spannable = (Spannable) Html.fromHtml("<font color='#4D4D4D'></font>");
        // 判断是是社区管理员
        if (commstate == 0 && !"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) { //被屏蔽
            spannable = (Spannable) Html.fromHtml("<font color='#bfbfbf'> " +
                    "该评论包含敏感词汇，已被屏蔽。"
                    + "</font>");
        } else if (StringUtils.isNotEmpty(replyUserId)) { //回复其他评论
            spannable = (Spannable) Html.fromHtml("<font color='#4D4D4D'>回复" +
                    "</font><font color='#4a6295'>"
                    + replyNickName + "</font><font color='#4D4D4D'>：" +
                    "</font><font color='#4D4D4D'>"
                    + getCommentContext(commContext,commstate) + "</font>");
        } else { //直接回复状态
            // A top-level comment shows only its decoded text in grey.
            spannable = (Spannable) Html.fromHtml("<font color='#4D4D4D'>"
                    + getCommentContext(commContext, commstate) + "</font>");
        }
        return spannable;
    }

    /** 解析评论内容
     * @param commContext
     * @param commstate
     * @return
     */
    private String getCommentContext(String commContext, int commstate) {
        // Returns the stored text unchanged for a blocked comment seen by a non-admin. Any other
        // case is decoded.
        if (commstate == 0 && !"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
            return commContext;
        } else {
            // Comment bodies are stored Base64-encoded. Base64.decode throws
            // IllegalArgumentException on input that is not valid Base64, and the bytes are read
            // with the platform default charset.
            byte[] decode = Base64.decode(commContext, Base64.DEFAULT);
            String s = new String(decode);
            // 换行符转为HTML换行
            return s.replaceAll("\n","<br>");
        }
    }

    /** 得到条目的个数
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Callbacks pass ids as strings. Deletion, blocking and reporting receive the numeric comment
     * id converted with String.valueOf.
     */
    public interface OnItemClickListener {
        void onItemHeadClick(String memberid);
        void onItemDeleteClick(String id);
        void onItemShieldClick(String id);
        void onItemReportClick(String id);
        void onItemClick(String commentid, String spuId, String mallId, String memberId, String memberName);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /** 绑定控件的方法
     * @param holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every view is set on every bind, including both visibility states of each control, so no
        // value is left over from an earlier use of the holder.
        GlideUtils.loadImage(mContext, mDatas.get(position).memberIcon, holder.avatar);
        holder.nameText.setText(mDatas.get(position).memberName);
        holder.timeText.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).commentTime));
        // The release time is still written to timeText, but the view is always hidden, so it
        // never shows.
        holder.timeText.setVisibility(View.GONE);
        holder.contentText.setText(commentCenter(mDatas.get(position).memberId,
                mDatas.get(position).replayedId,mDatas.get(position).memberName,
                mDatas.get(position).replayedName,mDatas.get(position).comment,
                mDatas.get(position).commentState));
        // The delete button appears only when the comment's memberId equals the stored user id.
        if (mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))) { //删除按钮显示
            holder.deleteText.setVisibility(View.VISIBLE);
        } else {
            holder.deleteText.setVisibility(View.GONE);
        }
        // The block control appears only for the "communityAdmin" manager type.
        if ("communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
            holder.shieldLayout.setVisibility(View.VISIBLE);
            // State 1 offers the "屏蔽" (block) action in yellow. Any other state shows "已屏蔽"
            // (blocked) in the title colour, with no icon.
            if (mDatas.get(position).commentState == 1) {
                holder.shieldIcon.setVisibility(View.VISIBLE);
                holder.shieldText.setText("屏蔽");
                holder.shieldText.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else {
                holder.shieldIcon.setVisibility(View.GONE);
                holder.shieldText.setText("已屏蔽");
                holder.shieldText.setTextColor(mContext.getResources().getColor(R.color.buaner_title_text_color));
            }
        } else {
            holder.shieldLayout.setVisibility(View.GONE);
        }
        // Each handler captures the position passed to this bind and looks up mDatas at that index
        // when it is tapped.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemHeadClick(mDatas.get(position).memberId);
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemDeleteClick(String.valueOf(mDatas.get(position).id));
            }
        });
        // Tapping the block control reports the comment id, whatever the comment's current state
        // is.
        holder.shieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemShieldClick(String.valueOf(mDatas.get(position).id));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mallId is passed as an empty string. The other fields are passed as
                // stored.
                mItemClickListener.onItemClick(String.valueOf(mDatas.get(position).id),
                        mDatas.get(position).spuId,
                        mDatas.get(position).mallId != null ? mDatas.get(position).mallId:"",
                        mDatas.get(position).memberId,
                        mDatas.get(position).memberName);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemReportClick(String.valueOf(mDatas.get(position).id));
                // Returning true consumes the long press, so no plain click fires after a report.
                return true;
            }
        });
    }

    /** 创建Viewholder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_common_detail_list, parent, false);
        // 实例化viewholder
        return new MyViewHolder(v);
    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    /** viewHolder
     *
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView nameText;
        TextView timeText;
        CircleImageView avatar;
        RelativeLayout shieldLayout;
        ImageView shieldIcon;
        TextView shieldText;
        TextView deleteText;

        /**
         * Looks up the row's child views once, so binding does not search the layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.commentphoto);
            nameText = (TextView) view.findViewById(R.id.commentname);
            shieldLayout = (RelativeLayout) view.findViewById(R.id.single_detil_comment_shield);
            shieldIcon = (ImageView) view.findViewById(R.id.single_detil_comment_shield_icon);
            shieldText = (TextView) view.findViewById(R.id.single_detil_comment_shield_text);
            deleteText = (TextView) view.findViewById(R.id.commentdeltet);
            contentText = (TextView) view.findViewById(R.id.commentcontext);
            timeText = (TextView) view.findViewById(R.id.commentTime);
        }
    }



}
