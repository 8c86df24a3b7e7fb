/*
 * Binds a list of comments into rows showing avatar, name, relative time, body text and up to four
 * pictures, and reports taps to an OnItemClickListener. What a row shows depends on the local
 * user: the delete control appears only on the user's own comments, and the shield toggle appears
 * only when the stored manager type is communityAdmin. For other users a comment whose
 * commentStatus is 0 is replaced by a grey notice. Otherwise getCommentContext decodes its Base64
 * body and commentCenter wraps it in coloured HTML, with a reply prefix when replyedId is set.
 * Picture taps open MyGalleryActivity with the shown picture list.
 */
package com.hh.DG11.my.mysecret.globalexposuredetail.adapter;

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
import com.hh.DG11.destination.mall.marketcomment.adapter.MarketCommentPicAdapter;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.bigbitmap.MyGalleryActivity;
import com.hh.DG11.utils.myview.CircleImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GlobalDetailCommentListAdapter extends RecyclerView.Adapter<GlobalDetailCommentListAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.CommentListBean.DataXBean> mDatas;
    private OnItemClickListener mItemClickListener;

    /**
     * Returns the comment body as styled text. With findIsView 0 and a non-admin user it returns a
     * fixed grey notice at once. Otherwise it decodes the body, and when replayedId is non-empty
     * it puts a reply label and reMemberName in blue before it. For example, replayedId "7" and
     * reMemberName "Ann" give the reply label, then Ann, then a colon, then the text.
     */
    private Spannable commentCenter(String memberId,String replayedId,String memberName,String reMemberName,String findComContext,int findIsView){

        // This is only a default; both branches below overwrite it.
        Spannable spanTime = (Spannable) Html.fromHtml("<font color='#4D4D4D'></font>");

        if (findIsView == 0){
            if(!"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
                spanTime = (Spannable) Html.fromHtml("<font color='#bfbfbf'> 该评论包含敏感词汇，已被屏蔽。" + "</font>");
                return spanTime;
            }
        }

        if(replayedId != null && !replayedId.isEmpty()) {
            spanTime = (Spannable) Html.fromHtml("<font color='#4D4D4D'>回复" + "</font>"
                    + "<font color='#4a6295'>" + reMemberName + "</font>"
                    + "<font color='#4D4D4D'>" + "："+ "</font>"+
                    "<font color='#4D4D4D'>" + getCommentContext(findComContext, findIsView) + "</font>");
        }else{
            spanTime = (Spannable) Html.fromHtml("<font color='#4D4D4D'>" + getCommentContext(findComContext, findIsView) + "</font>");
        }

        return spanTime;
    }

    /**
     * Returns the raw text unchanged for a status-0 comment seen by a non-admin. In every other
     * case it Base64-decodes the text with the platform default charset. Text that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private String getCommentContext(String findComContext,int findIsView){
        String comContten = findComContext;

        if(findIsView == 0) {
            if(!"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
                comContten = findComContext;
                return comContten;
            }
        }

        byte[] bytes = Base64.decode(comContten,Base64.DEFAULT);
        comContten = new String(bytes);
        // Html.fromHtml treats raw newlines as ordinary whitespace, so they are turned into br
        // tags first to keep the line breaks.
        comContten = comContten.replaceAll("\n","<br>");
        return comContten;

    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after a
     * notify call; a null list yields zero items.
     */
    public GlobalDetailCommentListAdapter(Context mContext, List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.CommentListBean.DataXBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public GlobalDetailCommentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recyclerview_item_common_detail_list, parent,
                false);// 载入样式

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GlobalDetailCommentListAdapter.MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).memberIcon, holder.headPhoto);
        holder.nameText.setText(mDatas.get(position).memberName);
        holder.timeText.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).commentTime));

        // memberId is dereferenced here, so every comment must carry a non-null memberId; the
        // delete control shows only when it equals the stored user id.
        if(mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))) {
            holder.deleteText.setVisibility(View.VISIBLE);
        } else {
            holder.deleteText.setVisibility(View.GONE);
        }

        // Admins see the shield toggle. Status 1 shows the icon and the label for shielding; any
        // other status hides the icon and shows the label for already shielded.
        if ("communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))) {
            holder.shieldLayout.setVisibility(View.VISIBLE);
            if (mDatas.get(position).commentStatus == 1) {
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

        // Non-admins get a fixed notice and no pictures for status 0. As a result, commentCenter
        // receives status 0 only for admins, who then see the decoded text.
        if(mDatas.get(position).commentStatus == 0 && !"communityAdmin".equals(SharedPreferencesUtils.getManagerType(mContext))){
            holder.contentText.setText("该帖子包含敏感词汇,已被屏蔽。");
            holder.contentText.setTextColor(mContext.getResources().getColor(R.color.callnum_view));
            holder.picGrid.setVisibility(View.GONE);
        } else {
            holder.contentText.setText(commentCenter(mDatas.get(position).memberId,mDatas.get(position).replyedId,
                    mDatas.get(position).memberName,
                    mDatas.get(position).replayedName,
                    mDatas.get(position).commentContent,
                    mDatas.get(position).commentStatus));

            if (mDatas.get(position).picInfoList != null && mDatas.get(position).picInfoList.size() > 0) {
                holder.picGrid.setVisibility(View.VISIBLE);
                List picList = new ArrayList<>();
                // At most four pictures are kept, to match the four-column grid; with six
                // pictures, for example, indices 0 to 3 are kept. They are copied into a new list,
                // so the gallery receives the same four pictures that the grid shows.
                if (mDatas.get(position).picInfoList.size() > 4) {
                    picList.addAll(mDatas.get(position).picInfoList.subList(0, 4));
                } else {
                    picList.addAll(mDatas.get(position).picInfoList);
                }
                // A new picture adapter and layout manager are set on each bind, replacing
                // whatever a recycled holder had before.
                MarketCommentPicAdapter mMarketCommentPicAdapter = new MarketCommentPicAdapter(mContext, picList);
                holder.picGrid.setLayoutManager(new GridLayoutManager(mContext, 4));
                holder.picGrid.setAdapter(mMarketCommentPicAdapter);
                mMarketCommentPicAdapter.notifyDataSetChanged();
                mMarketCommentPicAdapter.setOnItemClickListener(new MarketCommentPicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int resaion) {
                        Intent intent = new Intent(mContext, MyGalleryActivity.class);
                        intent.putExtra("type", "single_detil_icon");
                        // The gallery receives the trimmed list and the tapped index, so the index
                        // lines up with the grid cell that was tapped.
                        intent.putExtra("pathArray", (ArrayList) picList);
                        intent.putExtra("photo_index", resaion);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.picGrid.setVisibility(View.GONE);
            }
        }

        // The listener field is read only at tap time, so setOnItemClickListener must be called
        // before the user can tap a row.
        holder.headPhoto.setOnClickListener(new View.OnClickListener() {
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

        holder.shieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a confirm-shield message for status 1 and a cancel-shield message for any
                // other status, together with the comment id as text.
                mItemClickListener.onItemShieldClick(mDatas.get(position).commentStatus == 1 ? "确认屏蔽" : "取消屏蔽", String.valueOf(mDatas.get(position).id));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(mDatas.get(position).id, mDatas.get(position).memberId,mDatas.get(position).memberName);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mItemClickListener.onItemReportClick(String.valueOf(mDatas.get(position).id));
                // Returning true consumes the long press, so the normal click does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the adapter can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up each child view once per holder, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headPhoto;
        TextView nameText;
        RelativeLayout shieldLayout;
        ImageView shieldIcon;
        TextView shieldText;
        TextView deleteText;
        TextView contentText;
        TextView timeText;
        SwipeMenuRecyclerView picGrid;

        public MyViewHolder(View itemView) {
            super(itemView);
            headPhoto = (CircleImageView) itemView.findViewById(R.id.commentphoto);
            nameText = (TextView) itemView.findViewById(R.id.commentname);
            shieldLayout = (RelativeLayout) itemView.findViewById(R.id.single_detil_comment_shield);
            shieldIcon = (ImageView) itemView.findViewById(R.id.single_detil_comment_shield_icon);
            shieldText = (TextView) itemView.findViewById(R.id.single_detil_comment_shield_text);
            deleteText = (TextView) itemView.findViewById(R.id.commentdeltet);
            contentText = (TextView) itemView.findViewById(R.id.commentcontext);
            timeText = (TextView) itemView.findViewById(R.id.commentTime);
            picGrid = (SwipeMenuRecyclerView) itemView.findViewById(R.id.commentIConGridView);
        }
    }

    /**
     * Callbacks for the row's avatar, delete control, shield toggle, plain tap and long press;
     * comment ids arrive as strings.
     */
    public interface OnItemClickListener {
        void onItemHeadClick(String memberId);

        void onItemDeleteClick(String commentId);

        void onItemShieldClick(String msg, String commentId);

        void onItemClick(String commentId, String memberId, String name);

        void onItemReportClick(String commentId);
    }
}
