/*
 * Follows one shopping request across two screens, with the server keeping its state. A friend's
 * request is accepted in GoodsMessageActivity. The same goods then appear under the friend-entrust
 * tab of GoodsCarListActivity, where they are marked bought. Every step waits on a view change
 * because each answer comes back from the server.
 */
package com.hh.DG11.my.message.buygoods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.message.MessageActivity;
import com.hh.DG11.my.goodscarlist.GoodsCarListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 购物请求: an open request offers accept and refuse; once answered it shows its state.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsMessageActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 消息中心 ▸ 购物请求：好友请我代购，接受后服务器记下，这一行显示已接受 */
    @Test
    public void acceptAFriendsRequest() {
        Replies.signIn();
        // MessageActivity is built directly with messageType 0 instead of going through the My
        // tab, and its shop-request row is tapped to reach the request list.
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("messageType", 0)).setup().get();
        GoodsMessageActivity activity = Screens.start(Screens.tap(center.findViewById(R.id.jxk_shop_request)));
        RecyclerView list = activity.findViewById(R.id.activity_system_recyclerView);
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View open = ListTestUtil.row(list, 0);
        assertEquals("白色恋人饼干 24枚", ((TextView) open.findViewById(R.id.goodsMessageDetil)).getText().toString());
        // relfielres is visible while the request is unanswered and gone once it has been
        // answered.
        assertEquals(View.VISIBLE, open.findViewById(R.id.relfielres).getVisibility());

        // btn_okok accepts the request; the row is read again after the server answers, because
        // its state label and button area both change.
        open.findViewById(R.id.btn_okok).performClick();
        Replies.await(() -> "已接受".contentEquals(((TextView) ListTestUtil.row(list, 0).findViewById(R.id.state)).getText()));
        assertEquals(View.GONE, ListTestUtil.row(list, 0).findViewById(R.id.relfielres).getVisibility());

        // 旅行便笺“好友委托的”里这件商品标记已购买后显示已购买的标记
        GoodsCarListActivity shopping = Robolectric.buildActivity(GoodsCarListActivity.class).setup().get();
        // Tab 1 of the shopping list holds the friend-entrust list, which loads on its own, hence
        // the wait.
        TabLayout tabs = shopping.findViewById(R.id.tab_activity_good_car_list);
        tabs.getTabAt(1).select();
        RecyclerView friends = shopping.findViewById(R.id.swipe_recycler_activity_friend_entrust_list);
        Replies.await(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);
        // Friend rows start collapsed; clicking up shows the nested goods list.
        ListTestUtil.row(friends, 0).findViewById(R.id.up).performClick();
        RecyclerView goods = ListTestUtil.row(friends, 0).findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        // Marking the first goods bought asks for confirmation, which is accepted.
        ListTestUtil.row(goods, 0).findViewById(R.id.is_buy).performClick();
        ListTestUtil.confirmLatestDialog();
        // The whole chain of rows is looked up again inside the poll, so it reads the rows as
        // rebound after the reply; the check passes once the is_buy image was created from
        // R.drawable.is_buy.
        Replies.await(() -> shadowOf(((ImageView) ListTestUtil.row(ListTestUtil.row(friends, 0).findViewById(
                R.id.swipe_recycler_friend_entrust_list_item), 0).findViewById(R.id.is_buy)).getDrawable()).getCreatedFromResId() == R.drawable.is_buy);
    }
}
