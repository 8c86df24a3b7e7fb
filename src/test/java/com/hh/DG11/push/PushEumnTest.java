/*
 * Checks where a tapped push leads. A brand push builds a goods-list intent of type BRAND, and
 * that list fills from the server. A push with an empty type opens the main screen. An offline
 * push that arrives before the splash has been shown goes to the launcher first.
 */
package com.hh.DG11.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.LoadingActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped push opens the screen its message type names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushEumnTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 品牌推送：打开该品牌的商品列表，列出服务器上该品牌的商品 */
    @Test
    public void brandPushOpensTheBrandGoodsList() {
        // The value is the brand id and name, separated by a comma; only the resulting bundle's
        // type is asserted.
        Intent intent = Screens.push("104", "b1,资生堂");
        assertEquals("BRAND", intent.getBundleExtra("GOODSLIST").getString("type"));
        GoodsListActivity list = Screens.start(intent);
        RecyclerView goods = list.findViewById(R.id.swipe_recycler_goods_list_activity);
        Replies.await(() -> goods.getAdapter().getItemCount() > 0);
    }

    /** 没有类型的推送打开首页；还没启动过的应用先走启动页 */
    @Test
    public void pushWithoutTypeOpensTheMainScreenAndAFirstStartTheLauncher() {
        assertEquals(MainActivity.class.getName(), Screens.push("", "1").getComponent().getClassName());

        // An empty splash flag makes the app count as never started.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setIsSplashed("");
        // OffLinePushActivity reads the push as JSON from the "body" extra, with messageType and
        // messageValue under extra. Even with a valid brand type, the next screen started is
        // LoadingActivity.
        Robolectric.buildActivity(OffLinePushActivity.class, new Intent().putExtra("body",
                "{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"messageType\":\"104\",\"messageValue\":\"b1,资生堂\"}}")).setup();
        assertEquals(LoadingActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}
