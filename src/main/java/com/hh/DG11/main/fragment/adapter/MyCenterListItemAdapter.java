/*
 * Shows one menu group as grid cells. addData replaces the backing list and redraws,
 * onBindViewHolder loads each entry's image and title and colors the title, and a click hands the
 * bound entry to the registered listener. The adapter keeps its own list, so later changes to the
 * caller's list do not show until addData runs again.
 */
package com.hh.DG11.main.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.userinfo.model.NewMyCenterResponse;
import com.hh.DG11.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的"页一组菜单里的格子：图标和标题，点击交给 OnMyCenterItemClick
 */
public class MyCenterListItemAdapter extends RecyclerView.Adapter<MyCenterListItemAdapter.MViewHolder> {

    private final List<NewMyCenterResponse.MenuListDTO> mList = new ArrayList<>();
    private OnMyCenterItemClick mOnMyCenterItemClick;

    public interface OnMyCenterItemClick {
        void onItemClick(NewMyCenterResponse.MenuListDTO entity);
    }

    public void setOnMyCenterItemClick(OnMyCenterItemClick onMyCenterItemClick) {
        mOnMyCenterItemClick = onMyCenterItemClick;
    }

    /**
     * 外层行被复用时会再次调用，所以先清空再放入这一组的菜单
     */
    public void addData(List<NewMyCenterResponse.MenuListDTO> menuList) {
        mList.clear();
        if (menuList != null) {
            mList.addAll(menuList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows a slot rather than an entry once the list
        // changes.
        return position;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_center_list_grid_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        final NewMyCenterResponse.MenuListDTO entity = mList.get(position);
        if (entity == null) return;
        GlideUtils.loadImage(holder.itemView.getContext(), entity.img, holder.myCenterItemImg);
        holder.myCenterItemName.setText(entity.title);
        if (!TextUtils.isEmpty(entity.color)) {
            // color comes without the leading "#", so "FF6600" becomes "#FF6600"; both branches
            // set a color, so a recycled cell never keeps the previous entry's color.
            holder.myCenterItemName.setTextColor(Color.parseColor("#" + entity.color));
        } else {
            holder.myCenterItemName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title_text));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding still gets
                // clicks; with none set a click does nothing.
                if (mOnMyCenterItemClick != null) {
                    mOnMyCenterItemClick.onItemClick(entity);
                }
            }
        });
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        ImageView myCenterItemImg;
        TextView myCenterItemName;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            myCenterItemImg = itemView.findViewById(R.id.my_center_item_img);
            myCenterItemName = itemView.findViewById(R.id.my_center_item_name);
        }
    }
}
