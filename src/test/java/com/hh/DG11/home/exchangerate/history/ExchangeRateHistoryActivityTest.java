/*
 * Checks the rate-history screen in two ways. One test opens the rate screen from a rate push,
 * picks a day in the date popup and follows the resulting intent. It then checks the day, the
 * currencies and the trend chart the server sends. The other test builds the history screen
 * directly and feeds it a parsed response with an empty history list, to show the chart is hidden.
 */
package com.hh.DG11.home.exchangerate.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.home.exchangerate.history.model.ExchangeRateHistoryResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 历史汇率：所选日期、币种、走势图；没有历史时不显示走势图
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateHistoryActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private ExchangeRateHistoryActivity open() {
        // Sets the JVM's default time zone to UTC and leaves it set for whatever runs afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Bundle bundle = new Bundle();
        bundle.putString("time", "2024-06-01");
        bundle.putString("originalCurrency", "CNY");
        bundle.putString("targetCurrency", "JPY");
        // The day and both currencies travel as strings inside one Bundle under the
        // "ExchangeRateHistory" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeRateHistoryActivity.class).putExtra("ExchangeRateHistory", bundle);
        return Robolectric.buildActivity(ExchangeRateHistoryActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 汇率推送 ▸ 历史汇率：选今天，显示这一天、币种和服务器给的走势图 */
    @Test
    public void pickedDayShowsTheRatesAndTheTrend() {
        ExchangeRateActivity rate = Screens.start(Screens.push("118", "JPY"));
        Replies.await(() -> "JPY".equals(text(rate, R.id.exchange_rate_original_type)));
        Screens.tap(rate.findViewById(R.id.exchange_rate_history));
        // The history button opens a popup date picker, and tapping its set button yields the
        // intent for the history screen, which is captured here rather than run.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Intent intent = Screens.tap(picker.findViewById(R.id.set));
        // The picker starts on today, formatted without zero padding, so June 1 reads 2024-6-1
        // rather than 2024-06-01, using the default time zone and locale.
        String today = new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(new Date());
        assertEquals(today, intent.getBundleExtra("ExchangeRateHistory").getString("time"));

        ExchangeRateHistoryActivity history = Screens.start(intent);
        // The source currency label filling in shows the server's history has been applied.
        Replies.await(() -> "JPY".equals(text(history, R.id.exchange_rate_original_type)));
        assertEquals(today, text(history, R.id.exchange_rate_history_text));
        assertEquals(View.VISIBLE, history.findViewById(R.id.exchange_rate_history_chart).getVisibility());
        assertTrue(text(history, R.id.exchange_rate_history_chart_date).startsWith("历史汇率走势"));
    }

    @Test
    public void noHistoryHidesTheChart() {
        ExchangeRateHistoryActivity activity = open();
        // The response is parsed and handed straight to the refresh method, so the hidden chart
        // comes only from the empty historyVoList and not from a server call.
        activity.refreshExchangeRateHistoryView(ExchangeRateHistoryResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"ratioThirdRateVo\":{\"originalCurrency\":\"人民币\",\"targetCurrency\":\"日元\"},\"historyVoList\":[]}}"));
        assertEquals(View.GONE, activity.findViewById(R.id.exchange_rate_history_chart).getVisibility());
    }
}
