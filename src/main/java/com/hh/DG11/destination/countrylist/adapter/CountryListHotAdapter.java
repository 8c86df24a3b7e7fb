/*
 * Shows hot countries either as picture cells or as text chips, and both report a tapped country
 * to the listener. One flag chooses the mode for every row: getItemViewType returns the same type
 * for all positions, onCreateViewHolder inflates the picture or chip layout for that type, and
 * onBindViewHolder fills whichever holder it gets. addAll replaces the contents of the caller's
 * list in place.
 */
package com.hh.DG11.destination.countrylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countrylist.model.CountryListResponse;
import com.hh.DG11.utils.GlideUtils;

import java.util.List;

/**
 * 热门国家：图片模式为三列图片网格，文字模式为流式标签
 */
public class CountryListHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned for the rows; their values only need to differ from each other.
     */
    private static final int TYPE_PIC = 1;
    private static final int TYPE_TEXT = 2;
    private final List<CountryListResponse.ObjBean.CountryListBean> mDatas;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * The adapter starts in picture mode.
     */
    private boolean isShowPicMode = true;

    public CountryListHotAdapter(List<CountryListResponse.ObjBean.CountryListBean> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 替换全部数据
     */
    public void addAll(List<CountryListResponse.ObjBean.CountryListBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 切换显示模式，需调用notifyDataSetChanged刷新
     */
    public void setShowPicMode(boolean showPicMode) {
        // Changing the flag alone leaves the existing rows as they are; after notifyDataSetChanged
        // RecyclerView asks for view types again and creates holders of the new type, because
        // holders of the old type no longer match.
        isShowPicMode = showPicMode;
    }

    public boolean isEmpty() {
        return mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so the list never mixes the two layouts.
        return isShowPicMode ? TYPE_PIC : TYPE_TEXT;
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        PicViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.country_list_hot_item_pic);
            name = view.findViewById(R.id.country_list_hot_item_name);
        }
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        TextViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.country_list_chip_item_name);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIC) {
            return new PicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_country_list_hot, parent, false));
        }
        // Any type other than TYPE_PIC falls through to the chip layout.
        return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_country_list_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CountryListResponse.ObjBean.CountryListBean countryListBean = mDatas.get(position);
        // The holder's class, not the flag, decides which views are filled, so each row is filled
        // to match the layout it was created with.
        if (holder instanceof PicViewHolder) {
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            picViewHolder.name.setText(countryListBean.chinese);
            // Only picture mode loads an image; the chip shows the Chinese name alone.
            GlideUtils.loadImage(mContext, countryListBean.picture, picViewHolder.pic);
        } else {
            ((TextViewHolder) holder).name.setText(countryListBean.chinese);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(countryListBean);
            }
        });
    }
}
