package com.hh.DG11.home.exchangerate.CurrencyList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 汇率换算 → 选择币种：未登录时最近选过的币种列在“历史记录”下 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyListActivityTest {

    @Before
    public void startServer() {
        Replies.startServer();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    /** 屏上按顺序排出的 id 为 id 的文字 */
    private static List<TextView> texts(View view, int id, List<TextView> found) {
        // Collects matches depth-first in the order of the view tree, which is the order on screen
        // for these lists. Only VISIBLE views count, and each match is cast to TextView.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    private CurrencyListActivity openList(Intent intent) {
        CurrencyListActivity list = Robolectric.buildActivity(CurrencyListActivity.class, intent).setup().get();
        // Waits until at least one currency abbreviation is on screen, which means the list reply
        // has arrived.
        Replies.await(() -> !texts(list.getWindow().getDecorView(), R.id.currency_list_child_abbreviation, new ArrayList<>()).isEmpty());
        return list;
    }

    @Test
    public void pickedCurrencyIsListedUnderHistoryNextTime() {
        Bundle bundle = new Bundle();
        bundle.putString("originalCurrency", "CNY");
        bundle.putString("targetCurrency", "JPY");
        // The currencies go in a Bundle stored under "exchangeRate" in the Intent.
        ExchangeRateActivity rate = Robolectric.buildActivity(ExchangeRateActivity.class, new Intent().putExtra("exchangeRate", bundle)).setup().get();
        Replies.await(() -> ((TextView) rate.findViewById(R.id.exchange_rate_original_text)).length() > 0);
        rate.findViewById(R.id.exchange_rate_original).performClick();
        // The picker is started for a result, so it is read through the result queue.
        Intent pick = shadowOf(rate).getNextStartedActivityForResult().intent;

        CurrencyListActivity list = openList(pick);
        // Index 1 is used so the chosen entry differs from the first row, which makes it visible
        // when it moves to the top.
        TextView second = texts(list.getWindow().getDecorView(), R.id.currency_list_child_abbreviation, new ArrayList<>()).get(1);
        ((View) second.getParent()).performClick();

        // Reuses the same Intent, so only what the first pick left behind can change the list.
        list = openList(pick);
        View screen = list.getWindow().getDecorView();
        // The first header text must be the history title, and the first abbreviation must be the
        // currency picked above.
        assertEquals("历史记录", texts(screen, R.id.index_recycler_item_ratio_list, new ArrayList<>()).get(0).getText().toString());
        assertEquals(second.getText().toString(), texts(screen, R.id.currency_list_child_abbreviation, new ArrayList<>()).get(0).getText().toString());
    }
}
