/*
 * RecyclerView adapter for a supermarket's hot-brand logos. A logo value made only of digits is
 * loaded as an int image source, and any other value is loaded as a URL string. A tap reports the
 * brand's id, English name and Chinese name to the caller's listener. The last position is flagged
 * as the "more" item.
 */
package com.hh.DG11.destination.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.model.MallResponse;
import com.hh.DG11.utils.GlideUtils;

import java.util.List;

/**
 * 超市热门品牌适配器
 *
 */
public class MallHotBrandAdapter extends RecyclerView.Adapter<MallHotBrandAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is used directly, and getItemCount assumes it is not null.
     */
    private final List<MallResponse.ObjBean.HotbrandsBean> mDatas;
    private final LayoutInflater inflater;

    public MallHotBrandAdapter(Context context, List<MallResponse.ObjBean.HotbrandsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //创建接口
    public interface OnItemClickListener {
        void onItemClick(boolean isMore, String brandId, String brandShortName, String brandLongName);
    }

    //声明接口
    private OnItemClickListener mItemClickListener;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A non-empty, all-digit logoUrl is parsed with Integer.valueOf and passed to the int
        // overload with FIT_START scaling. All other values, including empty ones, go to the
        // String overload.
        if (!TextUtils.isEmpty(mDatas.get(position).logoUrl) && TextUtils.isDigitsOnly(mDatas.get(position).logoUrl)) {
            holder.brandIcon.setScaleType(ImageView.ScaleType.FIT_START);
            GlideUtils.loadImage(mContext, Integer.valueOf(mDatas.get(position).logoUrl), holder.brandIcon);
        } else {
            GlideUtils.loadImage(mContext, mDatas.get(position).logoUrl, holder.brandIcon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMore is true only for the final position; for example, in a list of 8 brands,
                // the tap at position 7 reports true. The listener must be set before any tap,
                // because it is called without a null check.
                mItemClickListener.onItemClick(position == mDatas.size() - 1, mDatas.get(position).id, mDatas.get(position).english, mDatas.get(position).chinese);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_mall_hot_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView brandIcon;

        public MyViewHolder(View view) {
            super(view);
            brandIcon = (ImageView) view.findViewById(R.id.recycler_item_mall_hot_brand_icon);
        }
    }

    /**
     * Every position is its own view type, so a holder is never reused for another position.
     * Because of this, the FIT_START scale type set for one logo cannot carry over to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
