/*
 * Shows brand pictures in a RecyclerView, using a list passed in at construction. Each picture is
 * loaded through ImageUrlUtils.resize and then Glide. Tapping a row sends that brand's id and name
 * to the listener.
 */
package com.hh.DG11.destination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;

import java.util.List;

public class DestinationMallBrandRecommendAdapter extends RecyclerView.Adapter<DestinationMallBrandRecommendAdapter.MyViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * The list is kept by reference, not copied. If the caller changes it, the caller must also
     * notify the adapter.
     */
    private final List<CountryIndexInfoResponse.ObjBean.BrandListBean> mDatas;

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String brandId, String brandName);
    }

    public DestinationMallBrandRecommendAdapter(Context context, List<CountryIndexInfoResponse.ObjBean.BrandListBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The URL is passed to ImageUrlUtils.resize together with the target view, and GlideUtils
        // then loads the result into that view.
        GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).brandPicUrl, holder.brandImage), holder.brandImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row can be tapped.
                mItemClickListener.onItemClick(mDatas.get(position).brandId, mDatas.get(position).name);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_destination_mall_fragment_brand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView brandImage;

        public MyViewHolder(View view) {
            super(view);
            brandImage = (ImageView) view.findViewById(R.id.img_recycler_item_destination_mall_fragment_brand);
        }
    }
}
