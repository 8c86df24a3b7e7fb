/*
 * Lists one expandable row per country for a related goods item, showing the country logo, name,
 * local price and RMB price, with a nested list of malls beneath each row. The constructor narrows
 * the input to the selected or compared countries and falls back to the full list when nothing
 * matches. showStates records which rows are expanded; tapping a row logs analytics events,
 * toggles that row and rebinds all rows. Mall clicks from the nested
 * GoodsDetailGoodsGlobeItemAdapter are forwarded to this adapter's OnItemClickListener, which must
 * be set before the user taps, with the country name added for mall clicks.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.Constant;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 商品详情----环球对应recyclerView 的 Adapter
 */
public class GoodsDetailGoodsGlobeAdapter extends RecyclerView.Adapter<GoodsDetailGoodsGlobeAdapter.MyViewHolder> {

    /**
     * Owned by this adapter: the constructor and setDatas copy beans into it rather than keeping
     * the caller's list.
     */
    public List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean> mDatas = new ArrayList<>();

    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Maps row position to expanded state; onBindViewHolder unboxes the value, so every bound
     * position needs a key.
     */
    HashMap<Integer, Boolean> showStates = new HashMap<>();
    private final String mSkuId;
    private final String mSourceType;

    public interface OnItemClickListener {
        //点击Item整个控件
        void onItemClick(String goodId, String mallId, String salesState);

        void onItemCountryReserveClick(String goodId, String mallId, String salesState);

        void onItemGoodsMallClick(String mallId,String chineseName);
    }

    public GoodsDetailGoodsGlobeAdapter(Context context, String selectCountryId,
                                        ArrayList<String> comparePriceCountry,
                                        List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean> datas,
                                        String skuId, String sourceType) {
        this.mContext = context;
        if (datas != null) {
            for (GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean bean : datas) {
                if (!TextUtils.isEmpty(selectCountryId)) {
                    // String.contains is a substring match, so a selectCountryId of "12,34" keeps
                    // beans whose countryId is "12" or "34".
                    if (!TextUtils.isEmpty(bean.countryId) && selectCountryId.contains(bean.countryId)) {
                        mDatas.add(bean);
                    }
                } else {
                    // Without a selected country, beans are kept by exact membership in
                    // comparePriceCountry.
                    if (comparePriceCountry != null && comparePriceCountry.size() > 0
                            && !TextUtils.isEmpty(bean.countryId) && comparePriceCountry.contains(bean.countryId)) {
                        mDatas.add(bean);
                    }
                }
            }
            // If no bean matched either filter, all beans are shown instead of an empty list.
            if (mDatas.size() == 0) {
                mDatas.addAll(datas);
            }
        }
        mSkuId = skuId;
        mSourceType = sourceType;
        // Only the first row starts expanded; for three rows the map becomes {0:true, 1:false,
        // 2:false}.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                showStates.put(i, true);
            } else {
                showStates.put(i, false);
            }
        }
    }

    /**
     * Expands or collapses every row at once and rebinds.
     */
    public void allShow(boolean b){
        for (int i = 0; i < showStates.size(); i++) {
            showStates.put(i, b);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Returns true when at least one row is collapsed; for example, {0:true, 1:false} gives true,
     * while all true gives false.
     */
    public boolean isShow() {
        boolean isShow = false;
        for (int i = 0; i < showStates.size(); i++) {
            if (!showStates.get(i)) {
                isShow = true;
                break;
            }
        }
        return isShow;
    }

    /**
     * Replaces the rows with a copy of datas and resets the expanded states so that only the first
     * row is open again.
     */
    public void setDatas(List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                showStates.put(i, true);
            } else {
                showStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // An expanded row shows the up arrow and its mall list; a collapsed row shows the next
        // arrow and hides the list.
        if (showStates.get(position)) {
            holder.destinationIcon.setImageResource(R.drawable.goods_detail_fliter_up);
            holder.mallRecycler.setVisibility(View.VISIBLE);
        } else {
            holder.destinationIcon.setImageResource(R.drawable.icon_good_detail_sku_next);
            holder.mallRecycler.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(mContext, mDatas.get(position).countryLogo, holder.icon);
        holder.name.setText(mDatas.get(position).chineseName);
        holder.price.setText(mDatas.get(position).currencyType + " " + StringUtils.amountFormat(String.valueOf(mDatas.get(position).sellPrice)));
        holder.rmbPrice.setText("￥" + StringUtils.amountFormat(String.valueOf(mDatas.get(position).ratioPrice)));

        // Each bind creates a new layout manager and inner adapter for the mall list of this
        // country.
        holder.mallRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsDetailGoodsGlobeItemAdapter adapter = new GoodsDetailGoodsGlobeItemAdapter(mContext,
                mDatas.get(position).innerMallList, mDatas.get(position).salesState);
        holder.mallRecycler.setAdapter(adapter);
        // Inner clicks are passed straight through; the mall click also gets this row's
        // chineseName, which the inner adapter does not supply.
        adapter.setOnItemClickListener(new GoodsDetailGoodsGlobeItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String goodId, String mallId, String salesState) {
                mItemClickListener.onItemClick(goodId, mallId, salesState);
            }

            @Override
            public void onItemCountryReserveClick(String goodId, String mallId, String salesState) {
                mItemClickListener.onItemCountryReserveClick(goodId, mallId, salesState);
            }

            @Override
            public void onItemGoodsMallClick(String mallId) {
                mItemClickListener.onItemGoodsMallClick(mallId,mDatas.get(position).chineseName);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                MobclickAgent.onEvent(mContext, "PriceComparison_GoodsDetail_country_click", mDatas.get(position).chineseName);
                //dmp 埋点
                ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.countryitem05, mDatas.get(position).englishName,
                        mSkuId, mSourceType, new ClickPresenter(new IClickView<ClickResponse>() {
                            @Override
                            public void refreshClickView(ClickResponse clickResponse) {

                            }
                        }));
                // Toggles only the tapped row; the other rows keep their states.
                showStates.put(position, !showStates.get(position));
                Constant.appPathDuplicateRemoval(mContext, "countryitem05");
                // Rebinds every row so the arrow icon and mall list visibility match the new
                // state.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public GoodsDetailGoodsGlobeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_goods_detail_goods_globe, parent, false);
        return new GoodsDetailGoodsGlobeAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so row holders are never recycled across positions.
        return position;
    }


    /**
     * Caches the row's views from recyclerview_item_goods_detail_goods_globe, including the nested
     * mall list.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;
        ImageView icon;
        TextView name;
        TextView price;
        TextView rmbPrice;
        ImageView destinationIcon;
        SwipeMenuRecyclerView mallRecycler;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = (ConstraintLayout) view.findViewById(R.id.ll_goods_detail_goods_globe_item);
            icon = (ImageView) view.findViewById(R.id.icon_goods_detail_goods_globe_item);
            name = (TextView) view.findViewById(R.id.name_goods_detail_goods_globe_item);
            price = (TextView) view.findViewById(R.id.price_goods_detail_goods_globe_item);
            rmbPrice = (TextView) view.findViewById(R.id.rmb_price_goods_detail_goods_globe_item);
            destinationIcon = (ImageView) view.findViewById(R.id.destination_icon_goods_detail_goods_globe_item);
            mallRecycler = (SwipeMenuRecyclerView) view.findViewById(R.id.swipe_recycler_goods_detail_goods_globe_item);
        }
    }
}
