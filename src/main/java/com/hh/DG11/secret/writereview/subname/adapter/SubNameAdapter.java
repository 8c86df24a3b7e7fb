/*
 * Renders the subname entries as labels in a RecyclerView and keeps at most one of them marked as
 * chosen. The select map, keyed by position, starts all false in the constructor. onBindViewHolder
 * reads it to pick a yellow or gray outline, and each click rewrites it before every row is
 * redrawn. A click also passes the entry's name to the listener, which must be set through
 * setOnItemClickListener before any row can be clicked.
 */
package com.hh.DG11.secret.writereview.subname.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.secret.writereview.subname.model.SubNameResponse;

import java.util.HashMap;
import java.util.List;

public class SubNameAdapter extends RecyclerView.Adapter<SubNameAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SubNameResponse.ObjBean> mDatas;

    // Selection state per position; only the clicked item is marked selected
    private final HashMap<Integer, Boolean> select = new HashMap<>();

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public SubNameAdapter(Context context, List<SubNameResponse.ObjBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
        // datas must be non-null here, and the map covers only the positions present now, while
        // onBindViewHolder unboxes the entry for its position.
        for (int i = 0; i < datas.size(); i++) {
            select.put(i, false);
        }
    }

    /**
     * create a ViewHolder
     */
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

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (select.get(position)) {
            holder.themeLayout.setBackgroundDrawable(mContext.getResources().
                    getDrawable(R.drawable.lable_yellow_stoke));
        } else {
            holder.themeLayout.setBackgroundDrawable(mContext.getResources().
                    getDrawable(R.drawable.lable_gray_stoke));
        }
        holder.themeText.setText(mDatas.get(position).name);
        // The delete icon from the item layout is never shown in this list.
        holder.deleteImage.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position).name);
                // Keys run from 0 to size-1. With three rows and a click on position 1, the map
                // becomes {0:false, 1:true, 2:false}.
                for (int i = 0; i < select.size(); i++) {
                    if (i == position) {
                        select.put(i, true);
                    } else {
                        select.put(i, false);
                    }
                }
                // Rebinding every row is what turns the previously chosen label back to gray.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_theme, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(String themeName);
    }
}
