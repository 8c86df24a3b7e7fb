/*
 * Binds a list of comment records to RecyclerView rows, each showing the commenter's avatar and
 * name, the commented goods, a comment count and comment text that is stored Base64-encoded and
 * decoded for display. onCreateViewHolder inflates a row, MyViewHolder looks up its views once,
 * and onBindViewHolder fills them from mDatas and wires each tappable view to the single
 * OnItemClickListener. The current user id and manager type are read from SharedPreferencesUtils
 * on each bind; they decide the name colour, whether the shield toggle shows, and whether a
 * shielded comment is replaced by a notice. setOnItemClickListener must be called before the first
 * tap, because the click handlers call the listener directly.
 */
package com.hh.DG11.secret.newpagelistcommon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.secret.newpagelistcommon.model.NewPageListCommonResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

/**
 * 动态
 */
public class NewPageListCommonAdapter extends RecyclerView.Adapter<NewPageListCommonAdapter.MyViewHolder> {
    /**
     * Stored as the caller passed it, with no copy, so the caller's later changes to this list
     * show up here and need a notify call on the adapter.
     */
    private final List<NewPageListCommonResponse.ObjBean.DataBean> mDatas;
    /**
     * Set through setOnItemClickListener; every handler in onBindViewHolder calls it without a
     * null check, so it must be set before rows can be tapped.
     */
    private OnItemClickListener mItemClickListener;
    private final Context mContext;
    private final LayoutInflater inflater;

    public NewPageListCommonAdapter(Context mContext, List<NewPageListCommonResponse.ObjBean.DataBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Implemented by the hosting screen; wherever a mallId is passed, the adapter turns a null
     * mallId into an empty string first.
     */
    public interface OnItemClickListener {
        //查看全部评论、回复评论、商品
        void onItemCommonClick(String commentId, String goodsId);
        void onItemGoodsClick(String commentId, String goodsId,String mallId);
        //回复评论
        void onItemReplyClick(String commentId, String goodsId, String mallId, String replayedId, String replayedName);

        //举报评论
        void onItemReportClick(String commentId);

        //屏蔽/解除屏蔽
        void onItemShieldCommonClick(int commentState, String commentId);

        //进入商品详情
        void onItemCommonMoreClick(String goodsId,String mallId);

        //进入社区用户详情
        void onItemHeadClick(String memberId);
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values on these fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsIcon;
        TextView brandName;
        TextView goodsName;
        TextView commentCount;
        TextView toCommentText;
        ImageView toCommentIcon;
        CircleImageView memberIcon;
        TextView memberName;
        RelativeLayout shieldLayout;
        ImageView shieldIcon;
        TextView shieldText;
        TextView content;
        LinearLayout commentMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            goodsIcon = (ImageView) itemView.findViewById(R.id.plazz_comment_goods_icon);
            brandName = (TextView) itemView.findViewById(R.id.plazz_comment_goods_name);
            goodsName = (TextView) itemView.findViewById(R.id.plazz_comment_goods_content);
            commentCount = (TextView) itemView.findViewById(R.id.plazz_comment_goods_contentNum);
            toCommentText = (TextView) itemView.findViewById(R.id.plazz_comment_toComment_text);
            toCommentIcon = (ImageView) itemView.findViewById(R.id.plazz_comment_toComment);
            memberIcon = (CircleImageView) itemView.findViewById(R.id.plazz_comment_icon);
            memberName = (TextView) itemView.findViewById(R.id.plazz_comment_name);
            shieldLayout = (RelativeLayout) itemView.findViewById(R.id.plazz_comment_shield);
            shieldIcon = (ImageView) itemView.findViewById(R.id.plazz_comment_shield_icon);
            shieldText = (TextView) itemView.findViewById(R.id.plazz_comment_shield_text);
            content = (TextView) itemView.findViewById(R.id.plazz_comment_content);
            commentMore = (LinearLayout) itemView.findViewById(R.id.plazz_comment_comment_more);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * position is final and captured by every listener below, which calls mDatas.get(position) at
     * tap time; if the list changes without a rebind, a tap reports whatever record now sits at
     * that index.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //头像
        GlideUtils.loadImage(mContext, mDatas.get(position).memberIcon, holder.memberIcon);
        holder.memberIcon.setBorderWidth(1);
        holder.memberIcon.setBorderColor(Color.parseColor("#bfbfbf"));
        //商品
        GlideUtils.loadImage(mContext, mDatas.get(position).goodsPic, holder.goodsIcon);
        // memberId must be non-null here; the viewer's own comments get a different name colour
        // from everyone else's.
        if (mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))) {
            holder.memberName.setTextColor(Color.parseColor("#4a6295"));
        } else {
            holder.memberName.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        //名称
        holder.memberName.setText(mDatas.get(position).memberName);
        // Writes the comment text for every row first; the non-admin branch below either writes it
        // again or replaces it with the shield notice.
        setString(holder, mDatas.get(position));

        //发布品牌
        holder.brandName.setText(mDatas.get(position).brandName);
        //发布商品
        holder.goodsName.setText(mDatas.get(position).goodsName);
        //楼内评论数
        holder.commentCount.setText((mDatas.get(position).commentCount) + "条评论");

        // getManagerType must return non-null; only the "communityAdmin" type sees the shield
        // toggle, and admins always see the real comment text set above.
        if (SharedPreferencesUtils.getManagerType(mContext).equals("communityAdmin")) {
            holder.shieldLayout.setVisibility(View.VISIBLE);
            // State 1 is labelled "屏蔽", offering to shield; every other state value is labelled
            // "已屏蔽", already shielded.
            if (mDatas.get(position).commentState == 1) {
                holder.shieldIcon.setVisibility(View.VISIBLE);
                holder.shieldText.setText("屏蔽");
                holder.shieldText.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else {
                holder.shieldIcon.setVisibility(View.VISIBLE);
                holder.shieldText.setText("已屏蔽");
                holder.shieldText.setTextColor(mContext.getResources().getColor(R.color.buaner_title_text_color));
            }
        } else {
            // For non-admins the toggle is hidden, and a comment whose state is not 1 is replaced
            // by a grey notice only when the viewer wrote it; other viewers still get the decoded
            // text.
            holder.shieldLayout.setVisibility(View.GONE);
            if (mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))) {
                if (mDatas.get(position).commentState == 1) {
                    setString(holder, mDatas.get(position));
                } else {
                    holder.content.setText("该评论包含敏感词汇，已被屏蔽。");
                    holder.content.setTextColor(Color.parseColor("#bfbfbf"));
                }
            } else {
                setString(holder, mDatas.get(position));
            }

        }

        //用户头像
        holder.memberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and the name both open the same member, the comment's author.
                mItemClickListener.onItemHeadClick(mDatas.get(position).memberId);
            }
        });
        holder.memberName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemHeadClick(mDatas.get(position).memberId);
            }
        });
        //跳转商品详情
        holder.goodsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods icon, brand and goods name all report the same comment id, goods id
                // and mallId.
                mItemClickListener.onItemGoodsClick(mDatas.get(position).id, mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId);
            }
        });

        holder.brandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemGoodsClick(mDatas.get(position).id, mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId);
            }
        });

        holder.goodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemGoodsClick(mDatas.get(position).id, mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId);
            }
        });

        //查看评论
        holder.toCommentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon, its label and commentMore all send the same goods id and
                // mallId to onItemCommonMoreClick.
                mItemClickListener.onItemCommonMoreClick(mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId);
            }
        });
        //跳转商品详情
        holder.toCommentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemCommonMoreClick(mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId);
            }
        });

        //屏蔽/解除屏蔽
        holder.shieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the state as it is in the record now; the listener decides whether to
                // shield or unshield, and the label only changes after a rebind.
                mItemClickListener.onItemShieldCommonClick(mDatas.get(position).commentState, mDatas.get(position).id);
            }
        });


        //举报
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemReportClick(mDatas.get(position).id);
                // Returning true consumes the long press, so no click follows the report callback.
                return true;
            }
        });

        //回复评论
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text replies to its author, so the record's own memberId and
                // memberName go out as the replied-to person.
                mItemClickListener.onItemReplyClick(mDatas.get(position).id, mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId,
                        mDatas.get(position).memberId,mDatas.get(position).memberName);
            }
        });

        holder.commentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemCommonMoreClick(mDatas.get(position).goodsId, mDatas.get(position).mallId==null?"":mDatas.get(position).mallId);
            }
        });

    }

    /**
     * Decodes objBean.comment from Base64 into text; when replayedName is non-empty the text is
     * prefixed with "回复", the name and a full-width colon, with the name and the rest styled
     * separately.
     */
    private void setString(MyViewHolder holder, NewPageListCommonResponse.ObjBean.DataBean objBean) {
        //回复内容
        if (objBean.replayedName != null && !objBean.replayedName.isEmpty()) {
            String message = "回复" + objBean.replayedName + "：" + new String(Base64.decode(objBean.comment, Base64.DEFAULT));
            SpannableString spannableString = new SpannableString(message);
            // Example: replayedName "Li" and a comment decoding to "hi" give "回复Li：hi"; the colon
            // is at index 4, so the name style covers indices 2 to 4 and the second style covers 4
            // to 7, colon included.
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.text_myself_name), 2, message.indexOf("："), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.text_color_12sp), message.indexOf("："), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.content.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            // No one is being replied to, so the decoded text is shown without a prefix or spans.
            String comment = new String(Base64.decode(objBean.comment, Base64.DEFAULT));
            holder.content.setText(comment);
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_secret_fragment_new_page_list_common, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView pools holders by type, so a
        // holder is reused only for the position it was first created for.
        return position;
    }
}
