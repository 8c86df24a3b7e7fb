/*
 * Checks the entrust list in two ways. Signed in against the server, one friend row holds one
 * pending goods entry, and a long press cancels it. Offline, refreshFriendEntrustListView is
 * handed a parsed reply to show the bought and not-bought labels the server never sends. Friend
 * rows start collapsed, so both tests click the up control before reading a friend's goods.
 */
package com.hh.DG11.my.goodscarlist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的委托: the goods I asked friends to buy, by friend, with their buy state; cancelling
 * an entrust takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEntrustListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Reads the buy-state label of one row in a friend's nested goods list.
     */
    private static String state(RecyclerView goods, int position) {
        return ((TextView) ListTestUtil.row(goods, position).findViewById(R.id.shop_state)).getText().toString();
    }

    /** 我的 ▸ 我的委托：委托阿樱代购的商品为“委托中”；长按取消委托后，服务器删去，列表空了 */
    @Test
    public void cancellingAnEntrustTakesItOff() {
        Replies.signIn();
        MyEntrustListActivity activity = Screens.start(Screens.myMenu("我的委托"));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_my_entrust_list);
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View friend = ListTestUtil.row(list, 0);
        assertEquals("委托阿樱の", ((TextView) friend.findViewById(R.id.frides_name)).getText().toString());
        // The nested goods list stays GONE until the friend row is expanded.
        assertEquals(View.GONE, friend.findViewById(R.id.swipe_recycler_friend_entrust_list_item).getVisibility());
        friend.findViewById(R.id.up).performClick();
        // Row 0 is fetched again after the click, so the nested list is read from the row as it is
        // now bound.
        RecyclerView goods = ListTestUtil.row(list, 0).findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        assertEquals("委托中", state(goods, 0));

        ListTestUtil.row(goods, 0).performLongClick();
        ListTestUtil.confirmLatestDialog();
        // Cancelling the only goods leaves the friend with nothing, so the list shows its empty
        // view and holds no rows at all.
        Replies.await(() -> activity.findViewById(R.id.id_loading_and_retry).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** 朋友接受了的显示未购买，买到的显示已购买（替身里朋友还没接受或买到） */
    @Test
    public void goodsShowTheirBuyState() {
        MyEntrustListActivity activity = Robolectric.buildActivity(MyEntrustListActivity.class).setup().get();
        // A hand-built reply with one friend and two goods that differ only in buyStatus, 0 and 1,
        // so any label difference comes from that field alone.
        activity.refreshFriendEntrustListView(FriendEntrustListResponse.objectFromData("{\"success\":true,\"obj\":[{"
                + "\"userInfo\":{\"id\":\"f1\",\"nickName\":\"小明\"},\"travelShoppingGoodsVoList\":["
                + "{\"infoId\":\"a\",\"amount\":1,\"buyStatus\":0,\"good\":{\"name\":\"x\"}},"
                + "{\"infoId\":\"b\",\"amount\":1,\"buyStatus\":1,\"good\":{\"name\":\"y\"}}]}]}"));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_my_entrust_list);
        ListTestUtil.row(list, 0).findViewById(R.id.up).performClick();
        RecyclerView goods = ListTestUtil.row(list, 0).findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        assertEquals("未购买", state(goods, 0));
        assertEquals("已购买", state(goods, 1));
    }
}
