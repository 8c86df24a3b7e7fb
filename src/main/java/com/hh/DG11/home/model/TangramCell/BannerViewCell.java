/*
 * Tangram cell showing an auto-looping image carousel with an "n/total" page counter, built from a
 * JSON list of HomeItemTypeBean in the cell's itemData parameter. The constructors inflate the
 * layout and wire the banner once. postBindView parses the JSON only when it has changed, sizes
 * the banner from the first image and starts playback. Page changes and taps feed busPost, which
 * posts exposure and click events on the Tangram event bus. cellInited registers action as a bus
 * handler so visibility events can start or stop the carousel, and postUnBindView stops playback
 * and removes that handler.
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.R;
import com.hh.DG11.home.bannerList.HomeBannerListActivity;
import com.hh.DG11.home.model.ItemDataType.HomeItemTypeBean;
import com.hh.DG11.main.fragment.HomeNewFragment;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class BannerViewCell extends LinearLayout implements ITangramViewLifeCycle {

    private Banner banner;
    private TextView indicator;
    /**
     * Parsed carousel items; busPost and the page counter read this list by the banner's page
     * position, so it must match the data last passed to setDatas.
     */
    private ArrayList<HomeItemTypeBean> homeItemTypeList;
    /**
     * Raw JSON from the last bind, kept so postBindView can skip re-parsing and resetting the
     * banner when the same data is bound again.
     */
    private String itemData;
    private BusSupport mBusSupport;
    /**
     * Handler created in cellInited and removed again in postUnBindView.
     */
    private EventHandlerWrapper mbannerEventHandlerWrapper;

    public BannerViewCell(Context context) {
        super(context);
        init();
    }

    public BannerViewCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerViewCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 发布轮播广告的曝光或点击事件
     *
     * @param position 当前可见位置
     * @param isClick  是否为点击轮播图
     */
    private void busPost(int position, boolean isClick) {
        // When no bus was obtained in cellInited (no service manager), the event is dropped
        // without any error.
        if (mBusSupport != null) {
            Event event = BusSupport.obtainEvent();
            // The event type is the fragment's simple class name, so only handlers registered
            // under that type receive it; every item field travels as a string, e.g. shareable
            // becomes "true" or "false" and the position 3 becomes "3".
            event.type = HomeNewFragment.class.getSimpleName();
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            if (isClick) {
                arrayMap.put("itemType", "ad_click");
            } else {
                arrayMap.put("itemType", "ad_exposure");
            }
            arrayMap.put("title", homeItemTypeList.get(position).getTitle());
            arrayMap.put("goType", homeItemTypeList.get(position).getGoType());
            arrayMap.put("goValue", homeItemTypeList.get(position).getGoValue());
            arrayMap.put("businessId", homeItemTypeList.get(position).getBusinessId());
            arrayMap.put("monitoringUrl", homeItemTypeList.get(position).getMonitoringUrl());
            arrayMap.put("shareable", homeItemTypeList.get(position).isShareable() + "");
            arrayMap.put("positionImage", position + "");
            event.args = arrayMap;
            mBusSupport.post(event);
        }
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_cell_banner, this);
        banner = rootView.findViewById(R.id.home_fragment_item_banner);
        indicator = rootView.findViewById(R.id.home_fragment_item_indicator);
        if (homeItemTypeList != null)
            homeItemTypeList.clear();
        // Auto-loops every 6000 ms; the adapter starts with an empty list and receives its items
        // from setDatas in postBindView.
        banner.setLoopTime(6000)
                .isAutoLoop(true)
                .setAdapter(new BannerImageAdapter<HomeItemTypeBean>(new ArrayList<>()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, HomeItemTypeBean data, int position, int size) {
                        GlideUtils.loadImage(getContext(), data.getImage(), holder.imageView);
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The list is null until the first bind, hence the guard. Counter example:
                        // position 2 of a 5-item list shows "3/5".
                        if (homeItemTypeList != null && homeItemTypeList.size() > 0) {
                            busPost(position, false);
                            indicator.setText(String.format(Locale.getDefault(), "%d/%d", (position + 1), homeItemTypeList.size()));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, position) -> {
                    if (homeItemTypeList != null && homeItemTypeList.size() > 0)
                        busPost(position, true);
                });
        // The counter doubles as a link: it logs an analytics event and opens the full banner list
        // screen.
        indicator.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "home_banner_pagination");
            IntentUtils.startIntent(getContext(), HomeBannerListActivity.class);
        });

    }

    /**
     * Invoked by the event bus through reflection, using the method name given in cellInited, so
     * it must stay public and keep this name. An event whose IsVisibleToUser arg parses as true
     * starts autoplay; any other value, including a missing one, stops it.
     */
    public void action(Event event) {

        if (event.args != null && banner != null) {
            boolean IsVisibleToUser = Boolean.parseBoolean(event.args.get("IsVisibleToUser"));
            if (IsVisibleToUser) {
                banner.start();
            } else {
                banner.stop();
            }
        }

    }

    @Override
    public void cellInited(BaseCell cell) {
        ServiceManager serviceManager = cell.serviceManager;
        if (null != serviceManager) {
            mBusSupport = cell.serviceManager.getService(BusSupport.class);
            // Registers under this class's simple name, so events posted with the type
            // "BannerViewCell" are delivered to action.
            mbannerEventHandlerWrapper = BusSupport.wrapEventHandler(BannerViewCell.class.getSimpleName(), null, this, "action");
            mBusSupport.register(mbannerEventHandlerWrapper);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Re-parses when nothing is cached yet or when the incoming JSON string differs from the
        // cached one.
        if (TextUtils.isEmpty(itemData) || !itemData.equals(cell.optStringParam("itemData"))) {
            itemData = cell.optStringParam("itemData");
            Type type = new TypeToken<ArrayList<HomeItemTypeBean>>() {
            }.getType();
            Gson gson = new Gson();
            homeItemTypeList = gson.fromJson(itemData, type);
            //每次切换都检测一下宽高
            if (homeItemTypeList != null && homeItemTypeList.size() > 0) {
                // Only the first image's dimensions set the banner height for the whole carousel.
                GlideUtils.getWidthHeigthByGlide(getContext(), homeItemTypeList.get(0).getImage(), new GlideUtils.OnImageWidthHeigthCallBack() {
                    @Override
                    public void backWH(int width, int heigth) {
                        if (width > 0) {
                            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                            // Available width is the screen width minus a 26 dp inset, and the
                            // height keeps the image's aspect ratio. Example: an available width
                            // of 1000 px and a 750×300 image give 1000 × 0.4 = 400 px.
                            float fw = DeviceUtils.getScreenWidth(getContext()) - Dp2PxUtils.dip2px(getContext(), 26);
                            int h = (int) (fw * (heigth / (float) width));
                            layoutParams.height = h;
                            banner.setLayoutParams(layoutParams);
                        }
                    }
                });
                // Skipped when the parsed list is null or empty, so in that case the banner keeps
                // its previous items.
                banner.setDatas(homeItemTypeList);
            }
        }
        // Playback is started on every bind, even when the data was unchanged.
        if (banner != null)
            banner.start();


    }


    @Override
    public void postUnBindView(BaseCell cell) {
        // Stops autoplay and detaches the bus handler, so an unbound view no longer reacts to
        // visibility events.
        if (null != banner)
            banner.stop();
        if (mBusSupport != null) {
            mBusSupport.unregister(mbannerEventHandlerWrapper);
        }
    }
}
