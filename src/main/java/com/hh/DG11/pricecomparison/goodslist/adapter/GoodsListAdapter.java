/*
 * Shows a product list in a RecyclerView that mixes two row kinds, chosen per item by its
 * listAdapterType. A value of 0 gives a product row with image, name, lowest price and an optional
 * domestic reference price; any other value gives an auto-looping ad banner. The adapter shares
 * its list with the caller and changes it in place through setDataAll, which replaces the items,
 * and addDataAll, which appends them. Product taps report the item id to the OnItemClickListener,
 * which is also told the position of each row as it attaches. Banner rows record exposure and
 * click statistics and open the ad target, and they loop only while attached.
 */
package com.hh.DG11.pricecomparison.goodslist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.Constant;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.goodslist.model.LeftAdBannerBean;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * This is the same list object the caller passed in; setDataAll and addDataAll change it in
     * place, so the caller sees each change.
     */
    private final List<GoodsListResponse.ObjBean.DataBean> mDatas;
    /**
     * Optional; product taps and attach notices are skipped while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public GoodsListAdapter(Context context, List<GoodsListResponse.ObjBean.DataBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    /**
     * 添加数据
     *
     * @param list 商品列表
     */
    public void addDataAll(List<GoodsListResponse.ObjBean.DataBean> list) {
        // Null or empty input is a no-op with no refresh. Otherwise the items are appended after
        // the current ones and the whole list is redrawn.
        if (mDatas != null && list != null && list.size() > 0) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /* 获取内容条数 */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The item's own listAdapterType picks the row kind. onCreateViewHolder treats 0 as a product
     * row and any other value as a banner row, and onBindViewHolder casts the holder on the same
     * test.
     */
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).listAdapterType;
    }

    /**
     * 绘制RecyclerView  Item
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Product rows are filled field by field. Banner rows get the item's ad list twice:
        // setData stores it for the listeners before the banner's setDatas shows it, so both index
        // the same list.
        if (getItemViewType(position) == 0) {
            MyViewHolder myViewHolder = ((MyViewHolder) holder);
            // The hot tag is set visible or gone on each bind, since a recycled holder may still
            // show the tag of an earlier item.
            if (mDatas.get(position).recommend) {
                myViewHolder.hotTag.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.hotTag.setVisibility(View.GONE);
            }
            // The image URL is resized for the icon view before Glide loads it.
            GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).masterImage, myViewHolder.icon), myViewHolder.icon);
            myViewHolder.name.setText(mDatas.get(position).name.trim());
            myViewHolder.lowestLabel.setText("已知最低价：");
            // lowestPrice is turned into a string, formatted by amountFormat and prefixed with the
            // yuan sign.
            myViewHolder.lowestPrice.setText(String.format("￥%s", StringUtils.amountFormat(String.valueOf(mDatas.get(position).lowestPrice))));
            myViewHolder.domesticLabel.setText("国内参考价：");
            // When isHidePrice returns true, both the domestic label and the price are hidden.
            // Otherwise both are shown again, which undoes a hide left on a recycled holder.
            if (StringUtils.isHidePrice(String.valueOf(mDatas.get(position).sellPrice), String.valueOf(mDatas.get(position).lowestPrice),
                    String.valueOf(mDatas.get(position).allowLowPrice)
            )) {
                myViewHolder.domesticLabel.setVisibility(View.GONE);
                myViewHolder.domesticPrice.setVisibility(View.GONE);
                myViewHolder.domesticPrice.setText("暂无报价");
            } else {
                myViewHolder.domesticLabel.setVisibility(View.VISIBLE);
                myViewHolder.domesticPrice.setVisibility(View.VISIBLE);
                myViewHolder.domesticPrice.setText(String.format("￥%s", StringUtils.amountFormat(String.valueOf(mDatas.get(position).sellPrice))));
            }
            // The listener reads mItemClickListener at tap time, so a listener set after binding
            // still receives taps.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mDatas.get(position).id);
                    }
                }
            });
        } else {
            ((MyBannerViewHolder) holder).setData(mDatas.get(position).leftAdBannerBeans);
            ((MyBannerViewHolder) holder).banner.setDatas(mDatas.get(position).leftAdBannerBeans);
        }
    }

    /* 绑定Item视图 */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layouts match getItemViewType: 0 inflates the product row, and anything else
        // inflates the banner ad row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_item_goods_list, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_item_goods_list_banner_ad, parent, false);
            return new MyBannerViewHolder(view);
        }
    }

    /**
     * Holds one Banner, configured once in the constructor. Its pages and its listeners both draw
     * on the ad list given in onBindViewHolder.
     */
    static class MyBannerViewHolder extends RecyclerView.ViewHolder {

        Banner banner;
        /**
         * The same list the banner displays. The page and click listeners use it to look up the ad
         * at an index.
         */
        private List<LeftAdBannerBean.ObjDTO> mLeftAdBannerBeans;

        MyBannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.good_list_banner_ad);
            // Auto-loops every 6000 ms. The image adapter starts empty and receives its ads later
            // from onBindViewHolder.
            banner.isAutoLoop(true)
                    .setLoopTime(6000)
                    .setAdapter(new BannerImageAdapter<LeftAdBannerBean.ObjDTO>(new ArrayList<>()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, LeftAdBannerBean.ObjDTO data, int position, int size) {
                            // Loads the ad's pic URL as is, without the resize step used for
                            // product icons.
                            GlideUtils.loadImage(itemView.getContext(), data.pic, holder.imageView);
                        }
                    })
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Each page shown counts as one exposure of that ad; a null entry is
                            // skipped.
                            LeftAdBannerBean.ObjDTO banner1 = mLeftAdBannerBeans.get(i);
                            if (banner1 == null) return;
                            ExposureClickDataUtils.ExposureData(itemView.getContext(), i,
                                    ExposureClickDataUtils.categoryGoods, banner1.id);
                            // The event value joins goType and goValue with an equals sign, so
                            // goType url and goValue x give url=x.
                            MobclickAgent.onEvent(itemView.getContext(), "CategoryGoods_AD_exposure", banner1.goType + "=" + banner1.goValue);
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    })
                    .setOnBannerListener((object, position) -> {
                        // Clicks before any ads are set, or on an empty list, do nothing.
                        if (mLeftAdBannerBeans != null && mLeftAdBannerBeans.size() > 0) {
                            LeftAdBannerBean.ObjDTO banner1 = mLeftAdBannerBeans.get(position);
                            if (banner1 == null) return;
                            // The click record carries the position plus the ad id and structName
                            // joined by a comma. The ClickPresenter's view callback ignores the
                            // response.
                            ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.categoryGoods,
                                    banner1.id + "," + banner1.structName,
                                    new ClickPresenter((IClickView<ClickResponse>) response -> {
                                    }));
                            MobclickAgent.onEvent(itemView.getContext(), "CategoryGoods_AD_click", banner1.goType + "=" + banner1.goValue);
                            // Only when the helper accepts monitoringUrl is its second
                            // comma-separated part sent as an MMA click.
                            if (StringUtils.isNotEmptyAndArraySplit(banner1.monitoringUrl)) {
                                String[] split = banner1.monitoringUrl.split(",");
                                Constant.onCountlyMMAClick(split[1]);
                            }
                            // Navigation runs last, after the statistics are sent, and tags the
                            // source as the category goods ad.
                            IntentUtils.startIntentForType(itemView.getContext(), banner1.title, banner1.goType, banner1.goValue, banner1.id, banner1.shareable, IntentUtils.categoryGoodsAd);
                        }
                    });
        }

        public void setData(List<LeftAdBannerBean.ObjDTO> leftAdBannerBeans) {
            this.mLeftAdBannerBeans = leftAdBannerBeans;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView lowestPrice;
        TextView lowestLabel;
        TextView domesticPrice;
        TextView domesticLabel;
        TextView hotTag;

        MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.recycler_item_goods_list_icon);
            name = view.findViewById(R.id.recycler_item_goods_list_name);
            lowestLabel = view.findViewById(R.id.recycler_item_goods_list_low_text);
            lowestPrice = view.findViewById(R.id.recycler_item_goods_list_low_price);
            domesticLabel = view.findViewById(R.id.recycler_item_goods_list_high_text);
            domesticPrice = view.findViewById(R.id.recycler_item_goods_list_high_price);
            hotTag = view.findViewById(R.id.hot_recycler_item_goods_list);
        }
    }

    /**
     * With a listener set, each attaching row, product or banner, reports its adapter position.
     * That position can be NO_POSITION if RecyclerView does not yet know it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mItemClickListener != null) {
            mItemClickListener.onItemBeforeLoadMoreListener(holder.getAdapterPosition());
        }
        // Banners loop only while on screen; the matching stop in onViewDetachedFromWindow halts
        // them when the row leaves.
        if (holder instanceof MyBannerViewHolder) {
            ((MyBannerViewHolder) holder).banner.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof MyBannerViewHolder) {
            ((MyBannerViewHolder) holder).banner.stop();
        }
    }

    /**
     * 设置数据
     */
    public void setDataAll(List<GoodsListResponse.ObjBean.DataBean> objBeans) {
        // A null list is ignored. An empty list clears all rows and still refreshes.
        if (mDatas != null && objBeans != null) {
            mDatas.clear();
            if (objBeans.size() > 0) {
                mDatas.addAll(objBeans);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped product's id.
         */
        void onItemClick(String id);

        /**
         * Called with the adapter position of each row as it attaches to the window.
         */
        void onItemBeforeLoadMoreListener(int adapterPosition);

    }

    /**
     * 设置监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
