/*
 * Shows a list of goods rows. Each row loads the master image, shows the name, the first price
 * entry's inLandPrice and a second price from ratioPrice, and opens GoodsDetailActivity on tap.
 * The adapter reads the caller's list directly, so changes to that list appear after the usual
 * notify calls. The listener set through setOnItemClickListener is told each row's adapter
 * position as that row attaches to the window.
 */
package com.hh.DG11.destination.goodslist.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.goodslist.model.NewGoodsListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class LowestOrHighestGoodsListAdapter extends RecyclerView.Adapter<LowestOrHighestGoodsListAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final List<NewGoodsListResponse.ObjBean.PdataBean.DataBean> mDatas;
    private final Context mContext;
    private LowestOrHighestGoodsListAdapter.OnItemClickListener mItemClickListener;

    public LowestOrHighestGoodsListAdapter(Context context, List<NewGoodsListResponse.ObjBean.PdataBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_lowest_highest_goods_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder is reused
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        GlideUtils.loadImage(mContext, mDatas.get(position).masterImage, holder.goodsImage);

        holder.goodsName.setText(mDatas.get(position).name);

        // The null check sits in the loop condition, so a null or empty priceList skips the whole
        // block and leaves the price views as the layout or an earlier bind left them.
        for (int i = 0; mDatas.get(position).priceList != null && i < mDatas.get(position).priceList.size(); i++) {
            // The title takes the name of the last entry whose comparePrice is true; with entries
            // A(false, "Shop") and B(true, "Tax") it reads "Tax:".
            if (mDatas.get(position).priceList.get(i).comparePrice) {
                holder.aftertaxPriceTitle.setText(mDatas.get(position).priceList.get(i).priceTypeName + ":");
            }

            // This test reads entry 0 on every pass, so each pass gives the same result. If entry
            // 0 is the compare price, the location row hides; otherwise it shows entry 0's name
            // and its inLandPrice after the ￥ sign.
            if (mDatas.get(position).priceList.get(0).comparePrice) {
                holder.priceLocationLayout.setVisibility(View.GONE);
            } else {
                holder.priceLocationLayout.setVisibility(View.VISIBLE);
                holder.priceLocation.setText(mDatas.get(position).priceList.get(0).priceTypeName + ":");
                holder.price.setText("￥" + StringUtils.amountFormat(String.valueOf(mDatas.get(position).priceList.get(0).inLandPrice)));
            }
        }
        holder.aftertaxPrice.setText("￥"+StringUtils.amountFormat(String.valueOf(mDatas.get(position).ratioPrice)));

        // position is captured at bind time; the click reads mDatas at that index and passes id,
        // mallId, type and skuId under the keys shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mDatas.get(position).id);
                bundle.putString("mallId", mDatas.get(position).mallId);
                bundle.putString("goodsType", mDatas.get(position).type);
                bundle.putString("skuId", mDatas.get(position).skuId);
                IntentUtils.startIntent(mContext, GoodsDetailActivity.class,"GoodsDetail", bundle);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Expects a listener to be set before any row attaches, since this runs on every attach,
        // including rows scrolled back into view.
        mItemClickListener.onItemBeforeLoadMoreListener(holder.getAdapterPosition());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        LinearLayout priceLocationLayout;
        TextView priceLocation;
        TextView price;
        TextView aftertaxPriceTitle;
        TextView aftertaxPrice;

        public MyViewHolder(View view) {
            super(view);
            goodsImage = view.findViewById(R.id.lowest_goods_list_img);
            goodsName = view.findViewById(R.id.lowest_goods_list_name);
            priceLocationLayout = view.findViewById(R.id.lowest_goods_list_priceLocation_layout);
            priceLocation = view.findViewById(R.id.lowest_goods_list_priceLocation);
            price = view.findViewById(R.id.lowest_goods_list_price);
            aftertaxPriceTitle = view.findViewById(R.id.lowest_goods_list_aftertax_price_title);
            aftertaxPrice = view.findViewById(R.id.lowest_goods_list_aftertax_price);
        }

    }

    public interface OnItemClickListener {
        void onItemBeforeLoadMoreListener(int position);
    }
}
