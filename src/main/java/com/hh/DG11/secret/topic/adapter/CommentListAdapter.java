/*
 * Binds a list of comments into rows showing avatar, name, relative time, body, an optional
 * picture grid, and delete and shield controls whose visibility depends on the viewer. Each bind
 * reads the current user id and manager type from SharedPreferencesUtils. It then chooses between
 * a fixed placeholder and the real body, which commentCenter builds by decoding the stored Base64
 * text through getCommentContext and wrapping it in colored HTML. Taps on the avatar, delete
 * label, shield area and row, and long presses, all go to the one OnItemClickListener. That
 * listener must be set before the first touch because no handler checks it for null.
 */
package com.hh.DG11.secret.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.CommentListBean;
import com.hh.DG11.destination.mall.marketcomment.adapter.MarketCommentPicAdapter;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.bigbitmap.MyGalleryActivity;
import com.hh.DG11.utils.bigbitmap.Pic;
import com.hh.DG11.utils.myview.CircleImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied. It may be null, which getItemCount reports as zero rows.
     */
    private List<CommentListBean.DataBean> mDatas;

    private final Context mContext;

    private OnItemClickListener mItemClickListener;

    public CommentListAdapter(Context mContext, List<CommentListBean.DataBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
    }

    /**
     * Every id passed here is the comment's id, except onItemHeadClick, which receives the
     * commenter's member id.
     */
    public interface OnItemClickListener {
        void onItemHeadClick(String detail_id);

        /**
         * minPosition is the position captured when the row was bound, so it no longer matches the
         * list if rows are removed without a rebind.
         */
        void onItemDeleteClick(String detail_id, int minPosition);

        /**
         * isShield receives a label string, not a flag: the confirm-block text when commentStatus
         * is 1, the cancel-block text for any other status.
         */
        void onItemShieldClick(String isShield, String topicId);

        void onItemClick(String detail_id, String mMemberId, String mMemberName);

        void onItemReportClick(String detail_id);
    }

    public List<CommentListBean.DataBean> getData() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Swaps the backing list without notifying, so the caller must call a notify method afterwards
     * or the RecyclerView keeps showing the old rows.
     */
    public void setData(List<CommentListBean.DataBean> detail) {
        this.mDatas = detail;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;

        TextView nameText;

        ImageView shieldIcon;

        TextView shieldText;

        TextView timeText;

        TextView contentText;

        TextView deleteText;

        SwipeMenuRecyclerView picGrid;

        RelativeLayout shieldLayout;

        public MyViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.commentphoto);
            nameText = view.findViewById(R.id.commentname);
            shieldLayout = view.findViewById(R.id.single_detil_comment_shield);
            shieldIcon = view.findViewById(R.id.single_detil_comment_shield_icon);
            shieldText = view.findViewById(R.id.single_detil_comment_shield_text);
            deleteText = view.findViewById(R.id.commentdeltet);
            contentText = view.findViewById(R.id.commentcontext);
            timeText = view.findViewById(R.id.commentTime);
            picGrid = view.findViewById(R.id.commentIConGridView);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).getMemberIcon(), holder.avatarView);
        holder.nameText.setText(mDatas.get(position).getMemberName());
        holder.timeText.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).getCommentTime()));
        // The delete label appears only on the viewer's own comments, found by comparing the row's
        // memberId with the stored user id. A null memberId throws here.
        if (mDatas.get(position).getMemberId().equals(SharedPreferencesUtils.getUserId(mContext))) {
            holder.deleteText.setVisibility(View.VISIBLE);
        }else{
            holder.deleteText.setVisibility(View.GONE);
        }
        // Only the manager type communityAdmin sees the shield control. Status 1 shows the yellow
        // block label with its icon; any other status, for example 0, shows the already-blocked
        // label in the title color with no icon.
        if ("communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
            holder.shieldLayout.setVisibility(View.VISIBLE);
            if (mDatas.get(position).getCommentStatus() == 1) {//显示待屏蔽
                holder.shieldIcon.setVisibility(View.VISIBLE);
                holder.shieldText.setText("屏蔽");
                holder.shieldText.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else {//显示已屏蔽
                holder.shieldIcon.setVisibility(View.GONE);
                holder.shieldText.setText("已屏蔽");
                holder.shieldText.setTextColor(mContext.getResources().getColor(R.color.buaner_title_text_color));
            }
        } else {
            holder.shieldLayout.setVisibility(View.GONE);
        }

        // Non-admins see a fixed placeholder and no pictures for status 0. Admins fall through to
        // the else branch and still get the decoded text and images of that comment.
        if (mDatas.get(position).getCommentStatus() == 0 && !"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {//显示敏感词被屏蔽状态
            holder.contentText.setText("该帖子包含敏感词汇,已被屏蔽。");
            holder.contentText.setTextColor(mContext.getResources().getColor(R.color.callnum_view));
            holder.picGrid.setVisibility(View.GONE);
        } else {
            holder.contentText.setText(commentCenter
                    (mDatas.get(position).getMemberId(), mDatas.get(position).getReplyedId(), mDatas.get(position).getMemberName(), mDatas.get(position).getReplayedName(), mDatas.get(position).getCommentContent(), mDatas.get(position).getCommentStatus()));
            if (mDatas.get(position).getPicInfoList() != null && mDatas.get(position).getPicInfoList().size() > 0) {
                holder.picGrid.setVisibility(View.VISIBLE);
                final MarketCommentPicAdapter adapter = new MarketCommentPicAdapter(mContext, mDatas.get(position).getPicInfoList());
                // Four columns per row, so six pictures lay out as a row of four and a row of two.
                holder.picGrid.setLayoutManager(new GridLayoutManager(mContext, 4));
                holder.picGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new MarketCommentPicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // The whole picture list and the tapped index go to MyGalleryActivity so
                        // it can open at that picture. The cast requires getPicInfoList to return
                        // an ArrayList at runtime.
                        ArrayList<Pic> urlList = (ArrayList<Pic>) mDatas.get(position).getPicInfoList();
                        Intent intent = new Intent(mContext, MyGalleryActivity.class);
                        intent.putExtra("type", "single_detil_icon");
                        intent.putExtra("pathArray", urlList);
                        intent.putExtra("photo_index", index);
                        mContext.startActivity(intent);

                    }
                });

            } else {
                holder.picGrid.setVisibility(View.GONE);
            }
        }
        //条目点击事件
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDatas is read at tap time, not at bind time, so the handler reports whatever
                // element sits at the captured position when the tap happens.
                mItemClickListener.onItemHeadClick(mDatas.get(position).getMemberId());
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemDeleteClick(String.valueOf(mDatas.get(position).getId()), position);
            }
        });

        holder.shieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemShieldClick(mDatas.get(position).getCommentStatus() == 1 ? "确认屏蔽" : "取消屏蔽", String.valueOf(mDatas.get(position).getId()));
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position).getId(), mDatas.get(position).getMemberId(), mDatas.get(position).getMemberName());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemReportClick(String.valueOf(mDatas.get(position).getId()));
                // Returning true consumes the long press, so the normal click does not also fire.
                return true;
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position, and state set on a holder is never carried into another position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recyclerview_item_common_detail_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Turns the stored comment into HTML-ready text in three steps: Base64-decode it with the
     * default flags, build a String with the platform default charset, then replace each \n with
     * <br>, because Html.fromHtml would otherwise collapse line breaks. For example, decoded text
     * a\nb becomes a<br>b. Input that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException. For status 0 seen by a non-admin, the raw input is returned
     * without decoding.
     */
    private String getCommentContext(String comment, int status) {
        if (status == 0 && !"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {//显示敏感词被屏蔽状态
            return comment;
        } else {
            byte[] bytes = Base64.decode(comment, Base64.DEFAULT);
            String newSource = new String(bytes);
            newSource = newSource.replaceAll("\n", "<br>");
            return newSource;
        }
    }

    /**
     * With a reply target, this renders a grey 回复, the replied name in blue #4a6295, a grey
     * full-width colon and then the grey content. Replying to Amy with hi, for example, reads
     * 回复Amy：hi. Without a reply target, only the grey content is rendered.
     */
    private Spannable commentCenter(String memberId, String rememberId, String menberName, String rememberName, String comment, int status) {
        String startFont = "<font color='#4D4D4D'>";
        String endFont = "</font>";
        String s = startFont + endFont;
        Spannable comments = (Spannable) Html.fromHtml(s);
        if (status == 0 && !"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {//显示敏感词被屏蔽状态
            return (Spannable) Html.fromHtml("<font color='#bfbfbf'> " + "该评论包含敏感词汇，已被屏蔽。" + endFont);
        } else {
            String contentText = getCommentContext(comment, status);
            // A null reply id and an empty one both count as having no reply target.
            if (rememberId != null && !rememberId.isEmpty()) {//有回复对象
                String reMenu = "<font color='#4D4D4D'>回复</font>";//回复menber
                String reMenuRe = "<font color='#4a6295'>" + rememberName + "</font>";//回复meber名称
                String reMenuM = "<font color='#4D4D4D'>：</font>";//回复meber：
                String content = "<font color='#4D4D4D'>" + contentText + "</font>";
                s = reMenu + reMenuRe + reMenuM + content;
                comments = (Spannable) Html.fromHtml(s);
            } else {//没回复对象
                String reMenu = "<font color='#4D4D4D'>" + contentText + "</font>";
                s = reMenu;
                comments = (Spannable) Html.fromHtml(s);
            }
            return comments;
        }
    }

}
