/*
 * Shows a list of rights as rows with an image, a title and a subtitle, each opening a destination
 * when tapped. setData copies the given rights into the adapter's own list, and onBindViewHolder
 * fills a recycled row and stores the entry in the holder. The holder's click listener passes that
 * entry's title, go type, go value and shareable flag to IntentUtils.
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
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class VipLevelListAdapter extends RecyclerView.Adapter<VipLevelListAdapter.MViewHolder> {
    private final List<VipLevelBean.ObjDTO.RightsList.RightsDTO> mList = new ArrayList<>();


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Reports removal of the old count before inserting the new one; for example, 4 old and 2 new
     * rights give remove 0..4, then insert 0..2. Null rights leave the list empty.
     */
    public void setData(List<VipLevelBean.ObjDTO.RightsList.RightsDTO> rights) {
        int size = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, size);
        if (rights != null) {
            mList.addAll(rights);
            notifyItemRangeInserted(0, rights.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        GlideUtils.loadImage(holder.itemView.getContext(), mList.get(position).img, holder.vipLevelListImg);
        holder.vipLevelListTitle.setText(mList.get(position).title);
        holder.vipLevelListTip.setText(mList.get(position).subTitle);
        // Must run on every bind: otherwise the reused holder keeps the previous entry, and a tap
        // would open that entry's destination.
        holder.setData(mList.get(position));
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_level_list_item, viewGroup, false);
        return new MViewHolder(inflate);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not follow entries when the list changes.
        return position;
    }


    static class MViewHolder extends RecyclerView.ViewHolder {
        private VipLevelBean.ObjDTO.RightsList.RightsDTO mRightsDTO;

        @BindView(R.id.vip_level_list_img)
        ImageView vipLevelListImg;
        @BindView(R.id.vip_level_list_title)
        TextView vipLevelListTitle;
        @BindView(R.id.vip_level_list_tip)
        TextView vipLevelListTip;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before the first bind finds no entry and is ignored.
                    if (mRightsDTO != null) {
                        FastClick.click(view);
                        IntentUtils.startIntentForType(view.getContext(), mRightsDTO.title, mRightsDTO.goType, mRightsDTO.goValue, "", mRightsDTO.shareable);
                    }
                }
            });
        }

        public void setData(VipLevelBean.ObjDTO.RightsList.RightsDTO rightsDTO) {
            this.mRightsDTO = rightsDTO;
        }
    }
}
