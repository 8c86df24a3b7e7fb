package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.PriceComparisonActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.category.model.GlobalCategoryListResponse;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 42: browse global categories and brands (PriceComparisonFragment, hosted by
 * PriceComparisonActivity for open types 215/219/220).
 */
@RunWith(RobolectricTestRunner.class)
public class PriceComparisonFragmentTest {

    @Before
    public void setUp() throws Exception {
        SentRequests.start();
    }

    @After
    public void tearDown() throws Exception {
        SentRequests.stop();
    }

    private PriceComparisonFragment open(int isBrand) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceComparisonActivity.class).putExtra("isBrand", isBrand);
        PriceComparisonActivity activity = Robolectric.buildActivity(PriceComparisonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (PriceComparisonFragment) activity.getSupportFragmentManager().findFragmentById(R.id.price_comparison_container);
    }

    private static View laidOutChild(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    @Test
    public void categoryTabListsCategoriesAndOpensTheCategoryGoodsList() {
        PriceComparisonFragment fragment = open(0);
        View root = fragment.getView();
        TabLayout tabs = root.findViewById(R.id.tab_fragment_price_comparison);
        assertEquals(2, tabs.getTabCount());
        assertEquals("分类", tabs.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.swipe_refresh_fragment_price_comparison_category).getVisibility());
        assertEquals("true", SentRequests.last("/categoryBrand/brandList.html").get("hot"));

        fragment.refreshGlobalCategoryListView(GlobalCategoryListResponse.objectFromData(
                "{success:true,obj:[{name:'箱包',categoryId:'c1'},{name:'配饰',categoryId:'c2'}]}"));
        RecyclerView categories = root.findViewById(R.id.swipe_recycler_fragment_price_comparison_category);
        assertEquals(2, categories.getAdapter().getItemCount());
        laidOutChild(categories, 1).performClick();

        Intent started = shadowOf((Activity) fragment.getActivity()).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("GOODSLIST");
        assertEquals("c2", bundle.getString("categoryId"));
        assertEquals("CATEGORY", bundle.getString("type"));
    }

    @Test
    public void brandPageGroupsBrandsByLetterAfterTheHotBrands() {
        PriceComparisonFragment fragment = open(3);
        View root = fragment.getView();
        assertEquals("全部品牌", ((TextView) root.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tab_fragment_price_comparison).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.swipe_refresh_fragment_price_comparison_brand).getVisibility());

        fragment.refreshGlobalHotBrandListView(GlobalBrandListResponse.objectFromData(
                "{success:true,obj:[{brandId:'h1',chineseName:'热',englishName:'Hot',brandPicUrl:''}]}"));
        fragment.refreshGlobalBrandListView(GlobalBrandListResponse.objectFromData("{success:true,obj:["
                + "{brandId:'a1',brandIndex:'A',chineseName:'',englishName:'Acme',recommend:''},"
                + "{brandId:'a2',brandIndex:'A',chineseName:'艾',englishName:'Apex',recommend:'新'},"
                + "{brandId:'b1',brandIndex:'B',chineseName:'',englishName:'Bolt',recommend:''}]}"));

        RecyclerView brands = root.findViewById(R.id.swipe_recycler_fragment_price_comparison_brand);
        // HOT plus one section per letter A..Z and #
        assertEquals(28, brands.getAdapter().getItemCount());
        ViewGroup sectionA = (ViewGroup) laidOutChild(brands, 1);
        assertEquals("A", ((TextView) sectionA.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_name)).getText().toString());
        RecyclerView brandsOfA = sectionA.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand);
        assertEquals(2, brandsOfA.getAdapter().getItemCount());
        laidOutChild(brandsOfA, 1).performClick();

        Bundle bundle = shadowOf((Activity) fragment.getActivity()).getNextStartedActivity().getBundleExtra("GOODSLIST");
        assertEquals("a2", bundle.getString("brandId"));
        assertEquals("BRAND", bundle.getString("type"));
        assertEquals(5, bundle.getInt("sort"));
    }

    /** 价格页（主页第三个标签）打开时向服务器取新手指引，指引图（popUpType img）浮在页面上 */
    @Test
    public void theServersGuideImageShowsOnThePriceTab() throws Exception {
        SentRequests.stop();
        Replies.startServer();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((RadioGroup) main.findViewById(R.id.activity_main_rg)).check(R.id.activity_main_rb_secret);
            Fragment price = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PriceComparisonFragment).findFirst().get();
            View guide = price.getView().findViewById(R.id.guide_layout);
            Replies.await(() -> guide.getVisibility() == View.VISIBLE);
        } finally {
            Replies.stopServer();
        }
    }
}
