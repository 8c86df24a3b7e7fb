package com.hh.DG11.home.morecouponlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.home.morecouponlist.model.CouponCountryResBean;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 优惠专区（job 23）：按国家分组显示、切换国家；地区选择页按国家或城市筛选
 */
@RunWith(RobolectricTestRunner.class)
public class CouponAreaTest {

    @After
    public void restoreClient() throws Exception {
        SentRequests.stop();
    }

    private static final String AREA = "{\"success\":true,\"obj\":{\"countryCouponAreaVoList\":["
            + "{\"countryId\":\"jp\",\"countryName\":\"日本\",\"couponMallVoList\":[{\"mallName\":\"A\",\"mallCouponTypeList\":["
            + "{\"mallCouponType\":\"满减\",\"couponVoList\":[{\"couponId\":\"1\"},{\"couponId\":\"2\"}]},"
            + "{\"mallCouponType\":\"折扣\",\"couponVoList\":[{\"couponId\":\"3\"}]}]},{\"mallName\":\"B\"}]},"
            + "{\"countryId\":\"kr\",\"countryName\":\"韩国\",\"couponMallVoList\":[{\"mallName\":\"C\"}]}]}}";

    private static final String AREA_PATH = "/discountCoupon/couponArea.html";

    private static final String REGIONS = "{\"success\":true,\"obj\":[{\"areaName\":\"亚洲\",\"couponCountryVoList\":["
            + "{\"chinese\":\"日本\",\"english\":\"Japan\",\"cityList\":[{\"id\":\"c1\",\"name\":\"东京\"}]},"
            + "{\"chinese\":\"韩国\",\"english\":\"Korea\"}]}]}";

    @Test
    public void couponsAreGroupedByCountryAndTheTabSwitchesThem() {
        MoreCouponListActivity activity = Robolectric.buildActivity(MoreCouponListActivity.class).setup().get();
        CouponAreaResBean area = new Gson().fromJson(AREA, CouponAreaResBean.class);
        activity.refreshMoreCouponListView(area);

        RecyclerView countries = activity.findViewById(R.id.country_coupon_list_tab);
        RecyclerView malls = activity.findViewById(R.id.country_coupon_list);
        assertEquals(2, countries.getAdapter().getItemCount());
        assertEquals(2, malls.getAdapter().getItemCount());
        // the coupons of every coupon type are joined into the mall's list
        assertEquals(3, area.getObj().getCountryCouponAreaVoList().get(0).getCouponMallVoList().get(0).getCouponVoList().size());

        HomeTestUtil.item(countries, 1).performClick();
        assertEquals(1, malls.getAdapter().getItemCount());

        // 搜不到时只留空页，不留上次的商城
        activity.refreshMoreCouponListView(new Gson().fromJson("{\"success\":true,\"obj\":{\"countryCouponAreaVoList\":[]}}", CouponAreaResBean.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_coupon_search).getVisibility());
        assertEquals(0, countries.getAdapter().getItemCount());
        assertEquals(0, malls.getAdapter().getItemCount());
    }

    /** 服务器的优惠专区：每张券在商城下只列一次（日本第一个商城银座三越只有一张有效券） */
    @Test
    public void eachCouponOfTheServerIsListedOnce() {
        Replies.startServer();
        try {
            // 已允许定位时直接取优惠专区
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            MoreCouponListActivity activity = Robolectric.buildActivity(MoreCouponListActivity.class).setup().get();
            RecyclerView malls = activity.findViewById(R.id.country_coupon_list);
            Replies.await(() -> malls.getAdapter().getItemCount() > 0);
            RecyclerView coupons = HomeTestUtil.item(malls, 0).findViewById(R.id.coupon_first_recycler);
            assertEquals(1, coupons.getAdapter().getItemCount());
        } finally {
            Replies.stopServer();
        }
    }

    @Test
    public void pickedCountriesOrCityFilterTheRequest() throws Exception {
        SentRequests.start();
        MoreCouponListActivity activity = Robolectric.buildActivity(MoreCouponListActivity.class).setup().get();
        HomeTestUtil.click(activity.findViewById(R.id.country_coupon_more));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponCountryActivity.class.getName(), picker.getComponent().getClassName());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("countryIds", new ArrayList<>(Arrays.asList("Japan", "Korea"))));
        Map<String, String> sent = SentRequests.last(AREA_PATH);
        assertEquals("Japan,Korea", sent.get("countryIds"));
        assertNull(sent.get("cityId"));

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("cityId", "c1"));
        sent = SentRequests.last(AREA_PATH);
        assertEquals("c1", sent.get("cityId"));
        assertNull(sent.get("countryIds"));
    }

    private CouponCountryActivity openPicker() {
        CouponCountryActivity picker = Robolectric.buildActivity(CouponCountryActivity.class).setup().get();
        picker.refreshMoreCouponListView(new Gson().fromJson(REGIONS, CouponCountryResBean.class));
        return picker;
    }

    @Test
    public void pickerReturnsTheCountriesOrTheCity() {
        CouponCountryActivity picker = openPicker();
        HomeTestUtil.click(picker.findViewById(R.id.country_all_country_title));
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList("Japan", "Korea"), shadow.getResultIntent().getStringArrayListExtra("countryIds"));

        picker = openPicker();
        HomeTestUtil.item((RecyclerView) picker.findViewById(R.id.coupon_country_country), 0).performClick();
        assertEquals("日本全部", ((TextView) picker.findViewById(R.id.country_all_city_title)).getText().toString());
        HomeTestUtil.item((RecyclerView) picker.findViewById(R.id.coupon_country_city), 0).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("c1", result.getStringExtra("cityId"));
        assertEquals(0, result.getIntExtra("CountryIndex", -1));
    }
}
