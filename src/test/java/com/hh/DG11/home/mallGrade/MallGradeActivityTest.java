/*
 * Robolectric tests for the mall-grade ranking screen, run against the server that Replies starts
 * once for the whole class. One test reaches the screen from the destination tab of MainActivity.
 * The other two open it from a push with open type "120" and an empty argument. The ranking fills
 * in asynchronously, so each test waits on a list condition before it asserts. The region tab
 * starts CouponCountryActivity for a result, and the test passes the picker's result intent back
 * to the ranking activity itself through the Robolectric shadow.
 */
package com.hh.DG11.home.mallGrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.morecouponlist.CouponCountryActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 商城价格排行：目的地的“商城排行”按价格评分排，可倒过来排，可换地区；点商城进商城首页
 */
@RunWith(RobolectricTestRunner.class)
public class MallGradeActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Reads the mall name in row 0; callers compare it before and after a tab change to see the
     * order flip.
     */
    private static String firstMall(RecyclerView list) {
        return ((TextView) HomeTestUtil.item(list, 0).findViewById(R.id.item_mall_grade_mall_name)).getText().toString();
    }

    /** 目的地（日本）▸ 商城排行：心斋桥药妆在前（10分，五颗星），点“价格评分”倒过来；点商城进商城首页 */
    @Test
    public void destinationRankingTurnsAround() {
        MainActivity main = Screens.main(1);
        TextView country = main.findViewById(R.id.text_city_destination);
        // Waits until the destination header shows Japan, so the ranking is opened from a loaded
        // destination page.
        Replies.await(() -> country.getText().toString().startsWith("日本"));
        MallGradeActivity activity = Screens.start(Screens.tap(main.findViewById(R.id.destination_tab_mall_grade)));
        RecyclerView list = activity.findViewById(R.id.country_coupon_list);
        // The Japan ranking has exactly two malls; the count check also ensures row 0 is bound
        // before it is read.
        Replies.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("心斋桥药妆", firstMall(list));
        View first = HomeTestUtil.item(list, 0);
        assertEquals("10分", ((TextView) first.findViewById(R.id.item_mall_grade_mall_grade)).getText().toString());
        ViewGroup stars = first.findViewById(R.id.item_mall_grade_star_level);
        // Child 4 is the fifth star, so a filled fifth star shows that the 10-point score maps to
        // five full stars.
        assertEquals(R.drawable.core_star_fill, shadowOf(((ImageView) stars.getChildAt(4)).getDrawable()).getCreatedFromResId());
        ((TabLayout) activity.findViewById(R.id.mall_grade_tablayout)).getTabAt(1).select();
        // Tab 1 reverses the order by price score, so the other of the two malls moves to row 0
        // once the list reloads.
        Replies.await(() -> "银座三越".equals(firstMall(list)));

        Intent mall = Screens.tap(HomeTestUtil.item(list, 0));
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        // The mall id is nested in a bundle under "Mall", not passed as a plain extra.
        assertEquals("m1", mall.getBundleExtra("Mall").getString("mallId"));
    }

    /** 不带国家的排行推送（120）列出所有商城，前三名用图标、之后显示名次；可选地区：亚洲全部只留日本、韩国的三家 */
    @Test
    public void rankingOfAllMallsTakesARegion() {
        // Without a country the ranking lists all five malls.
        MallGradeActivity activity = Screens.start(Screens.push("120", ""));
        RecyclerView list = activity.findViewById(R.id.country_coupon_list);
        Replies.await(() -> list.getAdapter().getItemCount() == 5);
        // The top three rows show an icon, so the ranking text is hidden in row 0, while row 3
        // shows the number "4".
        assertEquals(View.GONE, HomeTestUtil.item(list, 0).findViewById(R.id.item_mall_grade_ranking_text).getVisibility());
        assertEquals("4", ((TextView) HomeTestUtil.item(list, 3).findViewById(R.id.item_mall_grade_ranking_text)).getText().toString());
        ((TabLayout) activity.findViewById(R.id.mall_grade_tablayout)).getTabAt(2).select();
        // Tab 2 does not change the list; it starts the region picker for a result, read back from
        // the shadow.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CouponCountryActivity picker = Screens.start(pick);
        RecyclerView countries = picker.findViewById(R.id.coupon_country_country);
        // The adapter can still be null before the picker's countries arrive, hence the null check
        // before the count.
        Replies.await(() -> countries.getAdapter() != null && countries.getAdapter().getItemCount() > 0);
        HomeTestUtil.click(picker.findViewById(R.id.country_all_country_title));
        // Until the picker's result is handed back here, the ranking activity never sees the
        // chosen region.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // All of Asia keeps the three malls in Japan and Korea, so five rows drop to three.
        Replies.await(() -> list.getAdapter().getItemCount() == 3);
    }

    /** 地区选择里先点亚洲的韩国，再换到欧洲点“欧洲全部”，带回欧洲的国家 */
    @Test
    public void continentHeaderAfterPickingACountryElsewhereReturnsThatContinent() {
        MallGradeActivity activity = Screens.start(Screens.push("120", ""));
        ((TabLayout) activity.findViewById(R.id.mall_grade_tablayout)).getTabAt(2).select();
        CouponCountryActivity picker = Screens.start(shadowOf(activity).getNextStartedActivityForResult().intent);
        RecyclerView countries = picker.findViewById(R.id.coupon_country_country);
        // Asia lists two countries, and row 1 is Korea.
        Replies.await(() -> countries.getAdapter() != null && countries.getAdapter().getItemCount() == 2);
        HomeTestUtil.item(countries, 1).performClick();
        // Continent row 1 is Europe; switching continent after picking Korea must not carry Korea
        // into the result.
        HomeTestUtil.item(picker.findViewById(R.id.coupon_country_continent), 1).performClick();
        HomeTestUtil.click(picker.findViewById(R.id.country_all_country_title));
        // The result holds country ids, so Europe's all-countries header returns France only,
        // without Korea.
        assertEquals("[France]", String.valueOf(shadowOf(picker).getResultIntent().getStringArrayListExtra("countryIds")));
    }
}
