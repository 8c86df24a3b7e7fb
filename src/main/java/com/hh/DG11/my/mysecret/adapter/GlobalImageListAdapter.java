/*
 * Shows a list of picture URLs, placing each one in one of four image slots chosen by a mode fixed
 * at construction. MyViewHolder looks up the four ImageViews once per item layout.
 * onBindViewHolder uses index and isDetail to pick one slot, makes it visible and loads picUrl
 * into it through GlideUtils. A tap reports only the row position to the listener set through
 * setOnItemClickListener, which must be in place before any tap.
 */
package com.hh.DG11.my.mysecret.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.utils.GlideUtils;

import java.util.List;

public class GlobalImageListAdapter extends RecyclerView.Adapter<GlobalImageListAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.PicInfoListBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;
    /**
     * Read only when index is 1, where it chooses between sunIcon and sunIcon1.
     */
    private final boolean isDetail;
    /**
     * Picks the image slot: 1 uses sunIcon or sunIcon1, 2 uses sunIcon2, and any other value,
     * including 0 or 3, uses sunIcon3.
     */
    private final int index;

    public GlobalImageListAdapter(Context context, List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean.PicInfoListBean> mDatas, int index, boolean isDetail) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(context);
        this.index = index;
        this.isDetail=isDetail;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each bind makes exactly one slot visible, and the others keep the visibility the layout
        // gives them; for example, index 2 with isDetail true still shows sunIcon2, because
        // isDetail is read only in the index 1 branch.
        if(index==1){
            if(isDetail) {
                holder.sunIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mDatas.get(position).picUrl, holder.sunIcon);
            }else{
                holder.sunIcon1.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, mDatas.get(position).picUrl, holder.sunIcon1);
            }
        }else if (index==2) {
            holder.sunIcon2.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, mDatas.get(position).picUrl, holder.sunIcon2);
        }else{
            holder.sunIcon3.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, mDatas.get(position).picUrl, holder.sunIcon3);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bind-time position is passed, so the listener finds the picture through
                // its own reference to the list.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_global_image_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to its row, so a slot made visible for
        // one row is not carried to another row through recycling.
        return position;
    }

    /**
     * 得到某个条目的某个控件对象
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sunIcon;
        /**
         * These are found by id once per holder, so binding does not repeat the lookups.
         */
        ImageView sunIcon1, sunIcon2, sunIcon3;

        public MyViewHolder(View view) {
            super(view);
            sunIcon = (ImageView) view.findViewById(R.id.global_sun_icon);
            sunIcon1 = (ImageView) view.findViewById(R.id.global_sun_icon1);
            sunIcon2 = (ImageView) view.findViewById(R.id.global_sun_icon2);
            sunIcon3 = (ImageView) view.findViewById(R.id.global_sun_icon3);
        }
    }
}
