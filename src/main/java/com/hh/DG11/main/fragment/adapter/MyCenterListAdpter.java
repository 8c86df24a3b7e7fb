/*
 * Shows the personal center as a vertical list of menu sections. getItemViewType turns each
 * entry's type into a view type, and onCreateViewHolder uses it to choose between an
 * auto-scrolling image carousel and a section with an optional bold title, an optional background
 * image and a four-column grid of menu items. setList appends entries and clearData removes them
 * all. Attaching or detaching a carousel holder starts or stops its scrolling and records the
 * state in mIsAttach, which setBannerState checks before acting.
 */
package com.hh.DG11.main.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.db.NewMyCenterCacheDB;
import com.hh.DG11.my.userinfo.model.NewMyCenterResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

public class MyCenterListAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are copied in by setList through addAll, so later changes to the caller's list do
     * not reach the adapter.
     */
    private final ArrayList<NewMyCenterCacheDB> mList;
    private final Context mContext;
    private Banner mMyCenterBanner;
    /**
     * Set to true when a carousel holder is attached to the window and false when one is detached;
     * setBannerState acts only while it is true.
     */
    private boolean mIsAttach;
    private final MyCenterListItemAdapter.OnMyCenterItemClick mOnMyCenterItemClick;

    public MyCenterListAdpter(Context context, MyCenterListItemAdapter.OnMyCenterItemClick onMyCenterItemClick) {
        mList = new ArrayList<>();
        mContext = context;
        mOnMyCenterItemClick = onMyCenterItemClick;
    }

    /**
     *清除数据
     */
    public void clearData() {
        mMyCenterBanner = null;
        // The size is read before clearing so the removal covers the old range, e.g. 5 entries
        // give notifyItemRangeRemoved(0, 5).
        int size = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type field is compared by calling equals on it, so an entry with a null type throws
        // NullPointerException. 1 means carousel and 0 means menu section; onCreateViewHolder
        // treats every value except 0 as a carousel.
        if (mList.get(position).type.equals("banner")) {
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mViewHolder, int i) {
        // A null entry binds nothing, so the recycled holder keeps whatever it showed before.
        if (mList.get(i) == null) return;
        if (mViewHolder instanceof MViewHolder) {
            MViewHolder holder = (MViewHolder) mViewHolder;
            if (!TextUtils.isEmpty(mList.get(i).menuTitle)) {
                holder.myCenterItemTitle.setText(mList.get(i).menuTitle);
                holder.myCenterItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.myCenterItemTitle.setVisibility(View.VISIBLE);
            } else {
                holder.myCenterItemTitle.setVisibility(View.GONE);
            }
            // The color is stored without its leading hash, e.g. "FF3300" becomes "#FF3300".
            // Color.parseColor throws IllegalArgumentException if the text is not a valid color.
            if (!TextUtils.isEmpty(mList.get(i).color)) {
                holder.myCenterItemTitle.setTextColor(Color.parseColor("#" + mList.get(i).color));
            } else {
                holder.myCenterItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.title_text));
            }
            if (!TextUtils.isEmpty(mList.get(i).bgPic)) {
                holder.myBgImg.setVisibility(View.VISIBLE);
                GlideUtils.loadCornersCrop(mContext, mList.get(i).bgPic, holder.myBgImg);
            } else {
                holder.myBgImg.setVisibility(View.GONE);
            }
            // The section's menu items go to the grid adapter that was created with this holder.
            holder.myCenterListItemAdapter.addData(mList.get(i).menuList);
        } else if (mViewHolder instanceof MBannerViewHolder) {
            MBannerViewHolder holder = (MBannerViewHolder) mViewHolder;
            // The carousel is filled only when the entry has at least one item, and the first
            // item's image sets the height-to-width proportion for the whole carousel.
            if (mList.get(i).menuList != null && mList.get(i).menuList.size() > 0) {
                GlideUtils.getWidthHeigthByGlide(mContext, mList.get(i).menuList.get(0).img, new GlideUtils.OnImageWidthHeigthCallBack() {
                    @Override
                    public void backWH(int width, int heigth) {
                        // Sizes that are zero or negative leave the layout proportion unchanged.
                        if (width > 0 && heigth > 0) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.myCenterBanner.getLayoutParams();
                            // The "h," prefix tells ConstraintLayout to compute the height from
                            // the width, e.g. a 750x300 image gives "h,750:300".
                            layoutParams.dimensionRatio = "h," + width + ":" + heigth;
                            holder.myCenterBanner.setLayoutParams(layoutParams);
                        }
                    }
                });
                holder.setImageList(mList.get(i).menuList);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The argument is the view type from getItemViewType: 0 gives a menu section and any other
        // value gives a carousel.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_center_list_item, viewGroup, false);
            return new MViewHolder(view, mOnMyCenterItemClick);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_center_list_banner_item, viewGroup, false);
            return new MBannerViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only carousel holders react here; menu sections have nothing to start.
        if (holder instanceof MBannerViewHolder) {// 启动
            mIsAttach = true;
            Banner myCenterBanner = ((MBannerViewHolder) holder).myCenterBanner;
            if (myCenterBanner != null) myCenterBanner.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof MBannerViewHolder) {// 停止
            mIsAttach = false;
            Banner myCenterBanner = ((MBannerViewHolder) holder).myCenterBanner;
            if (myCenterBanner != null) myCenterBanner.stop();
        }
    }

    /**
     * 设置是否启用Banner
     */
    public void setBannerState(boolean isStart) {
        // Both conditions must hold: a carousel reference and a carousel currently attached to the
        // window.
        if (mMyCenterBanner != null && mIsAttach) {
            if (isStart) {
                mMyCenterBanner.start();
            } else {
                mMyCenterBanner.stop();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    /**
     * Appends to any entries already present; a null or empty list adds nothing but still clears
     * the carousel reference.
     */
    public void setList(ArrayList<NewMyCenterCacheDB> list) {
        mMyCenterBanner = null;
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyItemRangeInserted(0, list.size());
        }
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_img)
        ImageView myBgImg;
        @BindView(R.id.my_center_item_title)
        TextView myCenterItemTitle;
        @BindView(R.id.my_center_item_list)
        RecyclerView myCenterItemList;
        MyCenterListItemAdapter myCenterListItemAdapter;

        public MViewHolder(@NonNull View itemView, MyCenterListItemAdapter.OnMyCenterItemClick onMyCenterItemClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The menu items of one section are laid out four per row.
            myCenterItemList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            myCenterListItemAdapter = new MyCenterListItemAdapter();
            myCenterListItemAdapter.setHasStableIds(true);
            myCenterListItemAdapter.setOnMyCenterItemClick(onMyCenterItemClick);
            myCenterItemList.setAdapter(myCenterListItemAdapter);
        }
    }

    static class MBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_center_banner)
        Banner myCenterBanner;
        /**
         * Kept so the click listener can turn a page position back into its menu item.
         */
        private ArrayList<NewMyCenterResponse.MenuListDTO> mMenuList;

        public MBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each page stays up for 6000 ms before the carousel moves on to the next.
            myCenterBanner.setLoopTime(6000L) // 轮播时间
                    .isAutoLoop(true) //自动轮播
                    .setAdapter(new BannerImageAdapter<NewMyCenterResponse.MenuListDTO>(new ArrayList<>()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, NewMyCenterResponse.MenuListDTO data, int position, int size) {
                            // Each page loads its item's img through GlideUtils into the page's
                            // own ImageView.
                            GlideUtils.loadImage(myCenterBanner.getContext(), data.img, holder.imageView);
                        }})
                    .setIndicator(new CircleIndicator(itemView.getContext()), true) //设置指示器
                    .setIndicatorGravity(2)
                    .setOnBannerListener((data, position) -> {
                        // Clicks do nothing until setImageList has supplied a non-empty list, and
                        // the clicked position indexes that list.
                        if (mMenuList != null && mMenuList.size() > 0) {
                            NewMyCenterResponse.MenuListDTO menuListDTO = mMenuList.get(position);
                            IntentUtils.startIntentForType(myCenterBanner.getContext(), menuListDTO.title, menuListDTO.goType, menuListDTO.goValue, menuListDTO.id,menuListDTO.shareable);
                        }
                    });

        }

        public void setImageList(ArrayList<NewMyCenterResponse.MenuListDTO> menuList) {
            // The list is stored before the carousel gets its data, so clicks look up entries in
            // the same list the pages were built from.
            mMenuList = menuList;
            myCenterBanner.setDatas(menuList);//设置数据
        }
    }
}
