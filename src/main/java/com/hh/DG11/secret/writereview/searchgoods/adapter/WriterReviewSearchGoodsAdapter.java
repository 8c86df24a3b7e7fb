/*
 * Lists goods from a price-comparison search. Each row shows an image, a trimmed name, a domestic
 * reference price, a global lowest price and a checkmark read from a caller-supplied
 * position-to-flag map. Prices fall back to a no-quote text when StringUtils.isHidePrice says so,
 * or when the lowest price is not positive. Taps pass only the position to the registered
 * listener, which owns the selection logic, so the listener has to be set before rows are tapped.
 */
package com.hh.DG11.secret.writereview.searchgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class WriterReviewSearchGoodsAdapter extends RecyclerView.Adapter<WriterReviewSearchGoodsAdapter.MyViewHolder> {

    private final List<GoodsListResponse.ObjBean.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater inflater;
    private final Context mContext;
    /**
     * Shared with the caller by reference; each bound position needs an entry, because the flag is
     * unboxed directly.
     */
    private final HashMap<Integer, Boolean> isSelect;

    public WriterReviewSearchGoodsAdapter(Context context, List<GoodsListResponse.ObjBean.DataBean> datas, HashMap<Integer, Boolean> isSelect) {
        this.mContext = context;
        mDatas = datas;
        this.isSelect = isSelect;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * 进行设置监听事件的方法
     *
     * @param itemClickListener 监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    /**
     * 事件监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).masterImage, holder.icon);
        holder.nameText.setText(mDatas.get(position).name.trim());
        // The two labels are fixed texts for the domestic reference price and the global lowest
        // price, written into the layout's title views.
        holder.priceTitleText.setText("国内参考价");
        holder.lowestPriceTitleText.setText("全球最低价");
        // The three prices are turned into strings and passed to StringUtils.isHidePrice. When it
        // returns true the no-quote text is shown; otherwise the sell price is formatted by
        // amountFormat with a ￥ prefix.
        holder.priceText.setText(StringUtils.isHidePrice(String.valueOf(mDatas.get(position).sellPrice),
                String.valueOf(mDatas.get(position).lowestPrice),
                String.valueOf(mDatas.get(position).allowLowPrice))
                ? "暂无报价" : "￥" + StringUtils.amountFormat(String.valueOf(mDatas.get(position).sellPrice)));
        // The lowest price uses its own simpler test: a value of 0 shows the no-quote text, while
        // a positive value is formatted by amountFormat without a currency sign.
        holder.lowestPriceText.setText(mDatas.get(position).lowestPrice > 0 ? StringUtils.amountFormat(String.valueOf(mDatas.get(position).lowestPrice)) : "暂无报价");
        holder.selectIcon.setImageResource(isSelect.get(position) ? R.drawable.globalshow_btn_image_selected : R.drawable.globalshow_btn_image_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported. Changing the flag in isSelect is left to the
                // listener, which also has to trigger a rebind, because the checkmark is read only
                // during binding.
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_search_goods, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Looks up the views of the shared goods item layout once per holder, so binding only has to
     * set their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        RelativeLayout referencePriceLayout;
        TextView priceTitleText;
        TextView priceText;
        RelativeLayout lowestPriceLayout;
        TextView lowestPriceTitleText;
        TextView lowestPriceText;
        ImageView selectIcon;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon_recycler_item_write_review_search_goods);
            nameText = view.findViewById(R.id.name_recycler_item_write_review_search_goods);
            referencePriceLayout = view.findViewById(R.id.reference_price_recycler_item_write_review_search_goods);
            priceTitleText = view.findViewById(R.id.price_text_recycler_item_write_review_search_goods);
            priceText = view.findViewById(R.id.price_recycler_item_write_review_search_goods);
            lowestPriceLayout = view.findViewById(R.id.rel_price_lowest_recycler_item_write_review_search_goods);
            lowestPriceTitleText = view.findViewById(R.id.price_lowest_text_recycler_item_write_review_search_goods);
            lowestPriceText = view.findViewById(R.id.price_lowest_recycler_item_write_review_search_goods);
            selectIcon = view.findViewById(R.id.select_recycler_item_write_review_search_goods);
        }
    }
}
