/*
 * Shows country entries as tappable text chips in a RecyclerView. Each chip's selected look comes
 * from a position-to-Boolean map passed to select(). A tap reports the row's english value to the
 * listener. The list is capped at five rows until show(true) is called. select must be called
 * before the first bind, and setOnItemClickListener before the first tap.
 */
package com.hh.DG11.pricecomparison.goodslist.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.screen.model.GoodSearchConditionResponse.ObjBean.LowestGoodsCountryListBean;

import java.util.HashMap;
import java.util.List;

/**
 * @description 国家适配
 */
public class GoodSearchConditionLowestPriceCountryAdapter extends RecyclerView.Adapter<GoodSearchConditionLowestPriceCountryAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<LowestGoodsCountryListBean> mDatas;
    /**
     * Maps each adapter position to whether it is selected. onBindViewHolder unboxes the value
     * directly, so every bound position needs an entry, or binding throws NullPointerException.
     */
    private HashMap<Integer, Boolean> isSelect;

    public GoodSearchConditionLowestPriceCountryAdapter(Context mContext, List<LowestGoodsCountryListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;

    }

    private OnItemClickListener mItemClickListener;
    /**
     * Defaults to false, which limits getItemCount to at most five rows.
     */
    private boolean show;


    public void select(HashMap<Integer, Boolean> select) {
        isSelect = select;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String country);
    }

    public void show(boolean b) {
        this.show = b;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_lowest_highest_goods_list_brand,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A selected row gets white text on the selected background and shows the delete icon. Any
        // other row gets black text on the plain background, and its icon is hidden.
        if (isSelect.get(position)) {
            holder.brandText.setBackgroundResource(R.drawable.goods_list_screen_text_select);
            holder.brandText.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.brandText.setBackgroundResource(R.drawable.goods_list_screen_text);
            holder.brandText.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.deleteIcon.setVisibility(View.GONE);
        }
        holder.brandText.setText(mDatas.get(position).chinese);
        holder.brandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and english value are captured at bind time. A tap before a
                // listener is set throws NullPointerException.
                mItemClickListener.onItemClick(position, mDatas.get(position).english);
            }
        });
    }


    @Override
    public int getItemCount() {
        // With 8 countries, show false gives 5 rows and show true gives 8. With 3 countries, both
        // settings give 3.
        return show ? mDatas.size() : Math.min(mDatas.size(), 5);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView brandText;
        ImageView deleteIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            brandText = itemView.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand);
            deleteIcon = itemView.findViewById(R.id.recycler_item_lowest_highest_goods_list_brand_delete);
        }
    }

}
