/*
 * RecyclerView adapter for the picture row of the comment editor, fed a list of image Uris in
 * which a null entry draws the add-picture icon. Binding sets each item's image and visibility,
 * and it wires taps on the image and on the delete button to OnItemClickListener with the item's
 * position. The list is the caller's own object, so changes to it need a notify call before they
 * show.
 */
package com.hh.DG11.destination.mall.marketeditcomment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;

import java.util.List;

/**
 *
 * 商城商品评价编辑页面 Pic 的 Adapter
 */

public class MarketEditCommentPicAdapter extends RecyclerView.Adapter<MarketEditCommentPicAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<Uri> mDatas;
    private final LayoutInflater inflater;
    /**
     * Must be set before any tap, because both click handlers call it without a null check.
     */
    private MarketEditCommentPicAdapter.OnItemClickListener mItemClickListener;

    public MarketEditCommentPicAdapter(Context context, List<Uri> dataList) {
        mContext = context;
        mDatas = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(MarketEditCommentPicAdapter.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (mDatas.get(position) == null) {
            GlideUtils.loadImage(mContext, R.drawable.icon_addpic_focused, holder.icon);
        } else {
            GlideUtils.loadImage(mContext, mDatas.get(position), holder.icon);
        }

        // Only index 9 is hidden: in a ten-entry list indices 0 to 8 show, and shorter lists are
        // unaffected.
        holder.itemLayout.setVisibility(position == 9 ? View.GONE : View.VISIBLE);
        // Chosen by position, not by null: in a four-entry list only index 3 lacks the button, and
        // a single entry never has one.
        holder.deleteButton.setVisibility(position == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, so after removals the items must be
                // bound again for the indices to match.
                mItemClickListener.onDeleteItemClick(position);
            }
        });

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null entry is passed through as a null Uri.
                mItemClickListener.onItemClick(position, mDatas.get(position));
            }
        });
    }

    @Override
    public MarketEditCommentPicAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_market_edit_comment_pic, parent, false);
        return new MarketEditCommentPicAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each index gets its own view type, so a recycled holder is only reused at the same
        // index.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView icon, deleteButton;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.recycler_item_market_edit_comment_pic);
            icon = view.findViewById(R.id.icon_recycler_item_market_edit_comment_pic);
            deleteButton = view.findViewById(R.id.delete_recycler_item_market_edit_comment_pic);
        }
    }

    public interface OnItemClickListener {

        /**
         * Item点击回调
         *
         * @param position Item的位置
         */
        void onItemClick(int position, Uri uri);

        /**
         * Item删除回调
         *
         * @param position Item的位置
         */
        void onDeleteItemClick(int position);
    }
}
