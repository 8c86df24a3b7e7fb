/*
 * Binds a list of market comments into rows, each with the author's avatar and name, a star
 * rating, a relative time, HTML comment text with an expand toggle, up to four picture thumbnails
 * and a nested reply list. Each bind builds a fresh MarketCommentPicAdapter and
 * MarketCommentInfoAdapter, so the pictures and replies are laid out by child RecyclerViews inside
 * the row. Picture taps open MyGalleryActivity directly. All other taps, including those coming up
 * from the reply adapter, go to the single OnItemClickListener, which must be set before any row
 * is tapped. The "view all replies" label switches the nested reply adapter between three replies
 * and the full count.
 */
package com.hh.DG11.destination.mall.marketcomment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.marketcomment.model.MarketCommentResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.bigbitmap.MyGalleryActivity;
import com.hh.DG11.utils.bigbitmap.Pic;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.myview.MyRatingBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MarketCommentAdapter extends RecyclerView.Adapter<MarketCommentAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied: getItemCount and every bind read this list directly, so
     * callers that change it must notify this adapter.
     */
    private final List<MarketCommentResponse.ObjBean.MarketCommentInfoListBean.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Holds only the reply adapter of the row bound most recently; the "view all" click handler
     * uses the adapter captured when its own row was bound.
     */
    private MarketCommentInfoAdapter marketCommentInfoAdapter;

    public MarketCommentAdapter(Context context, List<MarketCommentResponse.ObjBean.MarketCommentInfoListBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for, and an expanded text or reply list is never
     * shown on another comment.
     */
    @Override
    public int getItemViewType(int position) {
            return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return  new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_market_comment, parent, false));
    }

    /**
     * Looks up every child view once when the holder is created, so binds only set content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headImage;//头像
        ImageView essenceIcon;//精华
        TextView nameText;//名称
        MyRatingBar starRatingBar;//星星
        TextView scoreText;//评论分数
        TextView timeText;//评论时间
        TextView deleteText;//删除
        TextView contentText;//评论内容
        TextView contentAllText;//全文
        SwipeMenuRecyclerView picsRecyclerView;//图片
        SwipeMenuRecyclerView commentListRecyclerView;//评论列表
        LinearLayout goCommentLayout;//回复评论
        LinearLayout moreLayout;//更多回复
        TextView moreNumText;//多少回复
        View dividerView;//分割线

        public MyViewHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView)itemView.findViewById(R.id.market_comment_head);
            essenceIcon = (ImageView)itemView.findViewById(R.id.market_comment_essences);
            nameText = (TextView)itemView.findViewById(R.id.market_comment_name);
            scoreText = (TextView)itemView.findViewById(R.id.market_comment_score);
            timeText = (TextView)itemView.findViewById(R.id.market_comment_time);
            deleteText = (TextView)itemView.findViewById(R.id.market_comment_delete);
            contentText = (TextView)itemView.findViewById(R.id.market_comment_content);
            contentAllText = (TextView)itemView.findViewById(R.id.market_comment_contentAll);
            moreNumText = (TextView)itemView.findViewById(R.id.market_comment_moreNum);
            goCommentLayout = (LinearLayout)itemView.findViewById(R.id.market_comment_goComment);
            moreLayout = (LinearLayout)itemView.findViewById(R.id.market_comment_more);
            picsRecyclerView = (SwipeMenuRecyclerView)itemView.findViewById(R.id.market_comment_pics);
            commentListRecyclerView = (SwipeMenuRecyclerView)itemView.findViewById(R.id.market_comment_commenList);
            starRatingBar = (MyRatingBar)itemView.findViewById(R.id.market_comment_star);
            dividerView = itemView.findViewById(R.id.market_comment_divider);
        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface OnItemClickListener {
        /**
         * Callbacks that act on the comment pass the DataBean id. Callbacks that come from the
         * reply list pass the reply's id. onItemDeleteClick comes from a reply's delete button,
         * and onItemPresentDeleteClick comes from the comment's own delete button.
         */
        void onItemContentLongClick(String id);
        void onItemDeleteClick(String id);
        void onItemHeadClick(String id);
        void onItemGoCommentClick(String mallId,String currentId, String name);
        void onItemPresentDeleteClick(String id);
        void onItemMoreClick(String id);
        void onItemCommentListClick(String mallId,String currentId, String name);
        void onItemCommentListLongClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
            GlideUtils.loadImage(mContext,mDatas.get(position).memberIcon,holder.headImage);
            holder.headImage.setBorderWidth(1);
            holder.headImage.setBorderColor(Color.parseColor("#bfbfbf"));
            // Only appraising == 1 shows the essence badge; any other value hides it.
            holder.essenceIcon.setVisibility(mDatas.get(position).appraising == 1? View.VISIBLE:View.GONE);
            holder.nameText.setText(mDatas.get(position).memberName);
            // A score of 0 shows a full five stars. Any other score is halved, so 8 shows 4 stars
            // and 10 shows 5.
            if (mDatas.get(position).comprehensiveScore == 0){
                holder.starRatingBar.setStar(5.0f);
            }else {
                holder.starRatingBar.setStar(mDatas.get(position).comprehensiveScore/2);
            }
            // commentTime is turned into a date first and then into a relative release string.
            holder.timeText.setText(StringUtils.getReleaseStringOfPlaza(StringUtils.longToDate(mDatas.get(position).commentTime)));
            // The delete label appears only when the comment's memberId matches the user id stored
            // in preferences; memberId must not be null.
            holder.deleteText.setVisibility(mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext))?View.VISIBLE:View.GONE);
            holder.contentText.setText(Html.fromHtml(StringUtils.getCommentContext(mDatas.get(position).commentInfo)));

            // 图片
            if (mDatas.get(position).picInfoList != null && mDatas.get(position).picInfoList.size()>0){
                holder. picsRecyclerView.setVisibility(View.VISIBLE);
                // A new ArrayList is built here because the click handler below casts picList to
                // ArrayList to put it in the intent.
                final List<Pic> picList = new ArrayList<>();
                picList.addAll(mDatas.get(position).picInfoList);
                final MarketCommentPicAdapter adapter = new MarketCommentPicAdapter(mContext,picList);
                // Four columns match MarketCommentPicAdapter's cap of four cells, so the
                // thumbnails fill a single row.
                holder.picsRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
                holder.picsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The gallery gets the full picture list with the tapped index. With 6 pictures,
                // tapping the fourth cell (index 3) opens at picture 4 while pathArray still holds
                // all 6.
                adapter.setOnItemClickListener(new MarketCommentPicAdapter.OnItemClickListener(){
                    @Override
                    public void onItemClick(int position) {
                        ArrayList<Pic> arrayList= (ArrayList<Pic>) picList;
                        Intent mIntent=new Intent(mContext,MyGalleryActivity.class);
                        mIntent.putExtra("type","single_detil_icon");
                        mIntent.putExtra("pathArray",arrayList);
                        mIntent.putExtra("photo_index",position);
                        mContext.startActivity(mIntent);
                    }
                });
            }else {
                holder. picsRecyclerView.setVisibility(View.GONE);
            }

            // 评论列表
            if (mDatas.get(position).commentVoList != null && mDatas.get(position).commentVoList.size()>0){
                holder. commentListRecyclerView.setVisibility(View.VISIBLE);

                // A new reply adapter is created on every bind, so a rebound row starts collapsed
                // to at most three replies.
                marketCommentInfoAdapter = new MarketCommentInfoAdapter(mContext,mDatas.get(position).commentVoList);
                holder.commentListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                holder.commentListRecyclerView.setAdapter(marketCommentInfoAdapter);
                marketCommentInfoAdapter.notifyDataSetChanged();
                // A reply tap becomes onItemCommentListClick with the parent comment's mallId and
                // memberName plus the reply's id. Reply deletes and long presses forward only the
                // reply id.
                marketCommentInfoAdapter.setOnItemClickListener(new MarketCommentInfoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String id) {
                        mItemClickListener.onItemCommentListClick(mDatas.get(position).mallId,id,mDatas.get(position).memberName);
                    }

                    @Override
                    public void onItemDeleteClick(String id) {
                        mItemClickListener.onItemDeleteClick(id);
                    }

                    @Override
                    public void onItemLongClick(String id) {
                        mItemClickListener.onItemCommentListLongClick(id);
                    }
                });
                // The label is shown only when replies outnumber the three shown at first. For
                // example, 5 replies give "查看全部5条回复", while three or fewer hide the more row
                // because all of them are already listed.
                if (mDatas.get(position).commentVoList.size()>3){
                    holder.moreNumText.setText("查看全部"+mDatas.get(position).commentVoList.size()+"条回复");
                    holder.moreLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.moreLayout.setVisibility(View.GONE);
                }
            }else {
                // With no replies, both the list and the more row are hidden.
                holder. commentListRecyclerView.setVisibility(View.GONE);
                holder.moreLayout.setVisibility(View.GONE);
            }

            // Only the last row loses its divider: with 5 items, position 4 hides it and 0 to 3
            // show it.
            holder.dividerView.setVisibility(position == mDatas.size()-1?View.GONE:View.VISIBLE);
            final MarketCommentInfoAdapter rowInfoAdapter = marketCommentInfoAdapter;

            // 设置item的点击事件
            holder.contentAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text holds the state. "全文" means collapsed, so a tap lifts the
                    // line limit and shows "收起"; any other text collapses back to four lines.
                    boolean isString = "全文".equals(holder.contentAllText.getText());
                    holder.contentAllText.setText(isString ? "收起":"全文");
                    holder.contentText.setMaxLines(isString ?Integer.MAX_VALUE:4);
                }
            });
        holder.moreNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text holds the state here too. With 5 replies, the first tap shows all
                // 5 and sets "收起"; the second tap goes back to 3 and restores "查看全部5条回复".
                boolean isMore = holder.moreNumText.getText().toString().contains("查看全部");
                // Acts on the reply adapter captured when this row was bound.
                rowInfoAdapter.setCount(isMore ? rowInfoAdapter.mDatas.size():3);
                holder.moreNumText.setText(isMore? "收起":"查看全部"+rowInfoAdapter.mDatas.size()+"条回复");
                // setCount only changes a field, so this notify is what makes the reply list add
                // or drop rows.
                rowInfoAdapter.notifyDataSetChanged();

            }
        });
            // Returning true consumes the long press, so no ordinary click follows it.
            holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemClickListener.onItemContentLongClick(mDatas.get(position).id);
                    return true;
                }
            });
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the author's memberId, not the comment id.
                mItemClickListener.onItemHeadClick(mDatas.get(position).memberId);
            }
        });
            holder.goCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the comment's own id as the reply target, along with its mallId and
                    // author name.
                    mItemClickListener.onItemGoCommentClick(mDatas.get(position).mallId,mDatas.get(position).id,mDatas.get(position).memberName);
                }
            });
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This forwards the comment id to the listener, apart from moreNumText's in-place
                // expand toggle.
                mItemClickListener.onItemMoreClick(mDatas.get(position).id);
            }
        });
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A delete on the top-level comment goes to onItemPresentDeleteClick, kept
                    // apart from reply deletes.
                    mItemClickListener.onItemPresentDeleteClick(mDatas.get(position).id);
                }
            });
    }
}
