/*
 * Builds one marquee card per exchange-rate entry on the home screen. Each card shows the source
 * and target currency logos and codes, and the entry's voList appears in a horizontal
 * RecyclerView. A tap anywhere on the card or its rows logs analytics and opens the exchange-rate
 * screen for that currency pair.
 */
package com.hh.DG11.home.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.MarqueeFactory;
import com.hh.DG11.R;
import com.hh.DG11.base.Constant;
import com.hh.DG11.home.adapter.HomeItemRateAdapter;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.home.model.ItemDataType.HomeRateListBean;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;

/**
 * 描述：首页汇率即换专用的轮播器
 */
public class HomeRateMarqueeFactory extends MarqueeFactory<ConstraintLayout, HomeRateListBean> {

    public HomeRateMarqueeFactory(Context mContext) {
        super(mContext);
    }


    /**
     * Called once for each data item to build its card; the returned view is not reused between
     * items, so each entry gets its own adapter and listener.
     */
    @Override
    public ConstraintLayout generateMarqueeItemView(final HomeRateListBean rateBean) {
        //获取到布局
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(a).inflate(R.layout.home_item_rate_marquee, null);
        view.setBackground(ContextCompat.getDrawable(a, R.drawable.shape_home_rate_radius_bg));
        ImageView original_icon = view.findViewById(R.id.home_fragment_item_rate_original_icon);
        TextView rate_original_text = view.findViewById(R.id.home_fragment_item_rate_original_text);
        ImageView target_icon = view.findViewById(R.id.home_fragment_item_rate_target_icon);
        TextView rate_target_text = view.findViewById(R.id.home_fragment_item_rate_target_text);
        RecyclerView recyclerView = view.findViewById(R.id.home_fragment_item_rate_list);
        //设置数据
        GlideUtils.loadImage(a, ImageUrlUtils.resize(rateBean.getOriginalCountryLogo(), original_icon), original_icon);
        rate_original_text.setText(rateBean.getOriginalCurrency());
        GlideUtils.loadImage(a, ImageUrlUtils.resize(rateBean.getTargetCountryLogo(), target_icon), target_icon);
        rate_target_text.setText(rateBean.getTargetCurrency());
        HomeItemRateAdapter adapter = new HomeItemRateAdapter(rateBean.getVoList());
        recyclerView.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // A single listener serves both the card and every rate row. It sends an analytics event
        // with the original currency and position, and records "rate" as the item module. It also
        // reports the monitoring URL as a click and starts ExchangeRateActivity with both currency
        // codes.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.UMengEvent(a, "exchange_rate_click", rateBean.getOriginalCurrency(), "", String.valueOf(rateBean.getPosition()));
                SharedPreferencesUtils.getInstance(a).setItemModule("rate");
                Constant.onCountlyClick(rateBean.getMonitoringUrl());
                Bundle pass = new Bundle();
                pass.putString("originalCurrency", rateBean.getOriginalCurrency());
                pass.putString("targetCurrency", rateBean.getTargetCurrency());
                IntentUtils.startIntent(a, ExchangeRateActivity.class, "exchangeRate", pass);
            }
        };
        // Rows get the same listener through the adapter, so a tap that lands on the list leads to
        // the same screen as a tap on the card.
        adapter.setOnItemClickListener(onClickListener);
        view.setOnClickListener(onClickListener);
        return view;
    }
}
