/*
 * Shows a list of brands as images, loading each brand's picture through GlideUtils from a URL
 * that ImageUrlUtils.resize builds from brandPicUrl and the target image view. The constructor
 * keeps the list it is given instead of building a new one, so a caller that changes that list's
 * contents and then calls notifyDataSetChanged sees the new page. A tap reports the brand through
 * OnItemClickListener.
 */
package com.hh.DG11.pricecomparison.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class GlobalBrandHotAdapter extends RecyclerView.Adapter<GlobalBrandHotAdapter.MyViewHolder> {

    private final List<GlobalBrandListResponse.ObjBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;

    public GlobalBrandHotAdapter(Context context, List<GlobalBrandListResponse.ObjBean> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item点击回调
         */
        void onItemClick(String englishName, String brandName, String brandId);
    }

    @Override
    public void onBindViewHolder(final GlobalBrandHotAdapter.MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).brandPicUrl, holder.imageView), holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes chineseName as the first argument, then chineseName again as the display
                // name (or englishName when chineseName is empty), then brandId.
                mItemClickListener.onItemClick(mDatas.get(position).chineseName, StringUtils.isEmpty(mDatas.get(position).chineseName) ? mDatas.get(position).englishName : mDatas.get(position).chineseName, mDatas.get(position).brandId);
            }
        });
    }

    @Override
    public GlobalBrandHotAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        //通过LayoutInflater的from()方法获取一个LayoutInflater的实例
        //再通过inflate()方法加载item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recyclerview_item_price_comparison_fragment_global_brand_hot, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_recycler_item_price_comparison_fragment_global_brand_hot);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the position they were created
        // for.
        return position;
    }
}
