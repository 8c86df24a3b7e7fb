/*
 * Shows category images in a RecyclerView, one item per entry in a list the caller owns, and
 * reports taps through OnItemClickListener with the entry's name and categoryId. Each bind sizes
 * the picture URL to the target ImageView with ImageUrlUtils and loads it with GlideUtils. The
 * click handler calls the listener without a null check, so it must be set before the first tap.
 */
package com.hh.DG11.pricecomparison.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.category.model.GlobalCategoryListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class GlobalCategoryListAdapter extends RecyclerView.Adapter<GlobalCategoryListAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * The list is kept by reference, so a change to it appears only after the caller notifies the
     * adapter.
     */
    private final List<GlobalCategoryListResponse.ObjBean> mDatas;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;

    public GlobalCategoryListAdapter(Context context, List<GlobalCategoryListResponse.ObjBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero items.
        return null == mDatas ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; for example, position 3 never gets a holder made for position 2.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_price_comparison_fragment_global_category,
                parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // categorypicUrl goes through StringUtils.checkNotNull before ImageUrlUtils.resize sizes
        // it for this holder's ImageView.
        String currentImageUrl = ImageUrlUtils.resize(StringUtils.checkNotNull(mDatas.get(position).categorypicUrl), holder.categoryImage);
        GlideUtils.loadImage(mContext, currentImageUrl, holder.categoryImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured at bind time and reports the entry's name field, not
                // categoryName, together with its categoryId.
                mItemClickListener.onItemClick(mDatas.get(position).name, mDatas.get(position).categoryId);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView categoryImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.categoryImage = (ImageView) itemView.findViewById(R.id.img_global_category_list);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String categoryName, String categoryId);
    }
}
