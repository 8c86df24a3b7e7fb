/*
 * Tangram cell that renders one entry of a goods list in one of two modes, chosen by the
 * listAdapterType of the JSON in itemData. A value of 0 shows a product row with image, name,
 * lowest known price and an optional domestic reference price; any other value shows an ad
 * carousel of LeftAdBannerBean items. Both layouts live in one inflated view, and postBindView
 * toggles their visibility, so a recycled view can switch modes between binds. Taps on product
 * rows go to the Tangram cell, while carousel taps record click statistics and navigate through
 * IntentUtils; postUnBindView stops the carousel.
 */
package com.hh.DG11.home.model.TangramCell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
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
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GoodLItemViewCell extends LinearLayout implements ITangramViewLifeCycle {

    ImageView icon;
    TextView nameText;
    TextView lowPriceLabel;
    TextView lowPriceText;
    TextView highPriceLabel;
    TextView highPriceText;
    TextView hotText;
    /**
     * Ad carousel, visible only when listAdapterType is not 0.
     */
    Banner adBanner;
    /**
     * Container of the product-row views, hidden in ad mode.
     */
    private LinearLayout mLinearLayout;

    public GoodLItemViewCell(Context context) {
        super(context);
        init();
    }

    public GoodLItemViewCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodLItemViewCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_item_goods_list, this, true);
        icon = rootView.findViewById(R.id.recycler_item_goods_list_icon);
        nameText = rootView.findViewById(R.id.recycler_item_goods_list_name);
        lowPriceLabel = rootView.findViewById(R.id.recycler_item_goods_list_low_text);
        lowPriceText = rootView.findViewById(R.id.recycler_item_goods_list_low_price);
        highPriceLabel = rootView.findViewById(R.id.recycler_item_goods_list_high_text);
        highPriceText = rootView.findViewById(R.id.recycler_item_goods_list_high_price);
        hotText = rootView.findViewById(R.id.hot_recycler_item_goods_list);
        mLinearLayout = rootView.findViewById(R.id.good_list_layout);
        adBanner = rootView.findViewById(R.id.home_good_list_banner_ad);
    }


    @Override
    public void cellInited(BaseCell cell) {
        // BaseCell serves as the click listener, so taps on the whole view are handled by
        // Tangram's click support.
        setOnClickListener(cell);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void postBindView(BaseCell cell) {
        Gson gson = new Gson();
        // The whole entry is rebuilt from this parse on every bind; nothing is cached between
        // binds.
        GoodsListResponse.ObjBean.DataBean dataBean = gson.fromJson(cell.optStringParam("itemData"), GoodsListResponse.ObjBean.DataBean.class);
        //普通商品条目
        if (dataBean.listAdapterType == 0) {
            // Both branches set the visibility, because a reused view may still carry the previous
            // item's state.
            if (dataBean.recommend) {
                hotText.setVisibility(View.VISIBLE);
            } else {
                hotText.setVisibility(View.GONE);
            }
            GlideUtils.loadThumbnailImage(getContext(), ImageUrlUtils.resize(dataBean.masterImage, icon), icon);
            nameText.setText(dataBean.name.trim());
            lowPriceLabel.setText("已知最低价：");
            // Prices show a yuan sign followed by the amountFormat output of the number's string
            // form.
            lowPriceText.setText(String.format("￥%s", StringUtils.amountFormat(String.valueOf(dataBean.lowestPrice))));
            highPriceLabel.setText("国内参考价：");
            String sellPrice = String.valueOf(dataBean.sellPrice);
            String lowestPrice = String.valueOf(dataBean.lowestPrice);
//        判断sellPrice是否匹配lowestPrice系数，如匹配，把highPriceText显示为暂无报价并隐藏
            if (StringUtils.isHidePrice(sellPrice, lowestPrice, String.valueOf(dataBean.allowLowPrice))) {
                highPriceLabel.setVisibility(View.GONE);
                highPriceText.setVisibility(View.GONE);
                highPriceText.setText("暂无报价");
            } else {
                highPriceLabel.setVisibility(View.VISIBLE);
                highPriceText.setVisibility(View.VISIBLE);
                highPriceText.setText(String.format("￥%s", StringUtils.amountFormat(sellPrice)));
            }
            // Restores the product layout in case this view last showed an ad.
            mLinearLayout.setVisibility(VISIBLE);
            adBanner.setVisibility(GONE);
        }else{
            /***广告*/
            adBanner.isAutoLoop(false).setAdapter(new BannerImageAdapter<LeftAdBannerBean.ObjDTO>(new ArrayList<>()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, LeftAdBannerBean.ObjDTO data, int position, int size) {
                            GlideUtils.loadImage(getContext(), data.pic, holder.imageView);
                        }
                    })
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                            // Exposure is recorded each time a page is selected, keyed by the page
                            // position and the ad's id. It is also sent as an analytics event
                            // whose value is "goType=goValue".
                            LeftAdBannerBean.ObjDTO homeItemTypeBean = dataBean.leftAdBannerBeans.get(position);
                            if (homeItemTypeBean == null) return;
                            ExposureClickDataUtils.ExposureData(getContext(),position,ExposureClickDataUtils.categoryGoods,homeItemTypeBean.id);

                            MobclickAgent.onEvent(getContext(),"CategoryGoods_AD_exposure",homeItemTypeBean.goType+"="+homeItemTypeBean.goValue);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    })
                    .setOnBannerListener((data, position) -> {
                        List<LeftAdBannerBean.ObjDTO> homeItemListData = dataBean.leftAdBannerBeans;
                        // Taps are ignored when the ad list is null or empty.
                        if (homeItemListData == null || homeItemListData.size() <= 0)
                            return;
                        LeftAdBannerBean.ObjDTO homeItemTypeBean = dataBean.leftAdBannerBeans.get(position);
                        if (homeItemTypeBean == null) return;

                        // The click record carries "id,structName", and the presenter's response
                        // callback does nothing.
                        ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.categoryGoods, homeItemTypeBean.id + "," + homeItemTypeBean.structName, new ClickPresenter((IClickView<ClickResponse>) response -> {}));
                        MobclickAgent.onEvent(getContext(), "CategoryGoods_AD_click", homeItemTypeBean.goType + "=" + homeItemTypeBean.goValue);
                        // Once StringUtils.isNotEmptyAndArraySplit accepts the string, the second
                        // comma-separated entry of monitoringUrl goes to
                        // Constant.onCountlyMMAClick; e.g. "a,b" passes "b".
                        if (StringUtils.isNotEmptyAndArraySplit(homeItemTypeBean.monitoringUrl)) {
                            Constant.onCountlyMMAClick(homeItemTypeBean.monitoringUrl.split(",")[1]);
                        }
                        // The navigation target depends on goType and goValue, and categoryGoodsAd
                        // tags where the tap came from.
                        IntentUtils.startIntentForType(getContext(), homeItemTypeBean.title, homeItemTypeBean.goType, homeItemTypeBean.goValue, homeItemTypeBean.id, homeItemTypeBean.shareable, IntentUtils.categoryGoodsAd);

                    });
            // Items are supplied only after the adapter is set; then the carousel is shown and the
            // product layout hidden.
            adBanner.setDatas(dataBean.leftAdBannerBeans);
            adBanner.start();
            mLinearLayout.setVisibility(GONE);
            adBanner.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // Stops carousel playback when the view is unbound, whichever mode it was in.
        adBanner.stop();
    }
}
