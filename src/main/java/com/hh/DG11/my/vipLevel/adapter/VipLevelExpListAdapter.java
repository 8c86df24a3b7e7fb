/*
 * Shows a list of experience entries as rows with an image, a title, a subtitle and a divider that
 * is hidden under the last row. setData copies the caller's list into the adapter's own list, and
 * onBindViewHolder fills a recycled row from it and hands the entry to the holder. The holder's
 * click listener reads that entry to open a bottom popup with its detail.
 */
package com.hh.DG11.my.vipLevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.my.vipLevel.VipLevelBean;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class VipLevelExpListAdapter extends RecyclerView.Adapter<VipLevelExpListAdapter.MViewHolder> {

    private final List<VipLevelBean.ObjDTO.GetExpList.ExperienceDTO> mList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the contents by reporting a removal of the old count and then an insertion of the
     * new one; with 3 old and 5 new entries that is remove 0..3, then insert 0..5. Null data
     * leaves the list empty.
     */
    public void setData(List<VipLevelBean.ObjDTO.GetExpList.ExperienceDTO> data) {
        int size = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, size);
        if (data != null) {
            mList.addAll(data);
            notifyItemRangeInserted(0, data.size());
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GlideUtils.loadImage(holder.itemView.getContext(), mList.get(position).img, holder.vipLevelCouponImg);
        holder.vipLevelCouponTitle.setText(mList.get(position).title);
        holder.vipLevelCouponContent.setText(mList.get(position).subTitle);
        holder.setData(mList.get(position));
        // Both branches are needed because holders are reused: with 4 entries only position 3
        // hides the divider, and INVISIBLE keeps its space so the row height stays the same.
        if (position == mList.size() - 1) {
            holder.line1.setVisibility(View.INVISIBLE);
        } else {
            holder.line1.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_level_exp_list_item, viewGroup, false);
        return new MViewHolder(inflate);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot, not the entry in it.
        return position;
    }


    static class MViewHolder extends RecyclerView.ViewHolder {
        private VipLevelBean.ObjDTO.GetExpList.ExperienceDTO mExperienceDTO;

        @BindView(R.id.vip_level_coupon_img)
        ImageView vipLevelCouponImg;
        @BindView(R.id.vip_level_coupon_title)
        TextView vipLevelCouponTitle;
        @BindView(R.id.vip_level_coupon_content)
        TextView vipLevelCouponContent;
        @BindView(R.id.line1)
        View line1;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click before the first bind, or on an entry without detail, does nothing.
                    if (mExperienceDTO != null && mExperienceDTO.detail != null) {
                        FastClick.click(view);
                        DialogUtil.showVipLevelBottomPop(view.getContext(), mExperienceDTO.detail);
                    }
                }
            });

        }

        public void setData(VipLevelBean.ObjDTO.GetExpList.ExperienceDTO experienceDTO) {
            this.mExperienceDTO = experienceDTO;
        }
    }
}
