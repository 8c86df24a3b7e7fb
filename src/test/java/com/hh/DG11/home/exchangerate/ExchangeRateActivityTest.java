/*
 * Tests the exchange-rate screen, reached either through the home feed or directly with a Bundle
 * of currencies. Results are read from the first line of the first rate source's nested list. The
 * helpers return an empty string while the lists are still loading, so checks can poll until the
 * server's rates arrive. The tests cover converting and swapping, picking another currency through
 * a screen started for a result, the rules the amount field applies as it is typed, and pinning a
 * rate to the home feed, which needs a signed-in account.
 */
package com.hh.DG11.home.exchangerate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.exchangerate.CurrencyList.CurrencyListActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 汇率换算与固定到首页：服务器的汇率按输入换算、互换币种、选币种；输入规则
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 第一种汇率（银联）的换算结果 */
    private static String firstResult(ExchangeRateActivity activity) {
        RecyclerView rates = activity.findViewById(R.id.swipe_recycler_exchange_rate_target);
        // Before the server answers there may be no adapter or no rows, and returning "" lets a
        // caller wait on isEmpty().
        if (rates.getAdapter() == null || rates.getAdapter().getItemCount() == 0) {
            return "";
        }
        RecyclerView lines = HomeTestUtil.item(rates, 0).findViewById(R.id.child_list);
        // Each rate source row holds its own list of conversions; the first line's second_value is
        // the converted amount.
        return lines.getAdapter().getItemCount() == 0 ? "" : text(HomeTestUtil.item(lines, 0), R.id.second_value);
    }

    /** The view showing {@code text} with id {@code id} under {@code view}. */
    private static View find(View view, int id, String text) {
        // The cast assumes any view carrying this id is a TextView.
        if (view.getId() == id && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition checks for a ViewGroup on every pass, so a leaf view falls through to
        // null; the search is depth-first and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 目的地（日本）的汇率行打开日元换人民币：100 日元换 4.80 元，输入 1000 换 48.00 元；互换后是人民币换日元；
     * 原币种选韩元后按 10000 韩元重新换算
     */
    @Test
    public void destinationRateConvertsSwapsAndPicksACurrency() {
        MainActivity main = Screens.main(1);
        RecyclerView rateRow = main.findViewById(R.id.home_fragment_item_rate_list);
        Replies.await(() -> rateRow.getAdapter().getItemCount() > 0);
        ExchangeRateActivity activity = Screens.start(Screens.tap(HomeTestUtil.item(rateRow, 0)));
        // The conversion shows up only after the rates load; the default amount of 100 yen gives
        // 4.80 yuan, a rate of 0.048.
        Replies.await(() -> !firstResult(activity).isEmpty());
        assertEquals("JPY", text(activity.getWindow().getDecorView(), R.id.exchange_rate_original_type));
        assertEquals("4.80", firstResult(activity));
        ((EditText) activity.findViewById(R.id.exchange_rate_original_value)).setText("1000");
        // Setting 1000 recalculates at once with the same rate: 1000 × 0.048 = 48.00.
        assertEquals("48.00", firstResult(activity));

        activity.findViewById(R.id.exchange_rate_exchange).performClick();
        assertEquals("CNY", text(activity.getWindow().getDecorView(), R.id.exchange_rate_original_type));
        // After swapping, the amount goes back to 100 rather than keeping 1000.
        assertEquals("100", text(activity.getWindow().getDecorView(), R.id.exchange_rate_original_value));

        activity.findViewById(R.id.exchange_rate_original).performClick();
        // The currency list is started for a result, so its intent is taken from the activity's
        // started-for-result record and handed back with the result later.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CurrencyListActivity currencies = Screens.start(pick);
        Replies.await(() -> find(currencies.getWindow().getDecorView(), R.id.currency_list_child_abbreviation, "KRW") != null);
        ((View) find(currencies.getWindow().getDecorView(), R.id.currency_list_child_abbreviation, "KRW").getParent()).performClick();
        // The result is delivered by hand: the list screen's result code and intent are passed to
        // the rate screen that started it.
        shadowOf(activity).receiveResult(pick, shadowOf(currencies).getResultCode(), shadowOf(currencies).getResultIntent());
        Replies.await(() -> "KRW".equals(text(activity.getWindow().getDecorView(), R.id.exchange_rate_original_type)));
        // Choosing KRW as the source resets the amount to 10000.
        assertEquals("10000", text(activity.getWindow().getDecorView(), R.id.exchange_rate_original_value));
    }

    /** 输入的金额只留两位小数（并提示），去掉开头的 0 */
    @Test
    public void inputKeepsTwoDecimalsAndDropsLeadingZeros() {
        ExchangeRateActivity activity = openOnServer("JPY");
        EditText value = activity.findViewById(R.id.exchange_rate_original_value);
        value.setText("12.345");
        // The third decimal is dropped, so 12.345 becomes 12.34 rather than 12.35, and a toast
        // explains why.
        assertEquals("12.34", value.getText().toString());
        assertEquals("只能精确到小数点后两位哦！", ShadowToast.getTextOfLatestToast());
        value.setText("007");
        // Leading zeros are stripped as the text is set: 007 becomes 7.
        assertEquals("7", value.getText().toString());
    }

    /** 带小数的金额也换算：1000.5 日元换 48.02 元 */
    @Test
    public void anAmountWithDecimalsIsConverted() {
        ExchangeRateActivity activity = openOnServer("JPY");
        Replies.await(() -> !firstResult(activity).isEmpty());
        ((EditText) activity.findViewById(R.id.exchange_rate_original_value)).setText("1000.5");
        // 1000.5 × 0.048 = 48.024, which is shown as 48.02.
        assertEquals("48.02", firstResult(activity));
    }

    /** 未登录时“固定显示在首页”先去登录 */
    @Test
    public void pinningNeedsLogin() {
        ExchangeRateActivity activity = openOnServer("JPY");
        assertEquals("固定显示在首页", text(activity.getWindow().getDecorView(), R.id.exchange_rate_show_home));
        activity.findViewById(R.id.exchange_rate_show_home).performClick();
        // The click starts the login screen instead of pinning the rate.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 登录后把美元固定到首页，重开汇率页显示“已显示在首页”，首页汇率轮播换成美元 */
    @Test
    public void aPinnedRateShowsWhenReopenedAndOnTheHome() {
        Replies.signIn();
        ExchangeRateActivity first = openOnServer("USD");
        first.findViewById(R.id.exchange_rate_show_home).performClick();
        // The label changes only after the server accepts the pin.
        Replies.await(() -> "已显示在首页".equals(text(first.getWindow().getDecorView(), R.id.exchange_rate_show_home)));
        ExchangeRateActivity again = openOnServer("USD");
        assertEquals("已显示在首页", text(again.getWindow().getDecorView(), R.id.exchange_rate_show_home));

        // A fresh main activity is built so its feed loads the pinned rate again.
        RecyclerView feed = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.home_recycler_view);
        Replies.await(() -> HomeTestUtil.layout(feed).findViewById(R.id.home_fragment_item_rate_original_text) != null);
        assertEquals("USD", ((TextView) feed.findViewById(R.id.home_fragment_item_rate_original_text)).getText().toString());
    }

    /** 按打开类型 232 的方式打开汇率页（目标人民币），等服务器的换算结果 */
    private static ExchangeRateActivity openOnServer(String currency) {
        Bundle bundle = new Bundle();
        bundle.putString("originalCurrency", currency);
        bundle.putString("targetCurrency", "CNY");
        ExchangeRateActivity opened = Robolectric.buildActivity(ExchangeRateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeRateActivity.class).putExtra("exchangeRate", bundle)).setup().get();
        // Returns only after the screen shows the requested source currency, which means the
        // server's data has been applied.
        Replies.await(() -> currency.equals(text(opened.getWindow().getDecorView(), R.id.exchange_rate_original_text)));
        return opened;
    }
}
