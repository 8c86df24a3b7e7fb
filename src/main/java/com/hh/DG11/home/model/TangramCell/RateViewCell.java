/*
 * Tangram cell that cycles a list of HomeRateListBean entries, parsed from the cell's "itemData"
 * JSON, through a marquee view. cellInited registers the action method on the Tangram event bus,
 * parses the list, stamps each entry with its index and gives the marquee a fresh factory.
 * postBindView and bus events reaching action then start or stop flipping, and a list of exactly
 * one entry never flips. Each time an entry is attached, an event with its currency and position
 * goes to the home fragment and an exposure is recorded for that child. Unbinding stops the
 * marquee and unregisters the handler.
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.base.Constant;
import com.hh.DG11.home.model.HomeRateMarqueeFactory;
import com.hh.DG11.home.model.ItemDataType.HomeRateListBean;
import com.hh.DG11.main.fragment.HomeNewFragment;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.widget.MyMarqueeView;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 汇率执行器
 */
public class RateViewCell extends LinearLayout implements ITangramViewLifeCycle {

    /**
     * Built once in init and kept for the view's lifetime; only its factory is swapped on each
     * cellInited.
     */
    private MyMarqueeView<ConstraintLayout, HomeRateListBean> mMarqueeView;
    /**
     * Created in cellInited and unregistered in postUnBindView; it calls this cell's action method
     * by name when a matching bus event arrives.
     */
    private EventHandlerWrapper mRateEventHandlerWrapper;
    private BusSupport mBusSupport;
    private String mItemData;
    /**
     * Parsed entries in marquee order; viewAttach indexes into it, so each entry's stored position
     * equals its list index.
     */
    private ArrayList<HomeRateListBean> mRateListBeans;
    private HomeRateMarqueeFactory mHomeRateMarqueeFactory;
    /**
     * True when exactly one entry was parsed; both action and postBindView then keep the marquee
     * still.
     */
    private boolean mIsOneCount;

    public RateViewCell(Context context) {
        super(context);
        init();
    }

    public RateViewCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RateViewCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mMarqueeView = new MyMarqueeView<>(getContext());
        // The callback receives the index of the entry just attached and uses it to post the event
        // and record exposure for that entry.
        mMarqueeView.setOnViewAttachListener(new MyMarqueeView.OnViewAttachListener() {
            @Override
            public void viewAttach(int position) {
                //触发了viewAttach表上已经显示到头部了
                if (null != mBusSupport) {
                    Event event = BusSupport.obtainEvent();
                    event.type = HomeNewFragment.class.getSimpleName();
                    ArrayMap<String, String> args = new ArrayMap<>();
                    // The bounds check skips the event when the position lies beyond the current
                    // list, for example after a rebind with fewer entries.
                    if (null != mRateListBeans && mRateListBeans.size() > position){
                        HomeRateListBean bean = mRateListBeans.get(position);
                        args.put("itemType", "rate");
                        args.put("goType", bean.getOriginalCurrency());
                        args.put("positionImage", "" + bean.getPosition());
                        event.args = args;
                        mBusSupport.post(event);
                        // Exposure is recorded only if the marquee actually has a child at that
                        // index.
                        if (mMarqueeView.getChildCount() > position){
                            Constant.onCountlyExpose(mMarqueeView.getChildAt(position),bean.getMonitoringUrl());
                        }
                    }
                }
            }
        });
        mHomeRateMarqueeFactory = new HomeRateMarqueeFactory(getContext());
        mMarqueeView.setMarqueeFactory(mHomeRateMarqueeFactory);
        // Each transition animates for 1000 ms and a new entry is shown every 4000 ms.
        mMarqueeView.setAnimDuration(1000);
        mMarqueeView.setFlipInterval(4000);
        addView(mMarqueeView, ViewGroup.LayoutParams.MATCH_PARENT,
                Dp2PxUtils.dip2px(getContext(), 50));
    }

    /**
     * Receives visibility changes from the bus; "IsVisibleToUser" goes through
     * Boolean.parseBoolean, so a missing or malformed value counts as false and stops flipping.
     */
    public void action(Event e) {
        ArrayMap<String, String> args = e.args;
        if (null != args && null != mMarqueeView) {
            String IsVisibleToUser = args.get("IsVisibleToUser");
            boolean isVisibleToUser = Boolean.parseBoolean(IsVisibleToUser);
            if (isVisibleToUser && !mIsOneCount) {
                //用户可见
                mMarqueeView.startFlipping();
            } else {
                //用户不可见
                mMarqueeView.stopFlipping();
            }
        }
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        ServiceManager serviceManager = baseCell.serviceManager;
        if (null != serviceManager) {
            mBusSupport = serviceManager.getService(BusSupport.class);
            // The handler is keyed under BannerViewCell's simple name, so this cell receives
            // events posted with that type.
            mRateEventHandlerWrapper = BusSupport.wrapEventHandler(BannerViewCell.class.getSimpleName(), null, this, "action");
            mBusSupport.register(mRateEventHandlerWrapper);
        }
        //得到数据
        mItemData = baseCell.optStringParam("itemData");
        // The TypeToken keeps the generic list type, so Gson builds HomeRateListBean elements
        // instead of plain maps.
        Type head = new TypeToken<ArrayList<HomeRateListBean>>() {
        }.getType();
        //解析json得到实体
        mRateListBeans = new Gson().fromJson(mItemData, head);
        // Gson leaves the list null for a missing or empty "itemData", so an empty list is used
        // instead.
        if (null == mRateListBeans) {
            mRateListBeans = new ArrayList<>();
        }
        // Positions stamped here are later sent as "positionImage" in the attach event.
        for (int i = 0; i < mRateListBeans.size(); i++) {
            mRateListBeans.get(i).setPosition(i);
        }

        if (null != mHomeRateMarqueeFactory) {
            mHomeRateMarqueeFactory = null;
        }
        // Each init gets a new factory holding the new list; for three entries the positions are
        // 0, 1 and 2 and mIsOneCount becomes false.
        mHomeRateMarqueeFactory = new HomeRateMarqueeFactory(getContext());
        mHomeRateMarqueeFactory.setData(mRateListBeans);
        mMarqueeView.setMarqueeFactory(mHomeRateMarqueeFactory);
        mIsOneCount = mRateListBeans.size() == 1;
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        if (null != mMarqueeView) {
            // Flipping restarts on every bind unless there is a single entry.
            if (!mIsOneCount) {
                mMarqueeView.startFlipping();
            } else {
                mMarqueeView.stopFlipping();
            }
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        // Stopping the flip keeps the marquee from cycling, and so from posting further attach
        // events, while the cell is unbound.
        if (null != mMarqueeView) {
            mMarqueeView.stopFlipping();
        }
        // Runs only when a bus was found in cellInited; the same wrapper instance registered there
        // is removed.
        if (null != mBusSupport) {
            mBusSupport.unregister(mRateEventHandlerWrapper);
        }
    }
}
