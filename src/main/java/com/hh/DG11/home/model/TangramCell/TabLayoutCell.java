/*
 * Tangram cell that turns the cell's "itemData" JSON into TabLayout tabs and reports tab
 * selections on the Tangram event bus. cellInited records exposure and fetches the bus;
 * postBindView rebuilds the tabs only when none exist or the data changed, keeping entries whose
 * goType is one of four listed codes. While tabs are built, mIsInitTabListener is true, so the
 * listener ignores selections made during the rebuild; afterwards a user's selection posts the
 * tab's bean fields to the home fragment.
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.R;
import com.hh.DG11.home.model.ItemDataType.HomeItemTypeBean;
import com.hh.DG11.main.fragment.HomeNewFragment;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.ExposureSupport;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 通过OnTabSelectedListener监听TabLayout点击事件
 * postBindView接口中收集数据更新UI界面
 */
public class TabLayoutCell extends LinearLayout implements ITangramViewLifeCycle {

    private TabLayout mTabLayout;
    /**
     * Flag shared by postBindView and the listener: true during init and rebuilds, false once the
     * tabs are in place.
     */
    private boolean mIsInitTabListener;
    private BusSupport mBusSupport;
    /**
     * The itemData the current tabs were built from.
     */
    private String mBoundItemData;

    public TabLayoutCell(Context context) {
        super(context);
        init();
    }

    public TabLayoutCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayoutCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_tab_layout, this);
        //自定义的头部运营位，使用的是TabLayout布局
        mTabLayout = view.findViewById(R.id.home_tab_layout);
        // Clearing any tabs from the inflated layout leaves the count at zero, so the first
        // postBindView always builds tabs.
        mTabLayout.removeAllTabs();
        // Set before the listener is attached, so nothing is posted until a bind has finished.
        mIsInitTabListener = true;
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init adds it.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!mIsInitTabListener && null != mBusSupport) {
                Event e = BusSupport.obtainEvent();
                e.type = HomeNewFragment.class.getSimpleName();
                ArrayMap<String, String> args = new ArrayMap<>();
                args.put("itemType", "tab");
                // The tag is the HomeItemTypeBean set in postBindView; a tab without a tag posts
                // nothing.
                HomeItemTypeBean tag = (HomeItemTypeBean) tab.getTag();
                if (null != tag) {
                    args.put("goType", tag.getGoType());
                    args.put("goValue", tag.getGoValue());
                    args.put("businessId", tag.getBusinessId());
                    args.put("monitoringUrl", tag.getMonitoringUrl());
                    // The index comes from the unfiltered list, so skipped entries leave gaps: if
                    // the second of three entries is filtered out, the tabs carry 0 and 2.
                    args.put("positionImage", "" + tag.getPositionImage());
                    e.args = args;
                    mBusSupport.post(e);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void cellInited(BaseCell baseCell) {
        ServiceManager serviceManager = baseCell.serviceManager;
        if (serviceManager != null) {
            // 实现运营位的曝光功能
            ExposureSupport exposureSupport = serviceManager.getService(ExposureSupport.class);
            if (exposureSupport != null) {
                exposureSupport.onTrace(this, baseCell, baseCell.type);
            }
            // This is the same serviceManager checked for null just above.
            mBusSupport = baseCell.serviceManager.getService(BusSupport.class);
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        HomeItemTypeBean bean;
        String itemData = baseCell.optStringParam("itemData");
        // Tabs are rebuilt when there are none or when the bound data differs from the current tabs.
        if (null != mTabLayout && (mTabLayout.getTabCount() == 0 || !TextUtils.equals(itemData, mBoundItemData))) {
            // Stored before parsing, so a later bind with the same string and at least one tab
            // skips the rebuild and keeps the user's current selection.
            mBoundItemData = itemData;
            // TabLayout selects the first tab when it is added, and this flag keeps that selection
            // from reaching the bus.
            mIsInitTabListener = true;
            Type head = new TypeToken<ArrayList<HomeItemTypeBean>>() {}.getType();
            // Gson returns null for empty input, and the empty list then produces no tabs.
            ArrayList<HomeItemTypeBean> tabListItemBeans = new Gson().fromJson(itemData, head);
            if (null == tabListItemBeans) {
                tabListItemBeans = new ArrayList<>();
            }
            mTabLayout.removeAllTabs();
            for (int i = 0; i < tabListItemBeans.size(); i++) {
                // Only these four goType values produce a tab; other entries are skipped but still
                // advance the index.
                if (tabListItemBeans.get(i).getGoType().equals("103") ||
                        tabListItemBeans.get(i).getGoType().equals("104") ||
                        tabListItemBeans.get(i).getGoType().equals("110") ||
                        tabListItemBeans.get(i).getGoType().equals("201")) {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    bean = tabListItemBeans.get(i);
                    bean.setPositionImage(i);
                    tab.setText(tabListItemBeans.get(i).getText());
                    tab.setTag(tabListItemBeans.get(i));
                    mTabLayout.addTab(tab);
                }
            }
            // Cleared only after every tab is added, so later selections post events.
            mIsInitTabListener = false;
        }
    }

    /**
     * Tabs and the bus reference stay in place on unbind; the next postBindView compares data to
     * decide whether to rebuild.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
