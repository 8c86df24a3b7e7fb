/*
 * Builds the home rate views straight into a bare Activity from JSON parsed with Gson, with no
 * server. The first test gives the marquee factory three rates, 0.051, 0.049 and 0, and checks
 * that only the row for the lowest rate above zero shows the change mark. The second gives
 * RateAdapter one currency pair and checks its inner list shows both rates in JSON order. The
 * third binds one title cell twice, first with a second entry and then without, and checks the
 * earlier more view is hidden.
 */
package com.hh.DG11.home.model;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.adapter.RateAdapter;
import com.hh.DG11.home.model.ItemDataType.HomeRateListBean;
import com.hh.DG11.home.model.TangramCell.TitleTextViewCell;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import java.util.Arrays;

/**
 * 首页汇率轮播：标出最低的正汇率，不是第一种时也一样，为 0 的不算（替身的第一种总是最低，也没有 0；
 * 卡片打开汇率换算见 HomeFeedWithServerTest）；首页标题单元格复用时不留上一格的“更多”
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRateMarqueeFactoryTest {

    @Test
    public void marksTheLowestPositiveRate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Skipping the zero rate, the lowest is 0.049 at index 1. So row 0's mark must be
        // INVISIBLE and row 1's VISIBLE.
        HomeRateListBean bean = new Gson().fromJson("{\"originalCurrency\":\"JPY\",\"targetCurrency\":\"CNY\",\"originalCountryLogo\":\"https://img.example/jp.png\",\"targetCountryLogo\":\"https://img.example/cn.png\",\"voList\":["
                + "{\"type\":\"银联\",\"rate\":0.051,\"result\":5.1},{\"type\":\"现钞\",\"rate\":0.049,\"result\":4.9},"
                + "{\"type\":\"信用卡\",\"rate\":0,\"result\":0}]}", HomeRateListBean.class);
        ConstraintLayout card = new HomeRateMarqueeFactory(activity).generateMarqueeItemView(bean);
        // The card is set as content so its inner RecyclerView is measured and laid out before its
        // rows are read.
        activity.setContentView(card);

        RecyclerView rates = card.findViewById(R.id.home_fragment_item_rate_list);
        assertEquals(View.INVISIBLE, HomeTestUtil.item(rates, 0).findViewById(R.id.recycler_item_home_fragment_item_change).getVisibility());
        assertEquals(View.VISIBLE, HomeTestUtil.item(rates, 1).findViewById(R.id.recycler_item_home_fragment_item_change).getVisibility());
    }

    @Test
    public void carouselRowShowsItsPairsRates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeResponse.ObjBean.IndexRatioThirdRateVoBean.RatioThirdRateVoListBean pair = new Gson().fromJson("{\"originalCurrency\":\"JPY\",\"targetCurrency\":\"CNY\",\"originalCountryLogo\":\"https://img.example/jp.png\",\"targetCountryLogo\":\"https://img.example/cn.png\",\"voList\":["
                + "{\"type\":\"银联\",\"rate\":0.051,\"result\":5.1},{\"type\":\"现钞\",\"rate\":0.049,\"result\":4.9}]}",
                HomeResponse.ObjBean.IndexRatioThirdRateVoBean.RatioThirdRateVoListBean.class);
        RecyclerView carousel = new RecyclerView(activity);
        // The outer list needs a layout manager and must be content so its first row is bound and
        // laid out.
        carousel.setLayoutManager(new LinearLayoutManager(activity));
        carousel.setAdapter(new RateAdapter(activity, Arrays.asList(pair)));
        activity.setContentView(carousel);

        RecyclerView rates = HomeTestUtil.item(carousel, 0).findViewById(R.id.home_fragment_item_rate_list);
        // Each voList entry becomes a row, so there are two, with 现钞 second as in the JSON.
        assertEquals(2, rates.getAdapter().getItemCount());
        assertEquals("现钞", ((TextView) HomeTestUtil.item(rates, 1).findViewById(R.id.recycler_item_home_fragment_item_name)).getText().toString());
    }

    @Test
    public void titleCellReboundWithoutMoreHidesTheOldMore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleTextViewCell title = new TitleTextViewCell(activity);
        BaseCell cell = new BaseCell();
        // extras carries itemData: two entries give a title and a more text, and one entry gives a
        // title only.
        cell.extras = new JSONObject("{\"itemData\":[{\"text\":\"热门好物\"},{\"text\":\"更多\"}]}");
        title.postBindView(cell);
        cell.extras = new JSONObject("{\"itemData\":[{\"text\":\"新品\"}]}");
        // Rebinding the same view with one entry must set the more view to GONE, not leave it as
        // the first bind left it.
        title.postBindView(cell);

        assertEquals(View.GONE, title.findViewById(R.id.home_title_cell_more).getVisibility());
    }
}
