/*
 * Robolectric tests for the coupon area screen, MoreCouponListActivity, which is reached from the
 * home banner or started directly. Country tabs and the mall list are two separate RecyclerViews,
 * and both are checked after each filter. The region picker and the search screen are started for
 * a result. Each test returns the child screen's result intent to the area activity itself, using
 * the same intent that started the child. Location permissions are granted before every test.
 */
package com.hh.DG11.home.morecouponlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.main.Screens;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 优惠专区：按国家分标签、按商城列出服务器的券；按地区（国家或城市）筛选；搜索
 */
@RunWith(RobolectricTestRunner.class)
public class CouponAreaTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 已允许定位时直接取优惠专区 */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static int rows(RecyclerView list) {
        // Returns 0 instead of failing while no adapter is set, so it can be polled from the first
        // frame.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * 首页轮播“日本药妆节”（打开类型 212）进优惠专区：日本、韩国两个标签，日本两家商城、韩国一家，每张券只列一次；
     * 地区里选日本的东京后只留东京的银座三越；点它的券进券详情
     */
    @Test
    public void homeBannerOpensTheAreaAndACityFiltersIt() {
        RecyclerView feed = Screens.main(0).findViewById(R.id.home_recycler_view);
        Replies.await(() -> HomeTestUtil.layout(feed).findViewById(R.id.home_fragment_item_banner) != null);
        Banner banner = feed.findViewById(R.id.home_fragment_item_banner);
        BannerAdapter pages = banner.getAdapter();
        // the looping banner's first real page is its second item
        RecyclerView.ViewHolder page = pages.onCreateViewHolder(banner, pages.getItemViewType(1));
        // Binding page 1 by hand gives a view that carries that page's click behaviour without
        // scrolling the banner.
        pages.onBindViewHolder(page, 1);
        // This banner page has open type 212, which starts MoreCouponListActivity.
        MoreCouponListActivity area = Screens.start(Screens.tap(page.itemView));
        RecyclerView countries = area.findViewById(R.id.country_coupon_list_tab);
        RecyclerView malls = area.findViewById(R.id.country_coupon_list);
        // Only the mall list is awaited; the tab count is then read straight away.
        Replies.await(() -> rows(malls) > 0);
        assertEquals(2, rows(countries));
        assertEquals(2, rows(malls));
        // The first mall lists exactly one coupon, so a coupon is not repeated within it.
        assertEquals(1, rows(HomeTestUtil.item(malls, 0).findViewById(R.id.coupon_first_recycler)));
        // Tab 1 is Korea, which has a single mall.
        HomeTestUtil.item(countries, 1).performClick();
        assertEquals(1, rows(malls));

        HomeTestUtil.click(area.findViewById(R.id.country_coupon_more));
        // The "more" button starts the region picker for a result.
        Intent pick = shadowOf(area).getNextStartedActivityForResult().intent;
        CouponCountryActivity picker = Screens.start(pick);
        RecyclerView pickerCountries = picker.findViewById(R.id.coupon_country_country);
        Replies.await(() -> rows(pickerCountries) > 0);
        // Picker row 0 is Japan; choosing it renames the all-cities header to "日本全部".
        HomeTestUtil.item(pickerCountries, 0).performClick();
        assertEquals("日本全部", ((TextView) picker.findViewById(R.id.country_all_city_title)).getText().toString());
        // City row 0 is Tokyo, and clicking it sets the picker's result to that city.
        HomeTestUtil.item(picker.findViewById(R.id.coupon_country_city), 0).performClick();
        shadowOf(area).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Filtering by one city leaves a single country tab holding a single mall.
        Replies.await(() -> rows(countries) == 1);
        assertEquals(1, rows(malls));
        View mall = HomeTestUtil.item(malls, 0);
        assertEquals("银座三越", ((TextView) mall.findViewById(R.id.coupon_first_title)).getText().toString());

        HomeTestUtil.item(mall.findViewById(R.id.coupon_first_recycler), 0).performClick();
        // The coupon detail is started for a result, so it is read as the next started-for-result
        // intent.
        Intent detail = shadowOf(area).getNextStartedActivityForResult().intent;
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The coupon id is nested in a bundle under "couponDetail".
        assertEquals("cp1", detail.getBundleExtra("couponDetail").getString("couponId"));
    }

    /** 搜索：按商城名搜到它的券；搜不到时只留空页，不留上次的商城 */
    @Test
    public void searchFindsAMallsCouponsAndNothingLeavesAnEmptyPage() {
        // Started with no extras, so the area loads its default list before the searches run.
        MoreCouponListActivity area = Robolectric.buildActivity(MoreCouponListActivity.class).setup().get();
        RecyclerView malls = area.findViewById(R.id.country_coupon_list);
        Replies.await(() -> rows(malls) > 0);
        search(area, "乐天");
        Replies.await(() -> rows(malls) == 1);
        assertEquals("乐天免税店", ((TextView) HomeTestUtil.item(malls, 0).findViewById(R.id.coupon_first_title)).getText().toString());

        search(area, "没有这家店");
        // A search with no match must clear the earlier result: no malls, the empty view shown and
        // no country tabs left.
        Replies.await(() -> rows(malls) == 0);
        assertEquals(View.VISIBLE, area.findViewById(R.id.empty_coupon_search).getVisibility());
        assertEquals(0, rows(area.findViewById(R.id.country_coupon_list_tab)));
    }

    /**
     * Opens the search screen for a result, types the word, submits it and returns the search
     * screen's result intent to the area.
     */
    private static void search(MoreCouponListActivity area, String word) {
        HomeTestUtil.click(area.findViewById(R.id.coupon_area_search_layout_view));
        Intent open = shadowOf(area).getNextStartedActivityForResult().intent;
        SearchCouponActivity search = Screens.start(open);
        ((EditText) search.findViewById(R.id.coupon_area_search_edit)).setText(word);
        HomeTestUtil.click(search.findViewById(R.id.coupon_area_search));
        // The intent that started the search is passed back so the area can match the result to
        // its request.
        shadowOf(area).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }
}
