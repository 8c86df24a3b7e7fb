package com.hh.DG11.my.goodscarlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.goodscarlist.deleteshoppinglist.presenter.DeleteShoppingListPresenter;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends.EntrustFriendsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * 我委托的: each friend row opens to its goods with their buy state; cancelling an entrust goes
 * out as a delete of that entry.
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

    @Test
    public void openingAFriendShowsGoodsStatesAndCancelDeletesTheEntrust() throws Exception {
        MyEntrustListActivity activity = Robolectric.buildActivity(MyEntrustListActivity.class).setup().get();
        final HashMap<String, Object> sent = new HashMap<>();
        ListTestUtil.setField(activity, "deleteShoppingListPresenter", new DeleteShoppingListPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                sent.putAll(params);
            }
        });
        activity.refreshFriendEntrustListView(FriendEntrustListResponse.objectFromData("{\"success\":true,\"obj\":[{"
                + "\"userInfo\":{\"id\":\"f1\",\"nickName\":\"小明\"},\"travelShoppingGoodsVoList\":["
                + "{\"infoId\":\"a\",\"amount\":1,\"buyStatus\":0,\"good\":{\"name\":\"x\"}},"
                + "{\"infoId\":\"b\",\"amount\":1,\"buyStatus\":1,\"good\":{\"name\":\"y\"}},"
                + "{\"infoId\":\"c\",\"amount\":1,\"buyStatus\":2,\"good\":{\"name\":\"z\"}}]}]}"));

        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_my_entrust_list);
        View friend = ListTestUtil.row(list, 0);
        assertEquals("委托小明の", ((TextView) friend.findViewById(R.id.frides_name)).getText().toString());
        RecyclerView goods = friend.findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        assertEquals(View.GONE, goods.getVisibility());
        friend.findViewById(R.id.up).performClick();
        assertEquals(View.VISIBLE, goods.getVisibility());

        friend = ListTestUtil.row(list, 0);
        goods = friend.findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        assertEquals("未购买", ((TextView) ListTestUtil.row(goods, 0).findViewById(R.id.shop_state)).getText().toString());
        assertEquals("已购买", ((TextView) ListTestUtil.row(goods, 1).findViewById(R.id.shop_state)).getText().toString());
        View entrusted = ListTestUtil.row(goods, 2);
        assertEquals("委托中", ((TextView) entrusted.findViewById(R.id.shop_state)).getText().toString());

        entrusted.performLongClick();
        ListTestUtil.confirmLatestDialog();
        assertEquals("c", sent.get("infoId"));
        assertEquals("f1", sent.get("friendId"));
        assertEquals("myEntrust", sent.get("entrustType"));
    }

    /** 委托好友代购后，我委托的列表里这件商品为“委托中” */
    @Test
    public void entrustingAFriendListsTheGoodsAsEntrusted() {
        Replies.signIn();
        Bundle goods = new Bundle();
        goods.putString("goodsId", "g2");
        goods.putInt("buyCount", 1);
        EntrustFriendsActivity entrust = Robolectric.buildActivity(EntrustFriendsActivity.class, new Intent().putExtra("EntrustFriends", goods)).setup().get();
        RecyclerView sections = entrust.findViewById(R.id.swipe_recycler_my_friends_list_activity_entrust_friend);
        Replies.await(() -> sections.getAdapter() != null);
        ListTestUtil.row((RecyclerView) ListTestUtil.row(sections, 0).findViewById(R.id.reycler_item_price_comparison_fragment_global_brand), 0).performClick();
        Replies.await(entrust::isFinishing);

        MyEntrustListActivity activity = Robolectric.buildActivity(MyEntrustListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_my_entrust_list);
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ListTestUtil.row(list, 0).findViewById(R.id.up).performClick();
        RecyclerView rows = ListTestUtil.row(list, 0).findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        assertEquals("委托中", ((TextView) ListTestUtil.row(rows, 0).findViewById(R.id.shop_state)).getText().toString());
    }
}
