/*
 * Robolectric tests for the destination tab of MainActivity (tab 1). They cover the country picker
 * popup with its continent filter, search and recent history. They also cover the country page's
 * entry notice, exchange rates, malls, ads and banner, liking a mall, and the retry page. The
 * server is started and stopped around every test. The retry test uses reflection to swap the call
 * factory of the static Retrofit instance so that one request fails. It clears Retrofit's method
 * cache with each swap and restores the original factory in a finally block.
 */
package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.Call;
import retrofit2.Retrofit;

/**
 * 目的地页：选国家（洲筛选、搜索、最近选过的），国家页的入境提示、汇率、商城、广告和横幅，
 * 给商城点赞；取不到时显示重试页
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationFragmentTest {

    @Before
    public void startServer() {
        Replies.startServer();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static MainActivity destinationOfJapan() {
        MainActivity main = Screens.main(1);
        // The header starts with the country name once the page has loaded, and Japan is the first
        // country shown.
        Replies.await(() -> text(main.getWindow().getDecorView(), R.id.text_city_destination).startsWith("日本"));
        return main;
    }

    /** 打开选国家的弹窗，返回它的内容 */
    private static View picker(MainActivity main) {
        Screens.tap(main.findViewById(R.id.text_city_destination));
        // The popup lives outside the activity's window, so its content view is taken from the
        // application's latest popup and laid out before use.
        return HomeTestUtil.layout(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /**
     * 目的地 ▸ 选国家 ▸ 欧洲只列出法国，选它后国家页是法国的入境提示、欧元汇率和老佛爷百货；给商城点赞数字加一；
     * 新手指引可关掉
     */
    @Test
    public void aContinentsCountryShowsItsPageAndAMallIsLiked() {
        Replies.signIn();
        MainActivity main = destinationOfJapan();
        View root = main.getWindow().getDecorView();
        // On a first visit the guide overlay is shown, and its image is awaited until Glide has
        // loaded it as a GIF.
        assertEquals(View.VISIBLE, main.findViewById(R.id.guide_layout).getVisibility());
        Replies.await(() -> ((ImageView) main.findViewById(R.id.guide_img)).getDrawable() instanceof GifDrawable);
        Screens.tap(main.findViewById(R.id.guide_close));
        assertEquals(View.GONE, main.findViewById(R.id.guide_layout).getVisibility());

        View popup = picker(main);
        // Continent row 2 is Europe, which lists France only.
        HomeTestUtil.item(popup.findViewById(R.id.dest_country_continent), 2).performClick();
        RecyclerView europe = popup.findViewById(R.id.dest_country_detail_all);
        assertEquals(1, europe.getAdapter().getItemCount());
        HomeTestUtil.item(europe, 0).performClick();
        // Picking a country reloads the page, and the header change marks that the reload has
        // finished.
        Replies.await(() -> text(root, R.id.text_city_destination).startsWith("法国"));
        assertEquals("需办理申根签证。", text(root, R.id.immigration_information_content));
        // 欧元的两种汇率（银联、中行现汇）
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.home_fragment_item_rate_list)).getAdapter().getItemCount());
        // France's page shows a single mall tab.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.destination_mall_tablayout)).getTabCount());

        RecyclerView malls = main.findViewById(R.id.destination_mall_recyclerview);
        View mall = HomeTestUtil.item(malls, 0);
        assertEquals("老佛爷百货", text(mall, R.id.name_destination_mall_list_item));
        TextView praise = mall.findViewById(R.id.praise_count_destination_mall_list_item);
        // The count reads 15 before the click and 16 after it, once the like has gone through.
        assertEquals("15", praise.getText().toString());
        praise.performClick();
        Replies.await(() -> "16".contentEquals(praise.getText()));
    }

    /** 搜国家：搜不到显示空页；选过的国家在“最近”里最多三个、不重复、最近的在前 */
    @Test
    public void searchedCountriesAreRememberedThreeAtMost() {
        MainActivity main = destinationOfJapan();
        View popup = picker(main);
        // A country with no match shows the empty view instead of a list.
        search(popup, "火星");
        assertEquals(View.VISIBLE, popup.findViewById(R.id.dest_country_search_empty).getVisibility());
        // For 日本, 韩国, 法国, 美国, 韩国 the history keeps three entries. Japan drops off, and the
        // repeated Korea moves to the front instead of appearing twice, giving Korea, USA, France.
        for (String country : new String[]{"日本", "韩国", "法国", "美国", "韩国"}) {
            // A fresh popup is opened for each pick, and that popup's view is used for the search.
            popup = picker(main);
            search(popup, country);
            HomeTestUtil.item(popup.findViewById(R.id.dest_country_search_list), 0).performClick();
            Replies.await(() -> text(main.getWindow().getDecorView(), R.id.text_city_destination).startsWith(country));
        }
        RecyclerView history = picker(main).findViewById(R.id.dest_country_detail_history);
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("韩国", text(HomeTestUtil.item(history, 0), R.id.country_list_chip_item_name));
        assertEquals("美国", text(HomeTestUtil.item(history, 1), R.id.country_list_chip_item_name));
        assertEquals("法国", text(HomeTestUtil.item(history, 2), R.id.country_list_chip_item_name));
    }

    private static void search(View popup, String word) {
        EditText box = popup.findViewById(R.id.country_list_search_layout_hint);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Either the result list or the empty view turns visible, and waiting on both covers the
        // no-match case.
        Replies.await(() -> popup.findViewById(R.id.dest_country_search_list).getVisibility() == View.VISIBLE
                || popup.findViewById(R.id.dest_country_search_empty).getVisibility() == View.VISIBLE);
        // Lays out the popup so that its newly filled list has child views to read.
        HomeTestUtil.layout(popup);
    }

    /**
     * 国家页取不到时显示重试页，重试后显示国家页。替身总能答复，这里让应用自己的客户端把国家页的请求
     * 当作已断开（取消）发出，其余请求照常发往替身
     */
    @Test
    public void failedCountryPageShowsRetryThatReloadsIt() throws Exception {
        // Reads the static Retrofit instance from ApiGenerator, along with its call factory and
        // its cache of parsed service methods.
        Field field = ApiGenerator.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        Field factory = Retrofit.class.getDeclaredField("callFactory");
        factory.setAccessible(true);
        Call.Factory own = (Call.Factory) factory.get(retrofit);
        Field methods = Retrofit.class.getDeclaredField("serviceMethodCache");
        methods.setAccessible(true);
        // Wraps the original factory: a call to the country-page path is cancelled before it is
        // returned, so it fails as cancelled, while every other path goes through unchanged.
        factory.set(retrofit, (Call.Factory) request -> {
            Call call = own.newCall(request);
            if (request.url().encodedPath().equals("/country/newIndexInfo.html")) {
                call.cancel();
            }
            return call;
        });
        ((Map<?, ?>) methods.get(retrofit)).clear();
        try {
            MainActivity main = Screens.main(1);
            View error = main.findViewById(R.id.network_err_layout);
            Replies.await(() -> error.getVisibility() == View.VISIBLE);
            // The original factory is restored and the cache cleared again before the retry, so
            // the retry reaches the server.
            factory.set(retrofit, own);
            ((Map<?, ?>) methods.get(retrofit)).clear();
            Screens.tap(main.findViewById(R.id.net_try_agin));
            Replies.await(() -> text(main.getWindow().getDecorView(), R.id.text_city_destination).startsWith("日本"));
            assertEquals(View.GONE, error.getVisibility());
        } finally {
            // Restored again in finally, so a failed assertion never leaves the wrapper on the
            // shared static Retrofit.
            factory.set(retrofit, own);
            ((Map<?, ?>) methods.get(retrofit)).clear();
        }
    }

    /** 服务器的国家页（日本）：品牌专区多于三个广告时出现“更多”，广告打开品牌商品列表，活动横幅打开活动网页 */
    @Test
    public void theServersAdsAndBannerOpenTheirPages() {
        // Extra "intentKey" set to 1 opens MainActivity on the destination tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentKey", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View more = main.findViewById(R.id.destination_ad_more);
        // "More" appears only when the brand area holds more than three ads.
        Replies.await(() -> more.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.destination_ad_first).performClick();
        Intent brand = HomeTestUtil.nextStarted();
        assertEquals(GoodsListActivity.class.getName(), brand.getComponent().getClassName());
        // The brand id is nested in a bundle under "GOODSLIST".
        assertEquals("b1", brand.getBundleExtra("GOODSLIST").getString("brandId"));

        BannerAdapter pages = ((Banner) main.findViewById(R.id.banner_destination)).getAdapter();
        // Page 0 is created and bound by hand, so its click can be fired without scrolling the
        // banner.
        RecyclerView.ViewHolder page = pages.onCreateViewHolder(main.findViewById(R.id.banner_destination), pages.getItemViewType(0));
        pages.onBindViewHolder(page, 0);
        page.itemView.performClick();
        assertEquals(WebViewActivity.class.getName(), HomeTestUtil.nextStarted().getComponent().getClassName());
    }
}
