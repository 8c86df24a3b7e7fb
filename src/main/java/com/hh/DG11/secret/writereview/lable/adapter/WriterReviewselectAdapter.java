/*
 * Shows the labels the user has picked as chips in the shared item layout, and leaves the delete
 * icon visible. A tap on the icon passes that row's position and text to the listener. The list is
 * the activity's own selectArray, which the activity changes and then notifies this adapter about.
 */
package com.hh.DG11.secret.writereview.lable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.List;

public class WriterReviewselectAdapter extends RecyclerView.Adapter<WriterReviewselectAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * The same list object the activity edits, so the rows always show its current contents after
     * a notify.
     */
    private final List<String> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    public WriterReviewselectAdapter(List<String> datas, Context context) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.themeText.setText(mDatas.get(position));
        // The position is captured at bind time; the activity rebinds all rows after each removal,
        // so the captured index stays current.
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any delete tap; it is read only when the icon is
                // clicked.
                mItemClickListener.onItemDeleteClick(position , mDatas.get(position));
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_theme, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives each row its own view type, so recycled holders are reused only
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemDeleteClick(int position, String lable);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout themeLayout;
        TextView themeText;
        ImageView deleteImage;

        public MyViewHolder(View view) {
            super(view);
            themeLayout = view.findViewById(R.id.ll_write_review_theme);
            themeText = view.findViewById(R.id.tv_write_review_theme);
            deleteImage = view.findViewById(R.id.img_write_review_theme_delete);
        }
    }
}
