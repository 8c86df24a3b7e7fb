package com.hh.DG11.my.message.buygoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.goodscarlist.GoodsCarListActivity;
import com.hh.DG11.my.message.accorref.presenter.AccOrRefPresenter;
import com.hh.DG11.my.message.buygoods.model.BuyGoodsResponse;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * 购物请求: an open request offers accept and refuse, an answered one shows its state; "标记已读"
 * marks them all read.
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

    private static String request(String id, String accepted) {
        return "{\"userInfo\":{\"headicon\":\"\"},\"goodsInfo\":{\"name\":\"面膜\"},\"messageInfo\":{\"id\":\"" + id
                + "\",\"content\":\"帮我带\",\"createTime\":\"2024-05-01 10:00:00\",\"amount\":2,\"isread\":1"
                + (accepted == null ? "" : ",\"isaccept\":\"" + accepted + "\"") + "}}";
    }

    @Test
    public void openRequestCanBeAcceptedAndAnsweredOnesShowTheirState() throws Exception {
        GoodsMessageActivity activity = Robolectric.buildActivity(GoodsMessageActivity.class).setup().get();
        final HashMap<String, Object> sent = new HashMap<>();
        ListTestUtil.setField(activity, "accOrRefPresenter", new AccOrRefPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> hashMap) {
                sent.putAll(hashMap);
            }
        });
        activity.refreshBuyGoodsView(BuyGoodsResponse.objectFromData("{\"success\":true,\"obj\":{\"hasNext\":false,\"data\":["
                + request("r1", null) + "," + request("r2", "1") + "," + request("r3", "0") + "]}}"));

        RecyclerView list = activity.findViewById(R.id.activity_system_recyclerView);
        View open = ListTestUtil.row(list, 0);
        assertEquals(View.VISIBLE, open.findViewById(R.id.relfielres).getVisibility());
        assertEquals("已接受", ((TextView) ListTestUtil.row(list, 1).findViewById(R.id.state)).getText().toString());
        assertEquals("已拒绝", ((TextView) ListTestUtil.row(list, 2).findViewById(R.id.state)).getText().toString());
        assertEquals(View.GONE, ListTestUtil.row(list, 2).findViewById(R.id.relfielres).getVisibility());

        open.findViewById(R.id.btn_okok).performClick();
        assertEquals("r1", sent.get("msgId"));
        assertEquals("1", sent.get("accOrRef"));
    }

    @Test
    public void markAllReadAsksForEveryShoppingRequest() throws Exception {
        GoodsMessageActivity activity = Robolectric.buildActivity(GoodsMessageActivity.class).setup().get();
        final HashMap<String, Object> sent = new HashMap<>();
        ListTestUtil.setField(activity, "isReadPresenter", new IsReadPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                sent.putAll(params);
            }
        });
        ListTestUtil.click(activity.findViewById(R.id.right_text));
        assertFalse(sent.containsKey("msgId"));
        assertEquals(2, sent.get("msgType"));
    }

    /** 接受好友的购物请求后，旅行便笺“好友委托的”里这件商品可以标记已购买 */
    @Test
    public void acceptedRequestCanThenBeMarkedBought() {
        Replies.signIn();
        GoodsMessageActivity activity = Robolectric.buildActivity(GoodsMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_system_recyclerView);
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ListTestUtil.row(list, 0).findViewById(R.id.btn_okok).performClick();
        Replies.await(() -> "已接受".equals(((TextView) ListTestUtil.row(list, 0).findViewById(R.id.state)).getText().toString()));

        GoodsCarListActivity shopping = Robolectric.buildActivity(GoodsCarListActivity.class).setup().get();
        TabLayout tabs = shopping.findViewById(R.id.tab_activity_good_car_list);
        tabs.getTabAt(1).select();
        RecyclerView friends = shopping.findViewById(R.id.swipe_recycler_activity_friend_entrust_list);
        Replies.await(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);
        ListTestUtil.row(friends, 0).findViewById(R.id.up).performClick();
        RecyclerView goods = ListTestUtil.row(friends, 0).findViewById(R.id.swipe_recycler_friend_entrust_list_item);
        assertTrue(ListTestUtil.row(goods, 0).findViewById(R.id.is_buy).hasOnClickListeners());
    }
}
