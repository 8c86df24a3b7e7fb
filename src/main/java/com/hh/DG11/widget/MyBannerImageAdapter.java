/*
 * Banner adapter that binds image URL strings, inflating one banner_img_item view per page and
 * loading each URL into it with GlideUtils without a placeholder. It starts from an empty list and
 * exposes the inherited mDatas reference through getData.
 */
package com.hh.DG11.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBannerImageAdapter extends BannerAdapter<String, MyBannerImageAdapter.BannerViewHolder> {
    public MyBannerImageAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Returns the inherited list reference itself, not a copy, so edits made through it change the
     * adapter's backing data.
     */
    public List<String> getData() {
        return mDatas;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        GlideUtils.loadImageNoPlaceholder(holder.itemView.getContext(), data, holder.bannerImage);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_img_item, parent, false);

        return new BannerViewHolder(view);
    }


    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;

        BannerViewHolder(@NonNull View view) {
            super(view);
            bannerImage = view.findViewById(R.id.banner_item_img);
        }
    }
}
