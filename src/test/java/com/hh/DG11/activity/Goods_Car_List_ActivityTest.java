package com.hh.DG11.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.FakeNetClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The travel shopping list: picking "not bought" in the title menu reloads the list with that
 * filter, and an empty answer says that nothing matched.
 */
@RunWith(RobolectricTestRunner.class)
public class Goods_Car_List_ActivityTest {

    @Test
    public void buyStatusFilterReloadsTheList() throws Exception {
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).saveUsreInfo(null, true, "tok-1");
        FakeNetClient server = FakeNetClient.install();
        server.answers.put("/json/queryTravelShoppingList.html", "{\"obj\":[{\"infoId\":\"i1\",\"amount\":\"2\",\"buyStatus\":\"0\",\"goodsStatus\":\"1\"}]}");
        server.answers.put("/json/editMyTravelShoppingList.html", "{\"success\":true}");
        Goods_Car_List_Activity activity = Robolectric.buildActivity(Goods_Car_List_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // “+” 之后再重绘，行里仍是新数量
        activity.findViewById(R.id.shop_li_add).performClick();
        ((ListView) activity.findViewById(R.id.test_id_listview)).invalidateViews();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) activity.findViewById(R.id.shop_li_num)).getText().toString());

        server.answers.put("/json/queryTravelShoppingList.html", "{\"obj\":[]}");

        activity.findViewById(R.id.lv_title_name).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_wei).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未购买", ((TextView) activity.findViewById(R.id.lv_title_name)).getText().toString());
        String last = server.posted.get(server.posted.size() - 1);
        assertTrue(last, last.startsWith("/json/queryTravelShoppingList.html") && last.contains("buyStatus=0"));
        assertEquals("没有搜到符合条件的商品哦~", ((TextView) activity.findViewById(R.id.text_no_goods_lsit)).getText().toString());
    }

    private static View firstRow(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    private static String firstState(ListView list) {
        return ((TextView) firstRow(list).findViewById(R.id.shop_state)).getText().toString();
    }

    /** 标记为已购买并确认后，这一行显示“已购买” */
    @Test
    public void markingAGoodBoughtShowsItBought() {
        Replies.startServer();
        try {
            OldAccountWithServerTest.signIn();
            Goods_Car_List_Activity activity = Robolectric.buildActivity(Goods_Car_List_Activity.class).setup().get();
            ListView list = activity.findViewById(R.id.test_id_listview);
            Replies.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
            assertEquals("未购买", firstState(list));
            firstRow(list).findViewById(R.id.baobao).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
            Replies.await(() -> "已购买".equals(firstState(list)));
        } finally {
            Replies.stopServer();
        }
    }
}
