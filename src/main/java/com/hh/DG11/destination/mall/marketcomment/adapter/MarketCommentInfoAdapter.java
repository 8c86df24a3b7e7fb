/*
 * Renders the replies under one comment, each with an avatar, a name, a "回复 name: " prefix and
 * HTML text. The number of rows shown comes from count, not from the list size. It starts at no
 * more than three, and the parent adapter changes it through setCount and then notifies. Row taps,
 * long presses and delete taps pass the reply's id to the OnItemClickListener, which must be set
 * before any tap arrives.
 */
package com.hh.DG11.destination.mall.marketcomment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.marketcomment.model.MarketCommentResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class MarketCommentInfoAdapter extends RecyclerView.Adapter<MarketCommentInfoAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Public so the parent adapter can read its size for the "view all" label and the expanded
     * count.
     */
    public List<MarketCommentResponse.ObjBean.MarketCommentInfoListBean.DataBean.CommentVoListBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;
    /**
     * The number of rows reported. It must stay at or below mDatas.size(), because each bind
     * indexes mDatas with the row position.
     */
    private int count;

    public MarketCommentInfoAdapter(Context context, List<MarketCommentResponse.ObjBean.MarketCommentInfoListBean.DataBean.CommentVoListBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater=LayoutInflater.from(context);
        // Starts collapsed: 2 replies give 2 rows, 7 replies give 3.
        count = mDatas.size()<=3 ? mDatas.size():3;
    }

    /**
     * One view type per position, so a holder is reused only for its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * No bounds check and no notify happen here. Callers pass 3 or mDatas.size() and then call
     * notifyDataSetChanged themselves.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_market_comment_info, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headImage;//头像
        TextView nameText;//名称
        TextView deleteText;//删除
        TextView userText;//回复用户
        TextView contentText;//评论内容

        public MyViewHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView)itemView.findViewById(R.id.market_comment_item_head);
            nameText = (TextView)itemView.findViewById(R.id.market_comment_item_name);
            deleteText = (TextView)itemView.findViewById(R.id.market_comment_item_delete);
            userText = (TextView)itemView.findViewById(R.id.market_comment_item_user);
            contentText = (TextView)itemView.findViewById(R.id.market_comment_item_content);
        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
        void onItemLongClick(String id);
        void onItemDeleteClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
            GlideUtils.loadImage(mContext,mDatas.get(position).memberIcon,holder.headImage);
            holder.headImage.setBorderWidth(1);
            holder.headImage.setBorderColor(Color.parseColor("#bfbfbf"));
            holder.nameText.setText(mDatas.get(position).memberName);
            // Names the user being replied to, followed by a colon and a space.
            holder.userText.setText("回复"+mDatas.get(position).replayedName+": ");
            holder.contentText.setText(Html.fromHtml(StringUtils.getCommentContext(mDatas.get(position).commentInfo)));
            // Delete is shown only on replies whose memberId matches the stored user id.
            holder.deleteText.setVisibility(mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))?View.VISIBLE:View.GONE);
            // The empty listener still makes the avatar clickable, so a tap on it is handled here
            // and does not reach the row's click listener.
            holder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the reply's id, which the parent passes on as onItemDeleteClick.
                mItemClickListener.onItemDeleteClick(mDatas.get(position).id);
            }
        });

            // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position).id);
            }
        });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemClickListener.onItemLongClick(mDatas.get(position).id);
                    return true;
                }
            });
    }
}
