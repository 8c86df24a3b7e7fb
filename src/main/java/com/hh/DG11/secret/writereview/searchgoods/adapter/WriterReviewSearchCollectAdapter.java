/*
 * Lists the goods of one selection group, showing an image, the brand name, a name of up to three
 * lines and a checkmark. The checkmark state comes from a caller-supplied map of position to flag.
 * The price views of the shared item layout are hidden, and a sold-out badge appears by a rule
 * that depends on whether the good has a mall id. Tapping a row shows an off-shelf toast under the
 * same rule and then always reports the position to the registered listener, which decides how the
 * selection map changes.
 */
package com.hh.DG11.secret.writereview.searchgoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class WriterReviewSearchCollectAdapter extends RecyclerView.Adapter<WriterReviewSearchCollectAdapter.MyViewHolder> {

    private final List<MyCollectionResponse.ObjBean.DataBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater inflater;
    private final Context mContext;
    /**
     * Position-to-selected map owned by the caller; it needs an entry for each bound position,
     * because the flag is read and unboxed directly for the checkmark.
     */
    private final HashMap<Integer, Boolean> isSelect;

    public WriterReviewSearchCollectAdapter(Context context, List<MyCollectionResponse.ObjBean.DataBean> datas, HashMap<Integer, Boolean> isSelect) {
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
        GlideUtils.loadImage(mContext, mDatas.get(position).good.masterImage, holder.icon);
        // The brand name is trimmed only when StringUtils reports it non-empty; otherwise the text
        // is cleared.
        holder.nameText.setText(StringUtils.isNotEmpty(mDatas.get(position).good.brandName) ? mDatas.get(position).good.brandName.trim() : "");
        holder.lowestPriceTitleText.setText(mDatas.get(position).good.name);
        // Multi-line is enabled with a cap of three lines, because this view carries the full good
        // name here instead of a price title.
        holder.lowestPriceTitleText.setSingleLine(false);
        holder.lowestPriceTitleText.setMaxLines(3);
        //隐藏多余
        holder.priceTitleText.setVisibility(View.GONE);
        holder.priceText.setVisibility(View.GONE);
        holder.lowestPriceText.setVisibility(View.GONE);

        // A true flag shows the selected drawable and a false flag shows the normal one.
        holder.selectIcon.setImageResource(isSelect.get(position) ? R.drawable.globalshow_btn_image_selected : R.drawable.globalshow_btn_image_normal);
        // The badge is hidden first so a rebound row does not keep a stale badge. Goods with a
        // null or empty mall id count as sold out when goodsStatus is "0", while goods with a mall
        // id count only when it is "off_shelf". For example, a good with no mall id and status "0"
        // shows the badge, but a good with a mall id and status "0" does not.
        holder.soldOutIcon.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mDatas.get(position).good.mallId)) {
            if (!TextUtils.isEmpty(mDatas.get(position).good.goodsStatus))
                if (mDatas.get(position).good.goodsStatus.equals("0"))
                    holder.soldOutIcon.setVisibility(View.VISIBLE);
        } else if ( !TextUtils.isEmpty(mDatas.get(position).good.goodsStatus)  )
            if ( (mDatas.get(position).good.goodsStatus.equals("off_shelf")))
                holder.soldOutIcon.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the badge rule to show an off-shelf toast; the toast does not stop the
                // click, which still reaches the listener below.
                if (TextUtils.isEmpty(mDatas.get(position).good.mallId)) {
                    if (!TextUtils.isEmpty(mDatas.get(position).good.goodsStatus))
                        if (mDatas.get(position).good.goodsStatus.equals("0"))
                            ToastUtils.showToast("已下架");
                } else if ( !TextUtils.isEmpty(mDatas.get(position).good.goodsStatus)  )
                    if ( (mDatas.get(position).good.goodsStatus.equals("off_shelf")))
                        ToastUtils.showToast("已下架");
                mItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is recycled only for the same index.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_search_goods, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Looks up every view of the shared goods item layout once per holder, including the price
     * views this adapter hides and the sold-out icon.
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
        ImageView soldOutIcon;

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
            soldOutIcon = view.findViewById(R.id.write_review_sear_sold_out_icon);
        }
    }
}
