/*
 * Shows up to four thumbnails of one comment's pictures in the parent's four-column grid. The
 * fourth cell always carries a "查看全部共N张" overlay with the full picture count, even when there are
 * more than four. A tap reports the cell index to the listener, and the parent uses that index to
 * open the gallery at that picture.
 */
package com.hh.DG11.destination.mall.marketcomment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.bigbitmap.Pic;

import java.util.List;

public class MarketCommentPicAdapter extends RecyclerView.Adapter<MarketCommentPicAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * May hold more than four pictures: only the first four are bound, but the overlay text uses
     * the full size.
     */
    private final List<Pic> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    public MarketCommentPicAdapter(Context context, List<Pic> datas) {
        mContext = context;
        mDatas = datas;
        inflater=LayoutInflater.from(context);
    }

    /**
     * One view type per position, so the overlay cell's holder is never reused for another cell.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Caps the cells at four: 2 pictures give 2 cells, 9 give 4.
        return  mDatas.size()<=4 ? mDatas.size():4;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_market_comment_pic, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView picImage;//图片
        TextView  picText;//文字

        public MyViewHolder(View itemView) {
            super(itemView);
            picImage = (ImageView)itemView.findViewById(R.id.market_comment_pic);
            picText = (TextView) itemView.findViewById(R.id.market_comment_picText);
        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext,mDatas.get(position).getPicUrl(),holder.picImage);
        // The text is set on every cell but shown only at position 3, the last possible cell. With
        // 9 pictures, the fourth thumbnail reads "查看全部共9张".
        holder.picText.setText("查看全部共"+mDatas.size()+"张");
        holder.picText.setVisibility(position>=3?View.VISIBLE:View.GONE);
        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }
}
