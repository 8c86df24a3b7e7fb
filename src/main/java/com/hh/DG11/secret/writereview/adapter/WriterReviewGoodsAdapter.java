/*
 * Shows GlobeSunGoods thumbnails with delete buttons and reports taps by position. mDatas drives
 * what is shown and counted. mList is kept in step with it on moves and deletes. The static lists
 * Bimp.goodsIdPath and Bimp.tempsSelectGoods are swapped and trimmed at the same indexes, so all
 * four lists are meant to stay index-aligned. An entry whose picture is "defaultIcon" shows the
 * bundled add-picture image instead of a loaded URL.
 */
package com.hh.DG11.secret.writereview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hh.DG11.R;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.utils.Bimp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WriterReviewGoodsAdapter extends RecyclerView.Adapter<WriterReviewGoodsAdapter.MyViewHolder> {
    private final ArrayList<GlobeSunGoods> mList;
    private final ArrayList<GlobeSunGoods> mDatas;
    private final Context mContext;


    public WriterReviewGoodsAdapter(ArrayList<GlobeSunGoods> list, ArrayList<GlobeSunGoods> datas, Context context) {
        mContext = context;
        // Stores the given lists themselves, not copies, so every change made here is visible to
        // the caller.
        mList = list;
        mDatas = datas;
    }

    /**
     * Swaps the same two indexes in all four lists to keep them aligned. Each list must hold both
     * indexes, or Collections.swap throws.
     */
    public void OnItemMove(int fromPosition, int toPosition) {
        Collections.swap(mList, fromPosition, toPosition);
        Collections.swap(mDatas, fromPosition, toPosition);
        Collections.swap(Bimp.goodsIdPath, fromPosition, toPosition);
        Collections.swap(Bimp.tempsSelectGoods, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Replaces only mDatas; mList needs its own addAllList call to match.
     */
    public void addAllDatas(ArrayList<GlobeSunGoods> path) {
        mDatas.clear();
        mDatas.addAll(path);
        notifyDataSetChanged();
    }

    public void addAllList(List<GlobeSunGoods> path) {
        mList.clear();
        mList.addAll(path);
        notifyDataSetChanged();
    }

    public void addDatas(GlobeSunGoods path) {
        mDatas.add(path);
        notifyDataSetChanged();
    }

    public void addLists(GlobeSunGoods path) {
        mList.add(path);
        notifyDataSetChanged();
    }

    public ArrayList<GlobeSunGoods> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // The count comes only from mDatas; the size of mList has no effect on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public ArrayList<GlobeSunGoods> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getGoodsPicture must not be null, since equals is called on it.
        if (mDatas.get(position).getGoodsPicture().equals("defaultIcon")) {
            holder.photoIcon.setImageResource(R.drawable.icon_addpic_focused);
        } else {
            Glide.with(mContext)
                    .load(mDatas.get(position).getGoodsPicture())
                    .into(holder.photoIcon);
        }
        // The item at index 10 (the eleventh) is laid out as GONE. Every other index is visible.
        if (position == 10) {
            holder.itemLayout.setVisibility(View.GONE);
        } else {
            holder.itemLayout.setVisibility(View.VISIBLE);
        }
        // The last entry gets no delete icon; with three items, only index 2 lacks one.
        if (position == mDatas.size() - 1) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // position is the index captured at bind time. The Bimp lists are trimmed only if
                // they reach that index. mDatas and mList only need to be non-empty.
                if (Bimp.goodsIdPath.size() > position) {
                    Bimp.goodsIdPath.remove(position);
                }
                if (Bimp.tempsSelectGoods.size() > position) {
                    Bimp.tempsSelectGoods.remove(position);
                }

                if (mDatas.size() > 0) {
                    mDatas.remove(position);
                }
                if (mList.size() > 0) {
                    mList.remove(position);
                }
                // A full refresh rebinds every row, so each listener captures its new index after
                // the shift.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // setOnItemClickListener must be called before the first tap. The listener
                // receives the bind-time index.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView photoIcon;
        ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.image_icon_item);
            photoIcon = view.findViewById(R.id.albumPhotoIcon);
            deleteIcon = view.findViewById(R.id.albumPhotoDeltet);
        }
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
