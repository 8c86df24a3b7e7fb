/*
 * Lists the brands of one index group, one per row, with the English name, the Chinese name when
 * it adds something, and an optional recommend label. A tap reports the English name, a display
 * name and the brand id through OnItemClickListener, which GlobalBrandAdapter passes on to its own
 * listener's onItemClick.
 */
package com.hh.DG11.pricecomparison.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class GlobalBrandItemAdapter extends RecyclerView.Adapter<GlobalBrandItemAdapter.MyViewHolder> {

    private final List<GlobalBrandListResponse.ObjBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;

    public GlobalBrandItemAdapter(Context context, List<GlobalBrandListResponse.ObjBean> mDatas) {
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
    public void onBindViewHolder(final GlobalBrandItemAdapter.MyViewHolder holder, final int position) {
        holder.rootLayout.setVisibility(View.VISIBLE);
        // Visibility and background are reset on every bind, so nothing carries over from an
        // earlier bind of the same holder.
        holder.rootLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        holder.nameView.setVisibility(View.VISIBLE);
        // Both names appear, separated by two tabs, only when chineseName is non-empty and differs
        // from englishName; for example, englishName "Abc" with chineseName "Abc" or "" shows just
        // "Abc". chineseName must be non-null, since isEmpty is called on it directly.
        holder.nameView.setText(!mDatas.get(position).chineseName.isEmpty() && !mDatas.get(position).chineseName.equals(mDatas.get(position).englishName) ? mDatas.get(position).englishName + "\t\t" + mDatas.get(position).chineseName : mDatas.get(position).englishName);

        // INVISIBLE keeps the label's space in the layout, so rows with and without a
        // recommendation line up the same way.
        if (mDatas.get(position).recommend.isEmpty()) {
            holder.recommendView.setVisibility(View.INVISIBLE);
        } else {
            holder.recommendView.setVisibility(View.VISIBLE);
            holder.recommendView.setText(mDatas.get(position).recommend);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The display name falls back to englishName when StringUtils.isEmpty reports
                // chineseName as empty, which matches what a row with no Chinese name shows.
                mItemClickListener.onItemClick(mDatas.get(position).englishName, StringUtils.isEmpty(mDatas.get(position).chineseName) ? mDatas.get(position).englishName : mDatas.get(position).chineseName, mDatas.get(position).brandId);
            }
        });


    }

    @Override
    public GlobalBrandItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        //通过LayoutInflater的from()方法获取一个LayoutInflater的实例
        //再通过inflate()方法加载item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recyclerview_item_price_comparison_fragment_global_brand, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameView;
        TextView recommendView;

        public MyViewHolder(View view) {
            super(view);
            rootLayout = (LinearLayout) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_ll);
            nameView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_name);
            // The recommendation label is the TextView with the _img id in the same row layout
            // that GlobalBrandAdapter inflates.
            recommendView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_img);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
