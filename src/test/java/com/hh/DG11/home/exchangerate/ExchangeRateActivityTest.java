package com.hh.DG11.home.exchangerate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;
import com.hh.DG11.home.exchangerate.model.IsNewRateBean;
import com.hh.DG11.home.exchangerate.showhome.model.ExchangeRateShowHomeResponse;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 汇率换算（job 29）与固定到首页（job 31）：换算、互换币种、输入规则
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateActivityTest {

    @After
    public void restoreClient() throws Exception {
        SentRequests.stop();
    }

    private static final String RATE_JSON = "{\"success\":true,\"obj\":{\"isIndex\":false,"
            + "\"originalCurrency\":\"人民币\",\"targetCurrency\":\"日元\",\"originalAbbreviation\":\"CNY\","
            + "\"targetAbbreviation\":\"JPY\",\"voList\":[{\"type\":\"银联\",\"rate\":20.0},{\"type\":\"现钞\",\"rate\":0}]}}";

    private ExchangeRateActivity activity;
    private ExchangeRateResponse response;

    /** 打开页面，服务器答复“旧汇率”和一组汇率 */
    private void open(String originalCurrency) throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("originalCurrency", originalCurrency);
        bundle.putString("targetCurrency", "JPY");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeRateActivity.class)
                .putExtra("exchangeRate", bundle);
        activity = Robolectric.buildActivity(ExchangeRateActivity.class, intent).setup().get();
        activity.isNewRateBack(IsNewRateBean.objectFromData("{\"success\":true,\"obj\":false}"));
        response = ExchangeRateResponse.objectFromData(RATE_JSON);
        activity.refreshExchangeRateView(response);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private double result() {
        return response.obj.voList.get(0).result;
    }

    @Test
    public void convertsTheAmountAndSwapsTheCurrencies() throws Exception {
        open("CNY");
        ((EditText) activity.findViewById(R.id.exchange_rate_original_value)).setText("50");
        assertEquals(1000.0, result(), 1e-9);
        // a rate of 0 is never converted
        assertEquals(0.0, response.obj.voList.get(1).result, 1e-9);

        activity.findViewById(R.id.exchange_rate_exchange).performClick();
        assertEquals("日元", text(R.id.exchange_rate_original_text));
        assertEquals("人民币", text(R.id.exchange_rate_target_text));
        assertEquals("JPY", text(R.id.exchange_rate_original_type));
        assertEquals("100", text(R.id.exchange_rate_original_value));
        assertEquals(5.0, result(), 1e-9);

        activity.findViewById(R.id.exchange_rate_exchange).performClick();
        assertEquals("人民币", text(R.id.exchange_rate_original_text));
        assertEquals(2000.0, result(), 1e-9);
    }

    @Test
    public void inputKeepsTwoDecimalsAndDropsLeadingZeros() throws Exception {
        open("CNY");
        EditText value = activity.findViewById(R.id.exchange_rate_original_value);
        value.setText("12.345");
        assertEquals("12.34", value.getText().toString());
        assertEquals(246.8, result(), 1e-9);
        value.setText("007");
        assertEquals("7", value.getText().toString());
        assertEquals(140.0, result(), 1e-9);
    }

    @Test
    public void wonAndRupiahStartFromTenThousand() throws Exception {
        open("KRW");
        assertEquals("10000", SentRequests.last("/thirdExchangeRate/calculateRate.html").get("money"));
        assertEquals("KRW", SentRequests.last("/thirdExchangeRate/calculateRate.html").get("originalCurrency"));
        assertEquals("10000", text(R.id.exchange_rate_original_value));
    }

    @Test
    public void pinningNeedsLoginAndShowsTheServerAnswer() throws Exception {
        open("CNY");
        assertEquals("固定显示在首页", text(R.id.exchange_rate_show_home));
        activity.findViewById(R.id.exchange_rate_show_home).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        activity.refreshExchangeRateShowHomeView(ExchangeRateShowHomeResponse.objectFromData("{\"success\":true,\"obj\":true}"));
        assertEquals("已显示在首页", text(R.id.exchange_rate_show_home));
    }

    /** 服务器：登录后把美元固定到首页，重开汇率页显示“已显示在首页”，首页汇率轮播换成美元 */
    @Test
    public void aPinnedRateShowsWhenReopenedAndOnTheHome() {
        Replies.startServer();
        try {
            Replies.signIn();
            ExchangeRateActivity first = openOnServer("USD");
            first.findViewById(R.id.exchange_rate_show_home).performClick();
            Replies.await(() -> "已显示在首页".equals(((TextView) first.findViewById(R.id.exchange_rate_show_home)).getText().toString()));
            activity = openOnServer("USD");
            assertEquals("已显示在首页", text(R.id.exchange_rate_show_home));

            RecyclerView feed = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.home_recycler_view);
            Replies.await(() -> HomeTestUtil.layout(feed).findViewById(R.id.home_fragment_item_rate_original_text) != null);
            assertEquals("USD", ((TextView) feed.findViewById(R.id.home_fragment_item_rate_original_text)).getText().toString());
        } finally {
            Replies.stopServer();
        }
    }

    /** 按打开类型 232 的方式打开汇率页（目标人民币），等服务器的换算结果 */
    private ExchangeRateActivity openOnServer(String currency) {
        Bundle bundle = new Bundle();
        bundle.putString("originalCurrency", currency);
        bundle.putString("targetCurrency", "CNY");
        ExchangeRateActivity opened = Robolectric.buildActivity(ExchangeRateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeRateActivity.class).putExtra("exchangeRate", bundle)).setup().get();
        Replies.await(() -> currency.equals(((TextView) opened.findViewById(R.id.exchange_rate_original_text)).getText().toString()));
        return opened;
    }
}
