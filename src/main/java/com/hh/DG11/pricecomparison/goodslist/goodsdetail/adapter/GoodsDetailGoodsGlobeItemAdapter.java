/*
 * Fills a RecyclerView with per-mall offers for one product, one row per InnerMallListBean in the
 * caller's list. Each bind copies its row's flags, mall name, logo and prices into the holder's
 * views. It also shows a sold-out or off-shelf badge taken from the single salesState passed to
 * the constructor. Four tappable areas are wired to the OnItemClickListener, which must be set
 * through setOnItemClickListener before the user taps, because every handler calls it directly.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class GoodsDetailGoodsGlobeItemAdapter extends RecyclerView.Adapter<GoodsDetailGoodsGlobeItemAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Shared by every row, so all rows show the same status badge; onBindViewHolder compares it
     * against "sale_out" and "off_shelf".
     */
    private final String salesState;//商品售卖状态
    /**
     * Held by reference as passed in, not copied; rows are read from it at bind time and again
     * when a tap fires.
     */
    public List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean.InnerMallListBean> mDatas;
    private OnItemClickListener mItemClickListener;

    public GoodsDetailGoodsGlobeItemAdapter(Context context, List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean.InnerMallListBean> datas, String salesState) {
        mContext = context;
        mDatas = datas;
        this.salesState = salesState;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the same position; onCreateViewHolder ignores the type and inflates the same layout for
        // all.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public GoodsDetailGoodsGlobeItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_goods_detail_goods_globe_item, parent, false);
        return new GoodsDetailGoodsGlobeItemAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final GoodsDetailGoodsGlobeItemAdapter.MyViewHolder holder, final int position) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between rows with and without these icons.
        holder.countryReserveIcon.setVisibility(mDatas.get(position).getCoupons ? View.VISIBLE : View.INVISIBLE);
        holder.couponSaleIcon.setVisibility(mDatas.get(position).couponSale ? View.VISIBLE : View.INVISIBLE);
        holder.currencyName.setText(mDatas.get(position).mallName);
        final String currency = mDatas.get(position).currencyType;
        holder.currencyPrice1.setText(currency + " " + (StringUtils.amountFormat(String.valueOf(mDatas.get(position).sellPrice))));
        holder.currencyPrice2.setText("\uffe5" + (StringUtils.amountFormat(String.valueOf(mDatas.get(position).ratioPrice))));
        // Any other salesState, including an empty one, hides the badge with GONE so it takes no
        // space.
        if (salesState.equals("sale_out")) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setImageResource(R.drawable.grocerylist_soldout);
        } else if (salesState.equals("off_shelf")) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setImageResource(R.drawable.grocerylist_offshelves);
        } else {
            holder.stateIcon.setVisibility(View.GONE);
        }

        String countryReserveIconUrl = mDatas.get(position).mallLogo;
        GlideUtils.loadImage(mContext, countryReserveIconUrl, holder.currencyIcon);
        // Only the first priceList entry is shown; with a null or empty list the whole block is
        // hidden.
        if (mDatas.get(position).priceList != null && mDatas.get(position).priceList.size() > 0) {
            holder.mallPriceLayout.setVisibility(View.VISIBLE);
            holder.mallPriceCountry.setText((mDatas.get(position).priceList.get(0).priceTypeName));
            holder.mallPriceValue.setText(mDatas.get(position).priceList.get(0).currencyType + " " + (StringUtils.amountFormat(String.valueOf(mDatas.get(position).priceList.get(0).originalPrice))));
            holder.mallPriceRmb.setText("\uffe5" + (StringUtils.amountFormat(String.valueOf(mDatas.get(position).priceList.get(0).inLandPrice))));
        } else {
            holder.mallPriceLayout.setVisibility(View.GONE);
        }
        // The handlers look the row up again at tap time using the position captured here, and
        // pass out its id, mallId and goodsType.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(mDatas.get(position).id, mDatas.get(position).mallId, mDatas.get(position).goodsType);
            }
        });
        // A tap on the mall area passes only the mallId and is handled separately from the
        // whole-row tap.
        holder.mallContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemGoodsMallClick(mDatas.get(position).mallId);
            }
        });
        // This icon and the coupon-sale icon below report the same callback with the same
        // arguments, so the listener cannot tell which one was tapped.
        holder.countryReserveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemCountryReserveClick(mDatas.get(position).id, mDatas.get(position).mallId, mDatas.get(position).goodsType);
            }
        });
        holder.couponSaleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemCountryReserveClick(mDatas.get(position).id, mDatas.get(position).mallId, mDatas.get(position).goodsType);
            }
        });

    }

    /**
     * Looks up the row's views once per holder so that binding does not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout mallPriceLayout;
        CircleImageView mallPriceIcon;
        TextView mallPriceCountry;
        TextView mallPriceValue;
        TextView mallPriceRmb;
        ImageView countryReserveIcon;
        CircleImageView currencyIcon;
        TextView currencyName;
        TextView currencyPrice1;
        TextView currencyPrice2;
        ImageView stateIcon;
        LinearLayout mallContainer;
        ImageView couponSaleIcon;

        public MyViewHolder(View view) {
            super(view);
            mallContainer = view.findViewById(R.id.lin_goods_mall_detail_goods_detail_goods_globe_item);
            currencyIcon = view.findViewById(R.id.icon_currency_goods_detail_goods_globe_item);
            currencyName = view.findViewById(R.id.name_currency_goods_detail_goods_globe_item);
            currencyPrice1 = view.findViewById(R.id.currency_price1_goods_detail_goods_globe_item);
            currencyPrice2 = view.findViewById(R.id.currency_price2_goods_detail_goods_globe_item);
            mallPriceLayout = view.findViewById(R.id.mall_price_goods_detail_goods_globe_item);
            mallPriceIcon = view.findViewById(R.id.icon_mall_price_detail_goods_detail_goods_globe_item);
            mallPriceCountry = view.findViewById(R.id.country_mall_price_detail_goods_detail_goods_globe_item);
            mallPriceValue = view.findViewById(R.id.price_mall_price_detail_goods_detail_goods_globe_item);
            mallPriceRmb = view.findViewById(R.id.price_rmb_mall_price_detail_goods_detail_goods_globe_item);
            countryReserveIcon = view.findViewById(R.id.country_reserve_mall_price_detail_goods_detail_goods_globe_item);
            stateIcon = view.findViewById(R.id.state_goods_detail_goods_globe_item);
            couponSaleIcon = view.findViewById(R.id.iv_couponsale);

        }
    }

    /**
     * Whole-row taps send goods id, mall id and type; taps on either badge icon send the same
     * values; taps on the mall area send just the mall id.
     */
    public interface OnItemClickListener {
        void onItemClick(String goodsId, String mallId, String goodsType);

        void onItemCountryReserveClick(String goodsId, String mallId, String goodsType);

        void onItemGoodsMallClick(String mallId);
    }
}
