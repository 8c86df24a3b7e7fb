package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.model.ItemDataType.HomeNewBean;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页 Tangram 信息流（job 17）的标签规则与标题栏的选国家
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    private static final String FEED = "{\"success\":true,\"obj\":[{\"type\":\"container-oneColumn\",\"items\":["
            + "{\"type\":\"TitleTextViewCell\",\"itemData\":[{\"text\":\"今日推荐\"},{\"text\":\"\"}]},"
            + "{\"type\":\"TabLayoutCell\",\"itemData\":[{\"text\":\"鞋\",\"goType\":\"104\",\"goValue\":\"7,Nike\"},"
            + "{\"text\":\"跳过\",\"goType\":\"212\"},{\"text\":\"包\",\"goType\":\"103\",\"goValue\":\"9,Bags\"}]}]}]}";

    private MainActivity activity;
    private HomeNewFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) fragment = (HomeNewFragment) f;
        }
        assertNotNull("the home tab is created", fragment);
        HomeTestUtil.nextStarted();
    }

    @Test
    public void feedShowsTheServerCardsAndATabOpensItsGoodsList() {
        fragment.refreshHomeView(HomeNewBean.objectFromData(FEED));
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        HomeTestUtil.layout(list);
        assertEquals("今日推荐", ((TextView) list.findViewById(R.id.home_title_cell_title)).getText().toString());

        TabLayout tabs = list.findViewById(R.id.home_tab_layout);
        // only goods-list types become tabs
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = HomeTestUtil.nextStarted();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        Bundle goods = next.getBundleExtra("GOODSLIST");
        assertEquals("9", goods.getString("categoryId"));
        assertEquals("Bags", goods.getString("name"));
    }

    @Test
    public void locationIconOpensTheDestinationTab() {
        HomeTestUtil.click(activity.findViewById(R.id.home_location_icon));
        Intent dest = HomeTestUtil.nextStarted();
        assertEquals(MainActivity.class.getName(), dest.getComponent().getClassName());
        assertEquals(1, dest.getIntExtra("intentKey", 0));
        assertTrue(SharedPreferencesUtils.getHomeToDestinationShowDialog());
    }
}
