/*
 * Binds comment beans into RecyclerView rows that show an avatar, a name and the comment text
 * built as colored HTML, plus delete and shield controls. commentCenter builds that text and calls
 * getCommentContext to Base64-decode the stored comment. Blocked comments (commentState 0) show a
 * fixed notice unless the manager type stored in SharedPreferencesUtils is "communityAdmin". Taps
 * on the avatar, delete, shield and row, and long presses on the row, are forwarded to
 * OnItemClickListener. That listener must be set through setOnItemClickListener before the user
 * touches a row, because every handler calls it directly.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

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
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

/**
 * Description: 商品详情----评论对应recyclerView的 Adapter
 */
public class GoodsDetailCommentAdapter extends RecyclerView.Adapter<GoodsDetailCommentAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied; binding and the click handlers both read it by position at
     * the time they run.
     */
    public List<GoodsDetailResponse.ObjBean.GoodsCommentBean> mDatas;

    private final Context mContext;
    private OnItemClickListener mItemClickListener;

    public GoodsDetailCommentAdapter(Context context, List<GoodsDetailResponse.ObjBean.GoodsCommentBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    // 评论内容
    private Spannable commentCenter(String memberId, String replayedId, String menberName, String replayName, String commContext, int commstate) {
        Spannable spannableString = (Spannable) Html.fromHtml("<font color='#4D4D4D'></font>");

        // State 0 marks a blocked comment: ordinary users get the grey notice and nothing else,
        // while a community admin falls through and still sees the decoded content.
        if (commstate == 0) {//0屏蔽。1正常
            if (!"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {// 不是社区管理员
                spannableString = (Spannable) Html.fromHtml("<font color='#bfbfbf'> 该评论包含敏感词汇，已被屏蔽。</font>");
                return spannableString;
            }
        }

        // A non-empty replayedId marks a reply; for example, replayedId "12" with replayName "A"
        // and decoded text "hi" renders as "回复A：hi", with the name in blue.
        if (replayedId != null && !replayedId.isEmpty()) {
            spannableString = (Spannable) Html.fromHtml("<font color='#4D4D4D'>回复</font>" + "<font color='#4a6295'>" + replayName + "</font>"
                    + "<font color='#4D4D4D'>：</font>" + "<font color='#4D4D4D'>" + getCommentContext(commContext, commstate) + "</font>");
        } else {
            spannableString = (Spannable) Html.fromHtml("<font color='#4D4D4D'>" + getCommentContext(commContext, commstate) + "</font>");
        }
        return spannableString;
    }

    // 解码评论内容
    private String getCommentContext(String commentContext, int commstate) {
        if (commstate == 0) {//0屏蔽。1正常
            if (!"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {// 不是社区管理员
                return commentContext;
            }
        }
        String str = commentContext;
        // The stored comment is expected to be Base64; Base64.decode throws
        // IllegalArgumentException on malformed input, which would fail the bind.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
        String s = new String(bytes);
        // Html.fromHtml treats raw newlines as whitespace, so they are turned into <br> to keep
        // the author's line breaks.
        return s.replaceAll("\n", "<br>");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).memberIcon, holder.avatar);
        holder.name.setText(mDatas.get(position).memberName);
        holder.time.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).commentTime));
        holder.time.setVisibility(View.GONE);
        holder.content.setText(commentCenter(mDatas.get(position).memberId,
                mDatas.get(position).replayedId,
                mDatas.get(position).memberName,
                mDatas.get(position).replayedName,
                mDatas.get(position).comment,
                mDatas.get(position).commentState));//评论内容


        // The delete control appears only on the current user's own comments; memberId must be
        // non-null here or equals throws.
        if (mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))) {
            holder.deleteText.setVisibility(View.VISIBLE);
        } else {
            holder.deleteText.setVisibility(View.GONE);
        }

        //是否显示屏蔽按钮，（仅 社区管理员可见）
        if ("communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
            holder.shieldLayout.setVisibility(View.VISIBLE);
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

        //头像点击
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one from this bind, so the callback reports
                // the item that was at that index when the row was bound.
                mItemClickListener.onItemHeadClick(mDatas.get(position).memberId);
            }
        });
        //删除
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemDeleteClick(String.valueOf(mDatas.get(position).id));
            }
        });
        //屏蔽
        holder.shieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemShieldClick(String.valueOf(mDatas.get(position).id));
            }
        });
        //评论整体
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mallId is passed on as "" so the listener always receives a non-null
                // string.
                mItemClickListener.onItemClick(String.valueOf(mDatas.get(position).id), mDatas.get(position).spuId,
                        mDatas.get(position).mallId != null ? mDatas.get(position).mallId : "",
                        mDatas.get(position).memberId,mDatas.get(position).memberName);
            }
        });
        //举报
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemReportClick(String.valueOf(mDatas.get(position).id));
                // Returning true consumes the long press, so the normal click does not also fire
                // after the report callback.
                return true;
            }
        });

    }

    @Override
    public GoodsDetailCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_common_detail_list, parent, false);
        return new GoodsDetailCommentAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder from one position for another.
        return position;
    }

    //设置回调接口
    public interface OnItemClickListener {
        /**
         * @param commentId   评论Id
         * @param spuId       商品id
         * @param mallId      平台id
         * @param memberId    评论者id
         * @param memberName  评论者姓名
         */
        void onItemClick(String commentId, String spuId, String mallId, String memberId, String memberName);

        //头像点击
        void onItemHeadClick(String memberId);

        //举报
        void onItemReportClick(String CommentId);

        //删除
        void onItemDeleteClick(String commentId);

        //屏蔽评论
        void onItemShieldClick(String commentId);
    }

    /**
     * Looks up each child view once from recyclerview_item_common_detail_list so that binding only
     * sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView name;
        TextView time;
        TextView content;
        TextView deleteText;
        RelativeLayout shieldLayout;
        ImageView shieldIcon;
        TextView shieldText;

        public MyViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.commentphoto);
            name = (TextView) view.findViewById(R.id.commentname);
            shieldLayout = (RelativeLayout) view.findViewById(R.id.single_detil_comment_shield);
            shieldIcon = (ImageView) view.findViewById(R.id.single_detil_comment_shield_icon);
            shieldText = (TextView) view.findViewById(R.id.single_detil_comment_shield_text);
            deleteText = (TextView) view.findViewById(R.id.commentdeltet);
            content = (TextView) view.findViewById(R.id.commentcontext);
            time = (TextView) view.findViewById(R.id.commentTime);
        }

    }
}
