/*
 * Shows up to nine UpLoadImageBean thumbnails followed by an add slot, and marks video entries
 * with their duration. Index pathArray.size() is the add slot. It exists while fewer than nine
 * items are held and either the list is empty or showAddMore is true. It shows the add-picture
 * drawable and has no delete icon. Deletes and taps report the bind-time index, and a tap on the
 * add slot reports the current item count.
 */
package com.hh.DG11.secret.writereview.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class WriterReviewImageAdapter extends RecyclerView.Adapter<WriterReviewImageAdapter.MyViewHolder> {
    private final ArrayList<UpLoadImageBean> pathArray;
    private final Context mContext;
    private final long mEditDuration;
    private boolean showAddMore = true;

    public WriterReviewImageAdapter(Context context, ArrayList<UpLoadImageBean> path, long editDuration) {
        mContext = context;
        pathArray = path;
        mEditDuration = editDuration;
    }

    /**
     * Rebinds the whole span between the two indexes so their listeners capture fresh positions.
     * For example, moving 1 to 4 rebinds four rows starting at 1.
     */
    public void OnItemMove(int fromPosition, int toPosition) {
        Collections.swap(pathArray, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
    }

    public void addAllDatas(ArrayList<UpLoadImageBean> path) {
        pathArray.clear();
        // pathArray is cleared before path is read, so passing pathArray itself would leave it
        // empty.
        for (int i = 0; i < path.size(); i++) {
            if (pathArray.size() <= maxCount) {
                pathArray.add(path.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public void addData(UpLoadImageBean path) {
        if (pathArray.size() <= maxCount) {
            pathArray.add(path);
            notifyDataSetChanged();
        }
    }

    /**
     * Turns milliseconds into m:ss, or h:m:ss when an hour or more; 3725000 ms gives "1:2:05".
     */
    String formatDuration(long duration) {
        StringBuilder str = new StringBuilder();
        // Integer division drops the milliseconds, so 59999 ms shows as 0:59.
        int s = (int) (duration / 1000);
        int fen = s / 60;
        int miao = s % 60;
        int shi = fen / 60;
        if (shi > 0) {
            str.append(shi).append(":");
            fen = fen % 60;
        }
        str.append(fen).append(":").append(new DecimalFormat("00").format(miao));
        return str.toString();
    }

    public void clearDatas() {
        getPathArray().clear();
        notifyDataSetChanged();
    }

    /**
     * Upper bound on the rows shown, including the add slot.
     */
    private final int maxCount = 9;

    @Override
    public int getItemCount() {
        // With 4 items the count is 5 if showAddMore is true and 4 if not. With 0 items it is 1
        // either way. With 9 or more items it is 9, which leaves no add slot.
        return pathArray.size() < maxCount ? (pathArray.size() == 0 || showAddMore ? pathArray.size() + 1 : pathArray.size()) : maxCount;
    }

    public ArrayList<UpLoadImageBean> getPathArray() {
        return pathArray;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Toggles the add slot. An empty list shows it regardless.
     */
    public void setShowAddMore(boolean showAddMore) {
        this.showAddMore = showAddMore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Holders are reused across rows, so the video badge is reset first; otherwise it would
        // carry over to a photo row.
        holder.videoLayout.setVisibility(View.GONE);
        // This index is past the last item, so it is the add slot.
        if (position == pathArray.size()) {
            holder.photoIcon.setImageResource(R.drawable.icon_addpic_focused);
        } else {
            if (!TextUtils.isEmpty(pathArray.get(position).getVideoUrl())) {
                // A remote video uses the duration given to the constructor; anything else is read
                // from the file itself, leaving the time blank if no duration string is found.
                if (pathArray.get(position).getVideoUrl().contains("http") && mEditDuration > 0) {
                    holder.videoTimeText.setText(formatDuration(mEditDuration));
                } else {
                    // The retriever is released in finally even if setDataSource throws. That
                    // exception still leaves onBindViewHolder.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(pathArray.get(position).getVideoUrl());
                        // The duration metadata is a string of milliseconds, which is why it is
                        // parsed as a long before formatting.
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        holder.videoTimeText.setText(TextUtils.isEmpty(duration) ? "" : formatDuration(Long.parseLong(duration)));
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                    }
                }
                holder.videoLayout.setVisibility(View.VISIBLE);
            }
            // The thumbnail comes from picUrl for both photos and videos.
            GlideUtils.loadImage(mContext, pathArray.get(position).getPicUrl(), holder.photoIcon);
        }
        if (position == pathArray.size()) {
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // Removes the bind-time index, then a full refresh rebinds every listener with its
                // new position.
                pathArray.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // A tap on the add slot reports pathArray.size(), so the listener can tell it
                // apart by comparing with getPathArray().size().
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_image, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView photoIcon;
        ImageView deleteIcon;
        RelativeLayout videoLayout;
        TextView videoTimeText;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.image_icon_item);
            photoIcon = view.findViewById(R.id.albumPhotoIcon);
            deleteIcon = view.findViewById(R.id.albumPhotoDeltet);
            videoLayout = view.findViewById(R.id.write_review_video_layout);
            videoTimeText = view.findViewById(R.id.write_review_video_time);
        }
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
