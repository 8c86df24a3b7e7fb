/*
 * Checks MainActivity's price comparison tab against the server. Categories and brands each open a
 * goods list whose GOODSLIST bundle carries an id and a type tag. The server's beginner guide
 * shows on the tab, and its popup opens an exchange-rate screen. price() finds the tab's view
 * among MainActivity's fragments, so that fragment must already be attached; the server runs once
 * for the whole class.
 */
package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 全球比价页（主页第三个标签）：服务器的分类和按首字母分组的品牌，点开各自的商品列表；新手指引
 */
@RunWith(RobolectricTestRunner.class)
public class PriceComparisonFragmentTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Returns the root view of the first attached PriceComparisonFragment; throwing here instead
     * of returning null makes a missing tab fail with a clear message rather than a later
     * NullPointerException.
     */
    private static View price(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PriceComparisonFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no price tab");
    }

    /** 分类列出服务器的一级分类，点“箱包配饰”进它的商品列表；品牌页 S 组里有资生堂，点它进品牌商品列表 */
    @Test
    public void categoriesAndBrandsOpenTheirGoodsLists() {
        View root = price(Screens.main(2));
        RecyclerView categories = root.findViewById(R.id.swipe_recycler_fragment_price_comparison_category);
        // Waits for the three top-level categories; row 1 is the second one, c2, whose list is
        // tagged CATEGORY.
        Replies.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        Bundle category = Screens.tap(HomeTestUtil.item(categories, 1)).getBundleExtra("GOODSLIST");
        assertEquals("c2", category.getString("categoryId"));
        assertEquals("CATEGORY", category.getString("type"));

        ((TabLayout) root.findViewById(R.id.tab_fragment_price_comparison)).getTabAt(1).select();
        RecyclerView brands = root.findViewById(R.id.swipe_recycler_fragment_price_comparison_brand);
        Replies.await(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() > 1);
        View section = null;
        // Brands are grouped into letter rows, each with a nested list. The loop stops at the
        // first row whose letter label reads S; rows without that label are skipped by the null
        // check.
        for (int i = 0; i < brands.getAdapter().getItemCount() && section == null; i++) {
            View row = HomeTestUtil.item(brands, i);
            TextView letter = row.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_name);
            if (letter != null && "S".contentEquals(letter.getText())) {
                section = row;
            }
        }
        // If no S row was found, section is null and this line throws; the first brand under S is
        // b1, tagged BRAND.
        RecyclerView brandsOfS = section.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand);
        Bundle brand = Screens.tap(HomeTestUtil.item(brandsOfS, 0)).getBundleExtra("GOODSLIST");
        assertEquals("b1", brand.getString("brandId"));
        assertEquals("BRAND", brand.getString("type"));
    }

    /** 服务器的新手指引：指引图浮在价格页上；切到价格页时弹出指引弹窗，点它打开指引指向的日元汇率 */
    @Test
    public void theServersGuideShowsOnThePriceTab() {
        MainActivity main = Screens.main(0);
        View guide = price(main).findViewById(R.id.guide_layout);
        // The guide's visibility and its image both change asynchronously, so each is polled; the
        // image must end up as a Glide GifDrawable, meaning the animated guide loaded.
        Replies.await(() -> guide.getVisibility() == View.VISIBLE);
        Replies.await(() -> ((ImageView) guide.findViewById(R.id.guide_img)).getDrawable() instanceof GifDrawable);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg)).check(R.id.activity_main_rb_secret);
        View popup = main.getWindow().getDecorView().findViewById(R.id.no_show);
        // The tappable image is a sibling of no_show and is reached through their shared parent.
        Intent rate = Screens.tap(((View) popup.getParent()).findViewById(R.id.image));
        assertEquals(ExchangeRateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("JPY", rate.getBundleExtra("exchangeRate").getString("originalCurrency"));
    }
}
