package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.DestinationTestUtil;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.countrylist.model.CountryListResponse;
import com.hh.DG11.destination.countrylist.model.CountrySearchResponse;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * 目的地页：国家选择（洲筛选、搜索、历史）和国家详情（名称、入境提示、品牌专区、商城分类）
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationFragmentTest {

    private MainActivity host;
    private DestinationFragment fragment;
    private View popup;

    @Before
    public void setUp() throws Exception {
        SentRequests.start();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DestinationFragment) {
                fragment = (DestinationFragment) f;
            }
        }
        assertNotNull(fragment);
        fragment.setUserVisibleHint(true);
    }

    private View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private CountryListResponse.ObjBean.CountryListBean country(String chinese, String english, String region) {
        CountryListResponse.ObjBean.CountryListBean bean = new CountryListResponse.ObjBean.CountryListBean();
        bean.chinese = chinese;
        bean.english = english;
        bean.region = region;
        return bean;
    }

    /** 打开国家选择：热门和全部国家来自国家列表接口 */
    private void openPicker() {
        CountryListResponse list = CountryListResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"hotCountryList\":[{\"chinese\":\"日本\",\"english\":\"Japan\",\"region\":\"亚洲\"}],"
                + "\"countryList\":[{\"chinese\":\"日本\",\"english\":\"Japan\",\"region\":\"亚洲\"},"
                + "{\"chinese\":\"法国\",\"english\":\"France\",\"region\":\"欧洲\"},"
                + "{\"chinese\":\"意大利\",\"english\":\"Italy\",\"region\":\"欧洲\"}]}}");
        fragment.refreshCountryListView(list);
        // 直接交给页面的点击处理：ButterKnife 的防连点开关要等主线程空闲才复位
        fragment.onViewClicked(host.findViewById(R.id.text_city_destination));
        popup = layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** 洲筛选：选“欧洲”后全部国家只列出 region 为欧洲的国家，定位头和历史隐藏 */
    @Test
    public void continentTabFiltersCountriesByRegion() {
        openPicker();
        RecyclerView continents = popup.findViewById(R.id.dest_country_continent);
        layout(continents);
        continents.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView all = popup.findViewById(R.id.dest_country_detail_all);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(View.GONE, popup.findViewById(R.id.dest_country_list_pop_head).getVisibility());
        layout(all);
        assertEquals("法国", ((TextView) all.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.country_list_all_item_name)).getText().toString());
    }

    /** 搜索无结果显示空页面；选中国家写入历史（最多三个、去重、新的在后）并按新国家重新请求 */
    @Test
    public void searchAndHistory() {
        openPicker();
        fragment.backSearch(new Gson().fromJson("{\"success\":true,\"obj\":[]}", CountrySearchResponse.class));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.dest_country_search_empty).getVisibility());
        fragment.backSearch(new Gson().fromJson("{\"success\":true,\"obj\":[{\"chinese\":\"韩国\",\"english\":\"Korea\"}]}",
                CountrySearchResponse.class));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.dest_country_search_list).getVisibility());

        ArrayList<CountryListResponse.ObjBean.CountryListBean> history = new ArrayList<>();
        history.add(country("日本", "Japan", "亚洲"));
        history.add(country("法国", "France", "欧洲"));
        history.add(country("意大利", "Italy", "欧洲"));
        ACache.get(host).put("bournSelectedCountry", history);
        RecyclerView result = popup.findViewById(R.id.dest_country_search_list);
        layout(result);
        result.findViewHolderForAdapterPosition(0).itemView.performClick();

        ArrayList<?> saved = ACache.get(host).getAsArray("bournSelectedCountry");
        assertEquals(3, saved.size());
        assertEquals("法国", ((CountryListResponse.ObjBean.CountryListBean) saved.get(0)).chinese);
        assertEquals("韩国", ((CountryListResponse.ObjBean.CountryListBean) saved.get(2)).chinese);
        assertEquals("Korea", SharedPreferencesUtils.getCountryId(host));
    }

    /** 国家详情：标题、入境提示、两个品牌广告占第二三个位置、分类标签和第一个分类的商城 */
    @Test
    public void showsCountryData() {
        fragment.refreshCountryIndexInfoView(CountryIndexInfoResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"countryName\":\"日本\",\"abbreviation\":\"JP\",\"countryPicUrl\":\"\","
                + "\"countryPromptVoList\":[{\"title\":\"入境\",\"content\":\"免税额度20万日元\"}],"
                + "\"buyActivityList\":[{\"id\":\"a1\",\"picUrl\":\"\"},{\"id\":\"a2\",\"picUrl\":\"\"}],"
                + "\"categoryMallVoList\":[{\"laleName\":\"百货\",\"mallVoList\":[{\"mallId\":\"m1\",\"mallName\":\"三越\",\"praiseCount\":3},"
                + "{\"mallId\":\"m2\",\"mallName\":\"高岛屋\"}]},{\"laleName\":\"药妆\",\"mallVoList\":[{\"mallId\":\"m3\"}]}]}}"));
        ShadowLooper.idleMainLooper();
        assertEquals("日本·JP", ((TextView) host.findViewById(R.id.text_city_destination)).getText().toString());
        assertEquals("免税额度20万日元", ((TextView) host.findViewById(R.id.immigration_information_content)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.destination_ad_first).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.destination_ad_three).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.destination_ad_more).getVisibility());
        TabLayout tabs = host.findViewById(R.id.destination_mall_tablayout);
        assertEquals(2, tabs.getTabCount());
        RecyclerView malls = host.findViewById(R.id.destination_mall_recyclerview);
        assertEquals(2, malls.getAdapter().getItemCount() - 1);
        tabs.getTabAt(1).select();
        assertEquals(1, malls.getAdapter().getItemCount() - 1);
    }

    /** 服务器的国家页（日本）：品牌专区多于三个广告时出现“更多”，广告打开品牌商品列表，活动横幅打开活动网页 */
    @Test
    public void theServersAdsAndBannerOpenTheirPages() throws Exception {
        SentRequests.stop();
        Replies.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentKey", 1);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            View more = main.findViewById(R.id.destination_ad_more);
            Replies.await(() -> more.getVisibility() == View.VISIBLE);
            main.findViewById(R.id.destination_ad_first).performClick();
            Intent brand = DestinationTestUtil.nextStarted();
            assertEquals(GoodsListActivity.class.getName(), brand.getComponent().getClassName());
            assertEquals("b1", brand.getBundleExtra("GOODSLIST").getString("brandId"));

            BannerAdapter pages = ((Banner) main.findViewById(R.id.banner_destination)).getAdapter();
            RecyclerView.ViewHolder page = pages.onCreateViewHolder(main.findViewById(R.id.banner_destination), pages.getItemViewType(0));
            pages.onBindViewHolder(page, 0);
            page.itemView.performClick();
            assertEquals(WebViewActivity.class.getName(), DestinationTestUtil.nextStarted().getComponent().getClassName());
        } finally {
            Replies.stopServer();
        }
    }
}
