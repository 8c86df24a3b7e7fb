package com.hh.DG11.home.exchangerate.history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hh.DG11.R;
import com.hh.DG11.home.exchangerate.history.model.ExchangeRateHistoryResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/**
 * 历史汇率（job 30）：所选日期、币种、走势图的日期范围；有非正汇率的折线不画
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateHistoryActivityTest {

    private static final String SERIES_OK = "{\"typeName\":\"银联\",\"lineColor\":\"#FF3A3A\",\"voList\":["
            + "{\"time\":\"1717243200000\",\"rate\":20.1},{\"time\":\"1717329600000\",\"rate\":20.3}]}";
    private static final String SERIES_ZERO = "{\"typeName\":\"现钞\",\"lineColor\":\"#1E88E5\",\"voList\":["
            + "{\"time\":\"1717243200000\",\"rate\":0},{\"time\":\"1717329600000\",\"rate\":20.0}]}";

    private ExchangeRateHistoryActivity open() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Bundle bundle = new Bundle();
        bundle.putString("time", "2024-06-01");
        bundle.putString("originalCurrency", "CNY");
        bundle.putString("targetCurrency", "JPY");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeRateHistoryActivity.class).putExtra("ExchangeRateHistory", bundle);
        return Robolectric.buildActivity(ExchangeRateHistoryActivity.class, intent).setup().get();
    }

    private static String text(ExchangeRateHistoryActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDayAndTheTrend() {
        ExchangeRateHistoryActivity activity = open();
        activity.refreshExchangeRateHistoryView(ExchangeRateHistoryResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"ratioThirdRateVo\":{\"originalCurrency\":\"人民币\",\"targetCurrency\":\"日元\",\"voList\":[{\"type\":\"银联\",\"rate\":20.1}]},"
                + "\"historyVoList\":[" + SERIES_OK + "," + SERIES_ZERO + "]}}"));
        assertEquals("2024-06-01", text(activity, R.id.exchange_rate_history_text));
        assertEquals("人民币", text(activity, R.id.exchange_rate_original_text));
        assertEquals("日元", text(activity, R.id.exchange_rate_target_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exchange_rate_history_chart).getVisibility());
        assertEquals("历史汇率走势2024.6.1 - 2024.6.2", text(activity, R.id.exchange_rate_history_chart_date));
    }

    @Test
    public void noHistoryHidesTheChart() {
        ExchangeRateHistoryActivity activity = open();
        activity.refreshExchangeRateHistoryView(ExchangeRateHistoryResponse.objectFromData("{\"success\":true,\"obj\":{"
                + "\"ratioThirdRateVo\":{\"originalCurrency\":\"人民币\",\"targetCurrency\":\"日元\"},\"historyVoList\":[]}}"));
        assertEquals(View.GONE, activity.findViewById(R.id.exchange_rate_history_chart).getVisibility());
    }
}
